package net.pelvevik.androidcolocator.sections;

/**
 * Placeholder shown when there are no upcoming events; it offers to join an event with a code.
 */
public final class EmptySection implements Section {
    public static final EmptySection INSTANCE = new EmptySection();

    private EmptySection() {
    }

    @Override
    public String toString() {
        return "EmptySection";
    }
}
