package com.dravono.apps.feature.myvisits.export;

import android.view.View;

import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.i;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.viewbinding.c;

/**
 * Stateless single instance that turns a root view into the export layout's binding through c.a.
 * It is passed to the binding delegate of ExportMyVisitsFragment.
 */
final class BindingFunction extends i implements l<View, c> {
    public static final BindingFunction INSTANCE = new BindingFunction();

    BindingFunction() {
        super(1, c.class, "bind",
                "bind(Landroid/view/View;)Lcom/dravono/apps/feature/myvisits/databinding/FragmentExportMyvisitBinding;",
                0);
    }

    @Override
    public final c invoke(View p0) {
        j.h(p0, "p0");
        return c.a(p0);
    }
}
