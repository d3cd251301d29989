/*
 * Narrows a list item to an Exhibitor, returning null for any other item type, so a mapNotNull
 * over mixed adapter items keeps only the exhibitors.
 */
package com.dravono.apps.feature.exhibitors.list;

import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.exhibitor.ListItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ExhibitorCaster extends Lambda<Exhibitor>
        implements Function1<ListItem, Exhibitor> {
    /**
     * Single shared instance, since the function holds no state.
     */
    public static final ExhibitorCaster INSTANCE = new ExhibitorCaster();

    ExhibitorCaster() {
        super(1);
    }

    @Override
    public final Exhibitor invoke(ListItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it instanceof Exhibitor ? (Exhibitor) it
                : null;
    }
}
