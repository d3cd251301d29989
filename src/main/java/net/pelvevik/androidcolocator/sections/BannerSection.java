package net.pelvevik.androidcolocator.sections;

/**
 * Banner inviting organisers to set up their own event; left out in white-label builds.
 */
public final class BannerSection implements Section {
    public static final BannerSection INSTANCE = new BannerSection();

    private BannerSection() {
    }

    @Override
    public String toString() {
        return "BannerSection";
    }
}
