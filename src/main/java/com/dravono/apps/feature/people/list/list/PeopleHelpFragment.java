/*
 * Shows a help screen for a people list: an empty-state view whose message is built from the label
 * in the fragment's arguments, with an action that navigates up. Arguments are parsed lazily from
 * the bundle. The view binding comes from a delegate that binds the inflated view through
 * ViewBindingFactory. The label is also sent to the host activity when it implements
 * MessageListener, and coloring changes are forwarded to the empty view.
 */
package com.dravono.apps.feature.people.list.list;

import com.dravono.apps.android.confex.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.dravono.apps.core.ui.base.FragmentViewBindingDelegate;
import com.dravono.apps.core.ui.widget.LottieEmptyView;

import java.util.Arrays;

import com.dravono.apps.feature.people.databinding.FragmentAttendeeHelpBinding;
import net.pelvevik.androidcolocator.base.BaseListFragment;
import net.pelvevik.androidcolocator.base.MessageListener;
import net.pelvevik.androidcolocator.base.ViewBindingExtensions;
import net.pelvevik.androidcolocator.peoplelist2.PeopleHelpFragmentArgs;
import net.pelvevik.androidcolocator.theme.Coloring;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PeopleHelpFragment extends BaseListFragment {
	/**
	 * Property metadata for the binding delegate; getBinding passes entry 1, and entry 0 is left
	 * null.
	 */
	static final KProperty[] delegatedProperties = new KProperty[]{(KProperty)null, (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PeopleHelpFragment.class), "binding", "getBinding()Lcom/dravono/apps/feature/people/databinding/FragmentAttendeeHelpBinding;"))};
	private final Lazy argsDelegate = LazyKt.lazy(new ArgsLoader());
	private final FragmentViewBindingDelegate bindingDelegate;
	
	public PeopleHelpFragment() {
		// Created in the constructor so the delegate exists before any lifecycle callback asks for
		// the binding.
		this.bindingDelegate = ViewBindingExtensions.viewBinding(this, ViewBindingFactory.INSTANCE);
	}
	
	private final PeopleHelpFragmentArgs getArgs() {
		return (PeopleHelpFragmentArgs)this.argsDelegate.getValue();
	}
	
	private final FragmentAttendeeHelpBinding getBinding() {
		// Goes through the delegate on each call instead of keeping the binding in a field.
		return (FragmentAttendeeHelpBinding)this.bindingDelegate.getValue(this, delegatedProperties[1]);
	}
	
	@Override
	protected void onColoringChanged(Coloring coloring) {
		Intrinsics.checkNotNullParameter(coloring, "coloring");
		super.onColoringChanged(coloring);
		// The base coloring runs first, then the same coloring is applied to the empty view.
		this.getBinding().emptyView.applyColoring(coloring);
	}
	
	@Override
	public void onAttach(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		super.onAttach(context);
		// Turns the options menu off for this screen.
		this.setHasOptionsMenu(false);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragment_attendee_help, container, false);
		Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.fragment_attendee_help, container, false)");
		return view;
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
		
		if(listener != null) {
			listener.showMessage(this.getArgs().getLabel());
		}
		
		LottieEmptyView emptyView = this.getBinding().emptyView;
		StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
		String format = this.getString(R.string.matchmaking_tutorial_explain);
		Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.matchmaking_tutorial_explain)");
		// The label is the single format argument. For example, with a format of "Learn about %s"
		// and the label "Speakers", the message reads "Learn about Speakers".
		String message = String.format(format, Arrays.copyOf(new Object[]{this.getArgs().getLabel()}, 1));
		Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(format, *args)");
		emptyView.setMessage(message);
		// The empty view's action button runs navigateBack. invoke() returns the value the interface
		// expects after performing the action.
		this.getBinding().emptyView.setOnActionClickedListener(new Function0() {
			public final void navigateBack() {
				// navigateUp leaves this destination through the nav controller that hosts this
				// fragment.
				NavHostFragment.findNavController(PeopleHelpFragment.this).navigateUp();
			}
			
			@Override
			public Object invoke() {
				this.navigateBack();
				return Unit.INSTANCE;
			}
		});
	}
	
	final class ArgsLoader extends Lambda<PeopleHelpFragmentArgs> implements Function0<PeopleHelpFragmentArgs> {
		ArgsLoader() {
			super(0);
		}
		
		@Override
		public final PeopleHelpFragmentArgs invoke() {
			PeopleHelpFragmentArgs.PeopleHelpFragmentArgsFactory argsFactory = PeopleHelpFragmentArgs.factory;
			// requireArguments throws IllegalStateException when the fragment has no arguments
			// bundle, so the first getArgs call fails instead of returning null.
			Bundle arguments = PeopleHelpFragment.this.requireArguments();
			Intrinsics.checkNotNullExpressionValue(arguments, "requireArguments()");
			return argsFactory.parseBundle(arguments);
		}
	}
}
