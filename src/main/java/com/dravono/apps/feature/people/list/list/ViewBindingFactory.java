/*
 * Function reference used as the view-binding factory: given a View, it returns
 * FragmentAttendeeHelpBinding.bind(view).
 */
package com.dravono.apps.feature.people.list.list;

import android.view.View;

import com.dravono.apps.feature.people.databinding.FragmentAttendeeHelpBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ViewBindingFactory extends FunctionReferenceImpl implements Function1 {
	public static final ViewBindingFactory INSTANCE = new ViewBindingFactory();
	
	ViewBindingFactory() {
		super(1, FragmentAttendeeHelpBinding.class, "bind", "bind(Landroid/view/View;)Lcom/dravono/apps/feature/people/databinding/FragmentAttendeeHelpBinding;", 0);
	}
	
	@Override
	public final Object invoke(Object view) {
		// Rejects a null view with a null-check exception before casting it to View and binding.
		Intrinsics.checkNotNullParameter(view, "p0");
		return FragmentAttendeeHelpBinding.bind((View) view);
	}
}
