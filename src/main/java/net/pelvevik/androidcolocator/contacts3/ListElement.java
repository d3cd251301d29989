/*
 * Marker type for contact list rows; it adds only Serializable.
 */
package net.pelvevik.androidcolocator.contacts3;

import java.io.Serializable;

public interface ListElement extends Serializable {
}
