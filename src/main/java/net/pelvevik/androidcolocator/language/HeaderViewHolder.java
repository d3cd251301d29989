/*
 * Binds a HeaderItem to a title, an info button and a clickable background layout. Clicking the
 * layout alternately shows the item's info in a popup anchored below the button and dismisses it.
 * The popupShowing flag and the shownPopup field carry that toggle between clicks. bind must run
 * before any click, because it installs the click listener and sets the button's visibility, and
 * the click handler reads that visibility.
 */
package net.pelvevik.androidcolocator.language;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravono.apps.android.confex.R;

import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.TextFormatter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class HeaderViewHolder extends BaseViewHolder<HeaderItem> {

	private final ImageView infoButton;

	private final ConstraintLayout mainLayout;

	/**
	 * Despite its name, true means the next click shows a popup and false means it dismisses the
	 * stored one; the constructor starts it at true.
	 */
	private boolean popupShowing;

	/**
	 * Holds the popup shown last, so a later click can dismiss it. It is never reset to null.
	 */
	private PopupWindow shownPopup;

	private final TextView titleView;

	public HeaderViewHolder(View view) {
		super(view);
		Intrinsics.checkNotNullParameter(view, "view");
		// Each lookup is checked for null, so a layout missing any of the three ids fails when the
		// holder is built rather than on bind.
		View titleFound = view.findViewById(R.id.title);
		Intrinsics.checkNotNullExpressionValue(titleFound, "view.findViewById(R.id.title)");
		this.titleView = (TextView) titleFound;
		View infoButtonFound = view.findViewById(R.id.infoButton);
		Intrinsics.checkNotNullExpressionValue(infoButtonFound, "view.findViewById(R.id.infoButton)");
		this.infoButton = (ImageView) infoButtonFound;
		View mainLayoutFound = view.findViewById(R.id.mainLayout);
		Intrinsics.checkNotNullExpressionValue(mainLayoutFound, "view.findViewById(R.id.mainLayout)");
		this.mainLayout = (ConstraintLayout) mainLayoutFound;
		this.popupShowing = true;
	}

	// Alternately shows and dismisses the info popup while the info button is visible.
	private static final void onHeaderClick(HeaderItem headerItem, HeaderViewHolder headerViewHolder, View it) {
		Intrinsics.checkNotNullParameter(headerItem, "$item");
		Intrinsics.checkNotNullParameter(headerViewHolder, "this$0");
		String info = headerItem.getInfo();
		if (info != null) {
			// A fresh popup is built on every click with info, even when that click only dismisses
			// the earlier one.
			PopupWindow popupWindow = headerViewHolder.createPopup(info);
			// While the button is hidden, clicks change nothing, the flag
			// included.
			boolean nextState = headerViewHolder.infoButton.getVisibility() == View.VISIBLE;
			if (nextState) {
				if (headerViewHolder.popupShowing) {
					popupWindow.showAsDropDown(headerViewHolder.infoButton);
					headerViewHolder.shownPopup = popupWindow;
					nextState = false;
				} else if (headerViewHolder.shownPopup != null) {
					headerViewHolder.shownPopup.dismiss();
				}
				// Trace: flag true shows and stores the popup, then the flag becomes false. The
				// next click dismisses the stored popup, and nextState, still true, resets the
				// flag.
				headerViewHolder.popupShowing = nextState;
			}
		}
	}

	/**
	 * Inflates the popup layout with no parent and sets it 204 dp wide and wrap_content (-2) tall.
	 * It fills in the message and sets elevation 10 and outside-touchable. A tap on the popup
	 * itself dismisses it.
	 */
	private final PopupWindow createPopup(String message) {
		View popupView = LayoutInflater.from(ViewExtensionsKt.getItemContext(this)).inflate(R.layout.layout_popup_text, null);
		PopupWindow popupWindow = new PopupWindow(popupView, ViewExtensionsKt.dpToPx(ViewExtensionsKt.getItemContext(this), 204.0f), -2);
		((TextView) popupView.findViewById(R.id.messageText)).setText(message);
		popupWindow.setElevation(10.0f);
		popupWindow.setOutsideTouchable(true);
		popupView.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				HeaderViewHolder.onPopupClick(popupWindow, view);
			}
		});
		return popupWindow;
	}

	/**
	 * Dismissing from here leaves popupShowing false, so the next header click dismisses the
	 * already closed popup and sets the flag back to true before another click shows a new one.
	 */
	private static final void onPopupClick(PopupWindow popupWindow, View it) {
		Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
		popupWindow.dismiss();
	}

	@Override
	public void bind(final HeaderItem item, Coloring coloring) {
		Intrinsics.checkNotNullParameter(item, "item");
		Intrinsics.checkNotNullParameter(coloring, "coloring");
		super.bind(item, coloring);
		// 3 is View.LAYOUT_DIRECTION_LOCALE, so the title's direction follows the current locale.
		this.titleView.setLayoutDirection(3);
		TextView textView = this.titleView;
		textView.setText(TextFormatter.localizeDigits(item.getTitle(), ViewExtensionsKt.getItemContext(this)));
		// Null and empty info both hide the button, which makes the header click a
		// no-op.
		this.infoButton.setVisibility(item.getInfo() == null || item.getInfo().length() == 0 ? View.GONE : View.VISIBLE);
		// The listener is replaced on every bind so that it captures the current item; a recycled
		// holder then acts on its new header, not the old one.
		this.mainLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				HeaderViewHolder.onHeaderClick(item, HeaderViewHolder.this, view);
			}
		});
		// The theme background color is given alpha 224 out of 255, about 88% opacity.
		int backgroundColor = ViewExtensionsKt.withAlpha(ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.theme_background), 224);
		this.mainLayout.setBackgroundColor(backgroundColor);
	}
}
