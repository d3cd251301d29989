package com.dravono.apps.feature.people.edit.fragment;

import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;

// Saves the links of the fragment whenever an input's text changes.
final class TextChangeHandler extends k implements l {
    /**
     * Every handler saves through this fragment, so one change on any input saves every link.
     */
    final SocialMediaEditFragment fragment;

    TextChangeHandler(SocialMediaEditFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void onChanged(CharSequence it) {
        j.h(it, "it");
        SocialMediaEditFragment.onTextEdited(this.fragment);
    }

    @Override
    public Object invoke(Object value) {
        // A value that is not a CharSequence fails this cast before anything is saved.
        this.onChanged((CharSequence) value);
        return x.a;
    }
}
