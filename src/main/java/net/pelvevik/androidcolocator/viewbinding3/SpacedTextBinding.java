package net.pelvevik.androidcolocator.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.pelvevik.androidcolocator.chat.ItemLayouts;
import net.pelvevik.androidcolocator.res.ViewIds;
import net.pelvevik.androidcolocator.v2.a;
import net.pelvevik.androidcolocator.v2.b;

public final class SpacedTextBinding implements a {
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
	public ConstraintLayout b() {
		return rootLayout;
	}

	/**
	 * Requires left space, title text and right space, checked in that order. The first one
	 * missing is named in the NullPointerException. The root must be a ConstraintLayout, or the
	 * cast throws ClassCastException.
	 */
	public static SpacedTextBinding bind(View rootView) {
		int i = ViewIds.leftSpace;
		Space leftSpace = (Space) b.a(rootView, i);
		if (leftSpace != null) {
			i = ViewIds.titleText;
			TextView textView = (TextView) b.a(rootView, i);
			if (textView != null) {
				i = ViewIds.rightSpace;
				Space rightSpace = (Space) b.a(rootView, i);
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
		// The parent supplies layout params only, and attaching is done by hand below.
		// attachToParent true with a null parent throws NullPointerException.
		View root = inflater.inflate(ItemLayouts.spacedText, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
