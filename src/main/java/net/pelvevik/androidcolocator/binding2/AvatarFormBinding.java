/*
 * Binds a form layout's child views to typed final fields, so callers can reach the avatar image,
 * the name, email, phone and bio inputs, the edit and save buttons, the status text and the
 * floating action button without repeated lookups. The static bind method looks up each required
 * child ID in a fixed order. It calls the private constructor only when every lookup succeeds, and
 * otherwise throws with the name of the first ID that was not found. Each field is set once, and
 * getRoot returns the root view that was passed to bind.
 */
package net.pelvevik.androidcolocator.binding2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravono.apps.core.ui.widget.ButtonUnderlined;
import com.dravono.apps.core.ui.widget.ValidableEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarFormBinding implements ViewBinding {
	/**
	 * Root of the bound hierarchy. bind casts the supplied view to ConstraintLayout, so the
	 * layout's root must be one.
	 */
	private final ConstraintLayout rootView;

	public final CircleImageView avatarImage;

	public final ValidableEditText bioInput;

	public final ButtonUnderlined editButton;

	public final FloatingActionButton fab;

	public final ValidableEditText emailInput;

	public final ValidableEditText nameInput;

	public final ValidableEditText phoneInput;

	public final ButtonUnderlined saveButton;

	public final TextView statusText;

	/**
	 * Private so that instances come only from bind, which passes in views already checked as
	 * non-null; this is why the public fields are never null.
	 */
	private AvatarFormBinding(ConstraintLayout rootView, FloatingActionButton fab,
		ValidableEditText nameInput, TextView nameLabel, ValidableEditText emailInput,
		TextView emailLabel, CircleImageView avatarImage, TextView avatarLabel,
		ValidableEditText phoneInput, TextView phoneLabel, ValidableEditText bioInput,
		TextView bioLabel, ButtonUnderlined editButton, TextView statusText,
		ButtonUnderlined saveButton, ScrollView contentScroll) {
		this.rootView = rootView;
		this.fab = fab;
		this.nameInput = nameInput;
		this.emailInput = emailInput;
		this.avatarImage = avatarImage;
		this.phoneInput = phoneInput;
		this.bioInput = bioInput;
		this.editButton = editButton;
		this.statusText = statusText;
		this.saveButton = saveButton;
	}

	/**
	 * Returns the view given to bind, the same object on every call.
	 */
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Resolves each required ID under rootView with ViewBindings.findChildViewById, which returns
	 * null when no view carries that ID, then casts the result to its widget type. A view of
	 * another type under that ID ends in ClassCastException rather than the missing-view error.
	 */
	public static AvatarFormBinding bind(View rootView) {
		int id;
		// Any failed lookup breaks out of this labeled block to the error path below, and id still
		// holds the ID tried last. The message therefore names the first missing view in this
		// order: if both nameInput and bioInput are absent, the error cites nameInput.
		missingId: {
			id = R.id.fab;
			FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
			if (fab == null) {
				break missingId;
			}

			id = R.id.nameInput;
			ValidableEditText nameInput = (ValidableEditText) ViewBindings.findChildViewById(rootView, id);
			if (nameInput == null) {
				break missingId;
			}

			id = R.id.nameLabel;
			TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (nameLabel == null) {
				break missingId;
			}

			id = R.id.emailInput;
			ValidableEditText emailInput = (ValidableEditText) ViewBindings.findChildViewById(rootView, id);
			if (emailInput == null) {
				break missingId;
			}

			id = R.id.emailLabel;
			TextView emailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (emailLabel == null) {
				break missingId;
			}

			id = R.id.avatarImage;
			CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
			if (avatarImage == null) {
				break missingId;
			}

			id = R.id.avatarLabel;
			TextView avatarLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (avatarLabel == null) {
				break missingId;
			}

			id = R.id.phoneInput;
			ValidableEditText phoneInput = (ValidableEditText) ViewBindings.findChildViewById(rootView, id);
			if (phoneInput == null) {
				break missingId;
			}

			id = R.id.phoneLabel;
			TextView phoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (phoneLabel == null) {
				break missingId;
			}

			id = R.id.bioInput;
			ValidableEditText bioInput = (ValidableEditText) ViewBindings.findChildViewById(rootView, id);
			if (bioInput == null) {
				break missingId;
			}

			id = R.id.bioLabel;
			TextView bioLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (bioLabel == null) {
				break missingId;
			}

			id = R.id.editButton;
			ButtonUnderlined editButton = (ButtonUnderlined) ViewBindings.findChildViewById(rootView, id);
			if (editButton == null) {
				break missingId;
			}

			id = R.id.statusText;
			TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (statusText == null) {
				break missingId;
			}

			id = R.id.saveButton;
			ButtonUnderlined saveButton = (ButtonUnderlined) ViewBindings.findChildViewById(rootView, id);
			if (saveButton == null) {
				break missingId;
			}

			id = R.id.contentScroll;
			ScrollView contentScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
			if (contentScroll == null) {
				break missingId;
			}

			// Reached only when all fifteen lookups found their view. A root of any class other
			// than ConstraintLayout fails here with ClassCastException, after every child check
			// has passed.
			return new AvatarFormBinding((ConstraintLayout) rootView, fab, nameInput, nameLabel,
				emailInput, emailLabel, avatarImage, avatarLabel, phoneInput, phoneLabel, bioInput,
				bioLabel, editButton, statusText, saveButton, contentScroll);
		}
		// getResourceName turns the numeric ID into its resource name, so the message names the
		// layout entry rather than a bare integer.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
