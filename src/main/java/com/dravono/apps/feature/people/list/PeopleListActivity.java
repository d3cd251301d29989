/*
 * Hosts a navigation graph whose start destination receives a PeopleFragmentArgs bundle built from
 * this activity's launch extras. Five extras (viewId, eventId, eventName, title, color) are read
 * lazily, each at most once, on first use; the string ones fall back to "" when absent. onCreate
 * tints the navigation bar with the color and then sets up the nav host, which gets its graph and
 * start arguments from getNavGraphId and getStartArgs. The view model is a plain DefaultViewModel
 * and rendered state is ignored.
 */
package com.dravono.apps.feature.people.list;

import com.dravono.apps.android.confex.R;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.ToolbarLessNavActivity;
import net.pelvevik.androidcolocator.base.DefaultViewModel;
import net.pelvevik.androidcolocator.base.ViewState;
import net.pelvevik.androidcolocator.peoplelist2.PeopleFragmentArgs;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class PeopleListActivity extends ToolbarLessNavActivity<ViewState, DefaultViewModel> {
	/**
	 * Navigation graph resource handed to the nav host through getNavGraphId.
	 */
	private final int layoutRes = R.navigation.ids_i_a;
	
	/**
	 * Each Lazy runs its loader only on the first getValue call and caches the result, so every
	 * intent extra is read at most once per activity instance.
	 */
	private final Lazy viewId = LazyKt.lazy(new ViewIdLoader());
	private final Lazy eventId = LazyKt.lazy(new EventIdLoader());
	private final Lazy eventName = LazyKt.lazy(new EventNameLoader());
	private final Lazy screenTitle = LazyKt.lazy(new TitleLoader());
	private final Lazy color = LazyKt.lazy(new ColorLoader());
	
	static {
		// Companion instance
		new PeopleListActivity.Companion(null);
	}
	
	/**
	 * Unboxes the Integer produced by ColorLoader; Bundle.getInt yields 0 when the "color" extra
	 * is missing.
	 */
	private final int getColor() {
		return ((Number)this.color.getValue()).intValue();
	}
	
	private final String getEventId() {
		return (String)this.eventId.getValue();
	}
	
	private final String getEventName() {
		return (String)this.eventName.getValue();
	}
	
	private final String getScreenTitle() {
		return (String)this.screenTitle.getValue();
	}
	
	private final String getViewId() {
		return (String)this.viewId.getValue();
	}
	
	@Override
	public void onRenderState(ViewState state) {
		Intrinsics.checkNotNullParameter(state, "state");
	}
	
	@Override
	protected int getNavGraphId() {
		return this.layoutRes;
	}
	
	@Override
	protected Bundle getStartArgs() {
		// Every value comes from the lazy loaders. A launch intent with no extras bundle fails
		// here with a null-check exception, while a single missing string extra arrives as "".
		String viewId = this.getViewId();
		Intrinsics.checkNotNullExpressionValue(viewId, "viewId");
		String eventId = this.getEventId();
		Intrinsics.checkNotNullExpressionValue(eventId, "eventId");
		String eventName = this.getEventName();
		Intrinsics.checkNotNullExpressionValue(eventName, "eventName");
		String title = this.getScreenTitle();
		Intrinsics.checkNotNullExpressionValue(title, "title");
		int color = this.getColor();
		return (new PeopleFragmentArgs(viewId, eventId, eventName, title, color)).toBundle();
	}
	
	@Override
	public DefaultViewModel createViewModel() {
		// Resolved through an activity-scoped ViewModelProvider with the base class's factory, so
		// the same DefaultViewModel instance survives configuration changes.
		ViewModel viewModel = (new ViewModelProvider(this, this.getViewModelFactory())).get(DefaultViewModel.class);
		Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, viewModelFactory)[DefaultViewModel::class.java]");
		return (DefaultViewModel)viewModel;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Tints the navigation bar with the color extra (0 if absent) before the nav host is set
		// up.
		this.setNavigationBarColor(this.getColor(), 250L);
		this.setupNavHost();
	}
	
	@Override
	protected String getScreenName() {
		// Example: viewId "abc" gives "PeopleList, viewId:abc"; a missing extra gives "PeopleList,
		// viewId:".
		return Intrinsics.stringPlus("PeopleList, viewId:", this.getViewId());
	}
	
	public static final class Companion {
		private Companion() {
		}
		
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
	
	final class ColorLoader extends Lambda implements Function0 {
		ColorLoader() {
			super(0);
		}
		
		/**
		 * Throws through checkNotNull if the activity has no intent or the intent has no extras
		 * bundle.
		 */
		public final int readColor() {
			Intent intent = PeopleListActivity.this.getIntent();
			Intrinsics.checkNotNull(intent);
			Bundle extras = intent.getExtras();
			Intrinsics.checkNotNull(extras);
			return extras.getInt("color");
		}
		
		@Override
		public Object invoke() {
			return this.readColor();
		}
	}
	
	final class EventIdLoader extends Lambda<String> implements Function0<String> {
		EventIdLoader() {
			super(0);
		}
		
		@Override
		public final String invoke() {
			Intent intent = PeopleListActivity.this.getIntent();
			Intrinsics.checkNotNull(intent);
			Bundle extras = intent.getExtras();
			Intrinsics.checkNotNull(extras);
			String value = extras.getString("eventId");
			// A missing "eventId" extra becomes "", so getEventId never returns null and its check
			// in getStartArgs passes.
			if(value == null) {
				value = "";
			}
			
			return value;
		}
	}
	
	final class EventNameLoader extends Lambda<String> implements Function0<String> {
		EventNameLoader() {
			super(0);
		}
		
		@Override
		public final String invoke() {
			Intent intent = PeopleListActivity.this.getIntent();
			Intrinsics.checkNotNull(intent);
			Bundle extras = intent.getExtras();
			Intrinsics.checkNotNull(extras);
			String value = extras.getString("eventName");
			if(value == null) {
				value = "";
			}
			
			return value;
		}
	}
	
	final class TitleLoader extends Lambda<String> implements Function0<String> {
		TitleLoader() {
			super(0);
		}
		
		@Override
		public final String invoke() {
			Intent intent = PeopleListActivity.this.getIntent();
			Intrinsics.checkNotNull(intent);
			Bundle extras = intent.getExtras();
			Intrinsics.checkNotNull(extras);
			String value = extras.getString("title");
			if(value == null) {
				value = "";
			}
			
			return value;
		}
	}
	
	/**
	 * A missing "viewId" extra becomes "", so getViewId never returns null and the label in getScreenName
	 * still builds.
	 */
	final class ViewIdLoader extends Lambda<String> implements Function0<String> {
		ViewIdLoader() {
			super(0);
		}
		
		@Override
		public final String invoke() {
			Intent intent = PeopleListActivity.this.getIntent();
			Intrinsics.checkNotNull(intent);
			Bundle extras = intent.getExtras();
			Intrinsics.checkNotNull(extras);
			String value = extras.getString("viewId");
			if(value == null) {
				value = "";
			}
			
			return value;
		}
	}
}
