/*
 * Immutable outcome of one answer in form results: its text, an optional percentage, and the flags
 * isMine and isValidAnswer. Equality, hashing and toString cover all four values.
 */
package net.pelvevik.androidcolocator.form;

import kotlin.jvm.internal.Intrinsics;

public final class CheckableResult {
    /**
     * Nullable: a missing percentage hashes as 0 and compares equal only to another null.
     */
    private final Integer percentage;
    public final String getText() {
        return this.text;
    }
    private final String text;
    private final boolean isMine;
    private final boolean isValidAnswer;

    public final boolean isMine() {
        return this.isMine;
    }

    public final boolean isValidAnswer() {
        return this.isValidAnswer;
    }

   public CheckableResult(String text, Integer percentage, boolean isMine, boolean isValidAnswer) {
        super();
        this.text = text;
        this.percentage = percentage;
        this.isMine = isMine;
        this.isValidAnswer = isValidAnswer;
    }
    public final Integer getPercentage() {
        return this.percentage;
    }


    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof net.pelvevik.androidcolocator.form.CheckableResult)) {
                return false;
            }

            net.pelvevik.androidcolocator.form.CheckableResult that = (net.pelvevik.androidcolocator.form.CheckableResult)other;
            // One differing field is enough to make the results unequal, including a null
            // percentage set against a present one.
            if (!Intrinsics.areEqual(this.text, that.text) || !Intrinsics.areEqual(this.percentage, that.percentage) || this.isMine != that.isMine || this.isValidAnswer != that.isValidAnswer) {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        // text is hashed without a null check, so it must be non-null; only percentage is
        // null-tolerant.
        int result = this.text.hashCode();
        result = result * 31 + (this.percentage == null ? 0 : this.percentage.hashCode());
        result = result * 31 + (this.isMine ? 1 : 0);
        result = result * 31 + (this.isValidAnswer ? 1 : 0);
        return result;
    }

    public String toString() {
        return "CheckableResult(text=" + this.text + ", percentage=" + this.percentage + ", isMine=" + this.isMine + ", isValidAnswer=" + this.isValidAnswer + ")";
    }
}
