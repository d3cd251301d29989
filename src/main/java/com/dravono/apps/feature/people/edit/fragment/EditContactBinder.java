/*
 * Wraps the static FragmentEditContactBinding.bind method as a one-argument Kotlin function, so
 * the view-binding delegate in EditContactFragment can turn the root view into its binding; BINDER
 * is the single shared instance passed to that delegate.
 */
package com.dravono.apps.feature.people.edit.fragment;

import android.view.View;

import com.dravono.apps.feature.people.databinding.FragmentEditContactBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class EditContactBinder extends FunctionReferenceImpl implements Function1 {
    public static final EditContactBinder BINDER = new EditContactBinder();

    EditContactBinder() {
        super(1, FragmentEditContactBinding.class, "bind",
                "bind(Landroid/view/View;)Lcom/dravono/apps/feature/people/databinding/FragmentEditContactBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        return FragmentEditContactBinding.bind((View) p0);
    }
}
