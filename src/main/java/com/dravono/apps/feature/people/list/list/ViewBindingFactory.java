package com.dravono.apps.feature.people.list.list;

import android.view.View;

import net.pelvevik.androidcolocator.binding2.d;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.i;
import net.pelvevik.androidcolocator.ok.j;

/**
 * Single shared function that binds a View to the help screen binding. The arity 1 and the
 * descriptor string describe that one-View bind method and must change with it.
 */
final class ViewBindingFactory extends i implements l<View, d> {
	public static final ViewBindingFactory INSTANCE = new ViewBindingFactory();
	
	ViewBindingFactory() {
		super(1, d.class, "bind", "bind(Landroid/view/View;)Lcom/dravono/apps/feature/people/databinding/FragmentAttendeeHelpBinding;", 0);
	}
	
	@Override
	public final d invoke(View view) {
		j.h(view, "p0");
		return d.a(view);
	}
}
