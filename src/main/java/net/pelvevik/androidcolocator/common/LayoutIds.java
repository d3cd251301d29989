package net.pelvevik.androidcolocator.common;

/**
 * Compile-time constant: callers embed the value, so changing it requires recompiling them.
 */
public final class LayoutIds {
    public static final int test_layout = 2131427330;
}
