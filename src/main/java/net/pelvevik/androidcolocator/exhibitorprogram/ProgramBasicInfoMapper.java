/*
 * Turns each ProgramBasicInfo record of a fetched page into a Program. The view model's
 * mapToPrograms applies it to every item of a response, and fromBasicInfo$default is called with
 * its second argument left at its default.
 */
package net.pelvevik.androidcolocator.exhibitorprogram;

import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.pelvevik.androidcolocator.program.DistinctItem;
import net.pelvevik.androidcolocator.program.Program;

final class ProgramBasicInfoMapper extends Lambda<DistinctItem> implements Function1<ProgramBasicInfo, DistinctItem> {
  public static final ProgramBasicInfoMapper INSTANCE = new ProgramBasicInfoMapper();

  ProgramBasicInfoMapper() {
    super(1);
  }

  @Override
  public final DistinctItem invoke(ProgramBasicInfo it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return Program.Companion.fromBasicInfo$default(Program.companion, it, null, 2, null);
  }
}
