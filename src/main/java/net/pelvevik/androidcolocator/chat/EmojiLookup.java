package net.pelvevik.androidcolocator.chat;

import java.util.Map;

import net.pelvevik.androidcolocator.ck.t;
import net.pelvevik.androidcolocator.dk.b0;
import net.pelvevik.androidcolocator.ok.j;

/**
 * Fixed two-way lookup between emoji names and the emoji characters stored in emojiByName.
 */
public final class EmojiLookup {
    public static final EmojiLookup INSTANCE = new EmojiLookup();
    private static final Map<String, String> emojiByName = b0.h(t.a("+1", "\uD83D\uDC4D"), t.a("-1", "\uD83D\uDC4E"), t.a("clap", "\uD83D\uDC4F"), t.a("green_heart", "\uD83D\uDC9A"));

    private EmojiLookup() {
    }

    public final String getEmoji(String emojiName) {
        j.h(emojiName, "name");
        // Returns null for any name not in the map.
        return EmojiLookup.emojiByName.get(emojiName);
    }

    /**
     * Linear reverse scan. It returns the first name whose value matches, or null when none does.
     */
    public final String getEmojiName(String emoji) {
        j.h(emoji, "emoji");
        for(Map.Entry<String, String> entry : EmojiLookup.emojiByName.entrySet()) {
            String name = entry.getKey();
            if(j.d(emoji, entry.getValue())) {
                return name;
            }
        }

        return null;
    }
}
