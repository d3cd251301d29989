/*
 * Abstract base type with no members, built through a constructor taking Kotlin's
 * DefaultConstructorMarker.
 */
package com.dravono.apps.feature.people.mask;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract class Mask {

    private Mask() {}

    public Mask(DefaultConstructorMarker marker) {
        this();
    }
}
