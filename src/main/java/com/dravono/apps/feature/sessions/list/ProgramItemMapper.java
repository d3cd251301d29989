package com.dravono.apps.feature.sessions.list;

import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo;

import net.pelvevik.androidcolocator.program.j;
import net.pelvevik.androidcolocator.program.l;
import net.pelvevik.androidcolocator.ok.k;
import net.pelvevik.androidcolocator.rb.d;

/**
 * Maps each ProgramBasicInfo of a page to an item. The view model's aggregationValue is read on
 * every call, so the latest value is always used.
 */
final class ProgramItemMapper extends k<l> implements net.pelvevik.androidcolocator.nk.l<ProgramBasicInfo, l> {
    final SessionListViewModel viewModel;

    ProgramItemMapper(SessionListViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final l invoke(ProgramBasicInfo it) {
        d aggregationValue = viewModel.getAggregationValue();
        l distinctItem = j.e.a(it, aggregationValue);
        return distinctItem;
    }
}
