// Stand-in for the proximity SDK's message cache (vendor repo, not served): queued messages wait in
// the SingleMessageStore table (one row each) until a send takes them; the Message objects themselves
// are kept beside the rows. Rows taken for a send stay until remove() drops them, or
// releasePending() hands them back.
package net.pelvevik.androidcolocator.connector;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MessageCache {
    public final SQLiteDatabase database;
    public boolean hasMessages;

    private final Handler handler;
    private final Map<Integer, Message> messages = new HashMap<>();
    private final Set<Integer> pending = new HashSet<>();

    public MessageCache(Context context, Handler handler) {
        this.handler = handler;
        database = new SQLiteOpenHelper(context, "colocator_messages.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE SingleMessageStore (id INTEGER PRIMARY KEY AUTOINCREMENT, what INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        // Rows of an earlier run have no Message object any more
        database.execSQL("DELETE FROM SingleMessageStore;");
    }

    /** Keeps a copy, as the looper recycles the Message it delivered. */
    public synchronized void add(Message message) {
        ContentValues values = new ContentValues();
        values.put("what", message.what);
        int id = (int) database.insert("SingleMessageStore", null, values);
        messages.put(id, Message.obtain(message));
        hasMessages = true;
    }

    public synchronized int size() {
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM SingleMessageStore", null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /** The stored messages not already taken, in the order they came; they count as taken. */
    public synchronized Map<Integer, Message> takePending() {
        Map<Integer, Message> taken = new LinkedHashMap<>();
        Cursor cursor = database.rawQuery("SELECT id FROM SingleMessageStore ORDER BY id", null);
        try {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                if (!pending.contains(id) && messages.containsKey(id)) {
                    taken.put(id, messages.get(id));
                    pending.add(id);
                }
            }
        } finally {
            cursor.close();
        }
        return taken;
    }

    public synchronized void releasePending() {
        pending.clear();
    }

    /** Drops the given rows; keepPending false also forgets that anything was taken. */
    public synchronized void remove(List<Integer> ids, boolean keepPending) {
        for (Integer id : ids) {
            database.delete("SingleMessageStore", "id = ?", new String[]{String.valueOf(id)});
            messages.remove(id);
            pending.remove(id);
        }
        if (!keepPending) {
            pending.clear();
        }
        hasMessages = size() > 0;
    }
}
