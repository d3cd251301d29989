/*
 * Maps a section to its sponsor categories, or to null for any section that is not a
 * SponsorsSection; openExhibitorList applies it through mapNotNull, so the search walks only
 * sponsor sections, in list order.
 */
package com.dravono.apps.android.ui.home.event;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.twitter2.EventSection;
import net.pelvevik.androidcolocator.twitter2.SponsorCategorySection;
import net.pelvevik.androidcolocator.twitter2.SponsorsSection;

final class SectionsExtractor extends Lambda<List<? extends SponsorCategorySection>>
        implements Function1<EventSection, List<? extends SponsorCategorySection>> {
    public static final SectionsExtractor INSTANCE = new SectionsExtractor();

    SectionsExtractor() {
        super(1);
    }

    @Override
    public final List<SponsorCategorySection> invoke(EventSection it) {
        // Headers, details and other section kinds map to null here, which mapNotNull drops before
        // flattening.
        SponsorsSection sponsorsSection = it instanceof SponsorsSection ? (SponsorsSection) it : null;
        return sponsorsSection == null ? null : sponsorsSection.getCategories();
    }
}
