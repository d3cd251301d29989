/*
 * Supplies the key that mergeItems passes to distinctBy, namely each item's getDistinctKey result.
 * Items sharing a key collapse to the first one seen.
 */
package net.pelvevik.androidcolocator.exhibitorprogram;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.pelvevik.androidcolocator.program.DistinctItem;

final class ItemIdSelector extends Lambda<String> implements Function1<DistinctItem, String> {
  public static final ItemIdSelector INSTANCE = new ItemIdSelector();

  ItemIdSelector() {
    super(1);
  }

  @Override
  public final String invoke(DistinctItem it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return it.getDistinctKey();
  }
}
