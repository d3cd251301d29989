package net.pelvevik.androidcolocator.viewbinding3;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderCardBinding implements ViewBinding {
	@NonNull
	private final CardView rootCard;

	private HeaderCardBinding(@NonNull CardView rootCard, @NonNull TextView titleView) {
		this.rootCard = rootCard;
	}

	@NonNull
	@Override
	public CardView getRoot() {
		return rootCard;
	}

	/**
	 * Only the header text child is required. The root itself must be ViewBinding CardView, otherwise
	 * ClassCastException is thrown once the text is found.
	 */
	public static HeaderCardBinding bind(View rootView) {
		int i = R.id.headerText;
		TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
		if (textView != null) {
			return new HeaderCardBinding((CardView) rootView, textView);
		}

		String missingId = rootView.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
