/*
 * Maps between four emoji names and their characters through one fixed map, shared through
 * INSTANCE.
 */
package net.pelvevik.androidcolocator.chat;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EmojiLookup {
    public static final EmojiLookup INSTANCE = new EmojiLookup();
    private static final Map<String, String> emojiByName = MapsKt.mapOf(TuplesKt.to("+1", "\uD83D\uDC4D"), TuplesKt.to("-1", "\uD83D\uDC4E"), TuplesKt.to("clap", "\uD83D\uDC4F"), TuplesKt.to("green_heart", "\uD83D\uDC9A"));

    private EmojiLookup() {
    }

    public final String getEmoji(String emojiName) {
        Intrinsics.checkNotNullParameter(emojiName, "name");
        // Returns null for any name outside the map.
        return EmojiLookup.emojiByName.get(emojiName);
    }

    public final String getEmojiName(String emoji) {
        Intrinsics.checkNotNullParameter(emoji, "emoji");
        // Scans the entries in turn and returns the first name whose value matches, or null when
        // none does, since values are not indexed.
        for(Map.Entry<String, String> entry : EmojiLookup.emojiByName.entrySet()) {
            String name = entry.getKey();
            if(Intrinsics.areEqual(emoji, entry.getValue())) {
                return name;
            }
        }

        return null;
    }
}
