/*
 * Binds a form layout whose root is a ConstraintLayout holding fourteen SwapEditText inputs, each
 * followed in lookup order by its label, plus two underlined buttons and one included sub-layout.
 * bind looks up all thirty-one children by id, throws with the resource name of the first absent
 * one, and otherwise builds the binding. The included view is handed to SingleViewBinding.bind
 * partway through. Only the fourteen inputs and the two buttons become fields; the labels and the
 * included binding must be present but are not kept.
 */
package net.pelvevik.androidcolocator.binding2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravono.apps.core.ui.widget.ButtonUnderlined;
import com.dravono.apps.core.ui.widget.SwapEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.pelvevik.androidcolocator.viewbinding2.SingleViewBinding;

public final class SwapFormBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are declared in a different order from the lookups. Only the constructor parameters and
   * the bind call follow lookup order, and they must stay matched position by position.
   */
  @NonNull
  public final SwapEditText eighthInput;

  @NonNull
  public final SwapEditText eleventhInput;

  @NonNull
  public final SwapEditText fifthInput;

  @NonNull
  public final ButtonUnderlined firstButton;

  @NonNull
  public final SwapEditText firstInput;

  @NonNull
  public final SwapEditText fourteenthInput;

  @NonNull
  public final SwapEditText fourthInput;

  @NonNull
  public final SwapEditText ninthInput;

  @NonNull
  public final SwapEditText secondInput;

  @NonNull
  public final ButtonUnderlined secondButton;

  @NonNull
  public final SwapEditText seventhInput;

  @NonNull
  public final SwapEditText sixthInput;

  @NonNull
  public final SwapEditText tenthInput;

  @NonNull
  public final SwapEditText thirdInput;

  @NonNull
  public final SwapEditText thirteenthInput;

  @NonNull
  public final SwapEditText twelfthInput;

  /**
   * Inputs and labels alternate as SwapEditText and TextView pairs, except where the two buttons
   * and the included binding sit after the seventh pair and after the eighth pair. Because many
   * parameters share a type, an argument moved by one place in the call still compiles but binds
   * the wrong view.
   */
  private SwapFormBinding(@NonNull ConstraintLayout rootView, @NonNull SwapEditText firstInput,
      @NonNull TextView firstLabel, @NonNull SwapEditText secondInput,
      @NonNull TextView secondLabel, @NonNull SwapEditText thirdInput,
      @NonNull TextView thirdLabel, @NonNull SwapEditText fourthInput,
      @NonNull TextView fourthLabel, @NonNull SwapEditText fifthInput,
      @NonNull TextView fifthLabel, @NonNull SwapEditText sixthInput,
      @NonNull TextView sixthLabel, @NonNull SwapEditText seventhInput,
      @NonNull TextView seventhLabel, @NonNull ButtonUnderlined firstButton,
      @NonNull ButtonUnderlined secondButton, @NonNull SwapEditText eighthInput,
      @NonNull TextView eighthLabel, @NonNull SingleViewBinding includedBinding,
      @NonNull SwapEditText ninthInput, @NonNull TextView ninthLabel,
      @NonNull SwapEditText tenthInput, @NonNull TextView tenthLabel,
      @NonNull SwapEditText eleventhInput, @NonNull TextView eleventhLabel,
      @NonNull SwapEditText twelfthInput, @NonNull TextView twelfthLabel,
      @NonNull SwapEditText thirteenthInput, @NonNull TextView thirteenthLabel,
      @NonNull SwapEditText fourteenthInput, @NonNull TextView fourteenthLabel) {
    // Each input and button is assigned from its parameter. Labels and includedBinding have no
    // assignment, so nothing in the binding refers to them afterwards.
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.sixthInput = sixthInput;
    this.seventhInput = seventhInput;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.eighthInput = eighthInput;
    this.ninthInput = ninthInput;
    this.tenthInput = tenthInput;
    this.eleventhInput = eleventhInput;
    this.twelfthInput = twelfthInput;
    this.thirteenthInput = thirteenthInput;
    this.fourteenthInput = fourteenthInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwapFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id and then searches, so the first miss decides the reported id. With the
    // third label and the ninth input both missing, the error names formThirdLabelId, the sixth
    // lookup, and the ninth input is never searched for.
    missingId: {
      id = R.id.formFirstInputId;
      SwapEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.formFirstLabelId;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.formSecondInputId;
      SwapEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.formSecondLabelId;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.formThirdInputId;
      SwapEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.formThirdLabelId;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.formFourthInputId;
      SwapEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = R.id.formFourthLabelId;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.formFifthInputId;
      SwapEditText fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = R.id.formFifthLabelId;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.formSixthInputId;
      SwapEditText sixthInput = ViewBindings.findChildViewById(rootView, id);
      if (sixthInput == null) {
        break missingId;
      }

      id = R.id.formSixthLabelId;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.formSeventhInputId;
      SwapEditText seventhInput = ViewBindings.findChildViewById(rootView, id);
      if (seventhInput == null) {
        break missingId;
      }

      id = R.id.formSeventhLabelId;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      // The two buttons are checked between the seventh and eighth input pairs. A missing button
      // is therefore reported before any problem in the eighth to fourteenth pairs.
      id = R.id.formFirstButtonId;
      ButtonUnderlined firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.formSecondButtonId;
      ButtonUnderlined secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.formEighthInputId;
      SwapEditText eighthInput = ViewBindings.findChildViewById(rootView, id);
      if (eighthInput == null) {
        break missingId;
      }

      id = R.id.formEighthLabelId;
      TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      // The include is found as a plain View, because its contents are bound by a separate binding
      // type rather than field by field here.
      id = R.id.formIncludeId;
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      // This call runs before the ninth to fourteenth pairs are checked. If it throws, those later
      // ids are never examined and the failure comes from that call, not from this method's
      // message.
      SingleViewBinding binding_includedView = SingleViewBinding.bind(includedView);

      id = R.id.formNinthInputId;
      SwapEditText ninthInput = ViewBindings.findChildViewById(rootView, id);
      if (ninthInput == null) {
        break missingId;
      }

      id = R.id.formNinthLabelId;
      TextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      id = R.id.formTenthInputId;
      SwapEditText tenthInput = ViewBindings.findChildViewById(rootView, id);
      if (tenthInput == null) {
        break missingId;
      }

      id = R.id.formTenthLabelId;
      TextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenthLabel == null) {
        break missingId;
      }

      id = R.id.formEleventhInputId;
      SwapEditText eleventhInput = ViewBindings.findChildViewById(rootView, id);
      if (eleventhInput == null) {
        break missingId;
      }

      id = R.id.formEleventhLabelId;
      TextView eleventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (eleventhLabel == null) {
        break missingId;
      }

      id = R.id.formTwelfthInputId;
      SwapEditText twelfthInput = ViewBindings.findChildViewById(rootView, id);
      if (twelfthInput == null) {
        break missingId;
      }

      id = R.id.formTwelfthLabelId;
      TextView twelfthLabel = ViewBindings.findChildViewById(rootView, id);
      if (twelfthLabel == null) {
        break missingId;
      }

      id = R.id.formThirteenthInputId;
      SwapEditText thirteenthInput = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthInput == null) {
        break missingId;
      }

      id = R.id.formThirteenthLabelId;
      TextView thirteenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthLabel == null) {
        break missingId;
      }

      id = R.id.formFourteenthInputId;
      SwapEditText fourteenthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthInput == null) {
        break missingId;
      }

      id = R.id.formFourteenthLabelId;
      TextView fourteenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthLabel == null) {
        break missingId;
      }

      // The cast runs only after all thirty-one lookups succeeded, so a root that is not a
      // ConstraintLayout gives ClassCastException rather than the missing-view message.
      return new SwapFormBinding((ConstraintLayout) rootView, firstInput, firstLabel,
          secondInput, secondLabel, thirdInput, thirdLabel, fourthInput, fourthLabel, fifthInput,
          fifthLabel, sixthInput, sixthLabel, seventhInput, seventhLabel, firstButton,
          secondButton, eighthInput, eighthLabel, binding_includedView, ninthInput, ninthLabel,
          tenthInput, tenthLabel, eleventhInput, eleventhLabel, twelfthInput, twelfthLabel,
          thirteenthInput, thirteenthLabel, fourteenthInput, fourteenthLabel);
    }
    // For example, a layout lacking only the fourteenth label passes thirty lookups and then fails
    // here with the resource name of formFourteenthLabelId.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, so callers catching an incomplete form must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
