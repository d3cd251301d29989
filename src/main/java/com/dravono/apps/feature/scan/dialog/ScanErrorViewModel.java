package com.dravono.apps.feature.scan.dialog;

import android.content.Context;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

/** Gives the scan error screen the app's support page as its help page. */
public final class ScanErrorViewModel extends BaseEventViewModel<ScanErrorState> {
    public ScanErrorViewModel(Context context) {
        BaseEventViewModel.postStateDefault(this, new ScanErrorState(context.getString(R.string.url_support)), null, 2, null);
    }
}
