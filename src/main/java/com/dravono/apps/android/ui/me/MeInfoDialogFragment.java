package com.dravono.apps.android.ui.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.dravono.apps.android.confex.R;

/**
 * The info dialog of the Me tab's profile card: explains what the card shows to other attendees.
 * The close button dismisses it.
 */
public final class MeInfoDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_me_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.meInfoClose).setOnClickListener(v -> dismiss());
    }
}
