/*
 * Converts a full Exhibitor into the lighter ExhibitorSimpleInfo that the detail carousel is built
 * from, copying its two ids and putting its display fields into an InfoSection.
 */
package com.dravono.apps.feature.exhibitors.list;

import com.dravono.apps.feature.exhibitors.details.model.InfoSection;

import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import kotlin.jvm.functions.Function1;
import net.pelvevik.androidcolocator.exhibitor.ExhibitorSimpleInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ExhibitorItemMapper extends Lambda<ExhibitorSimpleInfo>
        implements Function1<Exhibitor, ExhibitorSimpleInfo> {
    public static final ExhibitorItemMapper INSTANCE = new ExhibitorItemMapper();

    ExhibitorItemMapper() {
        super(1);
    }

    @Override
    public final ExhibitorSimpleInfo invoke(Exhibitor it) {
        // A null input throws here, before any field is read.
        Intrinsics.checkNotNullParameter(it, "it");
        String id = it.getId();
        String eventId = it.getEventId();
        String name = it.getName();
        String image = it.getImage();
        String subtitle = it.getSubtitle();
        // The booth value goes into the InfoSection's location slot.
        String location = it.getBooth();
        // The bookmark flag is copied as it is at mapping time, so later toggles don't change this
        // info.
        boolean bookmarked = it.isBookmarked();
        // The trailing optional fields take their default values
        InfoSection section = new InfoSection(name, image, subtitle, location, bookmarked, null, null, kotlin.collections.CollectionsKt.emptyList(), false, null);
        return new ExhibitorSimpleInfo(id, eventId, section);
    }
}
