/*
 * Gives typed access to a small layout holding a title TextView and two Space views under a
 * ConstraintLayout root. inflate creates the view tree from R.layout.spaced_text and hands it to
 * bind, which validates the three children and builds the object; callers then read leftSpace,
 * titleText and rightSpace directly.
 */
package net.pelvevik.androidcolocator.viewbinding3;

import com.dravono.apps.android.confex.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpacedTextBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootLayout;
	@NonNull
	public final Space leftSpace;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final Space rightSpace;

	private SpacedTextBinding(@NonNull ConstraintLayout rootLayout,
							  @NonNull Space leftSpace,
							  @NonNull TextView titleText,
							  @NonNull Space rightSpace) {
		this.rootLayout = rootLayout;
		this.leftSpace = leftSpace;
		this.titleText = titleText;
		this.rightSpace = rightSpace;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	/**
	 * Requires left space, title text and right space, checked in that order. The first one
	 * missing is named in the NullPointerException. The root must be ViewBinding ConstraintLayout, or the
	 * cast throws ClassCastException.
	 */
	public static SpacedTextBinding bind(View rootView) {
		// i is updated before each lookup so the throw after the nested checks reports the ID not
		// found; if only rightSpace is missing, the message names R.id.rightSpace.
		int i = R.id.leftSpace;
		Space leftSpace = (Space) ViewBindings.findChildViewById(rootView, i);
		if (leftSpace != null) {
			i = R.id.titleText;
			TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
			if (textView != null) {
				i = R.id.rightSpace;
				Space rightSpace = (Space) ViewBindings.findChildViewById(rootView, i);
				if (rightSpace != null) {
					return new SpacedTextBinding((ConstraintLayout) rootView, leftSpace, textView, rightSpace);
				}
			}
		}

		String missingId = rootView.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static SpacedTextBinding inflate(@NonNull LayoutInflater inflater,
											ViewGroup parent,
											boolean attachToParent) {
		// attachToRoot is passed as false and the root added manually, so bind receives the
		// inflated root itself; attachToParent true requires a non-null parent.
		View root = inflater.inflate(R.layout.spaced_text, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
