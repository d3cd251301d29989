package net.pelvevik.androidcolocator.meeting;

import com.dravono.apps.feature.myvisits.meet.Slot;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Open meeting slots offered by one exhibitor (or person), as the slot card shows them: the name
 * that heads the card, the slots, and how many of them the card lists before "see more".
 */
public final class ExhibitorSection {
    public static final int DEFAULT_MAX_SLOTS = 5;

    private final String name;
    private final List<Slot> slots;
    private final int maxSlots;

    public ExhibitorSection(String name, List<Slot> slots, int maxSlots) {
        Intrinsics.checkNotNullParameter(slots, "slots");
        this.name = name;
        this.slots = slots;
        this.maxSlots = maxSlots;
    }

    public ExhibitorSection(String name, List<Slot> slots) {
        this(name, slots, DEFAULT_MAX_SLOTS);
    }

    public final String getName() {
        return name;
    }

    public final List<Slot> getSlots() {
        return slots;
    }

    public final int getMaxSlots() {
        return maxSlots;
    }

    /** Identifies the slot card on a profile or exhibitor page: one card per name. */
    public final String getId() {
        return "ExhibitorSection:" + name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExhibitorSection)) {
            return false;
        }
        ExhibitorSection that = (ExhibitorSection) other;
        return Intrinsics.areEqual(name, that.name) && slots.equals(that.slots) && maxSlots == that.maxSlots;
    }

    @Override
    public int hashCode() {
        return ((name == null ? 0 : name.hashCode()) * 31 + slots.hashCode()) * 31 + maxSlots;
    }

    @Override
    public String toString() {
        return "ExhibitorSection(name=" + name + ", slots=" + slots + ", maxSlots=" + maxSlots + ")";
    }
}
