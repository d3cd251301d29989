package com.dravono.apps.android.coreapi.type;

import net.pelvevik.androidcolocator.a4.f;
import net.pelvevik.androidcolocator.ok.DefaultConstructorMarker;
import net.pelvevik.androidcolocator.ok.Intrinsics;

public enum Core_SortOrderEnum implements f {
    ASC("ASC"),
    DESC("DESC"),
    UNKNOWN__("UNKNOWN__");

    private final String rawValue;
    Core_SortOrderEnum(String rawValue) {
        this.rawValue = rawValue;
    }
    @Override
    public String getRawValue() {
        return rawValue;
    }
    /**
     * A single shared instance is created when the enum loads. The marker argument is ignored, so
     * null is passed.
     */
    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        private Companion() {}
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        public final Core_SortOrderEnum safeValueOf(String rawValue) {
            Intrinsics.h(rawValue, "rawValue");
            Core_SortOrderEnum[] values = Core_SortOrderEnum.values();
            for (Core_SortOrderEnum v : values) {
                if (Intrinsics.d(v.getRawValue(), rawValue)) {
                    return v;
                }
            }
            // Input matching neither ASC nor DESC maps here, not to either sort direction.
            return Core_SortOrderEnum.UNKNOWN__;
        }
    }
}
