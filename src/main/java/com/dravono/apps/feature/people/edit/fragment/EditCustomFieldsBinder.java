/*
 * Wraps the static FragmentEditCustomFieldsBinding.bind method as a one-argument Kotlin function,
 * so the view-binding delegate in EditCustomFieldsFragment can turn the root view into its
 * binding; BINDER is the single shared instance passed to that delegate.
 */
package com.dravono.apps.feature.people.edit.fragment;

import android.view.View;

import com.dravono.apps.feature.people.databinding.FragmentEditCustomFieldsBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class EditCustomFieldsBinder extends FunctionReferenceImpl
        implements Function1 {
    public static final EditCustomFieldsBinder BINDER = new EditCustomFieldsBinder();

    EditCustomFieldsBinder() {
        super(1, FragmentEditCustomFieldsBinding.class, "bind",
                "bind(Landroid/view/View;)Lcom/dravono/apps/feature/people/databinding/FragmentEditCustomFieldsBinding;",
                0);
    }

    @Override
    public final Object invoke(Object p0) {
        return FragmentEditCustomFieldsBinding.bind((View) p0);
    }
}
