package net.pelvevik.androidcolocator.userprofile;

import net.pelvevik.androidcolocator.presentation.Identifiable;

public abstract class Card implements Identifiable {
    private Card() {
    }

    /**
     * The marker is never read; the subclasses here pass null.
     */
    public Card(final net.pelvevik.androidcolocator.ok.f marker) {
        this();
    }

    public abstract int getViewType();

    @Override
    public String getId() {
        // The default id is the class name, so all instances of a subclass share it unless the
        // subclass overrides getId.
        final String name = this.getClass().getName();
        net.pelvevik.androidcolocator.ok.j.g(name, "javaClass.name");
        return name;
    }
}
