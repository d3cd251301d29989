/*
 * Section subtype with no fields of its own; its private constructor leaves EMPTY as the only
 * instance.
 */
package net.pelvevik.androidcolocator.program2;

public final class EmptySection extends ClassNamedBase {
    public static final EmptySection EMPTY = new EmptySection();

    private EmptySection() {
        super(null);
    }
}
