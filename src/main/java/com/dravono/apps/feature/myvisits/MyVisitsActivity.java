/*
 * Lays out one event's "my visit" screen: a toolbar titled with the event name, a ViewPager2 of
 * tabs and a TabLayout kept in step with it by TabLayoutMediator. Everything the screen needs
 * comes from the intent extras that Companion.createIntent writes, under the keys declared here.
 * onCreate must run before getToolbar or getAdapter return anything but null. The view model is
 * plain, and onRenderState draws nothing. The export entry in the overflow menu opens a dialog for
 * the same event.
 */
package com.dravono.apps.feature.myvisits;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.data.db.room.model.event.MyVisitTabType;
import com.dravono.apps.core.data.db.room.model.event.MyVisitsConfig;
import com.dravono.apps.core.ui.base.MvvmActivity;
import com.dravono.apps.feature.myvisits.export.ExportMyVisitsFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.DefaultViewModel;
import net.pelvevik.androidcolocator.base.ViewState;
import net.pelvevik.androidcolocator.myvisits.MyVisitsPagerAdapter;

/**
 * "My visit" of one event: one tab per entry of the event's MyVisitsConfig (schedule, meetings,
 * people, exhibitors, products, my videos), opened on the tab the caller asks for. The toolbar's
 * menu exports the visit (ExportMyVisitsFragment).
 */
public final class MyVisitsActivity extends MvvmActivity<ViewState, DefaultViewModel> {
    public static final Companion Companion = new Companion(null);

    /**
     * These keys are shared by createIntent, which writes them, and the getters and onCreate,
     * which read them back; renaming one on either side loses that extra.
     */
    private static final String EXTRA_EVENT_ID = "event_id";
    private static final String EXTRA_EVENT_NAME = "event_name";
    private static final String EXTRA_CONFIG = "config";
    private static final String EXTRA_TAB = "tab";
    private static final String EXTRA_COLOR = "color";

    private Toolbar toolbar;
    private MyVisitsPagerAdapter adapter;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public DefaultViewModel createViewModel() {
        // Obtained through the activity's view model factory and scoped to this activity.
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(DefaultViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[DefaultViewModel::class.java]");
        return (DefaultViewModel) viewModel;
    }

    @Override
    public void onRenderState(ViewState state) {
        Intrinsics.checkNotNullParameter(state, "state");
    }

    public final String getEventId() {
        String eventId = getIntent().getStringExtra(EXTRA_EVENT_ID);
        // The event id is required: an intent without it throws here instead of returning null.
        Intrinsics.checkNotNull(eventId);
        return eventId;
    }

    public final String getEventName() {
        String eventName = getIntent().getStringExtra(EXTRA_EVENT_NAME);
        // A missing name becomes an empty string, so the subtitle and the export dialog never
        // receive null.
        return eventName == null ? "" : eventName;
    }

    public final MyVisitsPagerAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_visits);
        // The toolbar is kept in a field so getToolbar can return it, and it must be set as the
        // action bar before the title calls below take effect.
        toolbar = findViewById(R.id.myVisitsToolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.my_visit_title);
            getSupportActionBar().setSubtitle(getEventName());
        }
        // A missing colour extra reads as 0, the same as a caller passing no colour.
        int color = getIntent().getIntExtra(EXTRA_COLOR, 0);
        // 0 is what callers pass when they have no colour of their own: the app's colouring stays.
        if (color != 0) {
            setColoringOverride(color);
        }

        MyVisitsConfig config = (MyVisitsConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        // Without a config the screen cannot know its tabs, so a missing extra throws.
        Intrinsics.checkNotNull(config);
        List<MyVisitTabType> tabs = config.getTabs();
        // The tab list is passed on in config order; a tab's position here is its page index.
        adapter = new MyVisitsPagerAdapter(this, getSupportFragmentManager(), getLifecycle(), getEventId(), getEventName(), tabs);
        ViewPager2 pager = findViewById(R.id.myVisitsPager);
        pager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.myVisitsTabs);
        // Each tab label is looked up by the tab type at the same position, so labels stay aligned
        // with the adapter's pages.
        new TabLayoutMediator(tabLayout, pager, (tab, position) -> tab.setText(titleOf(tabs.get(position)))).attach();
        // A tab the event does not offer leaves the pager on its first page.
        MyVisitTabType initialTab = (MyVisitTabType) getIntent().getSerializableExtra(EXTRA_TAB);
        int initialIndex = initialTab == null ? -1 : adapter.indexOfTab(initialTab);
        // Index 0 is already the current page, so only a later index moves the pager. Example:
        // tabs SCHEDULE and PEOPLE with PEOPLE requested give index 1, and the pager jumps there.
        // After a recreation savedInstanceState is set, so the page the user left on is not
        // overridden.
        if (savedInstanceState == null && initialIndex > 0) {
            // false switches pages without a scroll animation.
            pager.setCurrentItem(initialIndex, false);
        }
    }

    private static int titleOf(MyVisitTabType tab) {
        // Every tab type must have a label here; an unlisted one throws while the tabs are being
        // labelled.
        switch (tab) {
            case SCHEDULE:
                return R.string.my_visit_tab_schedule;
            case MEETINGS:
                return R.string.my_visit_tab_meetings;
            case PEOPLE:
                return R.string.my_visit_tab_people;
            case EXHIBITORS:
                return R.string.my_visit_tab_exhibitors;
            case PRODUCTS:
                return R.string.my_visit_tab_products;
            case MY_VIDEOS:
                return R.string.my_visit_tab_my_videos;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The export action always sits in the overflow menu, never as a toolbar icon.
        menu.add(Menu.NONE, R.id.actionExportMyVisit, Menu.NONE, R.string.my_visit_export)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.actionExportMyVisit) {
            ExportMyVisitsFragment.Companion.newInstance(getEventId(), getEventName()).show(getSupportFragmentManager(), null);
            return true;
        }
        // Any other item, such as the up arrow, goes to the base class.
        return super.onOptionsItemSelected(item);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The tabs come from config, in its order; the screen opens on initialTab. color tints the
         * toolbar's title (0: the app's colouring).
         */
        public final Intent createIntent(Context context, String eventId, String eventName, MyVisitsConfig config, MyVisitTabType initialTab, int color) {
            // Every argument except color is checked, so a null throws here instead of when the
            // screen starts.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            Intrinsics.checkNotNullParameter(config, "config");
            Intrinsics.checkNotNullParameter(initialTab, "initialTab");
            Intent intent = new Intent(context, MyVisitsActivity.class);
            intent.putExtra(EXTRA_EVENT_ID, eventId);
            intent.putExtra(EXTRA_EVENT_NAME, eventName);
            intent.putExtra(EXTRA_CONFIG, config);
            intent.putExtra(EXTRA_TAB, initialTab);
            intent.putExtra(EXTRA_COLOR, color);
            return intent;
        }
    }
}
