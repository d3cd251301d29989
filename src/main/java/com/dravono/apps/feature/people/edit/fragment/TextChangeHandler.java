/*
 * Links an input's text-change callback to SocialMediaEditFragment.onTextEdited, so each reported
 * change saves all links of that fragment. invoke casts its argument to CharSequence, calls
 * onChanged and returns Unit.
 */
package com.dravono.apps.feature.people.edit.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Saves the links of the fragment whenever an input's text changes.
final class TextChangeHandler extends Lambda implements Function1 {
    final SocialMediaEditFragment fragment;

    TextChangeHandler(SocialMediaEditFragment fragment) {
        // Arity 1, for the single text argument.
        super(1);
        this.fragment = fragment;
    }

    public final void onChanged(CharSequence it) {
        // A null text value throws here, before any save runs.
        Intrinsics.checkNotNullParameter(it, "it");
        SocialMediaEditFragment.onTextEdited(this.fragment);
    }

    @Override
    public Object invoke(Object value) {
        this.onChanged((CharSequence) value);
        return Unit.INSTANCE;
    }
}
