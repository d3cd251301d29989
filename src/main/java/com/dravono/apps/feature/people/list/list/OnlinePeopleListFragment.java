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

import net.pelvevik.androidcolocator.people.g;
import net.pelvevik.androidcolocator.base.e0;
import net.pelvevik.androidcolocator.peoplelist2.c;
import net.pelvevik.androidcolocator.paging.h;
import net.pelvevik.androidcolocator.forms.model.q;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Paged list of online people. The fragment is its own adapter callback, and a tap opens the
 * people carousel.
 */
public final class OnlinePeopleListFragment extends PagingListFragment<net.pelvevik.androidcolocator.bc.k, h<net.pelvevik.androidcolocator.bc.k>, c> implements g.a {
	/**
	 * The adapter receives this fragment at construction, so the click callbacks below come back
	 * here.
	 */
	private final g adapter = new g(this);
	private final int titleRes = R.string.gf_j_v;
	private final int emptyMessageRes = R.string.gf_j_o;
	private final Lazy argsDelegate = LazyKt.lazy(new ArgsLoader());
	
	private final net.pelvevik.androidcolocator.of.a getArgs() {
		return (net.pelvevik.androidcolocator.of.a)this.argsDelegate.getValue();
	}
	
	@Override
	public void A1(q person, List<? extends q> people, int position) {
		Intrinsics.checkNotNullParameter(person, "person");
		Intrinsics.checkNotNullParameter(people, "people");
		PeopleCarouselActivity.IntentFactory intentFactory = PeopleCarouselActivity.Companion;
		Context context = this.requireContext();
		Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
		// The carousel gets the whole list plus the tapped index, so it can page through the same
		// people starting at the tapped one. For example, tapping the third person passes position
		// 2.
		this.startActivity(intentFactory.intentForUsers(context, people, position, this.getArgs().a()));
	}
	
	@Override
	public c N1() {
		ViewModel viewModel = (new ViewModelProvider(this, this.X1())).get(c.class);
		Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, viewModelFactory)[OnlinePeopleViewModel::class.java]");
		return (c)viewModel;
	}
	
	@Override
	protected g getAdapter() {
		return this.adapter;
	}
	
	@Override
	public void j(net.pelvevik.androidcolocator.bc.j item) {
		// Falls through to the interface's default handling.
		g.a.a_2.a(this, item);
	}
	
	@Override
	public void k(q person) {
		g.a.a_2.b(this, person);
	}
	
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
		// This needs the fragment arguments. requireArguments throws IllegalStateException if the
		// fragment was added without them, so callers must set arguments before attach.
		this.W1().T0(this.getArgs().b());
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		FragmentActivity lifecycleActivity = this.getLifecycleActivity();
		e0 listener;
		// The title is set only when the host activity implements e0. Any other host is left
		// unchanged.
		if(lifecycleActivity instanceof e0) {
			listener = (e0)lifecycleActivity;
		} else {
			listener = null;
		}
		
		if(listener != null) {
			String title = this.getString(R.string.common_online_people);
			Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.common_online_people)");
			listener.o(title);
		}
		
	}
	final class ArgsLoader extends Lambda<net.pelvevik.androidcolocator.of.a> implements Function0<net.pelvevik.androidcolocator.of.a> {
		ArgsLoader() {
			super(0);
		}
		
		@Override
		public final net.pelvevik.androidcolocator.of.a c() {
			net.pelvevik.androidcolocator.of.a.a_2 argsFactory = net.pelvevik.androidcolocator.of.a.c;
			// requireArguments throws IllegalStateException when no arguments bundle was set.
			Bundle arguments = OnlinePeopleListFragment.this.requireArguments();
			Intrinsics.checkNotNullExpressionValue(arguments, "requireArguments()");
			return argsFactory.a(arguments);
		}
	}
}
