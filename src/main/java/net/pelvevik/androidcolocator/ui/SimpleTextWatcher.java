/*
 * Gives TextWatcher subclasses beforeTextChanged and onTextChanged methods that do nothing but
 * reject a null sequence. Each subclass must still implement afterTextChanged.
 */
package net.pelvevik.androidcolocator.ui;

import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
