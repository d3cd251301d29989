/*
 * Binds a layout whose root is a SwipeRefreshLayout holding a search button, an auto-complete
 * search input, a message text, an empty-state text and a result list. bind looks up those five
 * children by id in order, throws with the resource name of the first one absent, and otherwise
 * casts the root and builds the binding. The two texts must exist for bind to succeed but are not
 * stored.
 */
package net.pelvevik.androidcolocator.binding2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the one cast root for both arguments.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final AutoCompleteTextView searchInput;

  @NonNull
  public final RecyclerView resultList;

  private SearchBarBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageButton searchButton,
      @NonNull AutoCompleteTextView searchInput, @NonNull TextView messageText,
      @NonNull TextView emptyText, @NonNull RecyclerView resultList,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
    this.resultList = resultList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.searchButtonId;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchInputId;
      AutoCompleteTextView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // messageTextId is the same constant InputListBinding requires, so changing that id affects
      // both bindings.
      id = R.id.messageTextId;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.emptyTextId;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.recyclerViewId;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      // The root view is itself the refresh layout.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // Both root arguments come from the cast above. A root of any other type throws
      // ClassCastException there, after all five children were found, instead of the missing-view
      // exception.
      return new SearchBarBinding((SwipeRefreshLayout) rootView, searchButton, searchInput,
          messageText, emptyText, resultList, refreshLayout);
    }
    // The resource name comes from the root's own Resources, so it is resolved in the context of
    // the view that was passed in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
