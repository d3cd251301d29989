/*
 * A singleton Kotlin function object that turns a View into a FragmentJoinCompanyBinding by
 * calling the generated static bind method. JoinCompanyFragment passes it to its view-binding
 * delegate, so the binding is built from the fragment's inflated view.
 */
package com.dravono.apps.feature.people.company;

import android.view.View;

import com.dravono.apps.feature.people.databinding.FragmentJoinCompanyBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class BindingInflater extends FunctionReferenceImpl implements Function1 {

    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(1, FragmentJoinCompanyBinding.class, "bind", "bind(Landroid/view/View;)Lcom/dravono/apps/feature/people/databinding/FragmentJoinCompanyBinding;", 0);
    }

    @Override
    public final Object invoke(Object view) {
        // A null view fails here with a Kotlin null-parameter exception before bind is reached.
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentJoinCompanyBinding.bind((View) view);
    }

}
