package com.dravono.apps.android.coreapi.type;

import net.pelvevik.androidcolocator.a4.f;
import net.pelvevik.androidcolocator.ok.j;

/**
 * USER and CONTACT are the only known kinds. UNKNOWN__ covers any other raw value passed to
 * safeValueOf.
 */
public enum Core_PersonTypeEnum implements f {
    USER("USER"),
    CONTACT("CONTACT"),
    UNKNOWN__("UNKNOWN__");

    private final String rawValue;

    Core_PersonTypeEnum(String str) {
        this.rawValue = str;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(net.pelvevik.androidcolocator.ok.f defaultConstructorMarker) {
            this();
        }

        /**
         * The first raw-value match in declaration order wins. The loop exits only through its two
         * returns, so null is never returned.
         */
        public final Core_PersonTypeEnum safeValueOf(String rawValue) {
            j.h(rawValue, "rawValue");
            Core_PersonTypeEnum[] values = Core_PersonTypeEnum.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    return Core_PersonTypeEnum.UNKNOWN__;
                }
                Core_PersonTypeEnum value = values[i];
                if (j.d(value.getRawValue(), rawValue)) {
                    return value;
                }
                i++;
            }
        }
    }

    public static final Companion Companion = new Companion(null);
}
