/*
 * Shows one event as a list of sections built from EventViewModel state, and routes taps, deep
 * links and navigation arguments to other screens. onCreate gives the event id and slug to the
 * view model. onViewCreated wires the list, buttons and scroll behaviour, then subscribes to a
 * fragment-scoped LocationAccessViewModel whose signals open colocator dialogs, request location
 * permissions and start the colocator. Each onRenderState call recolors views, sets visibility,
 * logs the first show of each event, replaces the list items and passes location details on.
 * openTargetScreen serves both universal links and the one-time target from arguments: it starts
 * an activity directly, or resolves an EventView2 that openView sends to an activity, dialog or
 * navigation destination by its type.
 */
package com.dravono.apps.android.ui.home.event;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.badge.BadgeDialogFragment;
import com.dravono.apps.android.ui.conversation.list.ConversationsActivity;
import com.dravono.apps.android.ui.home.event.colocator.CoLocatorInitializer;
import com.dravono.apps.android.ui.pellatro.PellatroActivity;
import com.dravono.apps.android.ui.product.ProductCarouselActivity;
import com.dravono.apps.android.ui.product.list.ProductsActivity;
import com.dravono.apps.core.data.db.room.model.event.MyVisitTabType;
import com.dravono.apps.core.ui.base.BaseFragment;
import com.dravono.apps.feature.exhibitors.ExhibitorFragmentFactory;
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity;
import com.dravono.apps.feature.myvisits.MyVisitsActivity;
import com.dravono.apps.feature.people.PeopleCarouselActivity;
import com.dravono.apps.feature.scan.base.ScanActivity;
import com.dravono.apps.feature.scan.base.ScanMode;
import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity;
import com.dravono.apps.feature.sessions.list.ProgramListActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import net.pelvevik.androidcolocator.eventsections.EventFragmentArgs;
import net.pelvevik.androidcolocator.eventsections.EventFragmentDirections;
import net.pelvevik.androidcolocator.eventsections.EventSectionsAdapter;
import net.pelvevik.androidcolocator.eventsections.EventViewState;
import net.pelvevik.androidcolocator.forms.model.BadgeView;
import net.pelvevik.androidcolocator.forms.model.ChatroomView;
import net.pelvevik.androidcolocator.forms.model.EventView2;
import net.pelvevik.androidcolocator.forms.model.ExhibitorsView;
import net.pelvevik.androidcolocator.forms.model.PellatroView;
import net.pelvevik.androidcolocator.forms.model.MyVisitView;
import net.pelvevik.androidcolocator.forms.model.PeopleListEventView2;
import net.pelvevik.androidcolocator.forms.model.ProductsEventView2;
import net.pelvevik.androidcolocator.forms.model.ProgramEventView2;
import net.pelvevik.androidcolocator.forms.model.UrlEventView;
import net.pelvevik.androidcolocator.util.CrashReporter;
import net.pelvevik.androidcolocator.util.StringUtils;
import net.pelvevik.androidcolocator.base.MessageListener;
import net.pelvevik.androidcolocator.base.ToolbarHost;
import net.pelvevik.androidcolocator.base.UrlHandler;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.locationaccess.LocationAccessViewModel;
import net.pelvevik.androidcolocator.locationaccess.LocationDialogState;
import net.pelvevik.androidcolocator.locationaccess.LocationNavEvent;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.userprofile.MaskedPersonStore;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ads.EventAdvertisement;
import net.pelvevik.androidcolocator.twitter2.AddressSection;
import net.pelvevik.androidcolocator.twitter2.EventDetailsSection;
import net.pelvevik.androidcolocator.twitter2.EventHeaderSection;
import net.pelvevik.androidcolocator.twitter2.OpenTwitterSearchAction;
import net.pelvevik.androidcolocator.twitter2.OpenTwitterTweetAction;
import net.pelvevik.androidcolocator.twitter2.OpenViewAction;
import net.pelvevik.androidcolocator.twitter2.ProgramSection;
import net.pelvevik.androidcolocator.twitter2.RefreshTweetsAction;
import net.pelvevik.androidcolocator.twitter2.RouteToLocation;
import net.pelvevik.androidcolocator.twitter2.SectionAction;
import net.pelvevik.androidcolocator.twitter2.SponsorClickAction;
import net.pelvevik.androidcolocator.twitter2.SponsorSection;
import net.pelvevik.androidcolocator.twitter2.TimezoneSwitch;
import net.pelvevik.androidcolocator.ui.LinkRouter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;

/**
 * Serves UrlHandler by sending links through handleUniversalLink, and ToolbarHost by returning the
 * toolbar from its own layout, which is null while no view exists.
 */
public final class EventFragment extends BaseFragment<EventViewState, EventViewModel> implements UrlHandler, ToolbarHost {
    /**
     * Parsed from requireArguments on first access, so it throws if read before arguments are
     * attached; onCreate is the first reader.
     */
    private final Lazy navArgs = LazyKt.lazy(() -> EventFragmentArgs.fromBundle(requireArguments()));
    /**
     * One adapter lives as long as the fragment and is attached to each new RecyclerView in
     * onViewCreated; openExhibitorList reads whatever items it currently holds.
     */
    private final EventSectionsAdapter adapter = new EventSectionsAdapter();
    /**
     * Posts to the main thread, so the delayed section replacement in onRenderState runs on the UI
     * thread and can be cancelled by the next render.
     */
    private final Handler sectionsHandler = new Handler(Looper.getMainLooper());
    /**
     * Must be assigned before the first render that carries a mask, or getMaskedPersonCommunicator
     * throws.
     */
    public MaskedPersonStore maskedPersonCommunicator;
    /**
     * Must be assigned before onViewCreated, which calls fetchToken through getCoLocatorManager;
     * that getter throws while the field is null.
     */
    public CoLocatorInitializer coLocatorManager;

    /**
     * The event id last sent to logEventShow, so the show is logged once per event id rather than
     * on every render.
     */
    private String lastEventId;
    /**
     * Becomes true only once openTargetScreen reports that it opened something; while it is false,
     * each render tries again.
     */
    private boolean initialized;
    /**
     * Lazy because getString needs an attached context, which the constructor does not yet have.
     */
    private final Lazy eventName;

    // Location access
    private final Lazy locationViewModel;

    /**
     * Requests foreground location (and, for one step, background too); its result goes to
     * onLocationPermissionsGranted.
     */
    private final ActivityResultLauncher<String[]> firstPermissionLauncher;
    /**
     * Requests only background location; its result goes to onColocatorPermissionsGranted.
     */
    private final ActivityResultLauncher<String[]> secondPermissionLauncher;

    private String getEventName() {
        return (String) eventName.getValue();
    }

    /**
     * ACCESS_BACKGROUND_LOCATION belongs to a newer API level than the coarse and fine
     * permissions, so the lint check for inlined constants is silenced.
     */
    @SuppressLint("InlinedApi")
    private void requestPermissionsForStep(LocationNavEvent step) {
        // DismissEvent asks for background location alone through the second launcher;
        // BackgroundPermissionEvent asks for coarse, fine and background through the first;
        // ForegroundPermissionEvent asks for coarse and fine through the first. Any other event
        // requests nothing.
        if (Intrinsics.areEqual(step, LocationNavEvent.DismissEvent.INSTANCE)) {
            secondPermissionLauncher.launch(new String[]{
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
            });
        } else if (Intrinsics.areEqual(step, LocationNavEvent.BackgroundPermissionEvent.INSTANCE)) {
            firstPermissionLauncher.launch(new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
            });
        } else if (Intrinsics.areEqual(step, LocationNavEvent.ForegroundPermissionEvent.INSTANCE)) {
            firstPermissionLauncher.launch(new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            });
        }
    }

    /**
     * Chooses a dialog from the state subtype: Hidden opens the explanation dialog, ShowDialog the
     * text-mode dialog with its text mode, and Refreshing the second-step configuration dialog.
     * Any other subtype throws NoWhenBranchMatchedException.
     */
    private void showColocatorDialog(LocationDialogState dialogState) {
        DialogFragment dialog;
        if (dialogState instanceof LocationDialogState.Hidden) {
            dialog = com.dravono.apps.android.ui.home.event.colocator.dialogs.CoLocatorExplanationDialog.factory.create();
        } else if (dialogState instanceof LocationDialogState.ShowDialog) {
            dialog = com.dravono.apps.android.ui.home.event.colocator.dialogs.TextModeDialog.factory.newInstance(((LocationDialogState.ShowDialog) dialogState).getTextMode());
        } else if (dialogState instanceof LocationDialogState.Refreshing) {
            dialog = com.dravono.apps.android.ui.home.event.colocator.dialogs.SecondStepConfigurationDialog.factory.newInstance();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // The child fragment manager ties the dialog to this fragment; no tag is given, so nothing
        // here looks up or replaces an earlier dialog.
        dialog.show(getChildFragmentManager(), null);
    }

    /**
     * Reports back to the view model without reading the permission result map.
     */
    private void onColocatorPermissionsGranted() {
        getLocationViewModel().onPermissionRequested();
    }

    /**
     * Like onColocatorPermissionsGranted, this passes no grant details, so the view model must
     * work out the permission state itself.
     */
    private void onLocationPermissionsGranted() {
        getLocationViewModel().onPermissionResult();
    }

    public final LocationAccessViewModel getLocationViewModel() {
        return (LocationAccessViewModel) locationViewModel.getValue();
    }

    /**
     * Lazies and launchers are set up here because registerForActivityResult must run before the
     * fragment is created; registering later in the lifecycle throws.
     */
    public EventFragment() {
        // Default title comes from R.string.common_event; a non-null eventName in the navigation
        // arguments replaces it. With no arguments bundle the default is kept.
        eventName = LazyKt.lazy(() -> {
            String eventName = getString(R.string.common_event);
            Bundle args = getArguments();
            if (args != null) {
                String argEventName = EventFragmentArgs.fromBundle(args).getEventName();
                if (argEventName != null) {
                    eventName = argEventName;
                }
            }

            return eventName;
        });

        // Supplies this fragment as the ViewModelStoreOwner, so LocationAccessViewModel is scoped
        // to this fragment and not shared with the activity.
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);

        // Neither the store nor the factory is read until getLocationViewModel is first called, so
        // getViewModelFactory need not be ready at construction.
        locationViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocationAccessViewModel.class),
                new ViewModelStoreProvider(ownerProducer), () -> getViewModelFactory());

        // Location access permission launchers
        firstPermissionLauncher = registerForActivityResult(new RequestMultiplePermissions(), result -> onLocationPermissionsGranted());

        // Both callbacks ignore the granted/denied map and always notify the view model, so a
        // denial goes down the same path as a grant.
        secondPermissionLauncher = registerForActivityResult(new RequestMultiplePermissions(), result -> onColocatorPermissionsGranted());
    }

    private EventFragmentArgs getNavArgs() {
        return (EventFragmentArgs) navArgs.getValue();
    }

    @Override
    protected String getScreenName() {
        // The id comes from the view model and can be null, which string concatenation prints as
        // "null".
        return "EventDetails, eventName: " + getEventName() + ", eventId: " + getViewModel().getEventIdOrNull();
    }

    @Override
    public boolean handleUrl(String universalLink) {
        return handleUniversalLink(universalLink);
    }

    @Override
    protected void onColoringChanged(Coloring coloring) {
        super.onColoringChanged(coloring);
        // Runs even with no view, in which case null is passed to colorSwipeRefresh.
        SwipeRefreshLayout swipeRefreshLayout = getView() == null ? null
                : (SwipeRefreshLayout) getView().findViewById(R.id.swipeRefresh);
        ViewColoringKt.colorSwipeRefresh(swipeRefreshLayout, coloring);
    }

    @Override
    public void onRenderState(EventViewState state) {
        // Runs on every render until a target opens, because openTargetScreen may need the event
        // id and the header sections that arrive with later states.
        openInitialTarget();
        adapter.setViewMode(state.getDisplayMode());
        Coloring coloring = state.getColoring();
        // A state without coloring leaves the colors set by the last render in place.
        if (coloring != null) {
            adapter.setColoring(coloring);
            SwipeRefreshLayout swipeRefreshLayout = getView() == null ? null
                    : (SwipeRefreshLayout) getView().findViewById(R.id.swipeRefresh);
            ViewColoringKt.colorSwipeRefresh(swipeRefreshLayout, coloring);
            ((FloatingActionButton) (getView() == null ? null
                    : getView().findViewById(R.id.scanButton)))
                    .setBackgroundTintList(ColorStateList.valueOf(coloring.getPrimaryColor()));
        }
        // The state name wins; otherwise the argument name or the resource default from
        // getEventName is used.
        String eventName = state.getEventName();
        if (eventName == null) {
            eventName = getEventName();
        }
        // Only a host activity that implements MessageListener is told the event name; any other
        // host gets nothing.
        MessageListener activity = getActivity() instanceof MessageListener
                ? (MessageListener) getActivity()
                : null;
        if (activity != null) {
            activity.showMessage(eventName);
        }

        ((SwipeRefreshLayout) (getView() == null ? null
                : getView().findViewById(R.id.swipeRefresh)))
                .setRefreshing(state.isLoading());
        (getView() == null ? null
                : getView().findViewById(R.id.scanButton))
                .setVisibility(state.isScanEnabled() ? View.VISIBLE : View.GONE);
        (getView() == null ? null
                : getView().findViewById(R.id.joinEventCard))
                .setVisibility(state.isAttending() ? View.GONE : View.VISIBLE);
        // Logs when the id differs from the last logged one, is non-null, and the state already
        // has a name. For id "42", a render with no name is skipped, the next render with a name
        // logs and stores "42", and later renders for "42" log nothing.
        String eventId = getViewModel().getEventIdOrNull();
        if (!Intrinsics.areEqual(this.lastEventId, eventId) && eventId != null && state.getEventName() != null) {
            this.lastEventId = eventId;
            getAnalytics().logEventShow(eventId);
        }

        // With an advertisement, the list first shows a single ProgramSection while the prompt
        // dialog opens. After 750 ms the real sections replace it. The handler posts to the main
        // looper, and each render drops a pending replacement from an earlier render.
        sectionsHandler.removeCallbacksAndMessages(null);
        if (state.getAdvertisement() != null) {
            // In the Kotlin default-argument call, mask 2 marks the second argument as defaulted,
            // so the adapter uses its own default and the false passed here is ignored.
            BaseRecyclerAdapter.setItems$default(adapter, CollectionsKt.listOf(ProgramSection.INSTANCE), false, 2, null);
            // This only attempts the dialog; showPromptDialog opens it just for a bookmarked event
            // with a known id.
            showPromptDialog(state.getAdvertisement());
            // The lambda holds this render's state, so the sections shown after the delay are the
            // ones from the render that posted it, unless a newer render removed the callback
            // first.
            sectionsHandler.postDelayed(() -> BaseRecyclerAdapter.setItems$default(adapter, state.getSections(), false, 2, null), 750L);
        } else {
            BaseRecyclerAdapter.setItems$default(adapter, state.getSections(), false, 2, null);
        }
        // The mask is published on every render that carries one, not only when it changes.
        if (state.getMask() != null) {
            getMaskedPersonCommunicator().publish(state.getMask());
        }

        // Hands the first location details section, if any, to the location view model
        Object locationSection = null;
        // Only the first EventDetailsSection is used; if there is none, the location view model is
        // not told anything for this render.
        for (Object section : state.getSections()) {
            if (section instanceof EventDetailsSection) {
                locationSection = section;
                break;
            }
        }
        EventDetailsSection sponsorsToColocate = (EventDetailsSection) locationSection;
        if (sponsorsToColocate != null) {
            getLocationViewModel().onLocationDetailsChanged(sponsorsToColocate);
        }
    }

    @Override
    public EventViewModel createViewModel() {
        // ViewModelProviders.of(this, …) scopes EventViewModel to this fragment, so it survives
        // configuration changes along with the fragment.
        return ViewModelProviders.of(this, getViewModelFactory()).get(EventViewModel.class);
    }

    @Override
    public Toolbar getToolbar() {
        // Null before onCreateView and after the view is destroyed; callers check for null.
        return getView() == null ? null
                : (Toolbar) getView().findViewById(R.id.toolbarView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before any render or link handling: openTargetScreen needs the event id and
        // handleUniversalLink compares links against the slug.
        getViewModel().setEventIdAndSlug(getNavArgs().getEventId(), getNavArgs().getSlug());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_event, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            // Set from arguments or the resource default here; rendered state may later report a
            // different name, which goes to MessageListener instead.
            toolbar.setTitle(getEventName());
        }
        // Called on each view creation, so recreating the view fetches again.
        getCoLocatorManager().fetchToken();
        RecyclerView.ItemAnimator itemAnimator = ((RecyclerView) (getView() == null ? null
                : getView().findViewById(R.id.recyclerView)))
                .getItemAnimator();
        // With change animations off, items rebound after each render update in place without a
        // cross-fade; other item animators are left as they are.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        ((RecyclerView) (getView() == null ? null
                : getView().findViewById(R.id.recyclerView)))
                .setAdapter(this.adapter);
        ((RecyclerView) (getView() == null ? null
                : getView().findViewById(R.id.recyclerView)))
                .setLayoutManager(new LinearLayoutManager(view.getContext()));
        final EventFragment fragment = this;

        // The adapter's listener is a Kotlin function type, so the lambda returns Unit.INSTANCE.
        adapter.setActionListener(action -> {
            fragment.handleAction(action);
            return Unit.INSTANCE;
        });
        ((Button) (getView() == null ? null
                : getView().findViewById(R.id.joinEventButton)))
                .setOnClickListener((view1) -> fragment.isNavigationAvailable());
        ((FloatingActionButton) (getView() == null ? null
                : getView().findViewById(R.id.scanButton)))
                .setOnClickListener((view1) -> fragment.openScanner());
        ((SwipeRefreshLayout) (getView() == null ? null
                : getView().findViewById(R.id.swipeRefresh)))
                .setOnRefreshListener(() -> fragment.getViewModel().onAction());
        ((RecyclerView) (getView() == null ? null
                : getView().findViewById(R.id.recyclerView)))
                .setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // Looked up once, so the scroll listener keeps this view instance for the life of this
        // view.
        final FloatingActionButton scanButton = (FloatingActionButton) (getView() == null ? null
                : getView().findViewById(R.id.scanButton));
        ((RecyclerView) (getView() == null ? null
                : getView().findViewById(R.id.recyclerView)))
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // Positive dy (content moving up) slides the join card out and hides the
                        // scan button over 250 ms. Zero and negative dy take the else branch.
                        if (dy > 0) {
                            View view2 = fragment.getView();
                            view2 = view2 == null ? null
                                    : view2.findViewById(R.id.joinEventCard);
                            ViewExtensionsKt.slideOutDown(view2, 250L);
                            scanButton.hide();
                        } else {
                            // Reads the latest state, so the button reappears only while scanning
                            // is enabled.
                            if (fragment.getState().isScanEnabled()) {
                                scanButton.show();
                            }

                            // The join card comes back for a user who is not logged in or not
                            // attending; attending logged-in users keep it hidden.
                            if (!fragment.getViewModel().isLoggedIn() || !fragment.getViewModel().isAttendingEvent()) {
                                View view2 = fragment.getView();
                                view2 = view2 == null ? null
                                        : view2.findViewById(R.id.joinEventCard);
                                ViewExtensionsKt.slideInDown(view2, 250L);
                            }
                        }
                    }
                });

        // Called last, once the views are wired, so the first dialog or permission signal can act
        // on a complete view.
        observeViewModel();
    }

    private final void observeViewModel() {
        final EventFragment fragment = this;
        // Observers use the view lifecycle owner, so they are removed with the view and added
        // again on each onViewCreated without piling up.
        getLocationViewModel().getDialogState().observe(getViewLifecycleOwner(), dialogState -> {
            fragment.showColocatorDialog(dialogState);
        });
        getLocationViewModel().getNavigation().observe(getViewLifecycleOwner(), action -> {
            fragment.requestPermissionsForStep(action);
        });

        // Any value on the permission-request stream starts the colocator with the application,
        // not the activity.
        getLocationViewModel().getPermissionRequest().observe(getViewLifecycleOwner(), signal -> {
            CoLocatorInitializer coLocator = fragment.getCoLocatorManager();
            Application application = fragment.requireActivity().getApplication();
            coLocator.start(application);
        });
    }

    /**
     * Accepts links whose path is event/<this slug>/<type>/<id>[/<name>]. For example, path
     * segments ["event", slug, "product", "123"] open the product carousel for "123"; "products"
     * also takes a fifth segment as the view name. Returns false when nothing is opened, so
     * callers can treat the link as external.
     */
    private final boolean handleUniversalLink(String link) {
        if (!LinkRouter.INSTANCE.isSupportedLink(link)) {
            return false;
        }
        Uri uri = Uri.parse(link);
        List<String> pathList = uri.getPathSegments();
        // Links with fewer than three path segments are rejected here.
        if (pathList.size() <= 2) {
            return false;
        }
        // The link must be for this event: the first segment must be "event" and the second must
        // match the slug set in onCreate.
        if (!Intrinsics.areEqual(CollectionsKt.first(pathList), "event")
                || !Intrinsics.areEqual(pathList.get(1), this.getViewModel().getSlug())) {
            return false;
        }
        if (pathList.size() == 2) {
            return true;
        }
        // A type with no id segment cannot be routed.
        if (pathList.size() < 4) {
            return false;
        }
        String targetType = pathList.get(2);
        String targetId = pathList.get(3);
        // Null when the link has only four segments; only the "products" case uses it.
        String targetName = CollectionsKt.getOrNull(pathList, 4);
        if (targetType == null) {
            return false;
        }
        // Each type fills exactly one parameter of openTargetScreen; unknown types return false.
        switch (targetType) {
            case "products":
                return openTargetScreen(null, null, null, null, targetId, targetName, null, null, null, null);
            case "people":
                return openTargetScreen(null, null, null, null, null, null, null, null, targetId, null);
            case "person":
                return openTargetScreen(null, null, null, targetId, null, null, null, null, null, null);
            case "product":
                return openTargetScreen(null, null, targetId, null, null, null, null, null, null, null);
            case "exhibitor":
                return openTargetScreen(targetId, null, null, null, null, null, null, null, null, null);
            case "planning":
                return openTargetScreen(null, targetId, null, null, null, null, null, null, null, null);
            case "exhibitors":
                return openTargetScreen(null, null, null, null, null, null, targetId, null, null, null);
            case "plannings":
                return openTargetScreen(null, null, null, null, null, null, null, targetId, null, null);
            default:
                return false;
        }
    }

    /**
     * Direct intents come first, in the order product, session, exhibitor, person. Otherwise the
     * first non-null view id is chosen in the order products view, exhibitors view, program view,
     * people list, chatroom. Returns true once something has been started.
     */
    private final boolean openTargetScreen(String exhibitorId, String sessionId, String productId, String personId,
                                           String productsViewId, String productsViewName, String exhibitorsViewId,
                                           String programViewId, String peopleListId, String chatroomId) {
        // Without an event id or context it returns false, which leaves openInitialTarget free to
        // retry on a later render.
        String eventId = getViewModel().getEventIdOrNull();
        if (eventId == null) {
            return false;
        }
        Context context = getContext();
        if (context == null) {
            return false;
        }
        Intent intent = null;
        if (productId != null) {
            intent = ProductCarouselActivity.COMPANION.createIntent(context, productId, eventId);
        } else if (sessionId != null) {
            intent = ProgramCarouselActivity.Companion.createIntent(context, sessionId);
        } else if (exhibitorId != null) {
            intent = ExhibitorsActivity.Companion.createExhibitorIntent(context, exhibitorId, eventId);
        } else if (personId != null) {
            intent = PeopleCarouselActivity.intentFactory.intentForUser(context, personId, eventId);
        }

        if (intent == null) {
            // Picks the first non-null view id in priority order; for example, productsViewId null
            // and exhibitorsViewId "7" give "7".
            String findViewId = productsViewId == null ? (exhibitorsViewId == null ? (programViewId == null ? (peopleListId == null ?
                    chatroomId : peopleListId) : programViewId) : exhibitorsViewId) : productsViewId;
            EventView2 view = null;
            if (findViewId != null) {
                List headerSections = new ArrayList();
                // Only views in the first EventHeaderSection of the current state are searched;
                // with no such section, nothing is found and a bare view is built below.
                for (Object section : getViewModel().getState().getSections()) {
                    if (section instanceof EventHeaderSection) {
                        headerSections.add(section);
                    }
                }
                EventHeaderSection headerSection = (EventHeaderSection) CollectionsKt.firstOrNull(headerSections);
                Iterable views = headerSection != null ? headerSection.getViews() : null;
                if (views != null) {
                    for (Object candidate : views) {
                        if (Intrinsics.areEqual(((EventView2) candidate).getViewId(), findViewId)) {
                            view = (EventView2) candidate;
                            break;
                        }
                    }
                }
            }

            if (view instanceof ProductsEventView2) {
                // The mask 29 (binary 11101) leaves every property of the found view at its
                // current value except the second, which becomes productsViewName, so a name from
                // a link replaces the stored one, even with null.
                view = ProductsEventView2.copy((ProductsEventView2) view, null, productsViewName, null, 0, null, 29, null);
            }

            if (view != null) {
                this.openView(view);
                return true;
            }

            // With no matching header view, a minimal view is built from the id alone, with an
            // empty name and the app's current color.
            int color = getAppColoringManager().getColoring().getColor();
            if (productsViewId != null) {
                view = new ProductsEventView2(productsViewId, productsViewName, "", color, null);
            } else if (exhibitorsViewId != null) {
                view = new ExhibitorsView(exhibitorsViewId, "", color, null);
            } else if (programViewId != null) {
                view = new ProgramEventView2(programViewId, "", color, null, false);
            } else if (peopleListId != null) {
                view = new PeopleListEventView2(peopleListId, "", color, null);
            } else {
                // No id of any kind was given, so there is nothing to open.
                if (chatroomId == null) {
                    return false;
                }

                view = new ChatroomView(chatroomId, "", color, null, CollectionsKt.emptyList());
            }

            this.openView(view);
            return true;
        } else {
            startActivity(intent);
            return true;
        }
    }

    private final void openInitialTarget() {
        if (this.initialized) {
            return;
        }
        // initialized stays false when the arguments carry no ids at all, so each later render
        // calls openTargetScreen again and gets false again.
        this.initialized = this.openTargetScreen(getNavArgs().getExhibitorId(), getNavArgs().getSessionId(), getNavArgs().getProductId(),
                getNavArgs().getPersonId(), getNavArgs().getProductsViewId(), getNavArgs().getProductsViewName(), getNavArgs().getExhibitorsId(),
                getNavArgs().getProgramId(), getNavArgs().getPeopleListId(), getNavArgs().getChatroomId());
    }

    /**
     * Every action is logged; action types not listed are only logged.
     */
    private final void handleAction(SectionAction action) {
        Logger.info("Action invoked: " + action);

        if (action instanceof RouteToLocation) {
            this.openMap(((RouteToLocation) action).getLocation());
        } else if (action instanceof RefreshTweetsAction) {
            this.getViewModel().fetchTweets();
        } else if (action instanceof OpenTwitterSearchAction) {
            this.openTwitterSearch(((OpenTwitterSearchAction) action).getQuery());
        } else if (action instanceof OpenTwitterTweetAction) {
            this.openTwitterTweet(((OpenTwitterTweetAction) action).getText());
        } else if (action instanceof SponsorClickAction) {
            this.handleSponsorClick(((SponsorClickAction) action).getSponsor());
        } else if (action instanceof OpenViewAction) {
            this.openView(((OpenViewAction) action).getView());
        } else if (action instanceof TimezoneSwitch) {
            this.getViewModel().toggleTimezoneDisplay();
        }

    }

    /**
     * A sponsor with an id opens the exhibitor list at that sponsor; one with only a website opens
     * the link; one with neither is reported to CrashReporter. Analytics logs the open in all
     * three cases.
     */
    private final void handleSponsorClick(SponsorSection sponsor) {
        if (sponsor.getId() != null) {
            this.getAnalytics().logSponsorOpen(sponsor.getEventId(), sponsor.getSponsorId());
            this.openExhibitorList(sponsor);
        } else if (sponsor.getWebsiteUrl() != null) {
            this.getAnalytics().logSponsorOpen(sponsor.getEventId(), sponsor.getSponsorId());
            // ensureHttp adds a scheme where needed, a blank sponsor name becomes a null title,
            // and in-app display is allowed.
            this.openExternalLink(StringUtils.ensureHttp(sponsor.getWebsiteUrl()), StringUtils.nullIfBlank(sponsor.getSponsorName()), true);
        } else {
            this.getAnalytics().logSponsorOpen(sponsor.getEventId(), sponsor.getSponsorId());
            CrashReporter.instance.logMessage("Can't redirect to sponsor: " + sponsor);
        }

    }

    private final void openTwitterSearch(String query) {
        // The query is URL-encoded so spaces and symbols stay inside the q parameter; there is no
        // chooser and no catch for a missing handler.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/search?q=" + StringUtils.urlEncode$default(query, null, 1, null)));
        this.startActivity(intent);
    }

    private final void openTwitterTweet(String text) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/intent/tweet?text=" + StringUtils.urlEncode$default(text, null, 1, null)));
        this.startActivity(intent);
    }

    /**
     * Does nothing without a context or an event id. Otherwise it logs the view, then opens it by
     * type: URL views as links, badges as a dialog, and the other known types as activities or
     * navigation destinations. Unknown types are logged but not opened.
     */
    private final void openView(EventView2 view) {
        Context context = this.getContext();
        if (context != null) {
            String eventId = this.getViewModel().getEventIdOrNull();
            if (eventId != null) {
                // The view model title wins; otherwise the argument or resource name is used.
                String eventName = this.getViewModel().getTitle();
                if (eventName == null) {
                    eventName = this.getEventName();
                }
                this.getViewModel().logEventView(view);
                if (view instanceof UrlEventView) {
                    this.openExternalLink(((UrlEventView) view).getRedirectUrl(), view.getName(), ((UrlEventView) view).isDisplayToolbar());
                } else if (view instanceof BadgeView) {
                    String badgeImageUrl = ((BadgeView) view).getBadgeUrl();
                    String badgeTitle = this.getViewModel().getTitle();
                    if (badgeTitle == null) {
                        badgeTitle = eventName;
                    }

                    this.showBadgeDialog(badgeImageUrl, badgeTitle);
                } else {
                    Intent intent;
                    if (view instanceof PellatroView) {
                        // Venue views pass a null second argument along with the view's name and
                        // color.
                        intent = PellatroActivity.Companion.createIntent(context, ((PellatroView) view).getVenueId(), (String) null, view.getName(), view.getColor());
                        this.startActivity(intent);
                    } else {
                        if (view instanceof ChatroomView) {
                            intent = ConversationsActivity.Companion.createIntent(context, eventName, view.getName(), view.getColor(), view.getViewId());
                            this.startActivity(intent);
                        } else {
                            // My-visits views have their own helper, which opens the schedule tab.
                            if (view instanceof MyVisitView) {
                                this.navigateToMyVisits((MyVisitView) view);
                                return;
                            }

                            NavDirections action;
                            if (view instanceof PeopleListEventView2) {
                                // People lists go through the navigation graph with generated
                                // directions, not through an intent.
                                action = EventFragmentDirections.peopleList(view.getViewId(), eventId, eventName, view.getName(), view.getColor());
                                NavHostFragment.findNavController(this).navigate(action);
                            } else {
                                if (view instanceof ExhibitorsView) {
                                    // Only the action id is taken from the directions; the
                                    // exhibitors bundle is built separately and passed with it.
                                    action = EventFragmentDirections.actionExhibitors();
                                    int actionId = action.getActionId();
                                    Bundle args = ExhibitorsActivity.Companion.createEventArgs(view.getViewId(), eventId, eventName, view.getName(), view.getColor());
                                    NavHostFragment.findNavController(this).navigate(actionId, args);
                                } else {
                                    if (view instanceof ProgramEventView2) {
                                        // Live-mode programs open the carousel; others open the
                                        // list.
                                        intent = ((ProgramEventView2) view).isLiveMode() ?
                                                ProgramCarouselActivity.Companion.createCarouselIntent(context, view.getViewId(), eventId, view.getName(),
                                                        view.getColor()) : ProgramListActivity.intentBuilder.createIntent(context, view.getViewId(),
                                                eventId, view.getName(), view.getColor());
                                    } else {
                                        // Any view type not handled above is ignored at this
                                        // point.
                                        if (!(view instanceof ProductsEventView2)) {
                                            return;
                                        }

                                        intent = ProductsActivity.COMPANION.createIntent(context, view.getViewId(), ((ProductsEventView2) view).getCategoryId(),
                                                eventId, view.getName(), view.getColor());
                                    }

                                    this.startActivity(intent);
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    private final void showBadgeDialog(String badgeImageUrl, String eventName) {
        BadgeDialogFragment.Companion.newInstance(badgeImageUrl, eventName).show(this.getChildFragmentManager(), null);
    }

    private final void openMap(AddressSection address) {
        float latitude = address.getLatitude();
        float longitude = address.getLongitude();
        // For example, latitude 48.85, longitude 2.35 and name "Hall A" give
        // "geo:48.85,2.35?q=48.85,2.35(Hall%20A)". The name is URI-encoded, its parentheses too.
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + "(" + Uri.encode(address.getAddress()).replace("(", "%28").replace(")", "%29") + ")");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // The view intent is wrapped in a chooser; if no app can handle it, the exception is
        // logged and nothing else happens.
        Intent chooser = Intent.createChooser(intent, (CharSequence) null);

        try {
            this.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            Logger.error(e);
        }

    }

    private final void openScanner() {
        if (this.isNavigationAvailable()) {
            return;
        }
        ScanActivity.Companion companion = ScanActivity.Companion;
        Context context = this.requireContext();
        // The event id may be null here and is passed on as is.
        Intent intent = companion.createIntent(context, ScanMode.QR_CODE, this.getEventName(), this.getViewModel().getEventIdOrNull());
        this.startActivity(intent);
    }

    private final void openExternalLink(String url, String title, boolean inAppEnabled) {
        // Links that belong to this event are handled in this screen first; everything else goes
        // to LinkRouter.
        if (!this.handleUniversalLink(url)) {
            // Mask 24 marks the fourth and fifth arguments as defaulted, so both false values are
            // replaced by LinkRouter's own defaults.
            LinkRouter.openUrlInFragment$default(LinkRouter.INSTANCE, this, url, title, false, false, inAppEnabled, 24, null);
        }

    }

    private final void showPromptDialog(EventAdvertisement advertisement) {
        String eventId = this.getViewModel().getEventIdOrNull();
        if (eventId != null) {
            // The advertisement dialog appears only for events that are bookmarked; for others,
            // onRenderState still shows the placeholder for 750 ms.
            if (this.getViewModel().isBookmarked(eventId)) {
                AdvertisementDialogFragment.Companion.create(advertisement, eventId).show(this.getChildFragmentManager(), null);
            }

        }
    }

    private final void navigateToExhibitors(ExhibitorFragmentFactory factory, int id) {
        // The index is passed along with the factory so the exhibitors screen can open at that
        // position.
        Bundle args = ExhibitorsActivity.Companion.createExhibitorsArgs(factory, id);
        NavDirections action = EventFragmentDirections.actionExhibitors();
        NavHostFragment.findNavController(this).navigate(action.getActionId(), args);
    }

    private final void navigateToMyVisits(MyVisitView view) {
        Context context = this.getContext();
        if (context != null) {
            String eventId = this.getViewModel().getEventIdOrNull();
            if (eventId != null) {
                String eventName = this.getViewModel().getTitle();
                if (eventName == null) {
                    eventName = this.getEventName();
                }
                // Always opens on the schedule tab, with the view's config and color.
                Intent intent = MyVisitsActivity.Companion.createIntent(context, eventId, eventName, view.getConfig(), MyVisitTabType.SCHEDULE, view.getColor());
                this.startActivity(intent);
            }
        }
    }

    /**
     * Collects the ids of all sponsors in the displayed SponsorsSections in list order, with null
     * ids dropped, and finds the clicked sponsor's position. For categories [[A "1", B null], [C
     * "3"]] the ids are ["1", "3"] and C gives index 1.
     */
    private final void openExhibitorList(SponsorSection sponsor) {
        Sequence items = CollectionsKt.asSequence(this.adapter.getItems());
        // Reads the adapter, not the state, so while the advertisement placeholder is showing the
        // list is empty, the index is -1 and nothing opens.
        Sequence sectionsExtractor = SequencesKt.flattenSequenceOfIterable(SequencesKt.mapNotNull(items, SectionsExtractor.INSTANCE));
        Sequence sectionItemsExtractor = SequencesKt.flattenSequenceOfIterable(SequencesKt.map(sectionsExtractor, SectionItemsExtractor.INSTANCE));
        Sequence itemIdExtractor = SequencesKt.mapNotNull(sectionItemsExtractor, ItemIdExtractor.INSTANCE);

        List ids = SequencesKt.toList(itemIdExtractor);
        Iterator iterator = ids.iterator();

        int index = 0;
        // The loop ends with the first index whose id equals the sponsor id, or sets -1 once the
        // list runs out.
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (Intrinsics.areEqual((String) iterator.next(), sponsor.getId())) {
                break;
            }
            index++;
        }

        String eventId = this.getViewModel().getEventIdOrNull();
        if (eventId == null) {
            return;
        } else if (index < 0) {
            return;
        }
        // The factory receives the full id list, so the exhibitors screen can page through all
        // sponsors from the chosen one.
        ExhibitorFragmentFactory factory = ExhibitorFragmentFactory.Companion.create(eventId, ids);
        this.navigateToExhibitors(factory, index);
    }

    public final MaskedPersonStore getMaskedPersonCommunicator() {
        MaskedPersonStore t = this.maskedPersonCommunicator;

        // A null field throws UninitializedPropertyAccessException naming the property, rather
        // than returning null.
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("maskedPersonCommunicator");
            throw null;
        }
        return t;
    }

    public final CoLocatorInitializer getCoLocatorManager() {
        CoLocatorInitializer t = this.coLocatorManager;

        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coLocatorManager");
            throw null;
        }
        return t;
    }
}
