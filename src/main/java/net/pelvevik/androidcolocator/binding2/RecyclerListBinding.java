/*
 * Binds a layout holding a title, two ButtonUnderlined buttons and a RecyclerView to typed final
 * fields; bind builds the object only after all four required child views are found.
 */
package net.pelvevik.androidcolocator.binding2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import net.pelvevik.androidcolocator.ids.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	public final ButtonUnderlined firstButton;

	public final ButtonUnderlined secondButton;

	public final RecyclerView recyclerView;

	public final TextView titleText;

	private RecyclerListBinding(ConstraintLayout rootView, TextView titleText,
		ButtonUnderlined firstButton, ButtonUnderlined secondButton, RecyclerView recyclerView) {
		this.rootView = rootView;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.recyclerView = recyclerView;
		this.titleText = titleText;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static RecyclerListBinding bind(View rootView) {
		int id;
		// A failed lookup breaks from here to the throw, which names the ID tried last, that is,
		// the first one missing in this order.
		missingId: {
			id = R.id.titleText;
			TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			// firstButton is read from the editButton ID and secondButton below from saveButton,
			// so these field names do not match their layout IDs.
			id = R.id.editButton;
			ButtonUnderlined firstButton = (ButtonUnderlined) ViewBindings.findChildViewById(rootView, id);
			if (firstButton == null) {
				break missingId;
			}

			id = R.id.saveButton;
			ButtonUnderlined secondButton = (ButtonUnderlined) ViewBindings.findChildViewById(rootView, id);
			if (secondButton == null) {
				break missingId;
			}

			// This ID comes from ViewIds rather than from the R class used for the other three
			// lookups.
			id = ViewIds.recyclerView;
			RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			// The root is cast only after the four children pass their checks; a root that is not
			// a ConstraintLayout throws ClassCastException here.
			return new RecyclerListBinding((ConstraintLayout) rootView, titleText, firstButton,
				secondButton, recyclerView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
