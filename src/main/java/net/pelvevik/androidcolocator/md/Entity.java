/*
 * Marker interface with no members, extended by UserProfile and UserRef.
 */
package net.pelvevik.androidcolocator.md;

public interface Entity {

}
