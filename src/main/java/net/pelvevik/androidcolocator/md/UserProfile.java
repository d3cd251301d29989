/*
 * Entity that exposes a user id, an image URL and a subtitle string.
 */
package net.pelvevik.androidcolocator.md;

public interface UserProfile extends Entity {
    String getImageUrl();

    String getUserId();

    String getSubtitle();
}
