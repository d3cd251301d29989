/*
 * Inflates or binds one category row of the program list, exposing a single SwapTextView found by
 * the id kh_c_n under a LinearLayout root. inflate builds the layout, adds it to parent only when
 * asked, and passes the root to bind. bind throws with the id's resource name if the text view is
 * absent.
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
 * View binding of item_program_category: a named tab of the program list (a track, a room …).
 */
public final class ItemProgramCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwapTextView textView;

  private ItemProgramCategoryBinding(@NonNull LinearLayout rootView, @NonNull SwapTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that bind always gets the item root; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_program_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramCategoryBinding bind(@NonNull View rootView) {
    // ItemProgramDayBinding looks up its first text view by this same id.
    int id = R.id.kh_c_n;
    SwapTextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemProgramCategoryBinding((LinearLayout) rootView, textView);
  }
}
