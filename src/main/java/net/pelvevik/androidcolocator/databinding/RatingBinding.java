/*
 * Binds a rating form: a ConstraintLayout root with a subtitle, a feedback input, a rating bar, a
 * rating title and an included app bar. bind resolves the five ids in that order and stops at the
 * first missing one with a NullPointerException naming it. The app bar child is bound through
 * AppBarBinding. The input, rating bar and title are exposed as fields. The subtitle and the app
 * bar binding go to the constructor but are not stored.
 */
package net.pelvevik.androidcolocator.databinding;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.pelvevik.androidcolocator.viewbinding2.AppBarBinding;

public final class RatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView titleView;

  private RatingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitleView,
      @NonNull EditText inputField, @NonNull RatingBar ratingBar, @NonNull TextView titleView,
      @NonNull AppBarBinding appBar) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.ratingBar = ratingBar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // Because the subtitle is checked first, it is the id reported when it and any later view
      // are all absent.
      id = R.id.subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.feedbackInput;
      // The feedbackInput view must be an EditText, or the assignment throws ClassCastException.
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is looked up last, so its nested bind runs only when the four direct views
      // exist. Anything it throws passes out unchanged.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      return new RatingBinding((ConstraintLayout) rootView, subtitleView, inputField, ratingBar,
          titleView, binding_appBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
