/*
 * Filter screen that wraps a PeopleListFragment built from PeopleFragmentArgs. onAttach parses the
 * arguments bundle and stores it in args. createFilterContent and onViewCreated both read args
 * afterwards: the first passes its fields to the child list, and the second shows its label and
 * applies its background color. The view model is a plain DefaultViewModel and rendered state is
 * ignored.
 */
package com.dravono.apps.feature.people.list.list;

import com.dravono.apps.android.confex.R;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.filter.AbstractFilterFragment;

import net.pelvevik.androidcolocator.base.DefaultViewModel;
import net.pelvevik.androidcolocator.base.MessageListener;
import net.pelvevik.androidcolocator.base.ViewState;
import net.pelvevik.androidcolocator.peoplelist2.PeopleFragmentArgs;
import kotlin.jvm.internal.Intrinsics;

public final class PeopleFragment extends AbstractFilterFragment<ViewState, DefaultViewModel> {
	/**
	 * Set only in onAttach; any read before then throws an uninitialized-property exception.
	 */
	private PeopleFragmentArgs args;
	private final int titleRes = R.string.gf_j_J;
	
	@Override
	public Integer getSubtitleRes() {
		// The subtitle resource is returned boxed, matching the Integer return type.
		return this.titleRes;
	}
	
	@Override
	public PeopleListFragment createFilterContent() {
		PeopleListFragment.Companion companion = PeopleListFragment.Companion;
		PeopleFragmentArgs currentArgs = this.args;
		if(this.args == null) {
			Intrinsics.throwUninitializedPropertyAccessException("args");
			throw (RuntimeException)null;
		} else {
			// Forwards all five argument fields unchanged, so the child list gets the same view,
			// event, label and color as this screen.
			return companion.newInstance(currentArgs.getViewId(), currentArgs.getEventId(), currentArgs.getEventName(), currentArgs.getLabel(), currentArgs.getColor());
		}
	}
	
	@Override
	public DefaultViewModel createViewModel() {
		// Scoped to this fragment through the base class's factory.
		ViewModel viewModel = (new ViewModelProvider(this, this.getViewModelFactory())).get(DefaultViewModel.class);
		Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, viewModelFactory)[DefaultViewModel::class.java]");
		return (DefaultViewModel)viewModel;
	}
	
	@Override
	public void onRenderState(ViewState state) {
		Intrinsics.checkNotNullParameter(state, "state");
	}
	
	@Override
	public void onAttach(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		super.onAttach(context);
		Bundle arguments = this.getArguments();
		PeopleFragmentArgs parsedArgs;
		// A fragment with no arguments bundle gets null here and then fails with the
		// IllegalStateException below.
		if(arguments == null) {
			parsedArgs = null;
		} else {
			parsedArgs = PeopleFragmentArgs.fromBundle(arguments);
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
		FragmentActivity lifecycleActivity = this.getActivity();
		MessageListener listener;
		if(lifecycleActivity instanceof MessageListener) {
			listener = (MessageListener)lifecycleActivity;
		} else {
			listener = null;
		}
		
		PeopleFragmentArgs currentArgs = this.args;
		if(this.args == null) {
			Intrinsics.throwUninitializedPropertyAccessException("args");
			throw (RuntimeException)null;
		} else {
			// The title goes only to a host that implements MessageListener. The background color is applied
			// either way.
			if(listener != null) {
				listener.showMessage(currentArgs.getLabel());
			}
			
			this.applyBackgroundColor(currentArgs.getColor());
		}
	}
}
