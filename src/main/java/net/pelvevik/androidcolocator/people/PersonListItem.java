/*
 * Marks an Identifiable row that the people list can show.
 */
package net.pelvevik.androidcolocator.people;

import net.pelvevik.androidcolocator.base.Identifiable;

public interface PersonListItem extends Identifiable {
}
