/*
 * Immutable value holding what is needed to join a roundtable: its id, an optional background
 * image, a session id, a token, an API key and two flags for audio-only and moderated stage. Four
 * of the strings are required at construction. Equality, hashing and the text form all walk the
 * fields in constructor order rather than declaration order. JoiningRoundtable wraps an instance
 * of it together with a joining flag.
 */
package net.pelvevik.androidcolocator.program2;

import kotlin.jvm.internal.Intrinsics;

public final class JoinRoundtable {
    /**
     * Fields are declared alphabetically, but the order that affects the hash is the one written
     * in hashCode.
     */
    private final String apiKey;
    private final String backgroundImage;
    private final boolean isAudioOnly;
    private final boolean isModeratedStage;
    private final String roundtableId;
    private final String sessionId;
    private final String token;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JoinRoundtable)) {
            return false;
        }
        JoinRoundtable joinRoundtable = (JoinRoundtable) other;
        // Checks run in constructor order and stop at the first difference; the instanceof test
        // also turns a null argument into false.
        if (!Intrinsics.areEqual(this.roundtableId, joinRoundtable.roundtableId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundImage, joinRoundtable.backgroundImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, joinRoundtable.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, joinRoundtable.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apiKey, joinRoundtable.apiKey)) {
            return false;
        }
        // The two flags are compared as plain booleans.
        if (this.isAudioOnly != joinRoundtable.isAudioOnly) {
            return false;
        }
        if (this.isModeratedStage != joinRoundtable.isModeratedStage) {
            return false;
        }
        return true;
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public final String getBackgroundImage() {
        return this.backgroundImage;
    }

    public final String getRoundtableId() {
        return this.roundtableId;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final String getToken() {
        return this.token;
    }

    public int hashCode() {
        // roundtableId, sessionId, token and apiKey are dereferenced directly because the
        // constructor forbids null; only backgroundImage needs the null-to-0 guard.
        int hashCode = this.roundtableId.hashCode();
        String backgroundImage = this.backgroundImage;
        int hashCode2 = backgroundImage == null ? 0 : backgroundImage.hashCode();
        int hashCode3 = this.sessionId.hashCode();
        int hashCode4 = this.token.hashCode();
        int hashCode5 = this.apiKey.hashCode();
        int audioOnlyHash = this.isAudioOnly ? 1 : 0;
        int moderatedStageHash = this.isModeratedStage ? 1 : 0;
        // Each step multiplies the running value by 31 and adds the next field hash, and int
        // overflow wraps silently; with running value h, isAudioOnly true and isModeratedStage
        // false give (h * 31 + 1) * 31 + 0 for the last two steps.
        return (((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + audioOnlyHash) * 31) + moderatedStageHash;
    }

    public final boolean isAudioOnly() {
        return this.isAudioOnly;
    }

    public final boolean isModeratedStage() {
        return this.isModeratedStage;
    }

    public String toString() {
        // Lists all seven fields in constructor order, token and apiKey included.
        return "JoinRoundtable(roundtableId=" + this.roundtableId + ", backgroundImage=" + this.backgroundImage + ", sessionId=" + this.sessionId + ", token=" + this.token + ", apiKey=" + this.apiKey + ", isAudioOnly=" + this.isAudioOnly + ", isModeratedStage=" + this.isModeratedStage + ")";
    }

    /**
     * backgroundImage may be null.
     * sessionId, token and apiKey are all Strings, so swapping them still compiles.
     */
    public JoinRoundtable(String roundtableId, String backgroundImage, String sessionId, String token, String apiKey, boolean isAudioOnly, boolean isModeratedStage) {
        // Each required string fails fast here with an exception naming the parameter;
        // backgroundImage is not checked.
        Intrinsics.checkNotNullParameter(roundtableId, "roundtableId");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        this.roundtableId = roundtableId;
        this.backgroundImage = backgroundImage;
        this.sessionId = sessionId;
        this.token = token;
        this.apiKey = apiKey;
        this.isAudioOnly = isAudioOnly;
        this.isModeratedStage = isModeratedStage;
    }
}
