package com.dravono.apps.feature.myvisits.meet;

import android.view.View;

import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.i;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.viewbinding.f;

/**
 * One shared, stateless function that binds the inflated root view of the slot screen to its
 * layout binding.
 */
final class SlotBindingFunction extends i implements l<View, f> {
    public static final SlotBindingFunction INSTANCE = new SlotBindingFunction();

    SlotBindingFunction() {
        super(1, f.class, "bind", "bind(Landroid/view/View;)Lcom/dravono/apps/feature/myvisits/databinding/FragmentSelectSlotBinding;", 0);
    }

    @Override
    public final f invoke(View view) {
        j.h(view, "p0");
        return f.a(view);
    }
}
