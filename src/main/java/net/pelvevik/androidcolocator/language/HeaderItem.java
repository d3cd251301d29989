/*
 * Holds an immutable sticky header row for the language list: a required title text and optional
 * info text. Equality and hashing use both fields, so two headers with the same title but
 * different info are different items. Text color and stickiness come from the StickyItem defaults.
 */
package net.pelvevik.androidcolocator.language;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.sticky.StickyItem;

public final class HeaderItem extends ListItem implements StickyItem {

	private final String text;

	private final String info;

	public HeaderItem(String text, String info) {
		// The null marker selects ListItem's public constructor, which is the only one a subclass
		// can reach.
		super(null);
		Intrinsics.checkNotNullParameter(text, "text");
		this.text = text;
		// info may be null; HeaderViewHolder treats null and empty info alike.
		this.info = info;
	}

	@Override
	public String getTitle() {
		return this.text;
	}

	public final String getInfo() {
		return this.info;
	}

	@Override
	public Integer getTextColor() {
		return StickyItem.Defaults.getDefaultTextColor(this);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof HeaderItem)) {
			return false;
		}
		HeaderItem other = (HeaderItem) obj;
		if (!Intrinsics.areEqual(getTitle(), other.getTitle())) {
			return false;
		}
		return Intrinsics.areEqual(this.info, other.info);
	}

	@Override
	public int hashCode() {
		// Example: text "A" with null info hashes to "A".hashCode() * 31 + 0.
		int textHash = this.text.hashCode() * 31;
		String info = this.info;
		return textHash + (info == null ? 0 : info.hashCode());
	}

	@Override
	public boolean isSticky() {
		return StickyItem.Defaults.isDefaultSticky(this);
	}

	@Override
	public String toString() {
		return "Header(text=" + getTitle() + ", info=" + this.info + ')';
	}
}
