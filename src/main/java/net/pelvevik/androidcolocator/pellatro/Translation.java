/*
 * Keeps a language, title and subtitle fixed after construction and exposes them only through
 * getters; nothing checks any of them for null.
 */
package net.pelvevik.androidcolocator.pellatro;

/**
 * A title and subtitle in one language, as places, venues and floors carry them.
 */
public class Translation {

    private final String language;
    private final String title;
    private final String subtitle;

    public Translation(String language, String title, String subtitle) {
        this.language = language;
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getLanguage() {
        return language;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String toString() {
        // A null field shows as 'null' inside the quotes, because string concatenation renders
        // null that way.
        return "Translation{language='" + language + "', title='" + title + "', subtitle='" + subtitle + "'}";
    }
}
