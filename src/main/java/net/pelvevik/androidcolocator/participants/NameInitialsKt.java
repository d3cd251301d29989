/*
 * Builds avatar initials from a name by taking the first character of the first two non-empty
 * space-separated words.
 */
package net.pelvevik.androidcolocator.participants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public final class NameInitialsKt {
    public static final String getInitials(String name) {
        return computeInitials(name);
    }

    private static final String computeInitials(String name) {
        // Splitting on single spaces yields empty words wherever spaces repeat, and firstOrNull
        // skips those. For example, "ann  b c" gives a, b and c, of which "ab" is kept. An empty
        // name gives "".
        List<String> words = StringsKt.split(name, new String[]{" "}, false, 0);
        Collection<Character> initials = new ArrayList<>();
        for (String word : words) {
            Character initial = StringsKt.firstOrNull(word);
            if (initial != null) {
                initials.add(initial);
            }
        }
        return CollectionsKt.joinToString(CollectionsKt.take(initials, 2), "", "", "", -1, "...", null);
    }
}
