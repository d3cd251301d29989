/*
 * Feeds a carousel with one exhibitor page per list entry. getCount and getItemId describe the
 * list, contains checks whether a stable id still belongs to it, and createFragment builds the
 * page at a position. Stable ids are hashes of exhibitor ids, so getItemId and contains agree
 * because both hash with StringUtils.hashAsLong. The Companion builds an id-only list for callers
 * that have no exhibitor details yet.
 */
package com.dravono.apps.feature.exhibitors;

import androidx.annotation.Keep;

import com.dravono.apps.core.ui.base.carousel.FragmentFactory;
import com.dravono.apps.feature.exhibitors.details.ExhibitorFragment;
import com.dravono.apps.feature.exhibitors.details.model.InfoSection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.exhibitor.ExhibitorSimpleInfo;
import net.pelvevik.androidcolocator.pages.PageFragment;
import net.pelvevik.androidcolocator.util.StringUtils;

/**
 * Pages of the exhibitor carousel, one per exhibitor, in list order. It travels inside the
 * carousel arguments. The page at displayHintAt shows the bookmark hint.
 */
@Keep
public final class ExhibitorFragmentFactory implements FragmentFactory, Serializable {
    public static final Companion Companion = new Companion();

    private final List<ExhibitorSimpleInfo> exhibitors;
    /**
     * Position of the page that shows the hint; the one-argument constructor sets 0, the first
     * page.
     */
    private final int displayHintAt;

    public ExhibitorFragmentFactory(List<ExhibitorSimpleInfo> exhibitors, int displayHintAt) {
        Intrinsics.checkNotNullParameter(exhibitors, "exhibitors");
        this.exhibitors = exhibitors;
        this.displayHintAt = displayHintAt;
    }

    public ExhibitorFragmentFactory(List<ExhibitorSimpleInfo> exhibitors) {
        this(exhibitors, 0);
    }

    /** Pages known only by their ids; each loads its exhibitor when shown. */
    public static ExhibitorFragmentFactory create(String eventId, List<String> exhibitorIds) {
        return Companion.create(eventId, exhibitorIds);
    }

    public final List<ExhibitorSimpleInfo> getExhibitors() {
        return exhibitors;
    }

    @Override
    public int getCount() {
        return exhibitors.size();
    }

    @Override
    public long getItemId(int position) {
        // Out-of-range positions return NO_ID instead of throwing: with three exhibitors,
        // positions 0 to 2 are hashed and 3 or -1 give NO_ID.
        if (position < 0 || position > exhibitors.size() - 1) {
            return NO_ID;
        }
        // The same hash as in contains, so an id returned here is found there while its exhibitor
        // stays in the list.
        return StringUtils.hashAsLong(exhibitors.get(position).getId());
    }

    @Override
    public boolean contains(long itemId) {
        // A linear scan that hashes every id on each call, so the cost grows with the list size.
        for (ExhibitorSimpleInfo exhibitor : exhibitors) {
            if (StringUtils.hashAsLong(exhibitor.getId()) == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public PageFragment<?, ?> createFragment(int position) {
        // Unlike getItemId, this does not check the range: an out-of-range position throws from
        // List.get.
        ExhibitorSimpleInfo exhibitor = exhibitors.get(position);
        InfoSection info = exhibitor.getInfoSection();
        // Pages from Companion.create carry no InfoSection, so their name and info are both null.
        return ExhibitorFragment.Companion.newInstance(exhibitor.getId(), exhibitor.getEventIdString(),
                info == null ? null : info.getName(), info, position == displayHintAt);
    }

    @Override
    public void remove(int itemId) {
        // Removing a page is not supported: any call throws.
        throw new NotImplementedError("An operation is not implemented: Operation not supported!");
    }

    public static final class Companion {
        private Companion() {
        }

        public final ExhibitorFragmentFactory create(String eventId, List<String> exhibitorIds) {
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            Intrinsics.checkNotNullParameter(exhibitorIds, "exhibitorIds");
            // Each id is paired with the shared eventId and null details, keeping the ids in their
            // given order.
            List<ExhibitorSimpleInfo> exhibitors = new ArrayList<>(exhibitorIds.size());
            for (String id : exhibitorIds) {
                exhibitors.add(new ExhibitorSimpleInfo(id, eventId, null));
            }
            return new ExhibitorFragmentFactory(exhibitors, 0);
        }
    }
}
