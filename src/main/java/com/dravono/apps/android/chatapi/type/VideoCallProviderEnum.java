/*
 * Translates video-call provider strings to VideoCallProviderEnum constants: each constant keeps a
 * raw value exposed through Apollo's EnumValue.getRawValue, and Companion.safeValueOf looks a
 * string up among them, returning UNKNOWN__ when nothing matches.
 */
package com.dravono.apps.android.chatapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum VideoCallProviderEnum implements EnumValue {
    WHEREBY("WHEREBY"),
    VONAGE("VONAGE"),
    UNKNOWN__("UNKNOWN__");
    
    public static final Companion Companion = new Companion(null);
    /**
     * Final and set only by the private constructor, so a constant's string cannot change after
     * class initialisation.
     */
    private final String rawValue;

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns the first constant whose raw value passes Intrinsics.areEqual against the input, else UNKNOWN__,
         * so callers must handle that case rather than null.
         */
        public final VideoCallProviderEnum safeValueOf(String rawValue) {
            VideoCallProviderEnum videoCallProviderEnum;
            // A new copy of the three constants each call, so added constants are found with no
            // further change.
            VideoCallProviderEnum[] values = VideoCallProviderEnum.values();
            int i = 0;
            int length = values.length;
            while (true) {
                if (i >= length) {
                    videoCallProviderEnum = null;
                    break;
                }
                VideoCallProviderEnum it = values[i];
                if (Intrinsics.areEqual(it.getRawValue(), rawValue)) {
                    videoCallProviderEnum = it;
                    break;
                }
                i++;
            }
            // For example "VONAGE" stops the loop at index 1, whereas "Vonage" or null runs all
            // three checks, leaves null and yields UNKNOWN__.
            return videoCallProviderEnum != null ? videoCallProviderEnum : VideoCallProviderEnum.UNKNOWN__;
        }
    }

    private VideoCallProviderEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }
}
