package com.dravono.apps.feature.people.edit.fragment;

import android.view.View;

import net.pelvevik.androidcolocator.binding2.k;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.i;
import net.pelvevik.androidcolocator.ok.j;

// Creates the form binding from the inflated fragment view.
final class BindingFunction extends i implements l<View, k> {
    /**
     * A single shared instance. It holds no state, so every fragment can reuse it.
     */
    public static final BindingFunction INSTANCE = new BindingFunction();

    BindingFunction() {
        super(1, k.class, "bind", "bind(Landroid/view/View;)Lcom/dravono/apps/feature/people/databinding/FragmentEditSocialMediaBinding;", 0);
    }

    @Override
    public final k invoke(View view) {
        j.h(view, "p0");
        // The binding is made from the already inflated view, so this must run after onCreateView
        // returns.
        return k.a(view);
    }
}
