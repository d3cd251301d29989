/*
 * Shows a paged list of online people for one view, using OnlinePeopleListViewModel and a
 * PeopleListAdapter that calls back into this fragment. Arguments are parsed lazily from the
 * fragment's bundle. onAttach passes their viewId to the view model, and a tap on a person opens
 * PeopleCarouselActivity for the tapped list and position, tagged with the event id. When the host
 * activity is a MessageListener, the screen title is pushed to it once the view exists.
 */
package com.dravono.apps.feature.people.list.list;

import com.dravono.apps.android.confex.R;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.feature.people.PeopleCarouselActivity;

import java.util.List;

import net.pelvevik.androidcolocator.base.MessageListener;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.people.PeopleListAdapter;
import net.pelvevik.androidcolocator.people.PeopleType;
import net.pelvevik.androidcolocator.people.PersonListItem;
import net.pelvevik.androidcolocator.peoplelist2.OnlinePeopleListViewModel;
import net.pelvevik.androidcolocator.peoplelist2.OnlinePeopleListFragmentArgs;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnlinePeopleListFragment extends PagingListFragment<PersonListItem, SimplePagingViewState<PersonListItem>, OnlinePeopleListViewModel> implements PeopleListAdapter.Callbacks {
	/**
	 * The adapter is created with this fragment as its Callbacks, so taps in the list arrive at
	 * onPersonSelectedInList and the other callback methods below.
	 */
	private final PeopleListAdapter adapter = new PeopleListAdapter(this);
	private final int titleRes = R.string.gf_j_v;
	private final int emptyMessageRes = R.string.gf_j_o;
	/**
	 * Parsed on first use; requireArguments throws IllegalStateException if the fragment was
	 * created without an arguments bundle.
	 */
	private final Lazy argsDelegate = LazyKt.lazy(new ArgsLoader());
	
	private final OnlinePeopleListFragmentArgs getArgs() {
		return (OnlinePeopleListFragmentArgs)this.argsDelegate.getValue();
	}
	
	@Override
	public void onPersonSelectedInList(Person person, List<? extends Person> people, int position) {
		Intrinsics.checkNotNullParameter(person, "person");
		Intrinsics.checkNotNullParameter(people, "people");
		PeopleCarouselActivity.IntentFactory intentFactory = PeopleCarouselActivity.intentFactory;
		Context context = this.requireContext();
		Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
		this.startActivity(intentFactory.intentForUsers(context, people, position, this.getArgs().getEventId()));
	}
	
	@Override
	public OnlinePeopleListViewModel createViewModel() {
		// Scoped to this fragment through the base class's factory, so the view model lives as
		// long as the fragment and survives configuration changes.
		ViewModel viewModel = (new ViewModelProvider(this, this.getViewModelFactory())).get(OnlinePeopleListViewModel.class);
		Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, viewModelFactory)[OnlinePeopleViewModel::class.java]");
		return (OnlinePeopleListViewModel)viewModel;
	}
	
	@Override
	protected PeopleListAdapter getAdapter() {
		return this.adapter;
	}
	
	@Override
	public void onPeopleTypeClick(PeopleType item) {
		// Both callbacks fall back to the default implementations declared on
		// PeopleListAdapter.Callbacks.
		PeopleListAdapter.Callbacks.DefaultImpls.onPeopleTypeClick(this, item);
	}
	
	@Override
	public void onPersonClick(Person person) {
		PeopleListAdapter.Callbacks.DefaultImpls.onPersonClick(this, person);
	}
	
	/**
	 * The error and no-results titles come from the two string resource fields declared above.
	 */
	@Override
	public int getErrorTitleRes() {
		return this.emptyMessageRes;
	}
	
	@Override
	public int getNoResultsTitleRes() {
		return this.titleRes;
	}
	
	@Override
	public void onAttach(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		super.onAttach(context);
		// Runs after super.onAttach and is the first read of the lazy args, so the view id reaches
		// the view model before any view is created.
		this.getViewModel().setViewId(this.getArgs().getViewId());
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		FragmentActivity lifecycleActivity = this.getActivity();
		MessageListener listener;
		// The title is set only when the host activity implements MessageListener. Any other host is left
		// unchanged.
		if(lifecycleActivity instanceof MessageListener) {
			listener = (MessageListener)lifecycleActivity;
		} else {
			listener = null;
		}
		
		if(listener != null) {
			String title = this.getString(R.string.common_online_people);
			Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.common_online_people)");
			listener.showMessage(title);
		}
		
	}
	final class ArgsLoader extends Lambda<OnlinePeopleListFragmentArgs> implements Function0<OnlinePeopleListFragmentArgs> {
		ArgsLoader() {
			super(0);
		}
		
		@Override
		public final OnlinePeopleListFragmentArgs invoke() {
			OnlinePeopleListFragmentArgs.OnlinePeopleListFragmentArgsFactory argsFactory = OnlinePeopleListFragmentArgs.factory;
			Bundle arguments = OnlinePeopleListFragment.this.requireArguments();
			Intrinsics.checkNotNullExpressionValue(arguments, "requireArguments()");
			return argsFactory.parseBundle(arguments);
		}
	}
}
