/*
 * Enumerates tab values (schedule, meetings, connected people, bookmarked exhibitors and products,
 * and videos), each with a raw string. getRawValue exposes that string through Apollo's EnumValue,
 * and safeValueOf resolves a string, defaulting to UNKNOWN__.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_MyVisitTab implements EnumValue {
    SCHEDULE("SCHEDULE"),
    MEETINGS("MEETINGS"),
    CONNECTED_EVENT_PEOPLE("CONNECTED_EVENT_PEOPLE"),
    BOOKMARKED_EXHIBITORS("BOOKMARKED_EXHIBITORS"),
    BOOKMARKED_PRODUCTS("BOOKMARKED_PRODUCTS"),
    MY_VIDEOS("MY_VIDEOS"),
    UNKNOWN__("UNKNOWN__");

    private final String rawValue;

    Core_MyVisitTab(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_MyVisitTab.safeValueOf(..).
     */
    public static Core_MyVisitTab safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores its marker argument and forwards to the private constructor, so the static field
         * can create the instance.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Core_MyVisitTab safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_MyVisitTab[] values = Core_MyVisitTab.values();
            int length = values.length;
            int i = 0;
            while (true) {
                // Hit after all seven constants fail to match, for example "VIDEOS" or
                // "my_videos". Returning UNKNOWN__ keeps an unexpected tab name from throwing.
                if (i >= length) {
                    return Core_MyVisitTab.UNKNOWN__;
                }
                Core_MyVisitTab value = values[i];
                if (Intrinsics.areEqual(value.getRawValue(), rawValue)) {
                    return value;
                }
                i++;
            }
        }
    }

    public static final Companion Companion = new Companion(null);
}
