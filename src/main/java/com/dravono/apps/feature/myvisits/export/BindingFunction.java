package com.dravono.apps.feature.myvisits.export;

import android.view.View;

import com.dravono.apps.feature.myvisits.databinding.FragmentExportMyvisitBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless single instance that turns a root view into the export layout's binding through FragmentExportMyvisitBinding.bind.
 * It is passed to the binding delegate of ExportMyVisitsFragment.
 */
final class BindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final BindingFunction INSTANCE = new BindingFunction();

    BindingFunction() {
        super(1, FragmentExportMyvisitBinding.class, "bind",
                "bind(Landroid/view/View;)Lcom/dravono/apps/feature/myvisits/databinding/FragmentExportMyvisitBinding;",
                0);
    }

    @Override
    public final Object invoke(Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentExportMyvisitBinding.bind((View) p0);
    }
}
