/*
 * Serializable value object for one tree step whose equality and hash cover both the required
 * value and the nullable text. Two steps with the same value but different texts are therefore not
 * equal.
 */
package net.pelvevik.androidcolocator.customfields;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * One step of a tree field's path: its value and its display text, which may be absent.
 */
public final class TreePathValue implements Serializable {
    private final String value;
    private final String text;

    public TreePathValue(String value, String text) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.text = text;
    }

    public final String getValue() {
        return value;
    }

    public final String getText() {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TreePathValue)) {
            return false;
        }
        TreePathValue o = (TreePathValue) other;
        return value.equals(o.value) && Intrinsics.areEqual(text, o.text);
    }

    @Override
    public int hashCode() {
        // A null text adds 0 to the hash, which matches equals treating two null texts as equal.
        return value.hashCode() * 31 + (text == null ? 0 : text.hashCode());
    }

    @Override
    public String toString() {
        return "TreePathValue(value=" + value + ", text=" + text + ')';
    }
}
