/*
 * Stateless Section shared as the single INSTANCE behind a private constructor.
 */
package net.pelvevik.androidcolocator.messages;

public final class SeparatorSection extends Section {
    public static final SeparatorSection INSTANCE = new SeparatorSection();

    private SeparatorSection() {
        super(null);
    }
}
