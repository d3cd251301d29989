/*
 * Maps a sponsor to its id; openExhibitorList applies it through mapNotNull, so sponsors without
 * an id are left out of the id list and do not count toward the index.
 */
package com.dravono.apps.android.ui.home.event;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.twitter2.SponsorSection;

final class ItemIdExtractor extends Lambda<String> implements Function1<SponsorSection, String> {
    public static final ItemIdExtractor INSTANCE = new ItemIdExtractor();

    ItemIdExtractor() {
        super(1);
    }

    @Override
    public final String invoke(SponsorSection it) {
        return it.getId();
    }
}
