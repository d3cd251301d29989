/*
 * Classifies a message's position within a group. A position starts a group when it is TOP or
 * SINGLE and ends one when it is BOTTOM or SINGLE, so SINGLE counts as both.
 */
package net.pelvevik.androidcolocator.exhibitor.productlist;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.messages.MessagePosition;

public final class BubblePositionKt {
    public static final boolean isTopOfGroup(MessagePosition $this$isTopOfGroup) {
        Intrinsics.checkNotNullParameter($this$isTopOfGroup, "<this>");
        // Any other value, BOTTOM included, returns false here; a null receiver fails the
        // parameter check before the test runs.
        return ArraysKt.contains((Object[])(new MessagePosition[]{MessagePosition.TOP, MessagePosition.SINGLE}), $this$isTopOfGroup);
    }

    public static final boolean isBottomOfGroup(MessagePosition $this$isBottomOfGroup) {
        Intrinsics.checkNotNullParameter($this$isBottomOfGroup, "<this>");
        return ArraysKt.contains((Object[])(new MessagePosition[]{MessagePosition.BOTTOM, MessagePosition.SINGLE}), $this$isBottomOfGroup);
    }
}
