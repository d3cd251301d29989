/*
 * Base type for company list rows; it holds no state, and its marker constructor only forwards.
 */
package net.pelvevik.androidcolocator.company;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CompanyListItem {
    private CompanyListItem() {
    }

    public /* synthetic */ CompanyListItem(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
