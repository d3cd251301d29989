/*
 * Shows a scanned business card image, fills an editable contact form from the scan result, and
 * saves the edited form as a new contact. When the view is created, the card URI from the
 * navigation arguments is shown and passed to the view model's scanCardImage. The view model then
 * pushes ScanContactState objects into onRenderState, which fills the fields, toggles the loading
 * animation and reports a created contact. The save button reads the form back into a Contact for
 * createContact only when the phone and name checks pass. The first-name and last-name listeners
 * and onRenderState each recompute the button's colour and clickability with the same rule.
 */
package com.dravono.apps.feature.scan.card.edit;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.dravono.apps.core.ui.base.BaseFragment;
import com.dravono.apps.core.ui.widget.PhoneNumberInputView;
import com.dravono.apps.core.ui.widget.ValidableEditText;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.scan.ContactCreatedNotifier;
import net.pelvevik.androidcolocator.forms.model.Contact;
import net.pelvevik.androidcolocator.forms.model.SimpleContact;
import net.pelvevik.androidcolocator.ocr.OCRFragmentArgs;
import net.pelvevik.androidcolocator.ocr.OCRFragmentDirections;
import net.pelvevik.androidcolocator.scan2.ContactScanViewModel;
import net.pelvevik.androidcolocator.scan2.ScanContactState;
import net.pelvevik.androidcolocator.scanner.Navigator;
import com.dravono.apps.android.confex.R;
import net.pelvevik.androidcolocator.util.StringUtils;
import net.pelvevik.androidcolocator.base.ToolbarHost;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Fragment that shows data scanned from business card and allows to edit it or save it as a contact
 */
public final class OCRFragment extends BaseFragment<ScanContactState, ContactScanViewModel> implements ToolbarHost {
   /**
    * Read through getNavigator, which throws if this field is still null, so it must be assigned
    * before a created contact is rendered.
    */
   public Navigator navigator;
   /**
    * Read through getCommunicator, which throws while this field is null; onRenderState uses it to
    * announce that a contact was created.
    */
   public ContactCreatedNotifier communicator;
   /**
    * Parses the navigation arguments once, on the first getArgs call, and caches them for the rest
    * of the fragment's life.
    */
   private final Lazy args = LazyKt.lazy((Function0)(new Function0() {
      @Override
      public final OCRFragmentArgs invoke() {
         OCRFragmentArgs.Companion companion = OCRFragmentArgs.Companion;
         // requireArguments throws IllegalStateException when the fragment was started without an
         // arguments bundle, so the first getArgs call fails in that case.
         Bundle bundle = OCRFragment.this.requireArguments();
         Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments()");
         return companion.fromBundle(bundle);
      }
   }));

   /**
    * Returns true only when both name fields hold non-whitespace text; for example "Ann" and "  "
    * gives false because a whitespace-only last name counts as blank.
    */
   private final boolean arePersonNamesFilled() {
      View view = this.getView();
      Editable firstName = ((ValidableEditText)(view == null ? null : view.findViewById(R.id.firstName))).getText();
      // A null or blank first name ends the check early, so the last-name field is not read.
      if (firstName == null || StringsKt.isBlank(firstName)) {
         return false;
      }

      View lastNameRoot = this.getView();
      Editable lastName = ((ValidableEditText)(lastNameRoot == null ? null : lastNameRoot.findViewById(R.id.lastName))).getText();
      return !(lastName == null || StringsKt.isBlank(lastName));
   }

   /**
    * Accepts each phone field when it is empty or holds a valid number, and requires both fields
    * to pass. Example: landline empty and mobile "12" typed but invalid makes landline pass,
    * mobile fail, and the method shows the toast and returns false.
    */
   private final boolean validatePhoneNumbers() {
      View view = this.getView();
      // An empty landline counts as valid straight away; isNumberValid is asked only when
      // something was typed in.
      boolean landlineValid = !((PhoneNumberInputView)(view == null ? null : view.findViewById(R.id.landlinePhone))).getHasNumberTypedIn();
      if (!landlineValid) {
         View landlineRoot = this.getView();
         landlineValid = ((PhoneNumberInputView)(landlineRoot == null ? null : landlineRoot.findViewById(R.id.landlinePhone))).isNumberValid();
      }

      // The mobile field is checked only after the landline passes; any failure, in either field,
      // falls through to the toast below.
      if (landlineValid) {
         View mobileRoot = this.getView();
         if (!((PhoneNumberInputView)(mobileRoot == null ? null : mobileRoot.findViewById(R.id.mobilePhone))).getHasNumberTypedIn()) {
            return true;
         }

         View mobileValidRoot = this.getView();
         if (((PhoneNumberInputView)(mobileValidRoot == null ? null : mobileValidRoot.findViewById(R.id.mobilePhone))).isNumberValid()) {
            return true;
         }
      }

      // The wrong_phone_format string is passed to showToastText with LENGTH_SHORT before false is
      // returned, so the user sees why saving did nothing.
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      String message = this.requireContext().getString(R.string.wrong_phone_format);
      Intrinsics.checkNotNullExpressionValue(message, "requireContext().getString(R.string.wrong_phone_format)");
      ViewExtensionsKt.showToastText(context, message, android.widget.Toast.LENGTH_SHORT);
      return false;
   }

   /**
    * Reading the lazy value here is what triggers the one-time bundle parse.
    */
   private final OCRFragmentArgs getArgs() {
      return (OCRFragmentArgs)this.args.getValue();
   }

   /**
    * Reads every form field into a new Contact; optional text fields stay null when their Editable
    * is null. It is called only after arePersonNamesFilled passed, so both name strings are
    * non-blank here.
    */
   private final Contact buildContactFromForm() {
      View view = this.getView();
      // String.valueOf turns the Editable into a String; the name check before this call has
      // already ruled out a null Editable.
      String firstName = String.valueOf(((ValidableEditText)(view == null ? null : view.findViewById(R.id.firstName))).getText());
      view = this.getView();
      String lastName = String.valueOf(((ValidableEditText)(view == null ? null : view.findViewById(R.id.lastName))).getText());
      view = this.getView();
      Editable companyText = ((ValidableEditText)(view == null ? null : view.findViewById(R.id.company))).getText();
      String company = companyText == null ? null : companyText.toString();
      view = this.getView();
      Editable positionText = ((ValidableEditText)(view == null ? null : view.findViewById(R.id.position))).getText();
      String position = positionText == null ? null : positionText.toString();
      view = this.getView();
      Editable websiteText = ((ValidableEditText)(view == null ? null : view.findViewById(R.id.website))).getText();
      String website = websiteText == null ? null : websiteText.toString();
      view = this.getView();
      String mobileNumber = ((PhoneNumberInputView)(view == null ? null : view.findViewById(R.id.mobilePhone))).getFullNumberWithPlus();
      // A blank composed number goes through nullIfBlank, so the contact does not keep it as a
      // phone entry.
      String mobilePhone = mobileNumber == null ? null : StringUtils.nullIfBlank(mobileNumber);
      view = this.getView();
      String landlineNumber = ((PhoneNumberInputView)(view == null ? null : view.findViewById(R.id.landlinePhone))).getFullNumberWithPlus();
      String landlinePhone = landlineNumber == null ? null : StringUtils.nullIfBlank(landlineNumber);
      view = this.getView();
      Editable emailText = ((ValidableEditText)(view == null ? null : view.findViewById(R.id.email))).getText();
      String email = emailText == null ? null : emailText.toString();
      // mask 1024 leaves the eleventh constructor argument at its default value
      return new Contact("", firstName, lastName, company, position, null, email, mobilePhone, landlinePhone, website, null, 1024, null);
   }

   /**
    * Navigates to the contact form with the original card URI and the event id taken from the
    * navigation arguments.
    */
   private final void openNextScreen() {
      NavDirections directions = OCRFragmentDirections.Companion.toContactForm(this.getArgs().getOriginalCardUri(), this.getArgs().getEventId(), this.getArgs().getOriginalCardUri());
      FragmentKt.findNavController(this).navigate(directions);
   }

   /**
    * Click handler for the save button, bound in onViewCreated.
    */
   private static final void onSaveClicked(OCRFragment this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // The phone check runs first and the && short-circuits, so a bad phone number shows its
      // toast even when a name is missing, and the names are not checked in that case.
      if (this$0.validatePhoneNumbers() && this$0.arePersonNamesFilled()) {
         Contact contact = this$0.buildContactFromForm();
         // The result comes back asynchronously: when the view model reports the contact as
         // created, onRenderState publishes it and opens the details screen.
         this$0.getViewModel().createContact(contact);
      }

   }

   /**
    * Calling this opens the contact form through openNextScreen before returning true, so every
    * query has that navigation side effect.
    */
   @Override
   public boolean isSwipeBackEnabled() {
      this.openNextScreen();
      return true;
   }

   /**
    * Returns null when the view does not exist yet or is already gone, and callers here check for
    * that.
    */
   @Override
   public Toolbar getToolbar() {
      View view = this.getView();
      return view == null ? null : (Toolbar)view.findViewById(R.id.toolbar);
   }

   /**
    * The provider is scoped to this fragment and uses the base class's factory, so repeated calls
    * for the same fragment return the same view model instance.
    */
   @Override
   public ContactScanViewModel createViewModel() {
      ViewModel viewModel = (new ViewModelProvider(this, this.getViewModelFactory())).get(ContactScanViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, viewModelFactory)[OCRViewModel::class.java]");
      return (ContactScanViewModel)viewModel;
   }

   /**
    * Throws UninitializedPropertyAccessException instead of returning null; the return after the
    * throw is never reached.
    */
   public final ContactCreatedNotifier getCommunicator() {
      ContactCreatedNotifier communicator = this.communicator;
      if (communicator != null) {
         return communicator;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("communicator");
         return null;
      }
   }

   @Override
   public void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      // The event id passed in the navigation arguments is handed to the view model (displayError
      // keeps it as the event id) on every attach, so it is kept again after the fragment is reattached.
      this.getViewModel().displayError(this.getArgs().getEventId());
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View view = inflater.inflate(R.layout.fragment_ocr, container, false);
      Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.fragment_ocr, container, false)");
      return view;
   }

   /**
    * Makes the toolbar visible again on detach; if the view no longer exists, getToolbar returns
    * null and nothing changes.
    */
   @Override
   public void onDetach() {
      super.onDetach();
      View toolbar = this.getToolbar();
      if (toolbar != null) {
         toolbar.setVisibility(View.VISIBLE);
      }

   }

   /**
    * The scan is started here, after the view exists, so the state that later reaches
    * onRenderState finds all the form views in place.
    */
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      Toolbar toolbar = this.getToolbar();
      if (toolbar != null) {
         // An empty title clears the toolbar text while the card is shown.
         toolbar.setTitle("");
      }

      // The card image is shown right away from the cardUri argument, before any scan result
      // arrives.
      View root = this.getView();
      ((ImageView)(root == null ? null : root.findViewById(R.id.cardImage))).setImageURI(Uri.parse(this.getArgs().getCardUri()));
      ContactScanViewModel viewModel = this.getViewModel();
      Uri cardUri = Uri.parse(this.getArgs().getCardUri());
      Intrinsics.checkNotNullExpressionValue(cardUri, "parse(args.cardUri)");
      // Starts OCR on the same URI; its results reach this fragment only through onRenderState.
      viewModel.scanCardImage(cardUri);
      root = this.getView();
      // setOnClickListener also makes the button clickable; the name listeners and onRenderState
      // may later switch clickability off again.
      View saveButton = root == null ? null : root.findViewById(R.id.saveButton);
      ((Button)saveButton).setOnClickListener(it -> onSaveClicked(this, it));
      root = this.getView();
      View firstNameView;
      if (root == null) {
         firstNameView = null;
      } else {
         firstNameView = root.findViewById(R.id.firstName);
      }

      Intrinsics.checkNotNullExpressionValue(firstNameView, "firstName");
      // Runs on each first-name change. The button turns accent-coloured and clickable only when
      // this text and the current last name are both non-blank. Example: first "Ann" with last ""
      // gives the disabled colour and a button that cannot be clicked.
      Function1 firstNameListener = (Function1)(new Function1() {
         public final void onTextChanged(CharSequence it) {
            Intrinsics.checkNotNullParameter(it, "it");
            View fragmentView = OCRFragment.this.getView();
            Button button = (Button)(fragmentView == null ? null : fragmentView.findViewById(R.id.saveButton));
            // Starts as true and is cleared by either blank branch, so one setClickable call at
            // the end applies the decision.
            boolean clickable = true;
            if (!StringsKt.isBlank(it)) {
               View lastNameRoot = OCRFragment.this.getView();
               Editable lastName = ((ValidableEditText)(lastNameRoot == null ? null : lastNameRoot.findViewById(R.id.lastName))).getText();
               if (lastName != null && !StringsKt.isBlank(lastName)) {
                  View buttonRoot = OCRFragment.this.getView();
                  ((Button)(buttonRoot == null ? null : buttonRoot.findViewById(R.id.saveButton))).setTextColor(ContextCompat.getColor(OCRFragment.this.requireContext(), R.color.accent));
               } else {
                  View buttonRoot = OCRFragment.this.getView();
                  ((Button)(buttonRoot == null ? null : buttonRoot.findViewById(R.id.saveButton))).setTextColor(ContextCompat.getColor(OCRFragment.this.requireContext(), R.color.disabled));
                  clickable = false;
               }
            } else {
               View buttonRoot = OCRFragment.this.getView();
               ((Button)(buttonRoot == null ? null : buttonRoot.findViewById(R.id.saveButton))).setTextColor(ContextCompat.getColor(OCRFragment.this.requireContext(), R.color.disabled));
               clickable = false;
            }

            button.setClickable(clickable);
         }

         @Override
         public Object invoke(Object text) {
            this.onTextChanged((CharSequence)text);
            return Unit.INSTANCE;
         }
      });
      // The 0L value is passed as the second argument of afterTextChanged together with the
      // listener.
      ViewExtensionsKt.afterTextChanged((TextView)firstNameView, 0L, firstNameListener);
      root = this.getView();
      View lastNameView = null;
      if (root != null) {
         lastNameView = root.findViewById(R.id.lastName);
      }

      Intrinsics.checkNotNullExpressionValue(lastNameView, "lastName");
      // Mirror of the first-name listener: it checks this last-name text against the current
      // first-name field and applies the same colour and clickability rule.
      Function1 lastNameListener = (Function1)(new Function1() {
         public final void onTextChanged(CharSequence it) {
            Intrinsics.checkNotNullParameter(it, "it");
            View fragmentView = OCRFragment.this.getView();
            Button button = (Button)(fragmentView == null ? null : fragmentView.findViewById(R.id.saveButton));
            boolean clickable = true;
            if (!StringsKt.isBlank(it)) {
               View firstNameRoot = OCRFragment.this.getView();
               Editable firstName = ((ValidableEditText)(firstNameRoot == null ? null : firstNameRoot.findViewById(R.id.firstName))).getText();
               if (firstName != null && !StringsKt.isBlank(firstName)) {
                  View buttonRoot = OCRFragment.this.getView();
                  ((Button)(buttonRoot == null ? null : buttonRoot.findViewById(R.id.saveButton))).setTextColor(ContextCompat.getColor(OCRFragment.this.requireContext(), R.color.accent));
               } else {
                  View buttonRoot = OCRFragment.this.getView();
                  ((Button)(buttonRoot == null ? null : buttonRoot.findViewById(R.id.saveButton))).setTextColor(ContextCompat.getColor(OCRFragment.this.requireContext(), R.color.disabled));
                  clickable = false;
               }
            } else {
               View buttonRoot = OCRFragment.this.getView();
               ((Button)(buttonRoot == null ? null : buttonRoot.findViewById(R.id.saveButton))).setTextColor(ContextCompat.getColor(OCRFragment.this.requireContext(), R.color.disabled));
               clickable = false;
            }

            button.setClickable(clickable);
         }

         @Override
         public Object invoke(Object text) {
            this.onTextChanged((CharSequence)text);
            return Unit.INSTANCE;
         }
      });
      // Both listeners must be installed because either field can change independently, and each
      // one rechecks the other field.
      ViewExtensionsKt.afterTextChanged((TextView)lastNameView, 0L, lastNameListener);
   }

   /**
    * Throws UninitializedPropertyAccessException while the navigator is unset; the trailing return
    * is never reached.
    */
   public final Navigator getNavigator() {
      Navigator navigator = this.navigator;
      if (navigator != null) {
         return navigator;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("navigator");
         return null;
      }
   }

   /**
    * Redraws the whole form from one state: all fields, the created-contact handling, loading
    * visibility and save-button availability, in that order.
    */
   @Override
   public void onRenderState(ScanContactState state) {
      Intrinsics.checkNotNullParameter(state, "state");
      View view = this.getView();
      EditText firstNameInput = (ValidableEditText)(view == null ? null : view.findViewById(R.id.firstName));
      Contact contact = state.getContact();
      // A null contact sets null text, which empties the field, so a state without a contact
      // clears the form.
      firstNameInput.setText(contact == null ? null : contact.getFirstName());
      view = this.getView();
      EditText lastNameInput = (ValidableEditText)(view == null ? null : view.findViewById(R.id.lastName));
      contact = state.getContact();
      lastNameInput.setText(contact == null ? null : contact.getLastName());
      view = this.getView();
      PhoneNumberInputView landlineInput = (PhoneNumberInputView)(view == null ? null : view.findViewById(R.id.landlinePhone));
      contact = state.getContact();
      landlineInput.setFullNumber(contact == null ? null : contact.getLandline());
      view = this.getView();
      PhoneNumberInputView mobileInput = (PhoneNumberInputView)(view == null ? null : view.findViewById(R.id.mobilePhone));
      contact = state.getContact();
      mobileInput.setFullNumber(contact == null ? null : contact.getMobile());
      view = this.getView();
      EditText positionInput = (ValidableEditText)(view == null ? null : view.findViewById(R.id.position));
      contact = state.getContact();
      positionInput.setText(contact == null ? null : contact.getPosition());
      view = this.getView();
      EditText companyInput = (ValidableEditText)(view == null ? null : view.findViewById(R.id.company));
      contact = state.getContact();
      companyInput.setText(contact == null ? null : contact.getCompany());
      view = this.getView();
      EditText emailInput = (ValidableEditText)(view == null ? null : view.findViewById(R.id.email));
      contact = state.getContact();
      emailInput.setText(contact == null ? null : contact.getEmail());
      view = this.getView();
      EditText websiteInput = (ValidableEditText)(view == null ? null : view.findViewById(R.id.website));
      contact = state.getContact();
      websiteInput.setText(contact == null ? null : contact.getWebsite());
      // On each render whose state says the contact was created, the result is published and, when
      // the state holds the contact, its details screen is started.
      if (state.isContactCreated()) {
         this.getCommunicator().publishContactCreated(true);
         Contact createdContact = state.getContact();
         if (createdContact != null) {
            // A SimpleContact with the id, names, position, company, image and status is built
            // from the created contact for the details intent; the last argument is null.
            SimpleContact preview = new SimpleContact(createdContact.getId(), createdContact.getFirstName(), createdContact.getLastName(), createdContact.getPosition(), createdContact.getCompany(), createdContact.getImage(), createdContact.getStatus(), null);
            Navigator contactNavigator = this.getNavigator();
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // The intent is built with the fragment's context, which requireContext insists on, so
            // this path needs the fragment to be attached.
            this.startActivity(contactNavigator.buildContactDetailsIntent(context, preview, null));
         }
      }

      view = this.getView();
      View lottieView;
      if (view == null) {
         lottieView = null;
      } else {
         lottieView = view.findViewById(R.id.lottieView);
      }

      Intrinsics.checkNotNullExpressionValue(lottieView, "lottieView");
      // Example: isLoading true gives a visible animation, and the two lines below then hide both
      // the scroll view and the save button.
      lottieView.setVisibility(state.isLoading() ? View.VISIBLE : View.GONE);
      view = this.getView();
      View scrollView;
      if (view == null) {
         scrollView = null;
      } else {
         scrollView = view.findViewById(R.id.scrollView);
      }

      Intrinsics.checkNotNullExpressionValue(scrollView, "scrollView");
      view = this.getView();
      if (view == null) {
         lottieView = null;
      } else {
         lottieView = view.findViewById(R.id.lottieView);
      }

      Intrinsics.checkNotNullExpressionValue(lottieView, "lottieView");
      // The form follows the animation's just-set visibility, so the form and the animation are
      // never shown together.
      scrollView.setVisibility(!(lottieView.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
      view = this.getView();
      View saveButtonView;
      if (view == null) {
         saveButtonView = null;
      } else {
         saveButtonView = view.findViewById(R.id.saveButton);
      }

      Intrinsics.checkNotNullExpressionValue(saveButtonView, "saveButton");
      view = this.getView();
      if (view == null) {
         lottieView = null;
      } else {
         lottieView = view.findViewById(R.id.lottieView);
      }

      Intrinsics.checkNotNullExpressionValue(lottieView, "lottieView");
      // The save button is hidden on the same rule, so it cannot be pressed while a scan is
      // loading.
      saveButtonView.setVisibility(!(lottieView.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
      view = this.getView();
      Button saveButton = (Button)(view == null ? null : view.findViewById(R.id.saveButton));
      contact = state.getContact();
      String firstName;
      if (contact == null) {
         firstName = null;
      } else {
         firstName = contact.getFirstName();
      }

      // Uses the names held in the state, which the fields were just set to, with the same blank
      // rule as the text listeners. Example: a null contact gives a null first name and a disabled
      // button.
      boolean clickable = true;
      if (firstName != null && !StringsKt.isBlank(firstName)) {
         contact = state.getContact();
         String lastName;
         if (contact == null) {
            lastName = null;
         } else {
            lastName = contact.getLastName();
         }

         if (lastName != null && !StringsKt.isBlank(lastName)) {
            view = this.getView();
            ((Button)(view == null ? null : view.findViewById(R.id.saveButton))).setTextColor(ContextCompat.getColor(this.requireContext(), R.color.accent));
         } else {
            view = this.getView();
            ((Button)(view == null ? null : view.findViewById(R.id.saveButton))).setTextColor(ContextCompat.getColor(this.requireContext(), R.color.disabled));
            clickable = false;
         }
      } else {
         view = this.getView();
         ((Button)(view == null ? null : view.findViewById(R.id.saveButton))).setTextColor(ContextCompat.getColor(this.requireContext(), R.color.disabled));
         clickable = false;
      }

      // Applied after the colour so the look and the clickability change together.
      saveButton.setClickable(clickable);
   }
}
