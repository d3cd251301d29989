/*
 * Immutable reaction entry made of a name, a symbol and a count, compared and hashed by all three.
 * The symbol's not-null check and toString both label it char rather than symbol.
 */
package net.pelvevik.androidcolocator.messages;

import kotlin.jvm.internal.Intrinsics;

public final class Reaction {
    private final int count;
    private final String name;
    private final String symbol;

    /**
     * count is stored as given, with no lower bound.
     */
    public Reaction(String name, String symbol, int count) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(symbol, "char");
        this.name = name;
        this.symbol = symbol;
        this.count = count;
    }

    public final Reaction copy(String name, String symbol, int count) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(symbol, "char");
        return new Reaction(name, symbol, count);
    }

    public final String getSymbol() {
        return this.symbol;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Reaction)) {
            return false;
        }
        Reaction reaction = (Reaction) other;
        return Intrinsics.areEqual(this.name, reaction.name) && Intrinsics.areEqual(this.symbol, reaction.symbol) && this.count == reaction.count;
    }

    public int hashCode() {
        // Example: name hash 1, symbol hash 2 and count 3 give (1*31 + 2)*31 + 3 = 1026.
        return (((this.name.hashCode() * 31) + this.symbol.hashCode()) * 31) + this.count;
    }

    public String toString() {
        return "Reaction(name=" + this.name + ", char=" + this.symbol + ", count=" + this.count + ")";
    }

    /**
     * Bits 1, 2 and 4 keep the current name, symbol and count; marker is never read. Example: mask
     * 3 with count 5 yields the same name and symbol with count 5.
     */
    public static Reaction copy$default(Reaction reaction, String name, String symbol, int count, int mask, Object marker) {
        if ((mask & 1) != 0) {
            name = reaction.name;
        }
        if ((mask & 2) != 0) {
            symbol = reaction.symbol;
        }
        if ((mask & 4) != 0) {
            count = reaction.count;
        }
        return reaction.copy(name, symbol, count);
    }
}
