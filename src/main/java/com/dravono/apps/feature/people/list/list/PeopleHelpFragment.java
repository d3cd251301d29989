package com.dravono.apps.feature.people.list.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.dravono.apps.core.ui.base.FragmentViewBindingDelegate;
import com.dravono.apps.core.ui.widget.LottieEmptyView;

import java.util.Arrays;

import net.pelvevik.androidcolocator.binding2.d;
import net.pelvevik.androidcolocator.base.e0;
import net.pelvevik.androidcolocator.base.n;
import net.pelvevik.androidcolocator.peoplelist2.g;
import net.pelvevik.androidcolocator.ok.a0;
import net.pelvevik.androidcolocator.ok.s;
import net.pelvevik.androidcolocator.ok.x;
import net.pelvevik.androidcolocator.uk.i;

/**
 * Help screen shown as an empty view with a message and one action that leaves the screen.
 */
public final class PeopleHelpFragment extends n {
	/**
	 * getBinding reads index 1 and index 0 stays null, so these positions must stay in step with
	 * the lookups.
	 */
	static final i[] delegatedProperties = new i[]{(i)null, (i)x.f(new s(x.b(PeopleHelpFragment.class), "binding", "getBinding()Lcom/dravono/apps/feature/people/databinding/FragmentAttendeeHelpBinding;"))};
	private final net.pelvevik.androidcolocator.ck.i argsDelegate = net.pelvevik.androidcolocator.ck.j.a(new ArgsLoader());
	private final FragmentViewBindingDelegate bindingDelegate;
	
	public PeopleHelpFragment() {
		// The binding is created through ViewBindingFactory, which binds the help layout's view.
		this.bindingDelegate = net.pelvevik.androidcolocator.mc.s.a(this, ViewBindingFactory.INSTANCE);
	}
	
	private final g getArgs() {
		return (g)this.argsDelegate.getValue();
	}
	
	private final d getBinding() {
		return (d)this.bindingDelegate.getValue(this, delegatedProperties[1]);
	}
	
	@Override
	protected void Z1(net.pelvevik.androidcolocator.lc.a coloring) {
		net.pelvevik.androidcolocator.ok.j.h(coloring, "coloring");
		super.Z1(coloring);
		// The coloring is forwarded to the empty view after the base class applies its own.
		this.getBinding().b_3.applyColoring(coloring);
	}
	
	@Override
	public void onAttach(Context context) {
		net.pelvevik.androidcolocator.ok.j.h(context, "context");
		super.onAttach(context);
		// This screen adds no options menu items.
		this.setHasOptionsMenu(false);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		net.pelvevik.androidcolocator.ok.j.h(inflater, "inflater");
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		View view = inflater.inflate(net.pelvevik.androidcolocator.gf.g.b, container, false);
		net.pelvevik.androidcolocator.ok.j.g(view, "inflater.inflate(R.layout.fragment_attendee_help, container, false)");
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		net.pelvevik.androidcolocator.ok.j.h(view, "view");
		super.onViewCreated(view, savedInstanceState);
		FragmentActivity lifecycleActivity = this.getLifecycleActivity();
		e0 listener;
		if(lifecycleActivity instanceof e0) {
			listener = (e0)lifecycleActivity;
		} else {
			listener = null;
		}
		
		if(listener != null) {
			// The same args value is used as the screen title and as the message argument below.
			listener.o(this.getArgs().a());
		}
		
		LottieEmptyView emptyView = this.getBinding().b_3;
		a0 stringCompanion = a0.a;
		String format = this.getString(net.pelvevik.androidcolocator.gf.j.Y);
		net.pelvevik.androidcolocator.ok.j.g(format, "getString(R.string.matchmaking_tutorial_explain)");
		// The format string takes exactly one argument, and the copy is a one-element array. For
		// example, a format "x %s" with the value "Foo" gives "x Foo".
		String message = String.format(format, Arrays.copyOf(new Object[]{this.getArgs().a()}, 1));
		net.pelvevik.androidcolocator.ok.j.g(message, "java.lang.String.format(format, *args)");
		emptyView.setMessage(message);
		// The empty view's action button runs navigateBack. c() returns the value the interface
		// expects after performing the action.
		this.getBinding().b_3.setOnActionClickedListener(new net.pelvevik.androidcolocator.nk.a() {
			public final void navigateBack() {
				net.pelvevik.androidcolocator.e2.a.a(PeopleHelpFragment.this).w();
			}
			
			@Override
			public Object c() {
				this.navigateBack();
				return net.pelvevik.androidcolocator.ck.x.a;
			}
		});
	}
	
	final class ArgsLoader extends net.pelvevik.androidcolocator.ok.k<g> implements net.pelvevik.androidcolocator.nk.a<g> {
		ArgsLoader() {
			super(0);
		}
		
		@Override
		public final g c() {
			g.a argsFactory = g.b;
			// Throws IllegalStateException if the fragment was created without arguments.
			Bundle arguments = PeopleHelpFragment.this.requireArguments();
			net.pelvevik.androidcolocator.ok.j.g(arguments, "requireArguments()");
			return argsFactory.a(arguments);
		}
	}
}
