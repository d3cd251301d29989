package com.dravono.apps.feature.people.mask;

import androidx.annotation.Keep;

import net.pelvevik.androidcolocator.ok.f;

@Keep
public abstract class Mask {

    private Mask() {}

    /**
     * The only constructor open to subclasses; each must supply an f.
     */
    public Mask(f marker) {
        this();
    }
}
