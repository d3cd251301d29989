package net.pelvevik.androidcolocator.viewbinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import net.pelvevik.androidcolocator.res.ViewIds;
import net.pelvevik.androidcolocator.v2.a;
import net.pelvevik.androidcolocator.v2.b;

public final class HeaderCardBinding implements a {
	@NonNull
	private final CardView rootCard;

	private HeaderCardBinding(@NonNull CardView rootCard, @NonNull TextView titleView) {
		this.rootCard = rootCard;
	}

	@NonNull
	@Override
	public CardView b() {
		return rootCard;
	}

	/**
	 * Only the header text child is required. The root itself must be a CardView, otherwise
	 * ClassCastException is thrown once the text is found.
	 */
	public static HeaderCardBinding bind(View rootView) {
		int i = ViewIds.headerText;
		TextView textView = (TextView) b.a(rootView, i);
		if (textView != null) {
			return new HeaderCardBinding((CardView) rootView, textView);
		}

		String missingId = rootView.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
