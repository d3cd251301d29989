/*
 * A Form that also exposes its selectable entries as a list of Checkable items.
 */
package net.pelvevik.androidcolocator.form;

import java.util.List;

public interface ItemizedForm extends Form {
    List<Checkable> getItems();
}
