/*
 * An immutable snapshot of the group chat details screen: member rows, whether the leave button is
 * enabled, the title, a loading flag and an optional error message exposed through ViewState.
 * Instances are made with the primary constructor or the mask-based default constructor, and
 * changed copies come from copy or copyDefault. In each mask, bit 1 stands for members, 2 for the
 * leave flag, 4 for title, 8 for loading and 16 for the error message. Equality and hashing cover
 * all five fields.
 */
package net.pelvevik.androidcolocator.groupchat;

import java.util.List;

import net.pelvevik.androidcolocator.base.ViewState;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GroupChatDetailsViewState implements ViewState {

    private final List<GroupChatListItem> members;
    private final boolean isLeaveButtonEnabled;
    private final String title;
    private final boolean isLoading;
    private final String errorMessage;

    public GroupChatDetailsViewState(final List<? extends GroupChatListItem> members,
                                     final boolean isLeaveButtonEnabled,
                                     final String title,
                                     final boolean isLoading,
                                     final String errorMessage) {
        super();
        Intrinsics.checkNotNullParameter(members, "members");
        // The list reference is stored as passed, with no copy. Later changes made through the
        // caller's list will therefore show through this state.
        this.members = (List<GroupChatListItem>) members;
        this.isLeaveButtonEnabled = isLeaveButtonEnabled;
        this.title = title;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
    }

    // Constructor used for default arguments; bits in mask mark the arguments to replace by their defaults
    public GroupChatDetailsViewState(final List members,
                                     final boolean isLeaveButtonEnabled,
                                     final String title,
                                     final boolean isLoading,
                                     final String errorMessage,
                                     final int mask,
                                     final DefaultConstructorMarker marker) {
        // A set bit replaces that argument with its default: the leave button becomes true, title
        // null, loading false and error null. Bit 1 is never tested, so members is always taken as
        // passed. For example, mask 6 yields leave enabled and a null title, and every other field
        // is kept as given.
        this(members,
                (mask & 2) != 0 ? true : isLeaveButtonEnabled,
                (mask & 4) != 0 ? null : title,
                (mask & 8) != 0 ? false : isLoading,
                (mask & 16) != 0 ? null : errorMessage);
    }

    public List<GroupChatListItem> getMembers() {
        return this.members;
    }

    public boolean isLeaveButtonEnabled() {
        return this.isLeaveButtonEnabled;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isLoading() {
        return this.isLoading;
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    public GroupChatDetailsViewState copy(final List<? extends GroupChatListItem> members, final boolean isLeaveButtonEnabled, final String title, final boolean isLoading, final String errorMessage) {
        Intrinsics.checkNotNullParameter(members, "members");
        return new GroupChatDetailsViewState(members, isLeaveButtonEnabled, title, isLoading, errorMessage);
    }

    /**
     * Here a set mask bit keeps the existing state's value instead of the argument. For example,
     * mask 30 (2+4+8+16) keeps every field except members, which comes from the argument. The
     * trailing Object parameter is ignored.
     */
    public static GroupChatDetailsViewState copyDefault(
            GroupChatDetailsViewState state, List members, boolean isLeaveButtonEnabled, String title, boolean isLoading, String errorMessage, int mask, Object unused) {
        if ((mask & 1) != 0) {
            members = state.members;
        }
        if ((mask & 2) != 0) {
            isLeaveButtonEnabled = state.isLeaveButtonEnabled;
        }
        if ((mask & 4) != 0) {
            title = state.title;
        }
        if ((mask & 8) != 0) {
            isLoading = state.isLoading;
        }
        if ((mask & 16) != 0) {
            errorMessage = state.getErrorMessage();
        }
        // The result still goes through copy, so a null members list rejected there fails even
        // when it came from the arguments.
        return state.copy(members, isLeaveButtonEnabled, title, isLoading, errorMessage);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof GroupChatDetailsViewState)) {
            return false;
        } else {
            GroupChatDetailsViewState other = (GroupChatDetailsViewState)o;
            if (!Intrinsics.areEqual(this.members, other.members)) {
                return false;
            } else if (this.isLeaveButtonEnabled != other.isLeaveButtonEnabled) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (this.isLoading != other.isLoading) {
                return false;
            } else {
                return Intrinsics.areEqual(this.getErrorMessage(), other.getErrorMessage());
            }
        }
    }

    @Override
    public int hashCode() {

        // Fields are folded in declaration order with multiplier 31. A null title or error counts
        // as 0, and booleans count as 1 or 0. For example, members hash h, leave enabled, and the
        // other fields null or false give (((h*31+1)*31+0)*31+0)*31+0.
        int result = this.members.hashCode();
        int leaveButtonHash = this.isLeaveButtonEnabled ? 1 : 0;
        result = (result * 31 + leaveButtonHash) * 31;
        String title = this.title;
        int titleHash;
        if (title == null) {
            titleHash = 0;
        } else {
            titleHash = title.hashCode();
        }

        result = (result + titleHash) * 31;
        int loadingHash = this.isLoading ? 1 : 0;
        result = (result + loadingHash) * 31;
        int errorMessageHash = 0;
        if (this.getErrorMessage() != null) {
            errorMessageHash = this.getErrorMessage().hashCode();
        }

        return result + errorMessageHash;
    }

    @Override
    public String toString() {
        return "GroupChatDetailsViewState(members=" + this.members + ", isLeaveButtonEnabled=" + this.isLeaveButtonEnabled + ", title=" + this.title + ", isLoading=" + this.isLoading + ", errorMessage=" + this.getErrorMessage() + ')';
    }
}
