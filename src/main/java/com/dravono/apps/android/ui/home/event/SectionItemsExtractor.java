/*
 * Maps a sponsor category to its list of sponsors; openExhibitorList flattens these lists into one
 * sequence in category order, which sets the order of the exhibitor ids and the index of the
 * clicked sponsor.
 */
package com.dravono.apps.android.ui.home.event;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.twitter2.SponsorCategorySection;
import net.pelvevik.androidcolocator.twitter2.SponsorSection;

final class SectionItemsExtractor extends Lambda<List<? extends SponsorSection>>
        implements Function1<SponsorCategorySection, List<? extends SponsorSection>> {
    public static final SectionItemsExtractor INSTANCE = new SectionItemsExtractor();

    SectionItemsExtractor() {
        super(1);
    }

    @Override
    public final List<SponsorSection> invoke(SponsorCategorySection it) {
        // Returns the category's own list as it is, and that list's order becomes the paging
        // order.
        return it.getSponsors();
    }
}
