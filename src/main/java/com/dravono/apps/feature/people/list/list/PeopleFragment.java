package com.dravono.apps.feature.people.list.list;

import com.dravono.apps.android.confex.R;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.filter.AbstractFilterFragment;

import net.pelvevik.androidcolocator.base.e0;
import net.pelvevik.androidcolocator.base.k0;
import net.pelvevik.androidcolocator.base.o;
import net.pelvevik.androidcolocator.peoplelist2.e;
import kotlin.jvm.internal.Intrinsics;

/**
 * Filter screen that builds a PeopleListFragment from the arguments parsed in onAttach.
 */
public final class PeopleFragment extends AbstractFilterFragment<k0, o> {
	/**
	 * Null until onAttach runs. createFilterContent and onViewCreated throw if they run before it.
	 */
	private e args;
	private final int titleRes = R.string.gf_j_J;
	
	@Override
	public Integer getSubtitleRes() {
		return this.titleRes;
	}
	
	@Override
	public PeopleListFragment createFilterContent() {
		PeopleListFragment.Companion companion = PeopleListFragment.Companion;
		e currentArgs = this.args;
		if(this.args == null) {
			Intrinsics.throwUninitializedPropertyAccessException("args");
			throw (RuntimeException)null;
		} else {
			// Forwards every parsed argument to the list fragment. The order must match
			// newInstance's parameters.
			return companion.newInstance(currentArgs.e(), currentArgs.b(), currentArgs.c(), currentArgs.d(), currentArgs.a());
		}
	}
	
	@Override
	public o N1() {
		ViewModel viewModel = (new ViewModelProvider(this, this.X1())).get(o.class);
		Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, viewModelFactory)[DefaultViewModel::class.java]");
		return (o)viewModel;
	}
	
	@Override
	public void c2(k0 state) {
		Intrinsics.checkNotNullParameter(state, "state");
	}
	
	@Override
	public void onAttach(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		super.onAttach(context);
		Bundle arguments = this.getArguments();
		e parsedArgs;
		// Missing arguments, or a bundle that fails to parse, end in IllegalStateException. This
		// fragment cannot run without them.
		if(arguments == null) {
			parsedArgs = null;
		} else {
			parsedArgs = e.f.a(arguments);
		}
		
		if(parsedArgs == null) {
			throw new IllegalStateException("AttendeesFragment didn't get args!");
		} else {
			this.args = parsedArgs;
		}
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		FragmentActivity lifecycleActivity = this.getLifecycleActivity();
		e0 listener;
		if(lifecycleActivity instanceof e0) {
			listener = (e0)lifecycleActivity;
		} else {
			listener = null;
		}
		
		e currentArgs = this.args;
		if(this.args == null) {
			Intrinsics.throwUninitializedPropertyAccessException("args");
			throw (RuntimeException)null;
		} else {
			// The title goes only to a host that implements e0. The background color is applied
			// either way.
			if(listener != null) {
				listener.o(currentArgs.d());
			}
			
			this.applyBackgroundColor(currentArgs.a());
		}
	}
}
