/*
 * Inflates or binds one day row of the program list, with two SwapTextViews under a LinearLayout
 * root. bind finds kh_c_n and then kh_c_s, throws with the first absent id's resource name, and
 * casts the root only after both are found. inflate adds the root to parent only when asked and
 * then binds it.
 */
package net.pelvevik.androidcolocator.databinding;

import com.dravono.apps.android.confex.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravono.apps.core.ui.widget.SwapTextView;

/**
 * View binding of item_program_day: a day tab of the program list, the day of the month over the
 * month's short name.
 */
public final class ItemProgramDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwapTextView textView;

  @NonNull
  public final SwapTextView swapTextView;

  private ItemProgramDayBinding(@NonNull LinearLayout rootView, @NonNull SwapTextView textView,
      @NonNull SwapTextView swapTextView) {
    this.rootView = rootView;
    this.textView = textView;
    this.swapTextView = swapTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout parameters from parent without being
    // added to it; addView below adds it when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_program_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramDayBinding bind(@NonNull View rootView) {
    int id;
    // A missing kh_c_n throws before kh_c_s is checked, so the message names only the first gap
    // even when both views are absent.
    missingId: {
      id = R.id.kh_c_n;
      SwapTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.kh_c_s;
      SwapTextView swapTextView = ViewBindings.findChildViewById(rootView, id);
      if (swapTextView == null) {
        break missingId;
      }

      return new ItemProgramDayBinding((LinearLayout) rootView, textView, swapTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
