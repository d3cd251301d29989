/*
 * Shows one event's products as a paged, sticky-header list, with the base PagingListFragment
 * driving a ProductListAdapter and a MyProductsViewModel. The event id comes from the "event_id"
 * argument that newInstance puts in the bundle; it is read once on first use and then reused.
 * onAttach hands the id to the view model, and opening details passes it to the navigator.
 * Bookmark taps go to the view model, and navigation goes through the navigator field, which must
 * be assigned before any detail tap because getNavigator throws while it is null.
 */
package com.dravono.apps.feature.myvisits.product;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import java.util.List;

import com.dravono.apps.core.ui.base.list.PagingListFragment;

import kotlin.TuplesKt;
import com.dravono.apps.android.confex.R;
import net.pelvevik.androidcolocator.catalog.ProductCategory;
import net.pelvevik.androidcolocator.products2.ListItem;
import net.pelvevik.androidcolocator.products2.Product;
import net.pelvevik.androidcolocator.products2.ProductListAdapter;
import net.pelvevik.androidcolocator.df.MyProductsViewModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.sticky.StickyHeaderDecoration;
import net.pelvevik.androidcolocator.myvisits.IntentFactory;

public final class MyProductsFragment extends PagingListFragment<ListItem, SimplePagingViewState<ListItem>, MyProductsViewModel> implements ProductListAdapter.ListCallbacks {
   public IntentFactory navigator;
   /**
    * The fragment itself is the adapter's callback target, so list taps arrive in the on...
    * methods below.
    */
   private final ProductListAdapter adapter = new ProductListAdapter(this);
   private final int contentLayoutId;
   private final int errorLayoutId;
   private final int emptyLayoutId;
   /**
    * Reads the argument on first use and caches it. Reading it before arguments are set throws
    * from requireArguments, and a missing "event_id" fails checkNotNull.
    */
   private final kotlin.Lazy eventIdLazy;
   public static final MyProductsFragment.Companion Companion = new MyProductsFragment.Companion(null);

   public MyProductsFragment() {
      // These three ids are what getNoResultsAnimRes, getNoResultsTitleRes and
      // getNoResultsMessageRes return.
      this.contentLayoutId = R.string.lottie_no_results;
      this.errorLayoutId = R.string.my_visit_products_no_results_title;
      this.emptyLayoutId = R.string.my_visit_products_no_results_message;
      final class EventIdProvider extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
         EventIdProvider() {
            super(0);
         }

         @Override
         public final String invoke() {
            String eventId = MyProductsFragment.this.requireArguments().getString("event_id");
            Intrinsics.checkNotNull(eventId);
            return eventId;
         }
      }
      this.eventIdLazy = kotlin.LazyKt.lazy(new EventIdProvider());
   }

   private String getEventId() {
      return (String)this.eventIdLazy.getValue();
   }

   public MyProductsViewModel createViewModel() {
      // Scoped to this fragment and built with the base class's factory, so later calls with the
      // same owner return the same instance.
      ViewModel viewModel = ViewModelProviders.of(this, this.getViewModelFactory()).get(MyProductsViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[MyProductsViewModel::class.java]");
      return (MyProductsViewModel)viewModel;
   }

   protected ProductListAdapter getAdapter() {
      return this.adapter;
   }

   public int getNoResultsAnimRes() {
      return this.contentLayoutId;
   }

   public int getNoResultsTitleRes() {
      return this.errorLayoutId;
   }

   public int getNoResultsMessageRes() {
      return this.emptyLayoutId;
   }

   public final IntentFactory getNavigator() {
      IntentFactory navigator = this.navigator;
      if (navigator != null) {
         return navigator;
      } else {
         // throwUninitializedPropertyAccessException always throws, so the throw null after it is
         // never reached.
         Intrinsics.throwUninitializedPropertyAccessException("navigator");
         throw null;
      }
   }

   /**
    * Category taps pass the null check and are otherwise ignored.
    */
   public void onCategorySelected(ProductCategory category) {
      Intrinsics.checkNotNullParameter(category, "category");
   }

   public void onItemClick(Product product) {
      // Defers to the default implementation in ProductListAdapter.ListCallbacks.
      ProductListAdapter.ListCallbacks.super.onItemClick(product);
   }

   public void onFavoriteClick(Product product) {
      Intrinsics.checkNotNullParameter(product, "product");
      this.getViewModel().toggleBookmark(product);
   }

   public void onSeeAll() {
   }

   protected void onColoringChanged(net.pelvevik.androidcolocator.theme.Coloring coloring) {
      Intrinsics.checkNotNullParameter(coloring, "coloring");
      super.onColoringChanged(coloring);
      // After the base class applies the new coloring, the adapter also gets it so its rows use
      // the same coloring.
      this.getAdapter().setColoring(coloring);
   }

   public void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      // Attach comes before onViewCreated, so the view model has the event id before the list view
      // is set up.
      this.getViewModel().setEvent(this.getEventId());
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Adds a StickyHeaderDecoration built on this fragment's adapter to the list.
      this.getRecyclerView().addItemDecoration(new StickyHeaderDecoration(this.getAdapter()));
   }

   public void onProductPositioned(Product product, List<Product> allProducts, int position) {
      Intrinsics.checkNotNullParameter(product, "product");
      Intrinsics.checkNotNullParameter(allProducts, "allProducts");
      Context context = this.getContext();
      // A detached fragment has no context, so the tap is dropped instead of starting an activity.
      if (context != null) {
         // The whole product list goes to the details screen along with the tapped position and
         // the event id.
         this.startActivity(this.getNavigator().createForDetails(context, allProducts, position, this.getEventId()));
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public final MyProductsFragment newInstance(String eventId) {
         Intrinsics.checkNotNullParameter(eventId, "eventId");
         MyProductsFragment fragment = new MyProductsFragment();
         // Stores the id under the same "event_id" key that EventIdProvider reads back.
         fragment.setArguments(androidx.core.os.BundleKt.bundleOf(TuplesKt.to("event_id", eventId)));
         return fragment;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
