/*
 * Base type for list entries, giving each entry an id through Identifiable. The only public
 * constructor takes a DefaultConstructorMarker, which subclasses pass as null. The default getId
 * returns the runtime class's full name, so subclasses that need a distinct id per instance
 * override it.
 */
package net.pelvevik.androidcolocator.listitem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.Identifiable;

public abstract class ListItem implements Identifiable {
	private ListItem() {
	}

	public ListItem(DefaultConstructorMarker marker) {
		this();
	}

	@Override
	public String getId() {
		// Example: for EmptyItem this yields "net.pelvevik.androidcolocator.listitem.EmptyItem".
		String name = ((Class)this.getClass()).getName();
		Intrinsics.checkNotNullExpressionValue(name, "this::class.java.name");
		return name;
	}
}
