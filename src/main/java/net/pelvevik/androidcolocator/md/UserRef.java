/*
 * Entity that declares one member, a getter for a user id.
 */
package net.pelvevik.androidcolocator.md;

public interface UserRef extends Entity {
    String getUserId();
}
