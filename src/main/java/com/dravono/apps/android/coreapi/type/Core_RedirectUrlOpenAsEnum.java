package com.dravono.apps.android.coreapi.type;

import net.pelvevik.androidcolocator.a4.f;
import net.pelvevik.androidcolocator.ok.DefaultConstructorMarker;
import net.pelvevik.androidcolocator.ok.Intrinsics;

public enum Core_RedirectUrlOpenAsEnum implements f {
    IFRAME("IFRAME"),
    NEW_TAB("NEW_TAB"),
    UNKNOWN__("UNKNOWN__");

    private final String rawValue;
    /**
     * The constructor stores the string that safeValueOf compares against. Editing that string
     * changes lookup, while renaming the constant does not.
     */
    Core_RedirectUrlOpenAsEnum(String rawValue) {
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
        public final Core_RedirectUrlOpenAsEnum safeValueOf(String rawValue) {
            Intrinsics.h(rawValue, "rawValue");
            Core_RedirectUrlOpenAsEnum[] values = Core_RedirectUrlOpenAsEnum.values();
            for (Core_RedirectUrlOpenAsEnum v : values) {
                if (Intrinsics.d(v.getRawValue(), rawValue)) {
                    return v;
                }
            }
            // Any string that no constant matches lands here, so callers get UNKNOWN__ instead of
            // the exception Enum.valueOf would throw.
            return Core_RedirectUrlOpenAsEnum.UNKNOWN__;
        }
    }
}
