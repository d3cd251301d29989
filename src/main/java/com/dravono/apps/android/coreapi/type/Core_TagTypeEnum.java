package com.dravono.apps.android.coreapi.type;

import net.pelvevik.androidcolocator.a4.f;
import net.pelvevik.androidcolocator.ok.DefaultConstructorMarker;
import net.pelvevik.androidcolocator.ok.Intrinsics;

/**
 * safeValueOf maps strings to constants by raw value, so adding a constant with a new raw value is
 * enough for lookup to find it.
 */
public enum Core_TagTypeEnum implements f {
    USER("USER"),
    TEAM("TEAM"),
    CRM("CRM"),
    UNKNOWN__("UNKNOWN__");

    private final String rawValue;
    Core_TagTypeEnum(String rawValue) {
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
        public final Core_TagTypeEnum safeValueOf(String rawValue) {
            Intrinsics.h(rawValue, "rawValue");
            Core_TagTypeEnum[] values = Core_TagTypeEnum.values();
            for (Core_TagTypeEnum v : values) {
                if (Intrinsics.d(v.getRawValue(), rawValue)) {
                    return v;
                }
            }
            // If none of USER, TEAM or CRM matches, the result is UNKNOWN__.
            return Core_TagTypeEnum.UNKNOWN__;
        }
    }
}
