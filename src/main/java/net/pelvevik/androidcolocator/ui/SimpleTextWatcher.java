package net.pelvevik.androidcolocator.ui;

import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * afterTextChanged is left abstract for subclasses. The other two callbacks only reject a null s.
 */
public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
