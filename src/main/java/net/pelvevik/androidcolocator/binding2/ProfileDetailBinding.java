/*
 * Binds a profile layout whose root is a ConstraintLayout to typed references for its avatars,
 * labels, buttons, expandable texts and item list. The static bind method looks up twenty-one
 * children by id in a fixed order and throws, naming the first absent id, if any is missing. The
 * view found under the app bar id is passed on to AppBarBinding.bind partway through the lookups.
 * Only seventeen of the found views become fields. The content panel, the second button's text,
 * the list label and the app bar binding must be present but are not kept.
 */
package net.pelvevik.androidcolocator.binding2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.widget.ExpandableTextLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.pelvevik.androidcolocator.viewbinding2.AppBarBinding;

public final class ProfileDetailBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is set only by the private constructor. bind calls that constructor only
   * after every lookup returned a view, so no field is null on a binding that bind returned.
   */
  @NonNull
  public final CircleImageView firstAvatar;

  @NonNull
  public final ExpandableTextLayout firstExpandableText;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView tenthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final CircleImageView secondAvatar;

  @NonNull
  public final ExpandableTextLayout secondExpandableText;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView eighthLabel;

  @NonNull
  public final TextView ninthLabel;

  /**
   * Parameters arrive in the same order bind looks the views up. Several neighbours share a type,
   * such as the many TextView labels, so swapping two arguments in the call still compiles but
   * stores the wrong view in a field.
   */
  private ProfileDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
      @NonNull TextView firstLabel, @NonNull ConstraintLayout contentPanel,
      @NonNull Button secondButton, @NonNull TextView secondButtonText,
      @NonNull TextView secondLabel, @NonNull ExpandableTextLayout firstExpandableText,
      @NonNull TextView thirdLabel, @NonNull TextView fourthLabel,
      @NonNull CircleImageView firstAvatar, @NonNull TextView fifthLabel,
      @NonNull TextView sixthLabel, @NonNull RecyclerView itemList,
      @NonNull TextView itemListLabel, @NonNull AppBarBinding appBar,
      @NonNull ExpandableTextLayout secondExpandableText, @NonNull TextView seventhLabel,
      @NonNull TextView eighthLabel, @NonNull CircleImageView secondAvatar,
      @NonNull TextView ninthLabel, @NonNull TextView tenthLabel) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstLabel = firstLabel;
    this.secondButton = secondButton;
    this.secondLabel = secondLabel;
    this.firstExpandableText = firstExpandableText;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.firstAvatar = firstAvatar;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.itemList = itemList;
    this.secondExpandableText = secondExpandableText;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.secondAvatar = secondAvatar;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run strictly in sequence and stop at the first miss. If both the third label and the
    // second avatar are missing, the error names thirdLabelId, the eighth lookup, and the avatar
    // is never searched for.
    missingId: {
      id = R.id.firstButtonId;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.firstLabelId;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      // The content panel is checked even though no field holds it, so a layout without it cannot
      // be bound at all.
      id = R.id.contentPanelId;
      ConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.secondButtonId;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // This text view is required for binding but is not kept by the constructor; a layout that
      // drops it fails here with its id named.
      id = R.id.secondButtonTextId;
      TextView secondButtonText = ViewBindings.findChildViewById(rootView, id);
      if (secondButtonText == null) {
        break missingId;
      }

      id = R.id.secondLabelId;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.firstExpandableTextId;
      ExpandableTextLayout firstExpandableText = ViewBindings.findChildViewById(rootView, id);
      if (firstExpandableText == null) {
        break missingId;
      }

      id = R.id.thirdLabelId;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.fourthLabelId;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.firstAvatarId;
      CircleImageView firstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (firstAvatar == null) {
        break missingId;
      }

      id = R.id.fifthLabelId;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.sixthLabelId;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      // The list uses R.id.recyclerViewId, the same constant InputListBinding and
      // SearchBarBinding use for their lists. Changing that constant touches all three bindings.
      id = R.id.recyclerViewId;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The list label is required for binding but not kept as a field.
      id = R.id.itemListLabelId;
      TextView itemListLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemListLabel == null) {
        break missingId;
      }

      // The app bar is fetched as a plain View, because its own child views are bound by a
      // separate binding type rather than here.
      id = R.id.appBarId;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // This call runs before the six remaining lookups. If it throws, the later ids are never
      // checked, and the error comes from that call rather than from this method's missing-view
      // message.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.secondExpandableTextId;
      ExpandableTextLayout secondExpandableText = ViewBindings.findChildViewById(rootView, id);
      if (secondExpandableText == null) {
        break missingId;
      }

      id = R.id.seventhLabelId;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = R.id.eighthLabelId;
      TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = R.id.secondAvatarId;
      CircleImageView secondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatar == null) {
        break missingId;
      }

      id = R.id.ninthLabelId;
      TextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      id = R.id.tenthLabelId;
      TextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenthLabel == null) {
        break missingId;
      }

      // The cast happens only after all twenty-one children were found, so a root of the wrong
      // type gives ClassCastException, not the missing-view error.
      return new ProfileDetailBinding((ConstraintLayout) rootView, firstButton, firstLabel,
          contentPanel, secondButton, secondButtonText, secondLabel, firstExpandableText,
          thirdLabel, fourthLabel, firstAvatar, fifthLabel, sixthLabel, itemList, itemListLabel,
          binding_appBar, secondExpandableText, seventhLabel, eighthLabel, secondAvatar, ninthLabel,
          tenthLabel);
    }
    // id still holds the value set just before the failing lookup, which is why every step assigns
    // id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
