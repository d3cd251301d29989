/*
 * Turns each fetched ProgramBasicInfo into a DistinctItem through Program.companion.fromBasicInfo,
 * passing along the aggregation that the owning SessionListViewModel holds. mapToModel2 applies it
 * to every item of a loaded page.
 */
package com.dravono.apps.feature.sessions.list;

import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo;

import net.pelvevik.androidcolocator.program.Program;
import net.pelvevik.androidcolocator.program.DistinctItem;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.aggregation.ProgramAggregation;

final class ProgramItemMapper extends Lambda<DistinctItem> implements kotlin.jvm.functions.Function1<ProgramBasicInfo, DistinctItem> {
    final SessionListViewModel viewModel;

    ProgramItemMapper(SessionListViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final DistinctItem invoke(ProgramBasicInfo it) {
        // The value is read on each call, so pages mapped after a new initialize use the new
        // aggregation.
        ProgramAggregation aggregationValue = viewModel.getAggregationValue();
        return Program.companion.fromBasicInfo(it, aggregationValue);
    }
}
