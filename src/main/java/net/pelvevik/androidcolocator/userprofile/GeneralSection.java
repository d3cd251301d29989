/*
 * Card holding a person's display fields: name parts, job, type, company, image, an optional
 * status icon and text, flags for the message, connect, edit-mode and meeting controls, and the
 * meeting slots. The full constructor checks firstName, lastName and meetingSlots and derives the
 * display name once. The masked constructor supplies defaults for the last three arguments.
 * copyWithDefaults chooses, argument by argument, between a new value and this section's value,
 * then calls copy, which goes back through the full constructor. equals and hashCode cover the
 * thirteen constructor arguments, so two sections built from equal inputs match.
 */
package net.pelvevik.androidcolocator.userprofile;

import com.dravono.apps.feature.myvisits.meet.Slot;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralSection extends Card {
    private final String firstName;
    private final String lastName;
    private final String job;
    private final String type;
    private final String company;
    private final String image;
    /**
     * statusIcon and statusText are nullable and have no default in either constructor, so every
     * caller passes them explicitly, null included.
     */
    private final java.lang.Integer statusIcon;
    private final Integer statusText;
    /**
     * Four independent flags; the masked constructor can default isEditMode and meetingVisible to
     * false, but never messageVisible or connectVisible.
     */
    private final boolean messageVisible;
    private final boolean connectVisible;
    private final boolean isEditMode;
    private final boolean meetingVisible;
    private final List<Slot> meetingSlots;
    private int viewType;
    private final String name;

    public GeneralSection(final String firstName, final String lastName, final String job, final String type,
                          final String company, final String image, final java.lang.Integer statusIcon,
                          final Integer statusText, final boolean messageVisible, final boolean connectVisible,
                          final boolean isEditMode, final boolean meetingVisible,
                          final List<Slot> meetingSlots) {
        // The parent constructor ignores its marker argument, so null is passed.
        super(null);
        // firstName, lastName and meetingSlots go through Intrinsics.checkNotNullParameter here and again in copy. hashCode
        // reads all three with no null test, so none of them may be null.
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(meetingSlots, "meetingSlots");
        this.firstName = firstName;
        this.lastName = lastName;
        this.job = job;
        this.type = type;
        this.company = company;
        this.image = image;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.messageVisible = messageVisible;
        this.connectVisible = connectVisible;
        this.isEditMode = isEditMode;
        this.meetingVisible = meetingVisible;
        this.meetingSlots = meetingSlots;
        // The display name is derived here rather than passed in, joining the two parts with one
        // space: "first" and "last" give "first last". equals and hashCode skip it because it
        // follows from those two fields.
        this.name = firstName + " " + lastName;
    }

    // Applies default values for the arguments flagged in mask.
    public GeneralSection(final String firstName, final String lastName, final String job, final String type,
                          final String company, final String image, final java.lang.Integer statusIcon,
                          final Integer statusText, final boolean messageVisible, final boolean connectVisible,
                          final boolean isEditMode, final boolean meetingVisible, final List meetingSlots,
                          final int mask, final DefaultConstructorMarker marker) {
        // Bit i of mask stands for argument i, with firstName as 0. Only bits 10 to 12 have
        // defaults here: isEditMode and meetingVisible become false and meetingSlots becomes
        // CollectionsKt.emptyList(). For example, mask 0x1C00 applies all three.
        this(firstName, lastName, job, type, company, image, statusIcon, statusText, messageVisible,
             connectVisible, (mask & 0x400) != 0 ? false : isEditMode,
             (mask & 0x800) != 0 ? false : meetingVisible,
             (mask & 0x1000) != 0 ? CollectionsKt.emptyList() : meetingSlots);
    }

    // Copies the section, keeping this section's value for every argument flagged in mask.
    public static GeneralSection copyWithDefaults(final GeneralSection generalSection, final String firstName,
                                                  final String lastName, final String job, final String type,
                                                  final String company, final String image,
                                                  final java.lang.Integer statusIcon, final Integer statusText,
                                                  final boolean messageVisible, final boolean connectVisible,
                                                  final boolean isEditMode, final boolean meetingVisible,
                                                  final List meetingSlots, final int mask, final Object ignored) {
        // Bits follow argument order, from firstName at bit 0 to meetingSlots at bit 12; a clear
        // bit takes the new argument. To change only isEditMode, pass mask 0x1BFF, which is 0x1FFF
        // with bit 10 (0x400) cleared, so the other twelve arguments come from this section. The
        // final parameter is never read. Because the result comes from copy, a null firstName,
        // lastName or meetingSlots from either source still throws.
        return generalSection.copy((mask & 1) != 0 ? generalSection.firstName : firstName,
                                   ((mask & 2) != 0) ? generalSection.lastName : lastName,
                                   ((mask & 4) != 0) ? generalSection.job : job,
                                   ((mask & 8) != 0) ? generalSection.type : type,
                                   ((mask & 0x10) != 0) ? generalSection.company : company,
                                   ((mask & 0x20) != 0) ? generalSection.image : image,
                                   ((mask & 0x40) != 0) ? generalSection.statusIcon : statusIcon,
                                   ((mask & 0x80) != 0) ? generalSection.statusText : statusText,
                                   ((mask & 0x100) != 0) ? generalSection.messageVisible : messageVisible,
                                   ((mask & 0x200) != 0) ? generalSection.connectVisible : connectVisible,
                                   ((mask & 0x400) != 0) ? generalSection.isEditMode() : isEditMode,
                                   ((mask & 0x800) != 0) ? generalSection.meetingVisible : meetingVisible,
                                   ((mask & 0x1000) != 0) ? generalSection.meetingSlots : meetingSlots);
    }

    public final Integer getStatusText() {
        return this.statusText;
    }

    /**
     * Non-final accessor; equals, hashCode and toString read the edit flag through it instead of
     * through the field.
     */
    public boolean isEditMode() {
        return this.isEditMode;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    /**
     * Leaves this section untouched and builds a new one through the primary constructor, so the
     * name is recomputed from the new firstName and lastName. The new section shares meetingSlots
     * and every other reference the caller gave.
     */
    public final GeneralSection copy(final String firstName, final String lastName, final String job,
                                     final String type, final String company, final String image,
                                     final java.lang.Integer statusIcon, final Integer statusText,
                                     final boolean messageVisible, final boolean connectVisible,
                                     final boolean isEditMode, final boolean meetingVisible,
                                     final List<Slot> meetingSlots) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(meetingSlots, "meetingSlots");
        return new GeneralSection(firstName, lastName, job, type, company, image, statusIcon, statusText,
                                  messageVisible, connectVisible, isEditMode, meetingVisible, meetingSlots);
    }

    @Override
    public boolean equals(final Object o) {
        // The identity test returns true at once. Otherwise each of the thirteen constructor
        // arguments is compared in order, and the first difference returns false. Nullable strings
        // and Integers compare equal when both are null, and meetingSlots uses the list's own
        // equals.
        if (this != o) {
            if (!(o instanceof GeneralSection)) {
                return false;
            }
            final GeneralSection generalSection = (GeneralSection)o;
            if (!Intrinsics.areEqual(this.firstName, generalSection.firstName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.lastName, generalSection.lastName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.job, generalSection.job)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.type, generalSection.type)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.company, generalSection.company)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.image, generalSection.image)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.statusIcon, generalSection.statusIcon)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.statusText, generalSection.statusText)) {
                return false;
            }
            if (this.messageVisible != generalSection.messageVisible) {
                return false;
            }
            if (this.connectVisible != generalSection.connectVisible) {
                return false;
            }
            if (this.isEditMode() != generalSection.isEditMode()) {
                return false;
            }
            if (this.meetingVisible != generalSection.meetingVisible) {
                return false;
            }
            if (!Intrinsics.areEqual(this.meetingSlots, generalSection.meetingSlots)) {
                return false;
            }
        }
        return true;
    }

    public final String getCompany() {
        return this.company;
    }

    public final String getImage() {
        return this.image;
    }

    /**
     * Returns the value joined once at construction.
     */
    public final String getName() {
        return this.name;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        // Folds the same thirteen fields as equals, left to right, with multiplier 31. A null
        // nullable field adds 0 and each flag adds 1 or 0, so sections that are equal under equals
        // hash alike.
        final int n = 31;
        // firstName enters first, so it ends up multiplied by 31 to the twelfth power in wrapping
        // int arithmetic; two sections that differ only in firstName differ by that product.
        int result = this.firstName.hashCode();
        result = result * n + this.lastName.hashCode();
        result = result * n + (this.job == null ? 0 : this.job.hashCode());
        result = result * n + (this.type == null ? 0 : this.type.hashCode());
        result = result * n + (this.company == null ? 0 : this.company.hashCode());
        result = result * n + (this.image == null ? 0 : this.image.hashCode());
        result = result * n + (this.statusIcon == null ? 0 : this.statusIcon.hashCode());
        result = result * n + (this.statusText == null ? 0 : this.statusText.hashCode());
        result = result * n + (this.messageVisible ? 1 : 0);
        result = result * n + (this.connectVisible ? 1 : 0);
        result = result * n + (this.isEditMode() ? 1 : 0);
        result = result * n + (this.meetingVisible ? 1 : 0);
        return result * n + this.meetingSlots.hashCode();
    }

    public final boolean getConnectVisible() {
        return this.connectVisible;
    }

    public final String getJob() {
        return this.job;
    }

    @Override
    public String toString() {
        // Prints the thirteen constructor arguments; the derived name and the view type are left
        // out.
        return "GeneralSection(firstName=" + this.firstName + ", lastName=" + this.lastName + ", job=" + this.job + ", type=" + this.type + ", company=" + this.company + ", image=" + this.image + ", statusIcon=" + this.statusIcon + ", statusText=" + this.statusText + ", messageVisible=" + this.messageVisible + ", connectVisible=" + this.connectVisible + ", isEditMode=" + this.isEditMode() + ", meetingVisible=" + this.meetingVisible + ", meetingSlots=" + this.meetingSlots + ')';
    }

    /**
     * Returns the list passed to the constructor, not a copy; it cannot be null because the
     * constructor rejects null.
     */
    public final List<Slot> getMeetingSlots() {
        return this.meetingSlots;
    }

    public final boolean getMeetingVisible() {
        return this.meetingVisible;
    }

    public final boolean getMessageVisible() {
        return this.messageVisible;
    }

    public final java.lang.Integer getStatusIcon() {
        return this.statusIcon;
    }
}
