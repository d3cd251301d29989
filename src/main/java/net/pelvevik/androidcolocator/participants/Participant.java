/*
 * Base type for entries shown as participants. It exposes an image, avatar text, and a name that
 * falls back to the avatar text unless a subclass overrides it.
 */
package net.pelvevik.androidcolocator.participants;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Participant {
    private String image;

    private Participant() {
    }

    public Participant(DefaultConstructorMarker marker) {
        this();
    }

    public String getImage() {
        return image;
    }

    public abstract String getAvatarText();

    public String getName() {
        return getAvatarText();
    }
}
