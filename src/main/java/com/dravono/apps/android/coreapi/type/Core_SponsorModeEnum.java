package com.dravono.apps.android.coreapi.type;

import net.pelvevik.androidcolocator.a4.f;
import net.pelvevik.androidcolocator.ok.DefaultConstructorMarker;
import net.pelvevik.androidcolocator.ok.Intrinsics;

public enum Core_SponsorModeEnum implements f {
    NORMAL("NORMAL"),
    FULL_WIDTH("FULL_WIDTH"),
    UNKNOWN__("UNKNOWN__");

    private final String rawValue;
    Core_SponsorModeEnum(String rawValue) {
        // rawValue is final and set once here; getRawValue and safeValueOf both depend on it.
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
         * Never returns null for an unmatched string but gives UNKNOWN__, so callers should handle
         * that case alongside NORMAL and FULL_WIDTH.
         */
        public final Core_SponsorModeEnum safeValueOf(String rawValue) {
            Intrinsics.h(rawValue, "rawValue");
            Core_SponsorModeEnum[] values = Core_SponsorModeEnum.values();
            for (Core_SponsorModeEnum v : values) {
                if (Intrinsics.d(v.getRawValue(), rawValue)) {
                    return v;
                }
            }
            return Core_SponsorModeEnum.UNKNOWN__;
        }
    }
}
