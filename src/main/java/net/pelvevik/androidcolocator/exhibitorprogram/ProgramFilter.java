/*
 * Narrows a DistinctItem to a Program and returns null for anything else, such as footer
 * placeholders. mergeItems uses it with mapNotNull, so only programs reach its comparator and the
 * comparator's casts to Program hold.
 */
package net.pelvevik.androidcolocator.exhibitorprogram;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.pelvevik.androidcolocator.program.DistinctItem;
import net.pelvevik.androidcolocator.program.Program;

final class ProgramFilter extends Lambda<Program> implements Function1<DistinctItem, Program> {
  public static final ProgramFilter INSTANCE = new ProgramFilter();

  ProgramFilter() {
    super(1);
  }

  @Override
  public final Program invoke(DistinctItem it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return (it instanceof Program) ? (Program)it : null;
  }
}
