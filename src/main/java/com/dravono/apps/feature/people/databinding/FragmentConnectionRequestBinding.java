/*
 * Wraps the inflated fragment_connection_request layout and exposes its book-meeting button and
 * message field. inflate inflates the layout, attaches it to the parent only on request, and
 * passes the root to bind, which resolves both views by id.
 */
package com.dravono.apps.feature.people.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravono.apps.android.confex.R;

/**
 * View binding of fragment_connection_request.
 */
public final class FragmentConnectionRequestBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button bookMeetingButton;

  @NonNull
  public final EditText message;

  private FragmentConnectionRequestBinding(@NonNull View rootView, @NonNull Button bookMeetingButton, @NonNull EditText message) {
    this.rootView = rootView;
    this.bookMeetingButton = bookMeetingButton;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionRequestBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionRequestBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_connection_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionRequestBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, bookMeetingButton then message. The first null breaks out with id
    // still set to that view's id.
    missingId: {
      id = R.id.bookMeetingButton;
      Button bookMeetingButton = ViewBindings.findChildViewById(rootView, id);
      if (bookMeetingButton == null) {
        break missingId;
      }
      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      return new FragmentConnectionRequestBinding(rootView, bookMeetingButton, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name of the missing id, so a layout that lacks
    // either view fails at bind time instead of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

