package com.dravono.apps.android.coreapi.type;

import net.pelvevik.androidcolocator.a4.f;
import net.pelvevik.androidcolocator.ok.DefaultConstructorMarker;
import net.pelvevik.androidcolocator.ok.Intrinsics;

public enum Core_UserPresenceStatusEnum implements f {
    ONLINE("ONLINE"),
    OFFLINE("OFFLINE"),
    UNKNOWN__("UNKNOWN__");

    private final String rawValue;
    Core_UserPresenceStatusEnum(String rawValue) {
        this.rawValue = rawValue;
    }
    @Override
    public String getRawValue() {
        return rawValue;
    }
    /**
     * This field is initialised once when the enum loads and is how callers reach safeValueOf.
     */
    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        private Companion() {}
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        /**
         * A string matching neither ONLINE nor OFFLINE returns UNKNOWN__, so UNKNOWN__ should not
         * be read as offline.
         */
        public final Core_UserPresenceStatusEnum safeValueOf(String rawValue) {
            Intrinsics.h(rawValue, "rawValue");
            Core_UserPresenceStatusEnum[] values = Core_UserPresenceStatusEnum.values();
            for (Core_UserPresenceStatusEnum v : values) {
                if (Intrinsics.d(v.getRawValue(), rawValue)) {
                    return v;
                }
            }
            return Core_UserPresenceStatusEnum.UNKNOWN__;
        }
    }
}
