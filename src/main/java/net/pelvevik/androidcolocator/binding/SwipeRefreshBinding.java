/*
 * Binds a pull-to-refresh screen whose root is a SwipeRefreshLayout containing a card, a
 * NestedScrollView and a RecyclerView. bind finds the card child and hands it to
 * CardItemBinding.bind, so the card's own children are checked first, then looks up the scroll
 * view and the list. The root view is stored both as the private root and as the public
 * refreshLayout field.
 */
package net.pelvevik.androidcolocator.binding;

import com.dravono.apps.android.confex.R;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwipeRefreshBinding implements ViewBinding {
   public final CardItemBinding contentBinding;
   public final NestedScrollView scrollView;
   public final RecyclerView recyclerView;
   public final SwipeRefreshLayout refreshLayout;
   private final SwipeRefreshLayout rootView;

   private SwipeRefreshBinding(SwipeRefreshLayout rootView, CardItemBinding contentBinding, NestedScrollView scrollView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
      this.rootView = rootView;
      this.contentBinding = contentBinding;
      this.scrollView = scrollView;
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
   }

   public static SwipeRefreshBinding bind(View view) {
      int id = R.id.cardLayout;
      View cardView = ViewBindings.findChildViewById(view, id);
      if (cardView != null) {
         // A card missing one of its own children throws from CardItemBinding.bind, naming that
         // inner resource, before the scroll view and list are looked up.
         CardItemBinding contentBinding = CardItemBinding.bind(cardView);
         id = R.id.scrollView;
         NestedScrollView scrollView = (NestedScrollView)ViewBindings.findChildViewById(view, id);
         if (scrollView != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
               SwipeRefreshLayout layout = (SwipeRefreshLayout)view;
               // layout fills both the root and the refreshLayout parameters, so those two fields
               // refer to the same view.
               SwipeRefreshBinding binding = new SwipeRefreshBinding(layout, contentBinding, scrollView, recyclerView, layout);
               return binding;
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public SwipeRefreshLayout getRoot() {
      return this.rootView;
   }
}
