package com.dravono.apps.android.coreapi.type;

import net.pelvevik.androidcolocator.a4.f;
import net.pelvevik.androidcolocator.ok.DefaultConstructorMarker;
import net.pelvevik.androidcolocator.ok.Intrinsics;

public enum DeviceType implements f {
    ANDROID("ANDROID"),
    IOS("IOS"),
    UNKNOWN__("UNKNOWN__");

    private final String rawValue;
    DeviceType(String rawValue) {
        this.rawValue = rawValue;
    }
    @Override
    public String getRawValue() {
        return rawValue;
    }
    /**
     * The marker parameter is ignored, so the field can build the single instance by passing null.
     */
    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        private Companion() {}
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        /**
         * Looks up by raw value. An unmatched string yields UNKNOWN__, not ANDROID or IOS, and no
         * exception.
         */
        public final DeviceType safeValueOf(String rawValue) {
            Intrinsics.h(rawValue, "rawValue");
            DeviceType[] values = DeviceType.values();
            for (DeviceType v : values) {
                if (Intrinsics.d(v.getRawValue(), rawValue)) {
                    return v;
                }
            }
            return DeviceType.UNKNOWN__;
        }
    }
}
