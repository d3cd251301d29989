/*
 * Shows the events overview screen: a pull-to-refresh list of event sections fed by
 * EventsOverviewPresenter, whose rendered states drive the loader, the refresh spinner and the
 * adapter items. From attach to detach it follows the EventsCommunicator loading flag and copies
 * it into a field. On each render, unless that flag is set, it opens the first event of a leading
 * group that has at most one BIG card. When the first section is a group, a two-second timer shows
 * a one-time hint popup anchored to the first event card; the next render or a pause cancels that
 * timer. Taps, the hint and auto-open all navigate through the fragment's navigation controller.
 */
package com.dravono.apps.android.ui.home.general;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.general.model.EventCardSize;
import com.dravono.apps.android.ui.home.general.model.EventGroupType;
import com.dravono.apps.core.ui.base.BaseFragment;
import com.dravono.apps.core.ui.widget.DravonoLoader;
import com.dravono.apps.feature.people.mask.NoMask;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.theme.Coloring;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.dialogs.PopupFragment;
import io.reactivex.rxjava3.disposables.Disposable;
import net.pelvevik.androidcolocator.events.EventsCommunicator;
import net.pelvevik.androidcolocator.eventsoverview.EventsAdapter;
import net.pelvevik.androidcolocator.eventsoverview.EventsOverviewDirections;
import net.pelvevik.androidcolocator.eventsoverview.EventsOverviewPresenter;
import net.pelvevik.androidcolocator.eventsoverview.EventsOverviewState;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.sections.EventGroup;
import net.pelvevik.androidcolocator.sections.EventItem;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import net.pelvevik.androidcolocator.base.ToolbarHost;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.userprofile.MaskedPersonStore;
import net.pelvevik.androidcolocator.viewholders.EventViewHolder;
import net.pelvevik.androidcolocator.viewholders.GroupViewHolder;

public final class GeneralFragment extends BaseFragment<EventsOverviewState, EventsOverviewPresenter>
    implements ToolbarHost, EventsAdapter.Listener {

  private final static Companion companion = new Companion(null);
  /**
   * Static, so once displayEventHint sets it, the flag stays true for every instance of this
   * fragment in the process, and the hint appears at most once.
   */
  @Deprecated private static boolean hintShown;

  /**
   * The adapter gets this fragment as its Listener, so item taps come back as onEventClicked,
   * navigateToSeeMore, onJoinEventClicked and openOrganizingEventUrl.
   */
  private final EventsAdapter adapter = new EventsAdapter(this);
  /**
   * Mirrors the communicator's loading flag through LoadingObserver and setLoading;
   * autoOpenBigEvent does nothing while it is true.
   */
  private boolean loading;

  /**
   * Must be assigned from outside before onAttach, because onAttach reads it through
   * getCommunicator, which throws while it is null.
   */
  public EventsCommunicator communicator;

  /**
   * Pending hint timer; it is disposed and cleared on every render and in onPause, so at most one
   * timer is held here.
   */
  private Disposable hintSubscription;

  /**
   * Lives from onAttach to onDetach, so the loading field is only updated while the fragment is
   * attached.
   */
  private Disposable loadingSubscription;

  /**
   * Throws Kotlin's UninitializedPropertyAccessException when the store was never assigned,
   * instead of returning null.
   */
  public final MaskedPersonStore getMaskedPersonCommunicator() {
    MaskedPersonStore store = this.maskedPersonCommunicator;
    if (store == null) {
      Intrinsics.throwUninitializedPropertyAccessException("maskedPersonCommunicator");
      throw null;
    }

    return store;
  }

  /**
   * Must be assigned before the first onResume, which publishes NoMask to it on every resume.
   */
  public MaskedPersonStore maskedPersonCommunicator;

  /**
   * Always "EventsList", set in the constructor and returned by getScreenName.
   */
  private final String screenName2;

  private static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  @Override
  protected String getScreenName() {
    return screenName2;
  }

  public GeneralFragment() {
    this.screenName2 = "EventsList";
  }

  @Override
  protected void onColoringChanged(Coloring coloring) {
    // Colors the pull-to-refresh spinner; if the view is gone, the lookup yields null and the
    // not-null check throws.
    Intrinsics.checkNotNullParameter(coloring, "coloring");
    super.onColoringChanged(coloring);
    View view = this.getView();
    View swipeRefresh = view == null ? null : view.findViewById(R.id.swipeRefresh);
    Intrinsics.checkNotNullExpressionValue(swipeRefresh, "swipeRefresh");
    ViewColoringKt.colorSwipeRefresh((SwipeRefreshLayout) swipeRefresh, coloring);
  }

  /**
   * Returns null before the view is created and after it is destroyed, so callers such as
   * onViewCreated must check for null.
   */
  @Override
  public Toolbar getToolbar() {
    View view = this.getView();
    if (view == null) {
      return null;
    } else {
      return (Toolbar)view.findViewById(R.id.toolbarView);
    }
  }

  @Override
  public EventsOverviewPresenter createViewModel() {
    // The provider is scoped to this fragment, so repeated calls get the same presenter instance
    // rather than a new one.
    ViewModel viewModel = (new ViewModelProvider(this, getViewModelFactory())).get(EventsOverviewPresenter.class);
    Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, viewModelFactory)[GeneralViewModel::class.java]");
    return (EventsOverviewPresenter)viewModel;
  }

  @Override
  public void onAttach(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    super.onAttach(context);
    // Turns each Boolean emission from the communicator into a setLoading call; the Object
    // overload unboxes the value and returns Unit as Function1 requires.
    final class LoadingObserver extends Lambda implements Function1 {
      LoadingObserver() {
        super(1);
      }

      public final void invoke(boolean it) {
        GeneralFragment.setLoading(GeneralFragment.this, it);
      }

      @Override
      public Object invoke(Object value) {
        this.invoke(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
      }
    }
    // Errors are wrapped in OnErrorNotImplementedException and passed to RxJavaPlugins' global
    // handler; completion does nothing.
    this.loadingSubscription = SubscribersKt.subscribeBy(getCommunicator().getLoading(), error -> {
      RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
      return Unit.INSTANCE;
    }, () -> Unit.INSTANCE, new LoadingObserver());
  }

  @Override
  public void onDetach() {
    // Disposal happens before super.onDetach, and the field is cleared so the next onAttach starts
    // a fresh subscription.
    Disposable subscription = this.loadingSubscription;
    if (subscription != null) {
      subscription.dispose();
    }

    this.loadingSubscription = null;
    super.onDetach();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Not attached to the container here, because the fragment framework adds the returned view
    // itself.
    View view = inflater.inflate(R.layout.fragment_general, container, false);
    Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.fragment_general, container, false)");
    return view;
  }

  @Override
  public void onPause() {
    // Cancels a pending hint so the popup cannot appear while paused; the next render schedules it
    // again.
    Disposable subscription = this.hintSubscription;
    if (subscription != null) {
      subscription.dispose();
    }

    this.hintSubscription = null;
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each return to the screen refreshes the app coloring, reloads events, fires the presenter
    // action and then publishes NoMask, in that order.
    this.getAppColoringManager().refresh();
    this.getViewModel().refreshEvents();
    this.getViewModel().onAction();
    this.getMaskedPersonCommunicator().publish(NoMask.INSTANCE);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    Toolbar toolbar = this.getToolbar();
    if (toolbar != null) {
      toolbar.setTitle(R.string.common_events);
    }

    // The adapter and layout manager are set on the list each time a view is created; getView
    // already returns the view passed in here.
    View adapterRoot = this.getView();
    ((RecyclerView) (adapterRoot == null ? null : adapterRoot.findViewById(R.id.eventsList)))
        .setAdapter(this.adapter);
    View layoutRoot = this.getView();
    ((RecyclerView) (layoutRoot == null ? null : layoutRoot.findViewById(R.id.eventsList)))
        .setLayoutManager(new LinearLayoutManager(view.getContext()));
    // A pull only calls onAction through refreshEvents, while onResume also calls refreshEvents on
    // the presenter.
    View refreshRoot = this.getView();
    View swipeRefresh = refreshRoot != null ? refreshRoot.findViewById(R.id.swipeRefresh) : null;
    GeneralFragment fragment = this;
    ((SwipeRefreshLayout) swipeRefresh).setOnRefreshListener(() -> refreshEvents(fragment));
  }

  public final EventsCommunicator getCommunicator() {
    EventsCommunicator eventsCommunicator = this.communicator;
    if (eventsCommunicator == null) {
      Intrinsics.throwUninitializedPropertyAccessException("communicator");
      throw null;
    }

    return eventsCommunicator;
  }

  @Override
  public void onRenderState(EventsOverviewState state) {
    Intrinsics.checkNotNullParameter(state, "state");
    // Auto-open runs before the list is filled, so navigation may start from a state the user
    // never sees.
    this.autoOpenBigEvent(state);
    View view = this.getView();
    ((SwipeRefreshLayout) (view == null ? null : view.findViewById(R.id.swipeRefresh)))
        .setRefreshing(state.isLoading());
    // The full-screen loader shows only for a load with no sections yet; for example, loading with
    // three sections already present shows only the refresh spinner.
    if (state.isLoading() && state.getSections().isEmpty()) {
      View loaderRoot = this.getView();
      ((DravonoLoader) (loaderRoot == null ? null : loaderRoot.findViewById(R.id.loader))).setVisibility(View.VISIBLE);
    } else {
      View loaderRoot = this.getView();
      ((DravonoLoader) (loaderRoot == null ? null : loaderRoot.findViewById(R.id.loader))).setVisibility(View.GONE);
    }

    BaseRecyclerAdapter.setItems$default(this.adapter, state.getSections(), false, 2, null);
    // Any earlier hint timer is cancelled, so each render restarts the two-second countdown; a
    // render whose first section is not a group leaves no timer.
    Disposable subscription = this.hintSubscription;
    if (subscription != null) {
      subscription.dispose();
    }

    this.hintSubscription = null;
    Object firstSection = CollectionsKt.firstOrNull(state.getSections());
    if ((firstSection instanceof EventGroup ? (EventGroup) firstSection : null) != null) {
      this.scheduleEventHint();
    }
  }

  /**
   * Walks from the outer list's first holder to the first holder of that group's inner list; when
   * a step is missing or of another type it returns without setting hintShown, so a later render
   * can try again.
   */
  private final void displayEventHint() {
    if (hintShown) {
      return;
    }

    View view = this.getView();
    RecyclerView.ViewHolder firstHolder = ((RecyclerView) (view == null ? null
        : view.findViewById(R.id.eventsList))).findViewHolderForAdapterPosition(0);
    GroupViewHolder groupViewHolder = firstHolder instanceof GroupViewHolder ? (GroupViewHolder) firstHolder : null;
    RecyclerView.ViewHolder firstEventHolder;
    RecyclerView groupEventsList;
    if (groupViewHolder != null && (groupEventsList = groupViewHolder.getEventsList()) != null) {
      firstEventHolder = groupEventsList.findViewHolderForAdapterPosition(0);
    } else {
      firstEventHolder = null;
    }

    EventViewHolder eventViewHolder = firstEventHolder instanceof EventViewHolder
        ? (EventViewHolder) firstEventHolder : null;
    if (eventViewHolder == null) {
      return;
    }

    // Only the y coordinates are compared: with the refresh layout at y 200 and the card at y 200
    // the hint shows, but a card scrolled up to y 150 skips it.
    int[] swipeRefreshLocation = new int[2];
    int[] firstItemLocation = new int[2];
    eventViewHolder.itemView.getLocationOnScreen(firstItemLocation);
    View refreshRoot = this.getView();
    ((SwipeRefreshLayout) (refreshRoot == null ? null : refreshRoot.findViewById(R.id.swipeRefresh)))
        .getLocationOnScreen(swipeRefreshLocation);
    // Only show the hint while the first event is at the top of the list.
    if (swipeRefreshLocation[1] != firstItemLocation[1]) {
      return;
    }

    // The popup is shown through the child fragment manager, and its anchor and click listener are
    // set after show.
    PopupFragment popupFragment = PopupFragment.FACTORY.newInstance(R.layout.layout_select_event_hint);
    popupFragment.show(this.getChildFragmentManager(), null);
    View itemView = eventViewHolder.itemView;
    Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
    popupFragment.setAnchorView(itemView);
    GeneralFragment fragment = this;
    EventViewHolder holder = eventViewHolder;
    popupFragment.setClickListener(clicked -> onHintClicked(popupFragment, fragment, holder, clicked));
    // Set only after the popup is shown, so the early returns above never use up the one-time
    // hint.
    hintShown = true;
  }

  /**
   * Dismisses the popup and then opens whatever event the holder holds when the tap happens, not
   * when the hint was shown.
   */
  private static final void onHintClicked(PopupFragment popupFragment, GeneralFragment fragment,
      EventViewHolder holder, View view) {
    popupFragment.dismiss();
    fragment.openEventDetails(holder.getEvent().getId(), holder.getEvent().getName());
  }

  private final void autoOpenBigEvent(EventsOverviewState state) {
    // The loading guard keeps repeated renders from opening details again while a load started
    // here is in progress.
    if (!this.loading) {
      Object firstSection = CollectionsKt.firstOrNull(state.getSections());
      EventGroup group = firstSection instanceof EventGroup ? (EventGroup) firstSection : null;
      List<EventItem> items = group == null ? null : group.getItems();
      if (!(items == null || items.isEmpty())) {
        // Counts the BIG cards in the leading group; with two or more, for example two BIG cards
        // giving a count of 2, the method returns without navigating.
        int count = 0;
        Iterator<EventItem> iterator = items.iterator();

        while(iterator.hasNext()) {
          if (iterator.next().getCardSize() == EventCardSize.BIG) {
            ++count;
            // The count turns negative only after wrapping past Integer.MAX_VALUE, which throws
            // instead of giving a wrong count.
            if (count < 0) {
              CollectionsKt.throwCountOverflow();
            }
          }
        }

        if (count > 1) {
          return;
        }

        // With zero or one BIG card, the group's first item is opened, whatever its card size.
        EventItem event = CollectionsKt.first(items);
        // The shared flag is raised before navigating; LoadingObserver copies emissions of that
        // flag into the loading field checked above.
        this.getCommunicator().setLoading(true);
        this.openEventDetails(event.getId(), event.getName());
      }
    }
  }

  @Override
  public void navigateToSeeMore(EventGroupType type) {
    Intrinsics.checkNotNullParameter(type, "type");
    // The group type picked in the adapter is passed as the see-more destination's argument.
    EventsOverviewDirections.ActionSeeMore action = EventsOverviewDirections.actionSeeMore(type);
    Intrinsics.checkNotNullExpressionValue(action, "actionSeeMore(type)");
    FragmentKt.findNavController(this).navigate(action);
  }

  @Override
  public void onEventClicked(EventItem event) {
    Intrinsics.checkNotNullParameter(event, "event");
    this.openEventDetails(event.getId(), event.getName());
  }

  @Override
  public void openOrganizingEventUrl() {
    // The link comes from a string resource and goes to the external-URL destination, not straight
    // to a browser.
    String url = this.getString(R.string.general_organizing_event_url);
    Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.general_organizing_event_url)");
    EventsOverviewDirections.ExternalUrlAction action = EventsOverviewDirections.externalUrl().setUrl(url);
    Intrinsics.checkNotNullExpressionValue(action, "externalUrl().setUrl(url)");
    FragmentKt.findNavController(this).navigate(action);
  }

  @Override
  public void onJoinEventClicked() {
    NavDirections action = EventsOverviewDirections.actionJoinEvent();
    Intrinsics.checkNotNullExpressionValue(action, "actionJoinEvent()");
    FragmentKt.findNavController(this).navigate(action);
  }

  private final void openEventDetails(String eventId, String eventName) {
    // Shared by list taps, the hint popup and auto-open, so all of them reach event details with
    // the same two arguments.
    EventsOverviewDirections.ActionEventDetails action = EventsOverviewDirections.actionEventDetails().setEventId(eventId).setEventName(eventName);
    Intrinsics.checkNotNullExpressionValue(action, "actionEventDetails()\n                .setEventId(eventId)\n                .setEventName(eventName)");
    FragmentKt.findNavController(this).navigate(action);
  }

  /**
   * Static so the refresh listener lambda can pass the fragment in explicitly.
   */
  private static final void refreshEvents(GeneralFragment this$0) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.getViewModel().onAction();
  }

  private final void scheduleEventHint() {
    DisplayEventHintReference displayEventHint = new GeneralFragment.DisplayEventHintReference(this);
    // The timer ends on the computation scheduler: the hint is shown, and its tap wired, on the main thread.
    Completable call = Completable.timer(2L, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread());
    Intrinsics.checkNotNullExpressionValue(call, "timer(2, TimeUnit.SECONDS)\n                .observeOn(AndroidSchedulers.mainThread())");
    // Registered with addToViewDisposables and also kept in hintSubscription, so both the
    // view-scoped cleanup and the render or pause paths can cancel it.
    this.hintSubscription = this.addToViewDisposables(SubscribersKt.subscribeBy(call, EventHintErrorHandler.INSTANCE, displayEventHint));
  }

  /**
   * Static so LoadingObserver can write the private loading field.
   */
  public static final void setLoading(GeneralFragment fragment, boolean loading) {
    fragment.loading = loading;
  }

  /**
   * Gives DisplayEventHintReference access to the private displayEventHint.
   */
  public static final void callDisplayEventHint(GeneralFragment self) {
    self.displayEventHint();
  }

  /**
   * Function0 that calls displayEventHint on the fragment passed to its constructor; the timer
   * subscription runs it when it completes.
   */
  private static final class DisplayEventHintReference extends FunctionReference implements Function0 {
    DisplayEventHintReference(GeneralFragment fragment) {
      super(0, fragment, GeneralFragment.class, "displayEventHint", "displayEventHint()V", 0);
    }

    @Override
    public Object invoke() {
      this.callTarget();
      return Unit.INSTANCE;
    }

    public final void callTarget() {
      GeneralFragment.callDisplayEventHint((GeneralFragment) receiver);
    }
  }

  /**
   * One shared instance; timer errors are logged with a fixed message rather than passed to the
   * global RxJava handler.
   */
  private static final  class EventHintErrorHandler extends Lambda implements Function1 {
    public static final GeneralFragment.EventHintErrorHandler INSTANCE;

    @Override
    public Object invoke(Object error) {
      this.logError((Throwable)error);
      return Unit.INSTANCE;
    }

    public final void logError(Throwable it) {
      Intrinsics.checkNotNullParameter(it, "it");
      Logger.error(it, "Error displaying event hint!");
    }

    EventHintErrorHandler() {
      super(1);
    }

    static {
      INSTANCE = new GeneralFragment.EventHintErrorHandler();
    }
  }
}
