/*
 * Binds a form layout to typed final fields: the first name, last name, company, job title, email,
 * password and confirm-password inputs, two phone-number inputs, and the cancel and save buttons.
 * The static bind method looks up seventeen required child IDs in a fixed order. It builds the
 * object only when all of them are found, and otherwise throws with the name of the first missing
 * ID. Several fields have a different name from the layout ID they are read from, so searching the
 * layout for a field's name may not find it.
 */
package net.pelvevik.androidcolocator.binding2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravono.apps.core.ui.widget.ButtonUnderlined;
import com.dravono.apps.core.ui.widget.PhoneNumberInputView;
import com.dravono.apps.core.ui.widget.ValidableEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileFormBinding implements ViewBinding {
	/**
	 * Returned by getRoot. It comes from casting bind's argument, so the layout root must be a
	 * ConstraintLayout.
	 */
	private final ConstraintLayout rootView;

	public final ValidableEditText companyInput;

	public final ValidableEditText confirmPasswordInput;

	public final ValidableEditText emailInput;

	public final ValidableEditText firstNameInput;

	public final ValidableEditText jobTitleInput;

	public final ValidableEditText lastNameInput;

	public final ValidableEditText passwordInput;

	public final PhoneNumberInputView phoneInput;

	public final PhoneNumberInputView secondaryPhoneInput;

	public final ButtonUnderlined cancelButton;

	public final ButtonUnderlined saveButton;

	/**
	 * Arguments arrive in the same order in which bind looks the views up. Many share the
	 * ValidableEditText or TextView type, so swapping two would still compile but would bind the
	 * wrong views.
	 */
	private ProfileFormBinding(ConstraintLayout rootView, TextView aBoutSectionLabel,
		ValidableEditText companyInput, ValidableEditText confirmPasswordInput,
		ValidableEditText emailInput, TextView emailLabel, PhoneNumberInputView phoneInput,
		TextView phoneLabel, PhoneNumberInputView secondaryPhoneInput,
		TextView secondaryPhoneLabel, ButtonUnderlined cancelButton,
		ButtonUnderlined saveButton, ValidableEditText firstNameInput,
		ValidableEditText jobTitleInput, ScrollView contentScroll,
		ValidableEditText lastNameInput, ValidableEditText passwordInput, TextView footerLabel) {
		this.rootView = rootView;
		this.companyInput = companyInput;
		this.confirmPasswordInput = confirmPasswordInput;
		this.emailInput = emailInput;
		this.firstNameInput = firstNameInput;
		this.jobTitleInput = jobTitleInput;
		this.lastNameInput = lastNameInput;
		this.passwordInput = passwordInput;
		this.phoneInput = phoneInput;
		this.secondaryPhoneInput = secondaryPhoneInput;
		this.cancelButton = cancelButton;
		this.saveButton = saveButton;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Each lookup uses ViewBindings.findChildViewById, which yields null for an absent ID, then
	 * casts to the widget class. A view of the wrong class under a correct ID throws
	 * ClassCastException rather than the missing-view error.
	 */
	public static ProfileFormBinding bind(View rootView) {
		int id;
		// A failed lookup breaks to the throw below with id still set to the ID just tried. If
		// both companyInput and footerLabel are missing, the message names companyInput, the
		// earlier of the two.
		missingId: {
			id = R.id.aboutSectionLabel;
			TextView aBoutSectionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (aBoutSectionLabel == null) {
				break missingId;
			}

			id = R.id.companyInput;
			ValidableEditText companyInput = (ValidableEditText) ViewBindings.findChildViewById(rootView, id);
			if (companyInput == null) {
				break missingId;
			}

			id = R.id.confirmPasswordInput;
			ValidableEditText confirmPasswordInput = (ValidableEditText) ViewBindings.findChildViewById(rootView, id);
			if (confirmPasswordInput == null) {
				break missingId;
			}

			// The emailInput field is read from the contactEmailInput ID, not from an ID matching
			// its own name.
			id = R.id.contactEmailInput;
			ValidableEditText emailInput = (ValidableEditText) ViewBindings.findChildViewById(rootView, id);
			if (emailInput == null) {
				break missingId;
			}

			id = R.id.contactEmailLabel;
			TextView emailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (emailLabel == null) {
				break missingId;
			}

			// phoneInput likewise comes from phoneNumberInput. Like secondaryPhoneInput below, it
			// is a PhoneNumberInputView rather than a ValidableEditText.
			id = R.id.phoneNumberInput;
			PhoneNumberInputView phoneInput = (PhoneNumberInputView) ViewBindings.findChildViewById(rootView, id);
			if (phoneInput == null) {
				break missingId;
			}

			id = R.id.phoneNumberLabel;
			TextView phoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (phoneLabel == null) {
				break missingId;
			}

			id = R.id.secondaryPhoneInput;
			PhoneNumberInputView secondaryPhoneInput = (PhoneNumberInputView) ViewBindings.findChildViewById(rootView, id);
			if (secondaryPhoneInput == null) {
				break missingId;
			}

			id = R.id.secondaryPhoneLabel;
			TextView secondaryPhoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (secondaryPhoneLabel == null) {
				break missingId;
			}

			id = R.id.cancelButton;
			ButtonUnderlined cancelButton = (ButtonUnderlined) ViewBindings.findChildViewById(rootView, id);
			if (cancelButton == null) {
				break missingId;
			}

			// saveButton is read from the submitButton ID.
			id = R.id.submitButton;
			ButtonUnderlined saveButton = (ButtonUnderlined) ViewBindings.findChildViewById(rootView, id);
			if (saveButton == null) {
				break missingId;
			}

			id = R.id.firstNameInput;
			ValidableEditText firstNameInput = (ValidableEditText) ViewBindings.findChildViewById(rootView, id);
			if (firstNameInput == null) {
				break missingId;
			}

			id = R.id.jobTitleInput;
			ValidableEditText jobTitleInput = (ValidableEditText) ViewBindings.findChildViewById(rootView, id);
			if (jobTitleInput == null) {
				break missingId;
			}

			id = R.id.contentScroll;
			ScrollView contentScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
			if (contentScroll == null) {
				break missingId;
			}

			id = R.id.lastNameInput;
			ValidableEditText lastNameInput = (ValidableEditText) ViewBindings.findChildViewById(rootView, id);
			if (lastNameInput == null) {
				break missingId;
			}

			id = R.id.passwordInput;
			ValidableEditText passwordInput = (ValidableEditText) ViewBindings.findChildViewById(rootView, id);
			if (passwordInput == null) {
				break missingId;
			}

			id = R.id.footerLabel;
			TextView footerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (footerLabel == null) {
				break missingId;
			}

			// Reached only once all seventeen views are non-null. The root cast runs last, so a
			// root that is not a ConstraintLayout fails here, after every child check has passed.
			return new ProfileFormBinding((ConstraintLayout) rootView, aBoutSectionLabel, companyInput,
				confirmPasswordInput, emailInput, emailLabel, phoneInput, phoneLabel,
				secondaryPhoneInput, secondaryPhoneLabel, cancelButton, saveButton, firstNameInput,
				jobTitleInput, contentScroll, lastNameInput, passwordInput, footerLabel);
		}
		// The numeric ID is turned into its resource name for the message, and the failure
		// surfaces as a NullPointerException.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
