package net.pelvevik.androidcolocator.myvisits;

/**
 * Raw resource ids referenced by this package.
 */
public final class ResourceIds {

    /**
     * Fixed literal ids. They must equal the generated resource ids they stand for.
     */
    public static final int firstResourceId = 2131099708;
    public static final int secondResourceId = 2131100090;
    public static final int thirdResourceId = 2131100256;

}
