/*
 * Section header for a list, carrying an id, a title and an optional action-button label, and
 * taking part in sticky headers. Equality, hashing and toString use id, text and actionButton, and
 * ignore the selected flag.
 */
package net.pelvevik.androidcolocator.listitem;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.sticky.StickyItem;

public final class HeaderItem extends ListItem implements StickyItem {

	private final String id;
	private final String text;
	/**
	 * Null means the header has no action button; HeaderViewHolder hides the button in that case.
	 */
	private final String actionButton;
	/**
	 * Backs isSticky. A boolean field starts out false.
	 */
	private boolean selected;

	public HeaderItem(String id, String text, String actionButton) {
		super(null);
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(text, "text");

		this.id = id;
		this.text = text;
		this.actionButton = actionButton;
	}

	@Override
	public String getId() {
		return this.id;
	}

	@Override
	public String getTitle() {
		return this.text;
	}

	public final String getActionButton() {
		return this.actionButton;
	}

	@Override
	public boolean isSticky() {
		return this.selected;
	}

	@Override
	public Integer getTextColor() {
		// Defers to the StickyItem default colour for this item.
		return StickyItem.Defaults.getDefaultTextColor(this);
	}

	@Override
	public String toString() {
		// Note the "Header(" prefix rather than the class name.
		return "Header(id=" + this.getId() + ", text=" + this.getTitle() + ", actionButton=" + this.actionButton + ")";
	}

	@Override
	public int hashCode() {
		// The id and title are non-null by constructor checks, so only actionButton needs a null
		// guard.
		int result = this.getId().hashCode();
		result = result * 31 + this.getTitle().hashCode();
		String actionButton = this.actionButton;
		result = result * 31 + (actionButton != null ? actionButton.hashCode() : 0);
		return result;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof HeaderItem) {
				HeaderItem other = (HeaderItem)o;
				if (!Intrinsics.areEqual(this.getId(), other.getId())) {
					return false;
				}

				if (!Intrinsics.areEqual(this.getTitle(), other.getTitle())) {
					return false;
				}

				if (!Intrinsics.areEqual(this.actionButton, other.actionButton)) {
					return false;
				}

				return true;
			}

			return false;
		} else {
			return true;
		}
	}
}
