/*
 * Holds one state of the notifications list screen: the items to show, whether the user is logged
 * in, whether a refresh is running and an optional error message. Value equality over all four
 * fields, plus copy, lets a caller derive a new state from an old one by changing only some
 * fields.
 */
package net.pelvevik.androidcolocator.listitem;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.paging.PagingViewState;

public final class NotificationsViewState implements PagingViewState<ListItem> {
    private final List<ListItem> items;
    private final boolean isLoggedIn;
    private final boolean isRefreshing;
    private final String errorMessage;

    /**
     * The list reference is stored as given, not copied.
     */
    public NotificationsViewState(List<? extends ListItem> items, boolean isLoggedIn, boolean isRefreshing,
            String errorMessage) {
        this.items = (List<ListItem>) items;
        this.isLoggedIn = isLoggedIn;
        this.isRefreshing = isRefreshing;
        this.errorMessage = errorMessage;
    }

    /**
     * Mask bits select defaults: 2 sets isLoggedIn to true, 4 sets isRefreshing to false, 8 sets
     * errorMessage to null, and the list is always taken as passed; mask 6 keeps the given message
     * but forces logged-in true and refreshing false.
     */
    public NotificationsViewState(List list, boolean isLoggedIn, boolean isRefreshing, String errorMessage,
            int mask, DefaultConstructorMarker marker) {
        this(list, (mask & 2) != 0 ? true : isLoggedIn, (mask & 4) != 0 ? false : isRefreshing,
                (mask & 8) != 0 ? null : errorMessage);
    }

    /**
     * Each set mask bit keeps the existing field instead of the argument: 1 items, 2 isLoggedIn, 4
     * isRefreshing, 8 errorMessage; mask 13 changes only isLoggedIn.
     */
    public static NotificationsViewState copy$default(NotificationsViewState state, List list, boolean isLoggedIn,
            boolean isRefreshing, String errorMessage, int mask, Object marker) {
        return state.copy((mask & 1) != 0 ? state.getItems() : list, (mask & 2) != 0 ? state.isLoggedIn : isLoggedIn,
                (mask & 4) != 0 ? state.isRefreshing() : isRefreshing,
                (mask & 8) != 0 ? state.getErrorMessage() : errorMessage);
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public List<ListItem> getItems() {
        return items;
    }

    @Override
    public boolean isRefreshing() {
        return isRefreshing;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotificationsViewState)) {
            return false;
        }
        NotificationsViewState other = (NotificationsViewState) o;
        if (!Intrinsics.areEqual(getItems(), other.getItems())) {
            return false;
        }
        if (isLoggedIn != other.isLoggedIn) {
            return false;
        }
        if (isRefreshing() != other.isRefreshing()) {
            return false;
        }
        if (!Intrinsics.areEqual(getErrorMessage(), other.getErrorMessage())) {
            return false;
        }
        return true;
    }

    public final NotificationsViewState copy(List<? extends ListItem> items, boolean isLoggedIn,
            boolean isRefreshing, String errorMessage) {
        return new NotificationsViewState(items, isLoggedIn, isRefreshing, errorMessage);
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order with multiplier 31, booleans as 1 or 0 and a null
        // message as 0; with items hash h, logged in, not refreshing and no error the result is
        // ((h*31 + 1)*31 + 0)*31 + 0.
        int result = getItems().hashCode() * 31;
        int loggedIn = this.isLoggedIn ? 1 : 0;
        int withLoggedIn = (result + (loggedIn != 0 ? 1 : loggedIn)) * 31;
        int refreshing = isRefreshing() ? 1 : 0;
        return (withLoggedIn + (refreshing == 0 ? refreshing : 1)) * 31
                + (getErrorMessage() == null ? 0 : getErrorMessage().hashCode());
    }

    public final boolean isLoggedIn() {
        return isLoggedIn;
    }

    @Override
    public String toString() {
        return "NotificationsViewState(items=" + getItems() + ", isLoggedIn=" + isLoggedIn + ", isRefreshing="
                + isRefreshing() + ", errorMessage=" + getErrorMessage() + ")";
    }
}
