/*
 * Maps vote-state strings to VoteState constants: getRawValue returns each constant's stored
 * string for Apollo's EnumValue, and Companion.safeValueOf resolves a string back, with UNKNOWN__
 * for unrecognised input.
 */
package com.dravono.apps.android.chatapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum VoteState implements EnumValue {
    UP("UP"),
    NONE("NONE"),
    DOWN("DOWN"),
    UNKNOWN__("UNKNOWN__");
    
    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Walks the four constants in declaration order and keeps the first whose raw value passes
         * Intrinsics.areEqual; "DOWN" matches at index 2 after three checks.
         */
        public final VoteState safeValueOf(String rawValue) {
            VoteState voteState;
            VoteState[] values = VoteState.values();
            int i = 0;
            int length = values.length;
            while (true) {
                if (i >= length) {
                    voteState = null;
                    break;
                }
                VoteState it = values[i];
                if (Intrinsics.areEqual(it.getRawValue(), rawValue)) {
                    voteState = it;
                    break;
                }
                i++;
            }
            // Any miss, including null or "down", returns UNKNOWN__, never null; "NONE" is a real
            // constant and maps to NONE.
            return voteState != null ? voteState : VoteState.UNKNOWN__;
        }
    }

    private VoteState(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }
}
