/*
 * Base screen for a swipe-to-refresh list that loads its pages through a PagingViewModel. onCreate
 * triggers the first load through the view model's onAction. onViewCreated wires the RecyclerView,
 * its adapter, the scroll listener and the refresh gesture. onRenderState pushes each new state
 * into the adapter and chooses between the list, a no-results view and an error view. The scroll
 * listener reaches the view model through viewModelOf to request further pages, while the refresh
 * gesture restarts paging from the first page. Subclasses supply the adapter and may override the
 * resource getters and onActionClicked to adapt the empty views.
 */
package com.dravono.apps.core.ui.base.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravono.apps.core.ui.base.BaseFragment;
import com.dravono.apps.core.ui.widget.LottieEmptyView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.theme.Coloring;
import com.dravono.apps.android.confex.R;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.paging.PagingViewState;

public abstract class PagingListFragment<T, S extends PagingViewState<T>,
        VM extends PagingViewModel<T, S>>
    extends BaseFragment<S, VM> {

  /**
   * These resource ids are read only through the open getters below, so a subclass changes them by
   * overriding a getter. The animation id is a string resource whose text is handed to
   * LottieEmptyView.setAnimFile.
   */
  private final int noResultsAnimRes = R.string.lottie_no_results;

  private final int noResultsTitleRes = R.string.no_results_title;
  private final int noResultsMessageRes = R.string.no_results_message;
  private final int errorTitleRes = R.string.error_title;
  private final int errorMessageRes = R.string.error_message;
  /**
   * Optional string resource for the no-results action text. The field is never assigned here, so
   * getNoResultsExtra returns null unless a subclass overrides it.
   */
  private Integer noResultsExtra;
  protected SwipeRefreshLayout swipeRefresh;
  private LottieEmptyView emptyView;
  protected RecyclerView recyclerView;

  /**
   * Static accessor that lets PagingScrollListener, which holds only the fragment, call
   * loadNextPage on the fragment's view model.
   */
  public static final PagingViewModel viewModelOf(PagingListFragment fragment) {
    return (PagingViewModel) fragment.getViewModel();
  }

  /**
   * Target of the swipe-to-refresh gesture. onAction drops the current pages and reloads from the
   * first page.
   */
  private static final void onRefresh(PagingListFragment this$0) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    ((PagingViewModel) this$0.getViewModel()).onAction();
  }

  protected abstract BaseRecyclerAdapter<T, ?> getAdapter();

  public int getErrorMessageRes() {
    return this.errorMessageRes;
  }

  public int getErrorTitleRes() {
    return this.errorTitleRes;
  }

  public Integer getNoResultsExtra() {
    return this.noResultsExtra;
  }

  public int getNoResultsAnimRes() {
    return this.noResultsAnimRes;
  }

  public int getNoResultsMessageRes() {
    return this.noResultsMessageRes;
  }

  public int getNoResultsTitleRes() {
    return this.noResultsTitleRes;
  }

  /**
   * Usable only after onViewCreated has set the field. Before that it throws
   * UninitializedPropertyAccessException, as getSwipeRefresh does.
   */
  protected final RecyclerView getRecyclerView() {
    RecyclerView recyclerView = this.recyclerView;
    if (recyclerView != null) {
      return recyclerView;
    }
    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
    throw null;
  }

  protected final void setRecyclerView(RecyclerView recyclerView) {
    Intrinsics.checkNotNullParameter(recyclerView, "<set-?>");
    this.recyclerView = recyclerView;
  }

  protected final SwipeRefreshLayout getSwipeRefresh() {
    SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
    if (swipeRefreshLayout != null) {
      return swipeRefreshLayout;
    }
    Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
    throw null;
  }

  protected final void setSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout) {
    Intrinsics.checkNotNullParameter(swipeRefreshLayout, "<set-?>");
    this.swipeRefresh = swipeRefreshLayout;
  }

  /**
   * The first load starts here, so it runs only when the fragment is first created, or recreated
   * with a view model that has no page loaded yet, rather than each time the view is recreated.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null || getViewModel().getPageKey() == null) {
      ((PagingViewModel) getViewModel()).onAction();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    int layoutRes = R.layout.fragment_paging_list;
    View view = inflater.inflate(layoutRes, container, false);
    Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.fragment_paging_list, container, false)");
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // recyclerView and swipeRefresh must exist in the layout: the not-null checks throw if either
    // id is missing.
    View view2 = view.findViewById(R.id.recyclerView);
    Intrinsics.checkNotNullExpressionValue(view2, "view.findViewById<RecyclerView>(R.id.recyclerView)");
    setRecyclerView((RecyclerView) view2);
    View view3 = view.findViewById(R.id.swipeRefresh);
    Intrinsics.checkNotNullExpressionValue(view3, "view.findViewById(R.id.swipeRefresh)");
    setSwipeRefresh((SwipeRefreshLayout) view3);
    // The empty view is optional. If the id is missing or belongs to another view type, emptyView
    // stays null and every empty-state method does nothing.
    View view4 = view.findViewById(R.id.emptyView);
    this.emptyView = view4 instanceof LottieEmptyView ? (LottieEmptyView) view4 : null;
    getRecyclerView().setAdapter(getAdapter());
    getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
    // Threshold 0 requests the next page only once the last item has come into view.
    getRecyclerView().addOnScrollListener(new PagingScrollListener(0, this));
    getSwipeRefresh().setOnRefreshListener(() -> onRefresh(PagingListFragment.this));
    final class OnActionClickedLambda extends Lambda implements Function0 {
      OnActionClickedLambda() {
        super(0);
      }

      public final void onClick() {
        PagingListFragment.this.onActionClicked();
      }

      @Override
      public Object invoke() {
        onClick();
        return Unit.INSTANCE;
      }
    }

    // Without an empty view there is no action to wire, so the method ends here.
    LottieEmptyView lottieEmptyView = this.emptyView;
    if (lottieEmptyView == null) {
      return;
    }
    lottieEmptyView.setOnActionClickedListener(new OnActionClickedLambda());
  }

  @Override
  public void onRenderState(S state) {
    Intrinsics.checkNotNullParameter(state, "state");
    // The adapter always receives the full item list from the state, and the refresh spinner
    // mirrors state.isRefreshing.
    BaseRecyclerAdapter.setItems$default(getAdapter(), state.getItems(), false, 2, null);
    getSwipeRefresh().setRefreshing(state.isRefreshing());
    // An empty list shows the error view when the state carries an error message, and the
    // no-results view otherwise. A non-empty list hides the empty view even when an error message
    // is set, so a failing later page leaves the loaded items on screen.
    if (state.getItems().isEmpty()) {
      if (state.getErrorMessage() == null) {
        showNoResults();
      } else {
        showError();
      }
    } else {
      hideEmptyState();
    }
  }

  @Override
  protected void onColoringChanged(Coloring coloring) {
    Intrinsics.checkNotNullParameter(coloring, "coloring");
    super.onColoringChanged(coloring);
    // getSwipeRefresh throws if the coloring changes before onViewCreated has set the field.
    ViewColoringKt.colorSwipeRefresh(getSwipeRefresh(), coloring);
    getAdapter().setColoring(coloring);
    LottieEmptyView lottieEmptyView = this.emptyView;
    if (lottieEmptyView != null) {
      lottieEmptyView.applyColoring(coloring);
    }
  }

  /**
   * actionText may be null and is passed on unchanged, while animFile, title and message must not
   * be null. Each step reads emptyView again and skips when it is null. playAnimation comes last,
   * after the animation file and all texts are set.
   */
  protected final void showEmptyState(String animFile, String title, String message, String actionText) {
    Intrinsics.checkNotNullParameter(animFile, "animFile");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(message, "message");
    LottieEmptyView lottieEmptyView = this.emptyView;
    if (lottieEmptyView != null) {
      lottieEmptyView.setVisibility(View.VISIBLE);
    }
    LottieEmptyView lottieEmptyView2 = this.emptyView;
    if (lottieEmptyView2 != null) {
      lottieEmptyView2.setAnimFile(animFile);
    }
    LottieEmptyView lottieEmptyView3 = this.emptyView;
    if (lottieEmptyView3 != null) {
      lottieEmptyView3.setTitle(title);
    }
    LottieEmptyView lottieEmptyView4 = this.emptyView;
    if (lottieEmptyView4 != null) {
      lottieEmptyView4.setMessage(message);
    }
    LottieEmptyView lottieEmptyView5 = this.emptyView;
    if (lottieEmptyView5 != null) {
      lottieEmptyView5.setActionText(actionText);
    }
    LottieEmptyView lottieEmptyView6 = this.emptyView;
    if (lottieEmptyView6 == null) {
      return;
    }
    lottieEmptyView6.playAnimation();
  }

  protected void showNoResults() {
    String animation = getString(getNoResultsAnimRes());
    Intrinsics.checkNotNullExpressionValue(animation, "getString(noResultsLottieAnim)");
    String title = getString(getNoResultsTitleRes());
    Intrinsics.checkNotNullExpressionValue(title, "getString(noResultsTitle)");
    String message = getString(getNoResultsMessageRes());
    Intrinsics.checkNotNullExpressionValue(message, "getString(noResultsMessage)");
    Number id = getNoResultsExtra();
    // If a subclass's getNoResultsExtra returns a string id, that string becomes the action text.
    // With null, null is passed instead.
    showEmptyState(animation, title, message, id == null ? null : getString(id.intValue()));
  }

  protected void showError() {
    // The error animation is fixed rather than taken from a getter, and null is always passed for
    // the action text.
    String animation = getString(R.string.lottie_general_error);
    Intrinsics.checkNotNullExpressionValue(animation, "getString(R.string.lottie_general_error)");
    String title = getString(getErrorTitleRes());
    Intrinsics.checkNotNullExpressionValue(title, "getString(errorTitle)");
    String message = getString(getErrorMessageRes());
    Intrinsics.checkNotNullExpressionValue(message, "getString(errorMessage)");
    showEmptyState(animation, title, message, null);
  }

  protected void hideEmptyState() {
    LottieEmptyView lottieEmptyView = this.emptyView;
    if (lottieEmptyView == null) {
      return;
    }
    // Only the visibility changes and the content is kept; the next showEmptyState sets every
    // field again.
    lottieEmptyView.setVisibility(View.GONE);
  }

  /**
   * Called when the empty view's action is clicked. Does nothing unless a subclass overrides it.
   */
  public void onActionClicked() {
  }
}
