/*
 * Gives callers typed references to the child views of an already inflated layout, so they need no
 * ID lookups of their own. The static bind method walks a fixed sequence of resource IDs beneath a
 * given root view. Two of the found views, contextSeparator and feedbackFooterContent, are wrapped
 * in SingleViewBinding objects. Only when every lookup succeeds does bind cast the root to
 * ConstraintLayout and pass everything to the private constructor. The constructor sets all fields
 * once, and getRoot hands back that same root, so instances come only from bind.
 */
package net.pelvevik.androidcolocator.binding2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.widget.SwapTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.pelvevik.androidcolocator.viewbinding2.SingleViewBinding;

/**
 * View binding for a layout whose root is a ConstraintLayout.
 */
public final class FeedbackItemBinding implements ViewBinding {
  /**
   * The root given to bind, stored already cast so that getRoot can return ConstraintLayout
   * through a covariant override of the ViewBinding method.
   */
  private final ConstraintLayout rootView;

  public final Button editNotesButton;

  public final TextView qualificationHeader;

  public final SwapTextView note;

  /**
   * Holds the SingleViewBinding that bind built from the view found under R.id.contextSeparator,
   * not that view itself.
   */
  public final SingleViewBinding contextSeparator;

  public final Button cancelDeleteButton;

  public final Button deleteContactButton;

  public final Button exportButton;

  public final Button deleteButton;

  public final TextView tagsExplanation;

  public final View tagsClickableArea;

  public final Button printButton;

  public final TextView contextHeader;

  public final RatingBar ratingBar;

  public final RecyclerView recyclerView;

  public final View notesClickableArea;

  public final TextView contextInfo;

  /**
   * Arguments are matched to fields by position, not by name: confirmButton becomes
   * deleteContactButton, and footerDividerView becomes notesClickableArea. Because many parameters
   * share a type, reordering this list or the call in bind would still compile but would bind the
   * wrong views.
   */
  private FeedbackItemBinding(ConstraintLayout rootView, Button primaryButton, TextView titleView,
      SwapTextView descriptionView, SingleViewBinding contentLayout, Button cancelButton,
      Button confirmButton, Button shareButton, Button closeButton, TextView statusView,
      View dividerView, TextView moreTextView, SingleViewBinding footerContent, Button moreButton,
      TextView dateView, TextView ratingLabelView, RatingBar ratingBar, RecyclerView recyclerView,
      View footerDividerView, TextView footerTextView, TextView footerLabelView, View
      footerSpacerView) {
    this.rootView = rootView;
    this.editNotesButton = primaryButton;
    this.qualificationHeader = titleView;
    this.note = descriptionView;
    this.contextSeparator = contentLayout;
    this.cancelDeleteButton = cancelButton;
    this.deleteContactButton = confirmButton;
    this.exportButton = shareButton;
    this.deleteButton = closeButton;
    this.tagsExplanation = statusView;
    this.tagsClickableArea = dividerView;
    this.printButton = moreButton;
    this.contextHeader = dateView;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.notesClickableArea = footerDividerView;
    this.contextInfo = footerTextView;
  }

  /**
   * Returns the object that bind was given on every call; it does no new lookup.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to be the root of the inflated layout; it searches beneath it and inflates
   * nothing. On success it returns a new binding. Otherwise it throws NullPointerException naming
   * the first absent ID, or ClassCastException at the end if the root is not a ConstraintLayout.
   */
  public static FeedbackItemBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break here skips the return and goes to the error path, with id still holding the ID
    // whose lookup just failed. For example, if editNotesButton and qualificationHeader are found
    // but note is not, id equals R.id.note when control leaves the block.
    missingId: {
      id = R.id.editNotesButton;
      // findChildViewById returns null when no view beneath the root matches, and each null check
      // depends on that. It is generic, so if a view of another type sits under this ID, the
      // assignment throws ClassCastException instead of reaching the missing-ID path.
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.qualificationHeader;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.note;
      SwapTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.contextSeparator;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // The wrapping runs only after the null check above, so SingleViewBinding.bind is never
      // given null from here.
      SingleViewBinding binding_contentLayout = SingleViewBinding.bind(contentLayout);

      id = R.id.cancelDeleteButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.deleteContactButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.exportButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tagsExplanation;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tagsClickableArea;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // This ID is still required even though it carries a different prefix; a layout that lacks
      // it makes bind throw, however many other views are present.
      id = R.id.feedbackMoreText;
      TextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
        break missingId;
      }

      id = R.id.feedbackFooterContent;
      View footerContent = ViewBindings.findChildViewById(rootView, id);
      if (footerContent == null) {
        break missingId;
      }
      // The second included view is wrapped at the same point in the sequence as it is found, just
      // as contextSeparator was.
      SingleViewBinding binding_footerContent = SingleViewBinding.bind(footerContent);

      id = R.id.printButton;
      Button moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.contextHeader;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.feedbackRatingLabel;
      TextView ratingLabelView = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabelView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.notesClickableArea;
      View footerDividerView = ViewBindings.findChildViewById(rootView, id);
      if (footerDividerView == null) {
        break missingId;
      }

      id = R.id.contextInfo;
      TextView footerTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      id = R.id.feedbackFooterLabel;
      TextView footerLabelView = ViewBindings.findChildViewById(rootView, id);
      if (footerLabelView == null) {
        break missingId;
      }

      id = R.id.feedbackFooterSpacer;
      View footerSpacerView = ViewBindings.findChildViewById(rootView, id);
      if (footerSpacerView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast comes last, so a root of the wrong type
      // is detected only after all IDs have been found.
      return new FeedbackItemBinding((ConstraintLayout) rootView, primaryButton, titleView,
          descriptionView, binding_contentLayout, cancelButton, confirmButton, shareButton,
          closeButton, statusView, dividerView, moreTextView, binding_footerContent, moreButton,
          dateView, ratingLabelView, ratingBar, recyclerView, footerDividerView, footerTextView,
          footerLabelView, footerSpacerView);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a missing note
    // view gives a message ending in id/note.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly built binding escapes; the caller gets either a complete instance or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
