/*
 * Converts between ChannelType constants and wire strings: getRawValue returns each constant's
 * stored raw value for Apollo's EnumValue, and Companion.safeValueOf maps a string back, falling
 * back to UNKNOWN__ instead of throwing.
 */
package com.dravono.apps.android.chatapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ChannelType implements EnumValue {
    LIVESTREAM("LIVESTREAM"),
    MESSAGING("MESSAGING"),
    TEAM("TEAM"),
    UNKNOWN__("UNKNOWN__");
    
    public static final Companion Companion = new Companion(null);
    /**
     * Set once by the private constructor; for every constant here it equals the constant's name.
     */
    private final String rawValue;

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Scans constants in declaration order and returns the first whose raw value passes Intrinsics.areEqual
         * against the input; no match gives UNKNOWN__, so the result is never null.
         */
        public final ChannelType safeValueOf(String rawValue) {
            ChannelType channelType;
            // values() returns a new array each call, so every lookup copies four entries.
            ChannelType[] values = ChannelType.values();
            int i = 0;
            int length = values.length;
            while (true) {
                if (i >= length) {
                    channelType = null;
                    break;
                }
                ChannelType it = values[i];
                if (Intrinsics.areEqual(it.getRawValue(), rawValue)) {
                    channelType = it;
                    break;
                }
                i++;
            }
            // Null here means the scan found nothing: "team" or a null input both end as
            // UNKNOWN__, because matching is case-sensitive and no raw value is null.
            return channelType != null ? channelType : ChannelType.UNKNOWN__;
        }
    }

    private ChannelType(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }
}
