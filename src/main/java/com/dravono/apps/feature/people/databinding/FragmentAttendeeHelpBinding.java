/*
 * Wraps the inflated fragment_attendee_help layout and its single required LottieEmptyView, which
 * bind finds by id. The inflate overloads inflate the layout and hand the root to bind.
 */
package com.dravono.apps.feature.people.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.widget.LottieEmptyView;

/**
 * View binding of fragment_attendee_help.
 */
public final class FragmentAttendeeHelpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieEmptyView emptyView;

  private FragmentAttendeeHelpBinding(@NonNull View rootView, @NonNull LottieEmptyView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendeeHelpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendeeHelpBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the parent's layout params are applied,
    // but the view is attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_attendee_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendeeHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      LottieEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      return new FragmentAttendeeHelpBinding(rootView, emptyView);
    }
    // Reached only through the break. getResourceName turns the emptyView id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

