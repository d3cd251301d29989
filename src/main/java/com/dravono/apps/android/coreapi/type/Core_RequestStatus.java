package com.dravono.apps.android.coreapi.type;

import net.pelvevik.androidcolocator.a4.f;
import net.pelvevik.androidcolocator.ok.DefaultConstructorMarker;
import net.pelvevik.androidcolocator.ok.Intrinsics;

public enum Core_RequestStatus implements f {
    ACCEPTED("ACCEPTED"),
    DECLINED("DECLINED"),
    PENDING("PENDING"),
    CANCELED("CANCELED"),
    EXPIRED("EXPIRED"),
    UNKNOWN__("UNKNOWN__");

    private final String rawValue;
    Core_RequestStatus(String rawValue) {
        this.rawValue = rawValue;
    }
    @Override
    public String getRawValue() {
        return rawValue;
    }
    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        private Companion() {}
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        /**
         * Looks up by raw value, not by name(). Input that matches nothing falls back to UNKNOWN__
         * rather than throwing.
         */
        public final Core_RequestStatus safeValueOf(String rawValue) {
            Intrinsics.h(rawValue, "rawValue");
            // values() returns a new array copy on every call, so each lookup allocates one
            // six-element array.
            Core_RequestStatus[] values = Core_RequestStatus.values();
            for (Core_RequestStatus v : values) {
                if (Intrinsics.d(v.getRawValue(), rawValue)) {
                    return v;
                }
            }
            return Core_RequestStatus.UNKNOWN__;
        }
    }
}
