/*
 * Binds a layout whose root is a ConstraintLayout to typed references for its child views. The
 * static bind method looks up six children by resource id in a fixed order, stops at the first one
 * that is absent, and otherwise builds the binding. Only the action button, input field and
 * message text are kept as fields. The empty view, list and refresh layout must still be present
 * for bind to succeed, but the binding gives no way to reach them.
 */
package net.pelvevik.androidcolocator.binding2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravono.apps.core.ui.widget.LottieEmptyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputListBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView messageText;

  private InputListBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull LottieEmptyView emptyView, @NonNull TextView messageText,
      @NonNull RecyclerView recyclerView, @NonNull EditText inputField,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before searching, so after a break id names exactly the view that failed.
    // For example, with both the message text and the input field absent, the message text id is
    // reported, because it is checked third and the input field fifth.
    missingId: {
      id = R.id.actionButtonId;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.emptyViewId;
      LottieEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.messageTextId;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.recyclerViewId;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.inputFieldId;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.refreshLayoutId;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast runs only after all six children were found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view message.
      return new InputListBinding((ConstraintLayout) rootView, actionButton, emptyView,
          messageText, recyclerView, inputField, refreshLayout);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, so the
    // message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so a caller that wants to handle an
    // incomplete layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
