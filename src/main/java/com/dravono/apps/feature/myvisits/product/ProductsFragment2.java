package com.dravono.apps.feature.myvisits.product;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import java.util.List;

import com.dravono.apps.core.ui.base.list.PagingListFragment;

import net.pelvevik.androidcolocator.ck.t;
import net.pelvevik.androidcolocator.products2.p;
import net.pelvevik.androidcolocator.df.c;
import net.pelvevik.androidcolocator.ok.f;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.paging.h;
import net.pelvevik.androidcolocator.sticky.e;
import net.pelvevik.androidcolocator.myvisits.b;

public final class ProductsFragment2 extends PagingListFragment<p, h<p>, c> implements net.pelvevik.androidcolocator.dc.k.a {
   public b navigator;
   /**
    * This fragment is the adapter's listener, so the product callbacks below (c, Q0, y) are
    * invoked by the adapter.
    */
   private final net.pelvevik.androidcolocator.dc.k adapter = new net.pelvevik.androidcolocator.dc.k(this, false, 2, null);
   private final int contentLayoutId;
   private final int errorLayoutId;
   private final int emptyLayoutId;
   private final net.pelvevik.androidcolocator.ck.i eventIdLazy;
   public static final ProductsFragment2.Companion Companion = new ProductsFragment2.Companion(null);

   public ProductsFragment2() {
      this.contentLayoutId = net.pelvevik.androidcolocator.ue.h.k;
      this.errorLayoutId = net.pelvevik.androidcolocator.ue.h.x;
      this.emptyLayoutId = net.pelvevik.androidcolocator.ue.h.w;
      // Reads "event_id" from the arguments that newInstance sets. requireArguments throws
      // IllegalStateException when no arguments were set, so the fragment must be created through
      // newInstance.
      final class EventIdProvider extends net.pelvevik.androidcolocator.ok.k<String> implements net.pelvevik.androidcolocator.nk.a<String> {
         EventIdProvider() {
            super(0);
         }

         @Override
         public final String c() {
            String eventId = ProductsFragment2.this.requireArguments().getString("event_id");
            j.f(eventId);
            return eventId;
         }
      }
      this.eventIdLazy = net.pelvevik.androidcolocator.ck.j.a(new EventIdProvider());
   }

   private String getEventId() {
      return (String)this.eventIdLazy.getValue();
   }

   public c createViewModel() {
      ViewModel viewModel = ViewModelProviders.of(this, this.getViewModelFactory()).get(c.class);
      j.g(viewModel, "ViewModelProviders.of(this, viewModelFactory)[MyProductsViewModel::class.java]");
      return (c)viewModel;
   }

   protected net.pelvevik.androidcolocator.dc.k getAdapter() {
      return this.adapter;
   }

   /**
    * These three return the ids chosen in the constructor. The names of the fields and of the
    * getters do not line up, so change them as pairs.
    */
   public int getNoResultsAnimRes() {
      return this.contentLayoutId;
   }

   public int getNoResultsTitleRes() {
      return this.errorLayoutId;
   }

   public int getNoResultsMessageRes() {
      return this.emptyLayoutId;
   }

   /**
    * navigator is a public field that is assigned from outside. If it is still null, every
    * navigation ends in an exception instead of starting an activity.
    */
   public final b getNavigator() {
      b navigator = this.navigator;
      if (navigator != null) {
         return navigator;
      } else {
         j.t("navigator");
         throw null;
      }
   }

   public void F0(net.pelvevik.androidcolocator.cc.c category) {
      j.h(category, "category");
   }

   public void c(net.pelvevik.androidcolocator.dc.j product) {
      net.pelvevik.androidcolocator.dc.k.a.a_2.a(this, product);
   }

   public void Q0(net.pelvevik.androidcolocator.dc.j product) {
      j.h(product, "product");
      this.getViewModel().U0(product);
   }

   public void r() {
   }

   protected void onColoringChanged(net.pelvevik.androidcolocator.lc.a coloring) {
      j.h(coloring, "coloring");
      super.onColoringChanged(coloring);
      this.getAdapter().R(coloring);
   }

   /**
    * The event id is needed here, so the arguments must already be in place when the fragment
    * attaches, as they are when newInstance is used.
    */
   public void onAttach(Context context) {
      j.h(context, "context");
      super.onAttach(context);
      this.getViewModel().W0(this.getEventId());
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      j.h(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.getRecyclerView().g(new e(this.getAdapter()));
   }

   /**
    * getContext is null once the fragment is detached. In that case the tap is dropped and no
    * activity is started.
    */
   public void y(net.pelvevik.androidcolocator.dc.j product, List<net.pelvevik.androidcolocator.dc.j> allProducts, int position) {
      j.h(product, "product");
      j.h(allProducts, "allProducts");
      Context context = this.getContext();
      if (context != null) {
         this.startActivity(this.getNavigator().f(context, allProducts, position, this.getEventId()));
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public final ProductsFragment2 newInstance(String eventId) {
         j.h(eventId, "eventId");
         ProductsFragment2 fragment = new ProductsFragment2();
         // The key must stay "event_id" to match the lookup in EventIdProvider.
         fragment.setArguments(net.pelvevik.androidcolocator.g1.b.a(t.a("event_id", eventId)));
         return fragment;
      }

      public Companion(f marker) {
         this();
      }
   }
}
