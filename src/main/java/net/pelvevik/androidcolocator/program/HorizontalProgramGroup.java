/*
 * A list item holding a titled row of programs and a flag for recommendation groups, compared by
 * value on title, program list and flag. Its distinct key is the class name, so every group shares
 * one key regardless of contents. equals still tells groups apart.
 */
package net.pelvevik.androidcolocator.program;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HorizontalProgramGroup extends DistinctItem {

    private final String title;
    private final List<Program> programs;
    private final boolean isAiRecommendation;
    /**
     * Every instance holds the same value, since it comes from the class and not from the fields.
     */
    private final String tag = HorizontalProgramGroup.class.getName();

    public HorizontalProgramGroup(String title, List<Program> program, boolean isAiRecommendation) {
        super(null);

        this.title = title;
        this.programs = program;
        this.isAiRecommendation = isAiRecommendation;
    }

    // Bit 4 of the mask selects the default value (true) for isAiRecommendation
    public HorizontalProgramGroup(String title, List<Program> program, boolean isAiRecommendation, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 forces true whatever isAiRecommendation says, while mask 0 keeps the
        // passed value.
        this(title, program, (mask & 4) != 0 ? true : isAiRecommendation);
    }

    public final String getTitle() {
        return this.title;
    }

    public final List<Program> getPrograms() {
        return this.programs;
    }

    public final boolean isAiRecommendationGroup() {
        return this.isAiRecommendation;
    }

    @Override
    public String toString() {
        return "HorizontalProgramGroup(title=" + this.title + ", program=" + this.programs + ", isAiRecommendation=" + this.isAiRecommendation + ")";
    }

    @Override
    public int hashCode() {
        // A null title hashes as 0; programs has no such guard and must be non-null here.
        int titleHash = this.title == null ? 0 : this.title.hashCode();
        int result = (titleHash * 31 + this.programs.hashCode()) * 31;

        // Adds 1 for true and 0 for false, after both earlier parts were multiplied by 31.
        result += this.isAiRecommendation ? 1 : 0;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HorizontalProgramGroup) {
                HorizontalProgramGroup that = (HorizontalProgramGroup)other;
                if (Intrinsics.areEqual(this.title, that.title)) {
                    // List equality compares the programs in order, element by element.
                    if (Intrinsics.areEqual(this.programs, that.programs)) {
                        if (this.isAiRecommendation == that.isAiRecommendation) {
                            return true;
                        }
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public String getDistinctKey() {
        return this.tag;
    }
}
