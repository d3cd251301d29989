/*
 * Serves as the base type of language-list rows; subclasses construct it only through the public
 * marker constructor.
 */
package net.pelvevik.androidcolocator.language;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ListItem {

	private ListItem() {
	}

	public ListItem(DefaultConstructorMarker defaultConstructorMarker) {
		this();
	}
}
