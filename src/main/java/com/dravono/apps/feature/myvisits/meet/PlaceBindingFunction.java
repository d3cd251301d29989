package com.dravono.apps.feature.myvisits.meet;

import android.view.View;

import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.i;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.viewbinding.e;

/**
 * One shared, stateless function that binds the inflated root view of the place screen to its
 * layout binding.
 */
final class PlaceBindingFunction extends i implements l<View, e> {
    public static final PlaceBindingFunction INSTANCE = new PlaceBindingFunction();

    PlaceBindingFunction() {
        super(1, e.class, "bind", "bind(Landroid/view/View;)Lcom/dravono/apps/feature/myvisits/databinding/FragmentSelectPlaceBinding;", 0);
    }

    @Override
    public final e invoke(View view) {
        j.h(view, "p0");
        return e.a(view);
    }
}
