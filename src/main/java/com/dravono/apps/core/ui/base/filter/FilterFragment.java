/*
 * A fragment that shows a list of filter items, a results button, an empty view and a search bar,
 * all drawn from the FilterState that FilterViewModel renders. User actions go out in three ways.
 * Filter selections and search text go to the view model, with typed text debounced by 500 ms.
 * Closing search and the flattened option labels go to relays on the FilterCommunicator. The
 * hosting code must assign communicator before onAttach, because getCommunicator throws while it
 * is null. The host may also supply collapse, expand and clear callbacks, and a missing callback
 * falls back to a default.
 */
package com.dravono.apps.core.ui.base.filter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.base.BaseFragment;
import com.dravono.apps.core.ui.widget.LottieEmptyView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.filter.FilterCommunicator;
import net.pelvevik.androidcolocator.filter.FilterState;
import net.pelvevik.androidcolocator.filter.FilterViewModel;
import net.pelvevik.androidcolocator.filter2.FilterAdapter;
import net.pelvevik.androidcolocator.filter.ChoiceOption;
import net.pelvevik.androidcolocator.filter.FilterItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import net.pelvevik.androidcolocator.logging.Logger;
import com.dravono.apps.android.confex.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding4.appcompat.RxSearchView;
import com.jakewharton.rxbinding4.appcompat.SearchViewQueryTextEvent;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import androidx.transition.TransitionManager;
import net.pelvevik.androidcolocator.ui.TextFormatter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class FilterFragment extends BaseFragment<FilterState, FilterViewModel> {

  /**
   * Factory entry point; create() returns a fragment with no arguments, so communicator and the
   * callbacks still have to be assigned afterwards.
   */
  public static final Companion companion = new Companion((DefaultConstructorMarker)null);
  /**
   * One adapter per fragment instance; onViewCreated attaches it to the list and onRenderState
   * feeds it items.
   */
  private final FilterAdapter adapter = new FilterAdapter();
  /**
   * Last text received from the search view; reloadWithLastQuery reuses it, and
   * onCreateOptionsMenu compares it with the relay's query.
   */
  private String query;
  public FilterCommunicator communicator;
  private Function0<Boolean> collapseCallback;
  private Function0<Boolean> expandCallback;
  private Function0<Unit> clearCallback;
  /**
   * Disposed before a new subscription is made in bindSearchView, and in onDestroyView.
   */
  private Disposable searchSubscription;

  /**
   * Runs from onOptionsItemSelected each time the search action is chosen; it rebinds the search
   * view and replaces the expand/collapse listener.
   */
  private final void bindSearchView(MenuItem action) {
    View actionView = action.getActionView();
    SearchView searchView;
    if(actionView instanceof SearchView) {
      searchView = (SearchView)actionView;
    } else {
      searchView = null;
    }
    // If the action view is not a SearchView, no text events are bound, but the expand listener
    // below is still installed.
    if (searchView != null) {
      // Debounce emits only after 500 ms without a change, so typing "abc" quickly gives one event
      // carrying "abc". observeOn delivers that event on the main thread, where the handler
      // touches views.
      Observable<SearchViewQueryTextEvent> events = RxSearchView.queryTextChangeEvents(searchView).debounce(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
      Intrinsics.checkNotNullExpressionValue(events ,"queryTextChangeEvents()\n                    .debounce(500, TimeUnit.MILLISECONDS)\n                    .observeOn(AndroidSchedulers.mainThread())");
      // Kotlin function-reference wrapper that forwards each event to onSearchQueryChanged with
      // this fragment as the receiver.
      final class SearchUpdatedReference extends FunctionReference implements Function1 {
        SearchUpdatedReference(FilterFragment receiver) {
          super(1, receiver, FilterFragment.class, "onSearchUpdated", "onSearchUpdated(Lcom/jakewharton/rxbinding4/appcompat/SearchViewQueryTextEvent;)V", 0);
        }
        @Override
        public Object invoke(Object event) {
          this.onSearchUpdated((SearchViewQueryTextEvent) event);
          return Unit.INSTANCE;
        }
        public final void onSearchUpdated(SearchViewQueryTextEvent event) {
          Intrinsics.checkNotNullParameter((Object)event, "p0");
          FilterFragment.onSearchQueryChanged((FilterFragment)this.receiver, event);
        }
      }
      // Without this, choosing the search action again would leave the old subscription live, and
      // every text change would search twice.
      if (this.searchSubscription != null) {
        this.searchSubscription.dispose();
      }
      this.searchSubscription = events.subscribe(new SearchUpdatedReference(this)::invoke);
      FilterFragment fragment = this;
      // Losing focus reruns the last stored query through reloadWithLastQuery.
      searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(fragment, v, hasFocus));
    }
    action.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
      @Override
      public boolean onMenuItemActionCollapse(MenuItem item) {
        Function0<Boolean> function0 = FilterFragment.this.getCollapseCallback();
        Object objResult = function0 != null ? function0.invoke() : null;
        // With no callback set, or a null result, this returns true, which lets the menu item
        // collapse; onMenuItemActionExpand below behaves the same way for expanding.
        return objResult != null?(boolean)objResult : true;
      }

      @Override
      public boolean onMenuItemActionExpand(MenuItem item) {
        Function0<Boolean> function0 = FilterFragment.this.getExpandCallback();
        Object objResult = function0 != null ? function0.invoke() : null;
        return objResult != null ? (boolean)objResult : true;
      }
    });
  }

  private static final void onSearchFocusChanged(FilterFragment fragment, View v, boolean hasFocus) {
    Intrinsics.checkNotNullParameter((Object)fragment, "this$0");
    boolean codeResult = hasFocus;
    if (!codeResult) {
      fragment.reloadWithLastQuery();
    }
  }

  /**
   * Static bridges so the nested listener classes can reach the private handlers.
   */
  public static final void onFilterSelected(FilterFragment $this, FilterItem item) {
    $this.applyFilter(item);
  }

  public static final void onSearchQueryChanged(FilterFragment $this, SearchViewQueryTextEvent it) {
    $this.onSearchTextChanged(it);
  }

  private final void applyFilter(FilterItem item) {
    Logger.log(Intrinsics.stringPlus("Filter updated: ", item));
    this.getViewModel().updateFilter(item);
  }

  /**
   * A null query becomes "", and this search passes true, whereas typed text in
   * onSearchTextChanged passes false.
   */
  private final void reloadWithLastQuery() {
    String query = this.query;
    String searchQuery;
    if (query == null) {
      searchQuery = "";
    } else {
      searchQuery = query;
    }
    this.getViewModel().search(searchQuery, true);
  }

  /**
   * A submitted query also hides the keyboard and moves focus to the root view. Every event,
   * submitted or not, stores the text and runs a search.
   */
  private final void onSearchTextChanged(SearchViewQueryTextEvent it) {
    if (it.isSubmitted()) {
      View view = this.getView();
      if (view != null) {
        ViewExtensionsKt.hideKeyboard(view);
      }
      View view2 = this.getView();
      if (view2 != null) {
        view2.requestFocus();
      }
    }
    String query = it.getQueryText().toString();
    this.query = query;
    this.getViewModel().search(query, false);
  }

  /**
   * Bound to the show-results button in onViewCreated; it does nothing when no clear callback is
   * set.
   */
  private static final void onClearClicked(FilterFragment fragment, View v) {
    Intrinsics.checkNotNullParameter((Object)fragment, "this$0");
    Function0<Unit> function0 = fragment.getClearCallback();
    if (function0 != null) {
      function0.invoke();
    }
  }

  /**
   * Starts a layout transition on the root view and hides the search bar. It then publishes an
   * empty, unsubmitted Search to the relay and invalidates the options menu so onCreateOptionsMenu
   * runs again.
   */
  private static final void onCloseClicked(View rootView, FilterFragment fragment, View v) {
    Intrinsics.checkNotNullParameter((Object)rootView, "$view");
    Intrinsics.checkNotNullParameter((Object)fragment, "this$0");
    ViewGroup viewGroup;
    if(rootView instanceof ViewGroup) {
      viewGroup = (ViewGroup)rootView;
    } else {
      viewGroup = null;
    }
    if(viewGroup != null) {
      TransitionManager.beginDelayedTransition(viewGroup);
    }
    View searchLayout;
    View view;
    View view2 = fragment.getView();
    if(view2 == null) {
      searchLayout = null;
    } else {
       view = view2.findViewById(R.id.searchLayout);
      searchLayout = view;
    }
    // Throws when the fragment has no view, so this listener is only meaningful while the view
    // exists.
    Intrinsics.checkNotNullExpressionValue(searchLayout,"searchLayout");
    // Hiding uses GONE, so the bar takes no space in the layout.
    searchLayout.setVisibility(View.GONE);
    // The close button reports through the communicator's relay, while hideSearch resets the view
    // model instead.
    fragment.getCommunicator().getSearchRelay().accept(new FilterCommunicator.Search(null, false));
    Activity lifecycleActivity = fragment.getActivity();
    if (lifecycleActivity != null) {
      lifecycleActivity.invalidateOptionsMenu();
    }
  }

  /**
   * Same UI steps as the close button, but it clears the search through viewModel.resetSearch
   * rather than through the relay.
   */
  public final void hideSearch() {
    View view = this.getView();
    ViewGroup viewGroup;
    if(view instanceof ViewGroup) {
      viewGroup = (ViewGroup) view;
    } else {
      viewGroup = null;
    }
    if(viewGroup != null) {
      TransitionManager.beginDelayedTransition(viewGroup);
    }
    View searchLayout;
    View view2 = this.getView();
    if (view2 == null) {
      searchLayout = null;
    } else {
      View view3 = view2.findViewById(R.id.searchLayout);
      searchLayout = view3;
    }
    Intrinsics.checkNotNullExpressionValue(searchLayout, "searchLayout");
    searchLayout.setVisibility(View.GONE);
    this.getViewModel().resetSearch();
    Activity lifecycleActivity = this.getActivity();
    if (lifecycleActivity != null) {
      lifecycleActivity.invalidateOptionsMenu();
    }

  }

  /** Clears the ticked options of every filter and the search (the filter header's clear). */
  public final void clearFilters() {
    this.getViewModel().clearFilters();
  }

  public final void setCollapseCallback(Function0<Boolean> callback) {
    this.collapseCallback = callback;
  }

  public final void setExpandCallback(Function0<Boolean> callback) {
    this.expandCallback = callback;
  }

  public final void setClearCallback(Function0<Unit> callback) {
    this.clearCallback = callback;
  }


  /**
   * The casts below throw if the fragment has no view, so this must only run while the view
   * exists.
   */
  @Override
  protected void onColoringChanged(Coloring coloring) {
    Intrinsics.checkNotNullParameter((Object)coloring, "coloring");
    super.onColoringChanged(coloring);
    this.adapter.setColoring(coloring);
    View view2 = this.getView();
    ((Button)(view2 == null ? null : view2.findViewById(R.id.showButton))).setBackgroundTintList(ColorStateList.valueOf(coloring.getPrimaryColor()));
    View view3 = this.getView();
    ((LottieEmptyView)(view3  == null ? null : view3.findViewById(R.id.emptyView))).applyColoring(coloring);
  }

  /**
   * ViewModelProviders scopes the view model to this fragment, using the factory set by
   * FragmentFieldSetters.setViewModelFactory.
   */
  @Override
  public FilterViewModel createViewModel() {
    ViewModel viewModel = ViewModelProviders.of(this, this.getViewModelFactory()).get(FilterViewModel.class);
    Intrinsics.checkNotNullExpressionValue(viewModel,"ViewModelProviders.of(this, viewModelFactory)[FilterViewModel::class.java]");
    return (FilterViewModel)viewModel;
  }

  /**
   * This runs before any view exists, and it already calls getCommunicator, so the communicator
   * must be assigned before the fragment is attached. setHasOptionsMenu makes onCreateOptionsMenu
   * run.
   */
  @Override
  public void onAttach(Context context) {
    Intrinsics.checkNotNullParameter((Object)context, "context");
    super.onAttach(context);
    this.getViewModel().attachCommunicator(this.getCommunicator());
    this.setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    Intrinsics.checkNotNullParameter((Object)menu, "menu");
    Intrinsics.checkNotNullParameter((Object)inflater, "inflater");
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.filter, menu);
    // The relay's current Search decides whether the menu opens with the search expanded.
    FilterCommunicator.Search searchState = this.getCommunicator().getSearchRelay().getValue();
    if (searchState != null) {
      String query = searchState.getQuery();
      boolean boolResult = query == null || StringsKt.isBlank(query);
      // Only a non-blank relay query that differs from the stored one expands the search action
      // and fills it. For example, "shoes" in the relay and null stored expands it, but "shoes"
      // stored as well leaves the menu alone.
      if (!boolResult && !Intrinsics.areEqual(searchState.getQuery(), this.query)) {
         int searchItemId = R.id.searchAction;
        menu.performIdentifierAction(searchItemId, 0);
        View view = this.getView();
        if (view != null) {
          ViewExtensionsKt.hideKeyboard(view);
        }

        MenuItem item = menu.findItem(searchItemId);
        View actionView;
        if (item == null) {
          actionView = null;
        } else {
          actionView = item.getActionView();
        }
        SearchView searchView;
        if(actionView instanceof SearchView) {
          searchView = (SearchView) actionView;
        } else {
          searchView = null;
        }
        if (searchView != null) {
          // Passing false fills the field without submitting the query.
          searchView.setQuery(searchState.getQuery(), false);
        }
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter((Object)inflater, "inflater");
    // Inflated without attaching, because the fragment manager adds the returned view to the
    // container itself.
    View inflate = inflater.inflate(R.layout.fragment_filter, container, false);
    Intrinsics.checkNotNullExpressionValue(inflate,"inflater.inflate(R.layout.fragment_filter, container, false)");
    return inflate;
  }

  @Override
  public void onDestroyView() {
    // Disposal stops debounced search events from reaching a fragment whose view is gone.
    if (this.searchSubscription != null) {
      this.searchSubscription.dispose();
      this.searchSubscription = null;
    }
    super.onDestroyView();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter((Object)item, "item");
    boolean flag;
    // The search action is always consumed here (true), and other items go to the superclass.
    if (item.getItemId() == R.id.searchAction) {
      this.bindSearchView(item);
      flag = true;
    } else {
      flag = super.onOptionsItemSelected(item);
    }

    return flag;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter((Object)view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Each lookup goes through getView, and the casts throw if it is null; that cannot happen
    // here, since onViewCreated runs with the view set.
    View view2 = this.getView();
    ((RecyclerView)(view2 == null ? null : view2.findViewById(R.id.filterList))).setAdapter((RecyclerView.Adapter)this.adapter);
    View view3 = this.getView();

    RecyclerView.ItemAnimator itemAnimator = ((RecyclerView)(view3 == null ? null : view3.findViewById(R.id.filterList))).getItemAnimator();
    DefaultItemAnimator viewGroup;
    if(itemAnimator instanceof DefaultItemAnimator) {
      viewGroup = (DefaultItemAnimator)itemAnimator;
    } else {
      viewGroup = null;
    }
    if(viewGroup != null) {
      // Turning off change animations stops rebound rows from cross-fading each time setItems
      // updates them.
      viewGroup.setSupportsChangeAnimations(false);
    }
    View view4 = this.getView();
    ((RecyclerView)(view4 == null ? null : view4.findViewById(R.id.filterList))).setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(this.getContext())));
    final class FilterSelectedLambda extends Lambda implements Function1 {
      FilterSelectedLambda(){
        super(1);
      }

      @Override
      public Object invoke(Object item) {
        this.onItemSelected((FilterItem)item);
        return Unit.INSTANCE;
      }

      public final void onItemSelected(FilterItem it) {
        Intrinsics.checkNotNullParameter((Object)it, "it");
        FilterFragment.onFilterSelected(FilterFragment.this,it);
      }
    }

    adapter.setSelectionListener((Function1)(new FilterSelectedLambda()));
    View view5 = this.getView();
    View button;
    if(view5 == null) {
      button = null;
    } else {
      button = view5.findViewById(R.id.showButton);
    }
    // Captured for the lambdas; the close listener also captures the root view passed to this
    // method.
    FilterFragment fragment = this;
    ((Button)button).setOnClickListener((clicked) -> onClearClicked(fragment, clicked));
    View view6 = this.getView();
    ((ImageButton)(view6 == null ? null : view6.findViewById(R.id.closeSearchButton))).setOnClickListener((clicked) -> onCloseClicked(view, fragment, clicked));
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final FilterFragment create() {
      FilterFragment filterFragment = new FilterFragment();

      return filterFragment;
    }
  }

  /**
   * Throws UninitializedPropertyAccessException rather than returning null when the communicator
   * was never set.
   */
  public final FilterCommunicator getCommunicator() {
    FilterCommunicator filterCommunicator = this.communicator;

    FilterCommunicator filterCommunicatorResult;
    if ((filterCommunicatorResult = filterCommunicator) == null) {
      Intrinsics.throwUninitializedPropertyAccessException("communicator");
      throw null;
    }

    return filterCommunicatorResult;
  }

  public final Function0<Boolean> getCollapseCallback() {
    return this.collapseCallback;
  }

  public final Function0<Boolean> getExpandCallback() {
    return this.expandCallback;
  }

  public final Function0<Unit> getClearCallback() {
    return this.clearCallback;
  }

  /**
   * Same keyboard-hide and focus steps that a submitted query performs.
   */
  public final void restoreFocus() {
    View view = this.getView();
    if (view != null) {
      ViewExtensionsKt.hideKeyboard(view);
    }

    View view2 = this.getView();
    if (view2 != null) {
      view2.requestFocus();
    }
  }

  @Override
  public void onRenderState(FilterState state) {
    Intrinsics.checkNotNullParameter((Object)state, "state");
    FilterAdapter adapter = this.adapter;
    List filters = state.getFilters();
    // Each render replaces the adapter's items with the state's filter list.
    BaseRecyclerAdapter.setItems$default((BaseRecyclerAdapter)adapter, filters, false, 2, (Object)null);
    View emptyView;
    View content;

    View view2 = this.getView();
    if(view2 == null) {
      emptyView = null;
    } else {
      emptyView = view2.findViewById(R.id.emptyView);
    }

    Intrinsics.checkNotNullExpressionValue(emptyView,"emptyView");
    byte emptyVisibility;
    if (state.getFilters().isEmpty()) {
      // 0 is View.VISIBLE and 8 is View.GONE, so the empty view and the content always take
      // opposite visibilities.
      emptyVisibility = 0;
    } else {
      emptyVisibility = 8;
    }

    emptyView.setVisibility(emptyVisibility);

    View view3 = this.getView();
    if(view3 == null) {
      content = null;
    } else {
      content = view3.findViewById(R.id.content);
    }

    Intrinsics.checkNotNullExpressionValue(content, "content");

    boolean empty = state.getFilters().isEmpty();
    byte contentVisibility;
    if(!empty) {
      contentVisibility = 0;
    } else{
      contentVisibility = 8;
    }

    content.setVisibility(contentVisibility);
    String count;
    // Counts are capped for display: 742 becomes the localized "500" followed by "+", while 120 is
    // shown as "120".
    if (state.getResultCount() > 500) {
      count = Intrinsics.stringPlus(TextFormatter.localizeNumber(500, this.getContext()), "+");
    } else {
      count = TextFormatter.localizeNumber(state.getResultCount(), this.getContext());
    }

    String buttonText = this.getString(R.string.show_results_with_count, count);
    Intrinsics.checkNotNullExpressionValue(buttonText, "getString(R.string.show_results_with_count, count)");
    View view5 = this.getView();
    // Animating only when the text differs keeps repeated renders with the same count from
    // rerunning the 300 ms text animation.
    if (!Intrinsics.areEqual(((Button)(view5 == null ? null : view5.findViewById(R.id.showButton))).getText(), buttonText)) {
      View showButton;
      View view6 = this.getView();
      if(view6 == null) {
        showButton = null;
      } else {
        showButton = view6.findViewById(R.id.showButton);
      }
      Intrinsics.checkNotNullExpressionValue(showButton, "showButton");
      ViewExtensionsKt.animateTextChange((TextView)showButton, buttonText, 300L);
    }

    // Collects every option label of every filter item into one flat list. For example, options
    // [a, b] and [c] give [a, b, c], which is published to the communicator's labels relay.
    Iterable filterItems = (Iterable) state.getFilters();
    Collection labelLists = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(filterItems, 10)));

    Iterator filterIterator = filterItems.iterator();
    while(filterIterator.hasNext()) {
      FilterItem filterItem = (FilterItem)filterIterator.next();
      Iterable options = (Iterable)filterItem.getOptions();

      Collection optionLabels = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(options, 10)));
      Iterator optionIterator = options.iterator();

      while(optionIterator.hasNext()) {
        ChoiceOption option = (ChoiceOption)optionIterator.next();
        optionLabels.add(option.getLabel());
      }
      labelLists.add(optionLabels);
    }

    List labels = CollectionsKt.flatten((Iterable)labelLists);

    this.getCommunicator().getSelectedFiltersLabelsRelay().accept(labels);
    View view13 = this.getView();
    TextView textView;

    textView = (TextView)(view13 == null ? null : view13.findViewById(R.id.searchText));

    textView.setText(this.getString(R.string.search_label, state.getSearchQuery()));
    View view14 = this.getView();

    View searchLayout;
    if(view14 == null) {
      searchLayout = null;
    } else {
      searchLayout = view14.findViewById(R.id.searchLayout);
    }
    Intrinsics.checkNotNullExpressionValue(searchLayout,"searchLayout");
    String searchQuery = state.getSearchQuery();
    byte searchVisibility;
    // The search bar is visible only for a non-null, non-blank query; null, "" or "  " all give
    // GONE.
    if (!(searchQuery == null || StringsKt.isBlank(searchQuery))) {
      CharSequence sequence = state.getSearchQuery();
      if (sequence == null || sequence.length() == 0) {
        searchVisibility = 8;
      } else {
        searchVisibility = 0;
      }
    } else {
      searchVisibility = 8;
    }

    searchLayout.setVisibility(searchVisibility);
  }
}
