/*
 * Shows the contacts screen: it draws each ContactsViewState from a ContactsViewModel into a
 * RecyclerView with loader, empty and no-result views, and sends user actions back to the view
 * model or to navigation. Calls must come in lifecycle order. onAttach creates both adapters and
 * subscribes to sort-mode changes, and onViewCreated, onColoringChanged and onRenderState then
 * read those adapters and throw if they are missing. The options menu creates the offline badge
 * and reads hasOfflineScans, which each render updates from the offline scan count. Search text
 * from the toolbar is debounced and passed on as the view model's filter.
 */
package com.dravono.apps.android.ui.contacts;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravono.apps.core.ui.base.BaseFragment;
import com.dravono.apps.core.ui.widget.ColorableLottieAnimationView;
import com.dravono.apps.core.ui.widget.LottieEmptyView;
import com.dravono.apps.feature.people.PeopleCarouselActivity;
import com.dravono.apps.feature.scan.base.ScanActivity;
import com.dravono.apps.feature.scan.base.ScanMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import com.jakewharton.rxbinding4.appcompat.RxSearchView;
import com.jakewharton.rxbinding4.appcompat.SearchViewQueryTextEvent;
import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.contacts2.ContactsNavDirections;
import net.pelvevik.androidcolocator.contacts2.ContactsSectionAdapter;
import net.pelvevik.androidcolocator.contacts2.ContactsSortModeStore;
import net.pelvevik.androidcolocator.contacts2.ContactsViewState;
import net.pelvevik.androidcolocator.contacts3.ContactItem;
import net.pelvevik.androidcolocator.contacts3.ContactTag;
import net.pelvevik.androidcolocator.contacts3.ListElement;
import net.pelvevik.androidcolocator.sticky.StickyHeaderDecoration;
import net.pelvevik.androidcolocator.helpers.DownloadHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.navigation.NavDirections;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import androidx.core.content.res.ResourcesCompat;
import net.pelvevik.androidcolocator.base.ToolbarHost;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import com.dravono.apps.android.confex.R;
import androidx.navigation.fragment.NavHostFragment;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import uk.co.markormesher.android_fab.SpeedDialMenuCloseListener;
import uk.co.markormesher.android_fab.SpeedDialMenuOpenListener;

/**
 * The fields communicator and downloadManager are assigned from outside. Their getters throw
 * UninitializedPropertyAccessException if either is read before it is set.
 */
public final class ContactsFragment extends BaseFragment<ContactsViewState, ContactsViewModel> implements ToolbarHost {

    /**
     * Returned as the screen name by getScreenName.
     */
    private final String title = "Contacts";

    /**
     * Supplies the sort-mode state that onAttach observes, so it must be set before onAttach runs.
     */
    public ContactsSortModeStore communicator;
    public DownloadHelper downloadManager;

    private ContactListAdapter adapter;
    private ContactsSectionAdapter fabAdapter;
    /**
     * Last known visibility of the offline-scan menu item. onCreateOptionsMenu reads it, and only
     * updateOfflineScanVisibility changes it.
     */
    private boolean hasOfflineScans;
    /**
     * Stays null until the options menu is built while a context exists. onRenderState skips the
     * badge update while it is null.
     */
    public Badge offlineBadge;
    /**
     * Holds the subscription to the current SearchView's query events. It is replaced each time
     * search is selected and disposed in onDestroy.
     */
    private Disposable searchDisposable;

    @Override
    public ContactsViewModel createViewModel() {
        // The view model is scoped to this fragment and built by the factory that the base class
        // supplies.
        ViewModel viewModel = ViewModelProviders.of(this, this.getViewModelFactory()).get(ContactsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel,
                "ViewModelProviders.of(this, viewModelFactory)[ContactsViewModel::class.java]");
        return (ContactsViewModel) viewModel;
    }

    /**
     * Pushes the items to the adapter, then works out each placeholder from the loading flag, the
     * item count and the view model's filter. Example: loading with no items shows only the
     * loader; not loading, no items and filter "ab" shows only noResultLayout.
     */
    @Override
    public void onRenderState(ContactsViewState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        ContactListAdapter listAdapter = this.adapter;
        if (this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        // The reordered flag goes to the adapter together with the items, and the same flag
        // triggers the scroll to the top below.
        listAdapter.setItems(state.getItems(), state.isReordered());
        View root = this.getView();
        root = this.getView();
        ((SwipeRefreshLayout) (root == null ? null : root.findViewById(R.id.swipeRefresh))).setRefreshing(state.isLoading());
        root = this.getView();
        View loader = root == null ? null : root.findViewById(R.id.loader);
        Intrinsics.checkNotNullExpressionValue(loader, "loader");
        // The full-screen loader appears only while loading
        // an empty list. Once items exist, the swipe-refresh spinner alone shows loading.
        loader.setVisibility(state.isLoading() && state.getItems().isEmpty() ? View.VISIBLE : View.GONE);
        root = this.getView();
        View emptyPlaceholder = root == null ? null : root.findViewById(R.id.emptyPlaceholder);
        Intrinsics.checkNotNullExpressionValue(emptyPlaceholder, "emptyPlaceholder");
        String filter = this.getViewModel().getFilter();
        // emptyPlaceholder and noResultLayout never show together, because one needs a blank or
        // null filter and the other a non-blank one. Both also need loading to have finished and
        // the list to be empty.
        emptyPlaceholder.setVisibility((filter == null || StringsKt.isBlank(filter)) && !state.isLoading() && state.getItems().isEmpty() ? View.VISIBLE : View.GONE);
        root = this.getView();
        View noResultLayout = root == null ? null : root.findViewById(R.id.noResultLayout);
        Intrinsics.checkNotNullExpressionValue(noResultLayout, "noResultLayout");
        String currentFilter = this.getViewModel().getFilter();
        noResultLayout.setVisibility(currentFilter != null && !StringsKt.isBlank(currentFilter) && !state.isLoading() && state.getItems().isEmpty() ? View.VISIBLE : View.GONE);
        // After a reorder, the list jumps to position 0 so the new first item is visible.
        if (state.isReordered()) {
            root = this.getView();
            ((RecyclerView) (root == null ? null : root.findViewById(R.id.contactsList))).scrollToPosition(0);
        }

        // A non-null message is shown as a short toast. Nothing is shown when the fragment has no
        // context.
        if (state.getMessage() != null) {
            Context context = this.getContext();
            if (context != null) {
                ViewExtensionsKt.showToast(context, state.getMessage(), android.widget.Toast.LENGTH_SHORT);
            }
        }

        // When a state carries a contact URL, the export file is queued with DownloadHelper and a
        // long toast repeats the export description.
        String contactUrl = state.getContactUrl();
        if (contactUrl != null) {
            DownloadHelper downloadManager = this.getDownloadManager();
            String description = this.getString(com.dravono.apps.android.confex.R.string.export_contact_description);
            Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.export_contact_description)");
            downloadManager.enqueueDownload(contactUrl, description);
            Context context = this.getContext();
            if (context != null) {
                ViewExtensionsKt.showToast(context, com.dravono.apps.android.confex.R.string.export_contact_description, android.widget.Toast.LENGTH_LONG);
            }
        }

        // Counts above 10 are capped in the badge text. For example, 12 shows "10+" and 7 shows
        // the number 7.
        if (this.offlineBadge != null) {
            if (state.getOfflineScansCount() > 10) {
                Badge badge = this.getOfflineBadge();
                String format = "%d+";
                Object[] args = new Object[]{10};
                String badgeText = String.format(format, Arrays.copyOf(args, args.length));
                Intrinsics.checkNotNullExpressionValue(badgeText, "java.lang.String.format(format, *args)");
                badge.setBadgeText(badgeText);
            } else {
                this.getOfflineBadge().setBadgeNumber(state.getOfflineScansCount());
            }
        }

        // Runs on every render, even while the badge is null, so the menu item tracks whether any
        // offline scans exist.
        this.updateOfflineScanVisibility(state.getOfflineScansCount() > 0);
    }

    /**
     * Recolours the adapters and the whole view tree first. It then colours the widgets that need
     * their own calls: the helper button tint, the speed-dial fab, the Lottie views and the
     * swipe-refresh spinner.
     */
    @Override
    protected void onColoringChanged(Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.onColoringChanged(coloring);
        BaseRecyclerAdapter listAdapter = this.adapter;
        if (this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        listAdapter.setColoring(coloring);
        ContactsSectionAdapter menuAdapter = this.fabAdapter;
        if (this.fabAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fabAdapter");
        }

        // Passes the coloring to the adapter that feeds the speed-dial menu.
        menuAdapter.setColorScheme(coloring);
        View root = this.getView();
        ViewGroup group;
        if (root instanceof ViewGroup) {
            group = (ViewGroup) root;
        } else {
            group = null;
        }

        if (group != null) {
            ViewColoringKt.applyColoring(group, coloring);
        }

        root = this.getView();
        ((FloatingActionButton) (root == null ? null : root.findViewById(R.id.fabHelper))).setBackgroundTintList(ColorStateList.valueOf(coloring.getColor()));
        root = this.getView();
        ((uk.co.markormesher.android_fab.FloatingActionButton) (root == null ? null : root.findViewById(R.id.fab))).setButtonBackgroundColour(coloring.getColor());
        root = this.getView();
        ((uk.co.markormesher.android_fab.FloatingActionButton) (root == null ? null : root.findViewById(R.id.fab))).rebuildSpeedDialMenu();
        root = this.getView();
        ((LottieEmptyView) (root == null ? null : root.findViewById(R.id.emptyPlaceholder))).applyColoring(coloring);
        root = this.getView();
        ((ColorableLottieAnimationView) (root == null ? null : root.findViewById(R.id.loaderAnimation))).applyColoring(coloring);
        root = this.getView();
        View swipeRefresh = root == null ? null : root.findViewById(R.id.swipeRefresh);
        Intrinsics.checkNotNullExpressionValue(swipeRefresh, "swipeRefresh");
        ViewColoringKt.colorSwipeRefresh((SwipeRefreshLayout) swipeRefresh, coloring);
    }

    @Override
    public Toolbar getToolbar() {
        View root = this.getView();
        return root == null ? null : (Toolbar) root.findViewById(com.dravono.apps.android.confex.R.id.toolbarView);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.setHasOptionsMenu(true);
        this.fabAdapter = new ContactsSectionAdapter(context);
        final class ContactClickListener extends Lambda
                implements Function2 {
            ContactClickListener() {
                super(2);
            }

            /**
             * Reacts only to ContactItem rows; any other ListElement kind is ignored. The position
             * is not used.
             */
            public final void onItemClick(ListElement item, int position) {
                Intrinsics.checkNotNullParameter(item, "item");
                if (item instanceof ContactItem) {
                    ContactsFragment.onContactClicked(ContactsFragment.this, (ContactItem) item);
                }

            }

            @Override
            public Object invoke(Object item, Object position) {
                // Bridges the untyped Function2 call by casting the item and unboxing the
                // position.
                this.onItemClick((ListElement) item, ((Number) position).intValue());
                return Unit.INSTANCE;
            }
        }

        (this.adapter = new ContactListAdapter(context)).setOnItemClick(new ContactClickListener());
        final class SortModeListener extends Lambda
                implements Function1 {
            SortModeListener() {
                super(1);
            }

            /**
             * Turns the chosen sort field into a comparator and hands it to the view model's
             * grouper, so each new sort mode regroups the list.
             */
            public final void onSortChanged(ContactSortField it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getViewModel().setGrouper(it.createComparator());
            }

            @Override
            public Object invoke(Object sortField) {
                this.onSortChanged((ContactSortField) sortField);
                return Unit.INSTANCE;
            }
        }

        // The fragment is passed as the observer's owner, which ties the subscription to its
        // lifecycle.
        this.getCommunicator().getSortModeState().observeNonNull(this, new SortModeListener());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(com.dravono.apps.android.confex.R.menu.menu_fragment_contacts, menu);
        menu.findItem(com.dravono.apps.android.confex.R.id.actionOfflineScan).setActionView(com.dravono.apps.android.confex.R.layout.contacts_menu_offline_scan);
        ImageView offlineButton = (ImageView) menu.findItem(com.dravono.apps.android.confex.R.id.actionOfflineScan).getActionView().findViewById(com.dravono.apps.android.confex.R.id.offlineButton);
        // The icon is tinted with the current coloring's icon colour, because the action view does
        // not go through onColoringChanged.
        offlineButton.setColorFilter(this.getAppColoringManager().getColoring().getIconColor(), PorterDuff.Mode.SRC_IN);
        Intrinsics.checkNotNullExpressionValue(offlineButton, "offlineButton");
        this.attachOfflineBadge(offlineButton);
        // Clicks on the custom action view navigate directly to the same destination as the
        // actionOfflineScan case in onOptionsItemSelected.
        offlineButton.setOnClickListener(clicked -> ContactsFragment.onOfflineScanClick(this, clicked));
        menu.findItem(com.dravono.apps.android.confex.R.id.actionOfflineScan).setVisible(this.hasOfflineScans);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(com.dravono.apps.android.confex.R.layout.fragment_contacts, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.fragment_contacts, container, false)");
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        NavDirections action;
        String expression;
        switch (item.getItemId()) {
            case com.dravono.apps.android.confex.R.id.actionOfflineScan:
                action = ContactsNavDirections.openOfflineScansAction();
                expression = "actionOpenOfflineScans()";
                Intrinsics.checkNotNullExpressionValue(action, expression);
                NavHostFragment.findNavController(this).navigate(action);
                break;
            // Connects to the SearchView in the item's action view each time search is selected.
            // It stops if the action view is not a SearchView.
            case com.dravono.apps.android.confex.R.id.actionSearch: {
                View actionView = item.getActionView();
                SearchView searchView;
                if (actionView instanceof SearchView) {
                    searchView = (SearchView) actionView;
                } else {
                    searchView = null;
                }
                if (searchView == null) {
                    break;
                }
                Observable queryEvents = RxSearchView.queryTextChangeEvents(searchView);
                if (queryEvents == null) {
                    break;
                }
                // The debounce waits for 500 ms without a new event. Typing "anna" quickly
                // therefore yields a single event. debounce emits on RxJava's computation
                // scheduler, which is why the result moves back to the main thread before touching
                // views.
                Observable delayedEvents = queryEvents.debounce(500L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread());
                if (delayedEvents == null) {
                    break;
                }
                final class SearchQueryListener extends FunctionReferenceImpl
                        implements Function1 {
                    SearchQueryListener(ContactsFragment receiver) {
                        super(1, receiver, ContactsFragment.class, "onQueryEvent", "onQueryEvent(Lcom/jakewharton/rxbinding4/appcompat/SearchViewQueryTextEvent;)V", 0);
                    }

                    @Override
                    public Object invoke(Object event) {
                        this.onQueryEvent((SearchViewQueryTextEvent) event);
                        return Unit.INSTANCE;
                    }

                    public final void onQueryEvent(SearchViewQueryTextEvent event) {
                        Intrinsics.checkNotNullParameter(event, "p0");
                        ContactsFragment fragment = (ContactsFragment) this.receiver;
                        onSearchQuery(fragment, event);
                    }
                }

                // Subscribes with only the next-value handler; mask 3 leaves the error and completion handlers at their defaults
                if (this.searchDisposable != null) {
                    // Disposing the earlier subscription stops repeated selections of search from
                    // stacking several listeners that all call setFilter.
                    this.searchDisposable.dispose();
                }
                // Errors from the query stream are rethrown as OnErrorNotImplementedException and
                // completion does nothing. Each debounced event goes through SearchQueryListener
                // to onSearchQuery.
                this.searchDisposable = SubscribersKt.subscribeBy(delayedEvents, (Function1<Throwable, Unit>) error -> { throw new io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException(error); }, () -> Unit.INSTANCE, new SearchQueryListener(this));
                break;
            }
            case com.dravono.apps.android.confex.R.id.actionExportContacts:
                // onRenderState queues the download when a later state carries a contact URL.
                this.getViewModel().exportContacts();
                break;
            case com.dravono.apps.android.confex.R.id.actionSortOrder:
                action = ContactsNavDirections.sortModeAction();
                expression = "actionSortMode()";
                Intrinsics.checkNotNullExpressionValue(action, expression);
                NavHostFragment.findNavController(this).navigate(action);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onDestroy() {
        if (this.searchDisposable != null) {
            this.searchDisposable.dispose();
            this.searchDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getViewModel().refreshIfNotLoading();
        this.getViewModel().loadOfflineScans();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View root = this.getView();
        RecyclerView rvContacts = (RecyclerView) (root == null ? null : root.findViewById(R.id.contactsList));
        ContactListAdapter listAdapter = this.adapter;
        if (this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        rvContacts.setAdapter(listAdapter);
        root = this.getView();
        RecyclerView layoutTarget = (RecyclerView) (root == null ? null : root.findViewById(R.id.contactsList));
        Context viewContext = view.getContext();
        layoutTarget.setLayoutManager(new LinearLayoutManager(viewContext));
        root = this.getView();
        rvContacts = (RecyclerView) (root == null ? null : root.findViewById(R.id.contactsList));
        listAdapter = this.adapter;
        if (this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        // The decoration reads the same adapter, so header positions match the items shown.
        rvContacts.addItemDecoration(new StickyHeaderDecoration(listAdapter));
        // Without the fast-scroll bar (MaterialScrollBar, not served) nothing else starts the list's row measuring.
        listAdapter.initManager(rvContacts.getWidth());
        this.setupFab();
        listAdapter = this.adapter;
        if (this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        final class ContactTagListener extends Lambda
                implements Function1 {
            ContactTagListener() {
                super(1);
            }

            public final void onTagClicked(ContactTag it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ContactsFragment.onContactTagSelected(ContactsFragment.this, it);
            }

            @Override
            public Object invoke(Object tag) {
                this.onTagClicked((ContactTag) tag);
                return Unit.INSTANCE;
            }
        }

        // A tag click opens the contacts filtered by that tag.
        listAdapter.setClickListener(new ContactTagListener());
        root = this.getView();
        ((SwipeRefreshLayout) (root == null ? null : root.findViewById(R.id.swipeRefresh))).setOnRefreshListener(() -> refreshContacts(this));
        Toolbar toolbar = this.getToolbar();
        if (toolbar != null) {
            toolbar.setPopupTheme(com.dravono.apps.android.confex.R.style.PopupMenuTheme);
        }

    }

    /**
     * Creates an orange, shadowless badge bound to the given view. With no context, nothing is
     * created and offlineBadge keeps its earlier value.
     */
    private final void attachOfflineBadge(View view) {
        Context context = this.getContext();
        if (context != null) {
            Badge badge = new QBadgeView(context).setBadgeBackgroundColor(ViewExtensionsKt.getContextColor(context, com.dravono.apps.android.confex.R.color.orange)).bindTarget(view).setShowShadow(false);
            Intrinsics.checkNotNullExpressionValue(badge, "QBadgeView(context)\n                .setBadgeBackgroundColor(context.getColorCompat(R.color.orange))\n                .bindTarget(view)\n                .setShowShadow(false)");
            this.setOfflineBadge(badge);
        }

    }

    /**
     * Wires two buttons. The speed-dial fab gets its menu adapter, item-selection handling, cover
     * colour and rotation animations on open and close. The fabHelper button closes that menu when
     * clicked. The method ends by starting FabCloseAnimation on the fab.
     */
    private final void setupFab() {
        View root = this.getView();
        FloatingActionButton fabHelper = (FloatingActionButton) (root == null ? null : root.findViewById(R.id.fabHelper));
        fabHelper.setOnClickListener(clicked -> onFabClick(this, clicked));
        root = this.getView();
        uk.co.markormesher.android_fab.FloatingActionButton fab = (uk.co.markormesher.android_fab.FloatingActionButton) (root == null ? null : root.findViewById(R.id.fab));
        ContactsSectionAdapter menuAdapter = this.fabAdapter;
        if (this.fabAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fabAdapter");
        }

        // fabAdapter supplies the speed-dial items. A selected position is passed to startScan
        // through FabItemListener.
        fab.setSpeedDialMenuAdapter(menuAdapter);
        menuAdapter = this.fabAdapter;
        if (this.fabAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fabAdapter");
        }

        final class FabItemListener extends Lambda
                implements Function1 {
            FabItemListener() {
                super(1);
            }

            public final void select(int it) {
                ContactsFragment.onFabItemSelected(ContactsFragment.this, it);
            }

            @Override
            public Object invoke(Object position) {
                this.select(((Number) position).intValue());
                return Unit.INSTANCE;
            }
        }

        menuAdapter.setOnTabSelected(new FabItemListener());
        root = this.getView();
        uk.co.markormesher.android_fab.FloatingActionButton coveredFab = (uk.co.markormesher.android_fab.FloatingActionButton) (root == null ? null : root.findViewById(R.id.fab));
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Sets the speed-dial fab's content cover colour from contact_fab_background.
        coveredFab.setContentCoverColour(ViewExtensionsKt.getContextColor(context, com.dravono.apps.android.confex.R.color.contact_fab_background));
        root = this.getView();
        ((uk.co.markormesher.android_fab.FloatingActionButton) (root == null ? null : root.findViewById(R.id.fab))).setOnSpeedDialMenuOpenListener(new SpeedDialMenuOpenListener() {
            @Override
            public void onOpen(uk.co.markormesher.android_fab.FloatingActionButton floatingActionButton) {
                Intrinsics.checkNotNullParameter(floatingActionButton, "floatingActionButton");
                View root = ContactsFragment.this.getView();
                ((uk.co.markormesher.android_fab.FloatingActionButton) (root == null ? null : root.findViewById(R.id.fab))).startAnimation(new FabRotationAnimation(false, 1, null));
            }
        });
        root = this.getView();
        ((uk.co.markormesher.android_fab.FloatingActionButton) (root == null ? null : root.findViewById(R.id.fab))).setOnSpeedDialMenuCloseListener(new SpeedDialMenuCloseListener() {
            @Override
            public void onClose(uk.co.markormesher.android_fab.FloatingActionButton floatingActionButton) {
                Intrinsics.checkNotNullParameter(floatingActionButton, "floatingActionButton");
                View root = ContactsFragment.this.getView();
                ((uk.co.markormesher.android_fab.FloatingActionButton) (root == null ? null : root.findViewById(R.id.fab))).startAnimation(new FabRotationAnimation(true));
            }
        });
        FabCloseAnimation fabCloseAnimation = new FabCloseAnimation();
        root = this.getView();
        ((uk.co.markormesher.android_fab.FloatingActionButton) (root == null ? null : root.findViewById(R.id.fab))).startAnimation(fabCloseAnimation);
    }

    private final void openContactTag(ContactTag contactTag) {
        // The tag's name is the only argument passed to the tag-contacts destination.
        ContactsNavDirections.ActionTagContacts action = ContactsNavDirections.tagContactsAction(contactTag.getTagName());
        Intrinsics.checkNotNullExpressionValue(action, "actionTagContacts(contactTag.name)");
        NavHostFragment.findNavController(this).navigate(action);
    }

    /**
     * Maps speed-dial positions to scan modes: 0 opens the card scan and 1 opens the QR-code scan.
     * Any other position does nothing.
     */
    private final void startScan(int type) {
        switch (type) {
            case 0:
                startActivity(ScanActivity.Companion.createIntent(this.requireContext(), ScanMode.CARD, null, null));
                break;
            case 1:
                startActivity(ScanActivity.Companion.createIntent(this.requireContext(), ScanMode.QR_CODE, null, null));
            default:
        }

    }

    /**
     * A submitted query also hides the keyboard. Every event, typed or submitted, sets the filter.
     * Clearing the text sets "", which onRenderState treats as blank and so shows emptyPlaceholder
     * rather than noResultLayout.
     */
    private final void onSearchQueryChanged(SearchViewQueryTextEvent searchViewQueryTextEvent) {
        if (searchViewQueryTextEvent.isSubmitted()) {
            View root = this.getView();
            if (root != null) {
                ViewExtensionsKt.hideKeyboard(root);
            }
        }

        this.getViewModel().setFilter(searchViewQueryTextEvent.getQueryText().toString());
    }

    /**
     * Builds the carousel list from the ContactItem entries only and finds the tapped contact in
     * it by id. Example: for rows [X, A, B, X, C], where X is any other element kind, tapping C
     * gives contacts [A, B, C] and index 2. If no id matches, index -1 is passed.
     */
    private final void openPeopleCarousel(ContactItem contactItem) {
        Context context = this.getContext();
        if (context != null) {
            BaseRecyclerAdapter listAdapter = this.adapter;
            if (this.adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            Iterable items = listAdapter.getItems();
            ArrayList contacts = new ArrayList<>();
            for (ListElement element : (Iterable<ListElement>) items) {
                if (element instanceof ContactItem) {
                    contacts.add(element);
                }
            }

            Iterator contactIterator = contacts.iterator();

            int index = 0;
            while (true) {
                if (!contactIterator.hasNext()) {
                    index = -1;
                    break;
                }

                ContactItem it = (ContactItem) contactIterator.next();
                if (Intrinsics.areEqual(it.getId(), contactItem.getId())) {
                    break;
                }

                ++index;
            }

            this.startActivity(PeopleCarouselActivity.intentFactory.intentForUsers(context, contacts, index, null));
        }

    }

    /**
     * Acts only when visibility changes. It reloads offline scans and asks the activity to rebuild
     * the menu. The rebuild is scheduled, so it reads the updated hasOfflineScans. Updating the
     * field stops later renders with the same visibility from doing this again.
     */
    private final void updateOfflineScanVisibility(boolean visible) {
        if (this.hasOfflineScans != visible) {
            this.getViewModel().loadOfflineScans();
            if (visible != this.hasOfflineScans) {
                Activity activity = this.getActivity();
                if (activity != null) {
                    activity.invalidateOptionsMenu();
                }
            }

            this.hasOfflineScans = visible;
        }
    }

    public final void setOfflineBadge(Badge badge) {
        // Rejects null, so a badge once set is never cleared through this setter.
        Intrinsics.checkNotNullParameter(badge, "<set-?>");
        this.offlineBadge = badge;
    }

    public final ContactsSortModeStore getCommunicator() {
        // Throws UninitializedPropertyAccessException if communicator has not been set.
        ContactsSortModeStore store = this.communicator;
        if (this.communicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("communicator");
        }

        return store;
    }

    public final DownloadHelper getDownloadManager() {
        // Throws UninitializedPropertyAccessException if downloadManager has not been set.
        DownloadHelper helper = this.downloadManager;
        if (this.downloadManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
        }

        return helper;
    }

    public final Badge getOfflineBadge() {
        // Throws while the options menu has not yet created a badge. onRenderState checks the
        // field first to avoid this.
        Badge badge = this.offlineBadge;
        if (this.offlineBadge == null) {
            Intrinsics.throwUninitializedPropertyAccessException("offlineBadge");
        }

        return badge;
    }

    @Override
    protected String getScreenName() {
        return this.title;
    }

    /**
     * Static bridges like this one let the listener classes and lambdas reach the fragment's
     * private methods.
     */
    public static final void onContactTagSelected(ContactsFragment this$0, ContactTag it) {
        this$0.openContactTag(it);
    }

    public static final void onContactClicked(ContactsFragment this$0, ContactItem it) {
        this$0.openPeopleCarousel(it);
    }

    public static final void onSearchQuery(ContactsFragment this$0, SearchViewQueryTextEvent searchViewQueryTextEvent) {
        this$0.onSearchQueryChanged(searchViewQueryTextEvent);
    }

    private static final void onFabClick(ContactsFragment this$0, View it) {
        // Closing the speed-dial menu triggers its close listener, which plays the reverse
        // rotation.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        View root = this$0.getView();
        ((uk.co.markormesher.android_fab.FloatingActionButton) (root == null ? null : root.findViewById(R.id.fab))).closeSpeedDialMenu();
    }

    public static final void onFabItemSelected(ContactsFragment this$0, int it) {
        this$0.startScan(it);
    }

    private static final void onOfflineScanClick(ContactsFragment this$0, View view) {
        // Navigates to the offline-scans destination, the same one as the actionOfflineScan menu
        // case.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        NavDirections action = ContactsNavDirections.openOfflineScansAction();
        Intrinsics.checkNotNullExpressionValue(action, "actionOpenOfflineScans()");
        NavHostFragment.findNavController(this$0).navigate(action);
    }

    private static final void refreshContacts(ContactsFragment this$0) {
        // Asks the view model to reload; the result comes back through onRenderState.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().onAction();
    }

    /**
     * A 200 ms animation that swaps the speed-dial fab's icon for the fabHelper button, going
     * forward or, when reversed, backward.
     */
    private final class FabRotationAnimation extends Animation {

        public FabRotationAnimation(boolean reverse) {
            super();
            if (reverse) {
                this.setInterpolator(input -> invert(input));
            }

            this.setDuration(200L);
        }

        // Bit 0 of the mask selects the default value (false) for reverse
        public FabRotationAnimation(boolean reverse, int mask, DefaultConstructorMarker marker) {
            // onOpen passes mask 1, so it always gets a forward animation whatever reverse it
            // passes.
            this((mask & 1) != 0 ? false : reverse);
        }

        /**
         * Maps input time t to 1 - t, so 0.25 becomes 0.75 and the animation runs from its end
         * back to its start.
         */
        private static final float invert(float t) {
            return 1.0F - t;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            View root = ContactsFragment.this.getView();
            LinearLayout iconWrapper = ((uk.co.markormesher.android_fab.FloatingActionButton) (root == null ? null : root.findViewById(R.id.fab))).getIconWrapper();
            float rotation = interpolatedTime * 180.0F;
            iconWrapper.setRotation(rotation);
            root = ContactsFragment.this.getView();
            ((uk.co.markormesher.android_fab.FloatingActionButton) (root == null ? null : root.findViewById(R.id.fab))).getIconWrapper().setAlpha(1.0F - interpolatedTime);
            root = ContactsFragment.this.getView();
            View fabHelper = root == null ? null : root.findViewById(R.id.fabHelper);
            Intrinsics.checkNotNullExpressionValue(fabHelper, "fabHelper");
            // fabHelper becomes GONE only when the interpolated time reaches exactly 0. With the
            // reversed interpolator that happens on the last frame, so the button disappears when
            // closing ends.
            fabHelper.setVisibility(interpolatedTime > 0.0F ? View.VISIBLE : View.GONE);
            root = ContactsFragment.this.getView();
            ((FloatingActionButton) (root == null ? null : root.findViewById(R.id.fabHelper))).setRotation(rotation - 180.0F);
            root = ContactsFragment.this.getView();
            ((FloatingActionButton) (root == null ? null : root.findViewById(R.id.fabHelper))).setAlpha(interpolatedTime);
        }
    }
}
