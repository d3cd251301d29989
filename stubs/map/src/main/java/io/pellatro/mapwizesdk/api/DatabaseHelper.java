// Stand-in for the indoor-map SDK's offline store (vendor repo, not served): the SQLite tables that
// PlaceDatabase reads. Each row keeps its object as JSON in "object"; "search" holds the text that
// searches match.
package io.pellatro.mapwizesdk.api;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "pellatro_offline.db";
    private static final int DATABASE_VERSION = 1;

    /** The venue columns a QueryFilter may constrain. */
    static final String[] venueObjectColumn = {"venueId", "organizationId", "name", "alias", "isVisible"};

    DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE venues (venueId TEXT PRIMARY KEY, organizationId TEXT, name TEXT, alias TEXT, isVisible TEXT, search TEXT, object TEXT)");
        db.execSQL("CREATE TABLE places (placeId TEXT PRIMARY KEY, venueId TEXT, universeId TEXT, organizationId TEXT, name TEXT, isSearchable INTEGER, search TEXT, object TEXT)");
        db.execSQL("CREATE TABLE placelists (placelistId TEXT PRIMARY KEY, venueId TEXT, universeId TEXT, isSearchable INTEGER, search TEXT, object TEXT)");
        db.execSQL("CREATE TABLE venue_content (venueId TEXT, universeId TEXT, floor REAL, object TEXT)");
        db.execSQL("CREATE TABLE venue_metadata (venueId TEXT PRIMARY KEY, object TEXT)");
        db.execSQL("CREATE TABLE direction_graph (venueId TEXT PRIMARY KEY, object TEXT)");
        db.execSQL("CREATE TABLE main_froms (venueId TEXT PRIMARY KEY, object TEXT)");
        db.execSQL("CREATE TABLE main_searches (venueId TEXT PRIMARY KEY, object TEXT)");
        db.execSQL("CREATE TABLE offline_regions (venueId TEXT, universeId TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
