/*
 * Stateless ChatItem kept as one shared INSTANCE behind a private constructor.
 */
package net.pelvevik.androidcolocator.messages;

public final class LoadingSection extends ChatItem {
    public static final LoadingSection INSTANCE = new LoadingSection();

    private LoadingSection() {
        super(null);
    }
}
