package net.pelvevik.androidcolocator.myvisits;

/**
 * Raw resource ids referenced by this package.
 */
public final class StyleResourceIds {

    /**
     * Fixed literal ids. They must equal the generated style ids they stand for.
     */
    public static final int firstStyleId = 2131623937;
    public static final int secondStyleId = 2131623940;

}
