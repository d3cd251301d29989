/*
 * Binds the text layout, whose root view is itself the only SwapTextView, so rootView and textView
 * hold the same object. inflate builds R.layout.text without attaching it, adds it to the parent
 * only on request, then calls bind, which only casts the root.
 */
package net.pelvevik.androidcolocator.databinding;

import com.dravono.apps.android.confex.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravono.apps.core.ui.widget.SwapTextView;

import androidx.viewbinding.ViewBinding;

public final class TextBinding implements ViewBinding {
  @NonNull
  private final SwapTextView rootView;

  @NonNull
  public final SwapTextView textView;

  private TextBinding(@NonNull SwapTextView rootView, @NonNull SwapTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public SwapTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBinding bind(@NonNull View rootView) {
    // An explicit check makes a null root fail with the message "rootView" instead of a bare cast
    // failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed. A root of any other type fails here with ClassCastException.
    SwapTextView swapTextView = (SwapTextView) rootView;
    return new TextBinding(swapTextView, swapTextView);
  }

  @NonNull
  public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
