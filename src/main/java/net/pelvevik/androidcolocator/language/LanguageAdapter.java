/*
 * Drives a sticky RecyclerView list that mixes header rows and language rows. getItemViewType maps
 * LanguageItem to 0 and HeaderItem to Integer.MAX_VALUE, and onCreateViewHolder inflates the
 * matching layout for those codes. onBindViewHolder then casts the holder according to the item's
 * class. Language rows take the adapter's layout config as their coloring, while headers take the
 * coloring from their own context. A tap on a language row passes its current position to
 * bindItem.
 */
package net.pelvevik.androidcolocator.language;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;

import kotlin.NoWhenBranchMatchedException;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.sticky.StickyAdapter;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class LanguageAdapter extends StickyAdapter<ListItem, RecyclerView.ViewHolder> {

	/**
	 * The click listener is set once per holder and reads its getAdapterPosition() when clicked, so recycled
	 * holders need no new listener.
	 */
	public final class LanguageViewHolder extends BaseViewHolder<LanguageItem> {

		/**
		 * Shown only for the active row and tinted with the accent color on every bind.
		 */
		private final ImageView activeIcon;

		private final TextView languageName;

		private final TextView languageNative;

		public LanguageViewHolder(View view) {
			super(view);
			Intrinsics.checkNotNullParameter(view, "view");
			TextView textView = (TextView) view.findViewById(R.id.language);
			Intrinsics.checkNotNullExpressionValue(textView, "view.language");
			this.languageName = textView;
			TextView nativeTextView = (TextView) view.findViewById(R.id.languageNative);
			Intrinsics.checkNotNullExpressionValue(nativeTextView, "view.languageNative");
			this.languageNative = nativeTextView;
			ImageView imageView = (ImageView) view.findViewById(R.id.activeLanguage);
			Intrinsics.checkNotNullExpressionValue(imageView, "view.activeLanguage");
			this.activeIcon = imageView;
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View clickedView) {
					LanguageAdapter.LanguageViewHolder.onItemClick(LanguageAdapter.this, LanguageViewHolder.this, clickedView);
				}
			});
		}

		private static final void onItemClick(LanguageAdapter languageAdapter, LanguageViewHolder languageViewHolder, View it) {
			Intrinsics.checkNotNullParameter(languageAdapter, "this$0");
			Intrinsics.checkNotNullParameter(languageViewHolder, "this$1");
			// The position is read at click time, so it reflects any moves since the holder was
			// last bound.
			languageAdapter.bindItem(languageViewHolder.getAdapterPosition());
		}

		@Override
		public void bind(LanguageItem item, Coloring coloring) {
			Intrinsics.checkNotNullParameter(item, "item");
			Intrinsics.checkNotNullParameter(coloring, "coloring");
			// getLanguageName yields a string resource id, resolved through the row's context so
			// that it follows the app's current resources.
			this.languageName.setText(ViewExtensionsKt.getItemContext(this).getString(item.getLanguageEnum().getLanguageName()));
			this.languageNative.setText(item.getLanguageEnum().getLanguageNameNative());
			// The icon shows only on the active row.
			this.activeIcon.setVisibility(item.isActive() ? View.VISIBLE : View.GONE);
			this.activeIcon.setColorFilter(coloring.getAccentColor());
		}
	}

	@Override
	public int getItemViewType(int position) {
		// These codes must match the checks in onCreateViewHolder. Any other ListItem subclass
		// throws NoWhenBranchMatchedException here.
		ListItem listItem = (ListItem) getItems().get(position);
		if (listItem instanceof LanguageItem) {
			return 0;
		}
		if (listItem instanceof HeaderItem) {
			return Integer.MAX_VALUE;
		}
		throw new NoWhenBranchMatchedException();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		// The holder's class is inferred from the item type, so an item of one type must never be
		// bound to a holder created for the other code.
		ListItem listItem = (ListItem) getItems().get(position);
		if (listItem instanceof LanguageItem) {
			((LanguageViewHolder) holder).bind((LanguageItem) listItem, getLayoutConfig());
		} else if (listItem instanceof HeaderItem) {
			((HeaderViewHolder) holder).bind((HeaderItem) listItem, ViewExtensionsKt.getColoring(ViewExtensionsKt.getItemContext((HeaderViewHolder) holder)));
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// Example: 0 builds an item_language row and Integer.MAX_VALUE builds a header with the
		// info layout. Any other code, say 5, throws "Unknown viewType: 5".
		if (viewType != 0) {
			if (viewType == Integer.MAX_VALUE) {
				return new HeaderViewHolder(ViewExtensionsKt.inflate(parent, R.layout.layout_recycler_header_info, false));
			}
			throw new IllegalArgumentException(Intrinsics.stringPlus("Unknown viewType: ", Integer.valueOf(viewType)));
		}
		return new LanguageViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_language, false));
	}
}
