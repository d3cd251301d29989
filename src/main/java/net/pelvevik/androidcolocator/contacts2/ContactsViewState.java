/*
 * Holds the fixed contents of the contacts screen: list items, flags for reordering and loading,
 * an optional message resource, a contact URL, an offline scan count and error text. Changes are
 * made by building new instances through copy. The static copy takes a bit mask saying which
 * fields to keep from the current state, and the mask constructor uses the same bits to choose
 * defaults. equals and hashCode cover all seven fields, so two states with equal contents compare
 * equal.
 */
package net.pelvevik.androidcolocator.contacts2;

import java.util.List;

import net.pelvevik.androidcolocator.contacts3.ListElement;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.ViewState;

public final class ContactsViewState implements ViewState {
    private final List<ListElement> items;
    private final boolean reordered;
    private final boolean isLoading;
    /**
     * Null when there is no message to show.
     */
    private final Integer message;
    private final String contactUrl;
    /**
     * Set to 0 by the mask constructor when bit 32 is set.
     */
    private final int offlineScansCount;
    private final String errorMessage;

    // Uses the default value for every argument whose bit is set in mask
    public ContactsViewState(List items, boolean reordered, boolean isLoading, Integer message, String contactUrl, int offlineScansCount, String errorMessage, int mask, DefaultConstructorMarker marker) {
        // items has no bit here and is always taken as passed. Example: mask = 6 gives reordered =
        // false and isLoading = false and keeps the other arguments; mask = 96 clears
        // offlineScansCount to 0 and errorMessage to null.
        this(items,
                (mask & 2) != 0 ? false : reordered,
                (mask & 4) != 0 ? false : isLoading,
                (mask & 8) != 0 ? null : message,
                (mask & 16) != 0 ? null : contactUrl,
                (mask & 32) == 0 ? offlineScansCount : 0,
                (mask & 64) == 0 ? errorMessage : null);
    }

    public final List<ListElement> getItems() {
        return this.items;
    }

    public final boolean isReordered() {
        return this.reordered;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final Integer getMessage() {
        return this.message;
    }

    public final String getContactUrl() {
        return this.contactUrl;
    }

    public final int getOfflineScansCount() {
        return this.offlineScansCount;
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    public ContactsViewState(List<? extends ListElement> items, boolean reordered, boolean isLoading, Integer message, String contactUrl, int offlineScansCount, String errorMessage) {
        // A null items list is rejected here; every other field may be null or zero.
        Intrinsics.checkNotNullParameter(items, "items");
        // The list reference is stored as given, so later changes to that list show through this
        // state and its equality.
        this.items = (List<ListElement>) items;
        this.reordered = reordered;
        this.isLoading = isLoading;
        this.message = message;
        this.contactUrl = contactUrl;
        this.offlineScansCount = offlineScansCount;
        this.errorMessage = errorMessage;
    }

    public final ContactsViewState copy(List<? extends ListElement> items, boolean reordered, boolean isLoading, Integer message, String contactUrl, int offlineScansCount, String errorMessage) {
        Intrinsics.checkNotNullParameter(items, "items");
        return new ContactsViewState(items, reordered, isLoading, message, contactUrl, offlineScansCount, errorMessage);
    }

    // Keeps the current value for every argument whose bit is set in mask
    public static ContactsViewState copy(ContactsViewState contactsViewState, List items, boolean reordered, boolean isLoading, Integer message, String contactUrl, int offlineScansCount, String errorMessage, int mask, Object marker) {
        // Example: mask = 127 returns an equal copy, while mask = 123 (all bits but 4) takes only
        // isLoading from the arguments.
        if ((mask & 1) != 0) {
            // Bits follow field order: 1 items, 2 reordered, 4 isLoading, 8 message, 16
            // contactUrl, 32 offlineScansCount, 64 errorMessage.
            items = contactsViewState.items;
        }
        if ((mask & 2) != 0) {
            reordered = contactsViewState.reordered;
        }
        if ((mask & 4) != 0) {
            isLoading = contactsViewState.isLoading;
        }
        if ((mask & 8) != 0) {
            message = contactsViewState.message;
        }
        if ((mask & 16) != 0) {
            contactUrl = contactsViewState.contactUrl;
        }
        if ((mask & 32) != 0) {
            offlineScansCount = contactsViewState.offlineScansCount;
        }
        if ((mask & 64) != 0) {
            errorMessage = contactsViewState.getErrorMessage();
        }
        // The merged values pass through the instance copy, so its null check on items still
        // applies.
        return contactsViewState.copy(items, reordered, isLoading, message, contactUrl, offlineScansCount, errorMessage);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ContactsViewState(items=");
        sb.append(this.items);
        sb.append(", reordered=");
        sb.append(this.reordered);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", contactUrl=");
        sb.append(this.contactUrl);
        sb.append(", offlineScansCount=");
        sb.append(this.offlineScansCount);
        sb.append(", errorMessage=");
        sb.append(getErrorMessage());
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Chains the fields with a multiplier of 31 in declaration order, with booleans as 1 or 0
        // and nulls as 0. Example: an empty list (hash 1) with every other field false, null or 0
        // gives 31^6 = 887503681.
        int hashCode = this.items.hashCode() * 31;
        int i = this.reordered ? 1 : 0;
        int i4 = (hashCode + i) * 31;
        int i2 = this.isLoading ? 1 : 0;
        int hashCode2 = (((i4 + i2) * 31) + (this.message == null ? 0 : this.message.hashCode())) * 31;
        String contactUrl = this.contactUrl;
        return ((((hashCode2 + (contactUrl == null ? 0 : contactUrl.hashCode())) * 31) + this.offlineScansCount) * 31) + (getErrorMessage() == null ? 0 : getErrorMessage().hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactsViewState)) {
            return false;
        }
        ContactsViewState contactsViewState = (ContactsViewState) other;
        // Lists compare with their own equals, so different list objects with equal elements in
        // the same order match.
        if (!Intrinsics.areEqual((Object) this.items, (Object) contactsViewState.items)) {
            return false;
        }
        if (this.reordered != contactsViewState.reordered) {
            return false;
        }
        if (this.isLoading != contactsViewState.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.message, (Object) contactsViewState.message)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.contactUrl, (Object) contactsViewState.contactUrl)) {
            return false;
        }
        if (this.offlineScansCount != contactsViewState.offlineScansCount) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) getErrorMessage(), (Object) contactsViewState.getErrorMessage())) {
            return false;
        }
        return true;
    }
}
