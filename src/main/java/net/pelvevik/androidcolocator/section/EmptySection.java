/*
 * Singleton section with no content, shared through INSTANCE.
 */
package net.pelvevik.androidcolocator.section;

public final class EmptySection extends Section {
    public static final EmptySection INSTANCE = new EmptySection();

    private EmptySection() {
        super(null);
    }
}
