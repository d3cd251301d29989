package net.pelvevik.androidcolocator.peoplelist2;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.paging.PagingViewState;
import net.pelvevik.androidcolocator.people.PersonListItem;

/**
 * State of the attendee list: the rows, whether a refresh runs, whether the list is in its default
 * order (recommended and online rows on top), the error message, whether the user is visible as an
 * attendee ("hide me" switch) and a one-time alert after that switch changed.
 */
public final class PeopleListState implements PagingViewState<PersonListItem> {
    private final List<PersonListItem> items;
    private final boolean refreshing;
    private final boolean defaultSort;
    private final String errorMessage;
    private final boolean visibleAsAttendee;
    private final String alert;

    public PeopleListState(List<? extends PersonListItem> items, boolean refreshing, boolean defaultSort, String errorMessage,
                           boolean visibleAsAttendee, String alert) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = (List<PersonListItem>) items;
        this.refreshing = refreshing;
        this.defaultSort = defaultSort;
        this.errorMessage = errorMessage;
        this.visibleAsAttendee = visibleAsAttendee;
        this.alert = alert;
    }

    /**
     * Default-argument bridge: bits 1 … 32 of the mask stand for the six arguments in order and
     * give an empty list, false or null in their place.
     */
    public PeopleListState(List items, boolean refreshing, boolean defaultSort, String errorMessage, boolean visibleAsAttendee,
                           String alert, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : items, (mask & 2) == 0 && refreshing, (mask & 4) == 0 && defaultSort,
                (mask & 8) != 0 ? null : errorMessage, (mask & 16) == 0 && visibleAsAttendee, (mask & 32) != 0 ? null : alert);
    }

    /**
     * Copy with defaults: a set bit of the mask keeps the value of the given state, a clear bit
     * takes the argument.
     */
    public static PeopleListState copy$default(PeopleListState state, List items, boolean refreshing, boolean defaultSort,
                                               String errorMessage, boolean visibleAsAttendee, String alert, int mask, Object marker) {
        return new PeopleListState((mask & 1) != 0 ? state.items : items, (mask & 2) != 0 ? state.refreshing : refreshing,
                (mask & 4) != 0 ? state.defaultSort : defaultSort, (mask & 8) != 0 ? state.errorMessage : errorMessage,
                (mask & 16) != 0 ? state.visibleAsAttendee : visibleAsAttendee, (mask & 32) != 0 ? state.alert : alert);
    }

    @Override
    public List<PersonListItem> getItems() {
        return items;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    public final boolean isDefaultSort() {
        return defaultSort;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    public final boolean isVisibleAsAttendee() {
        return visibleAsAttendee;
    }

    public final String getAlert() {
        return alert;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PeopleListState)) {
            return false;
        }
        PeopleListState state = (PeopleListState) other;
        return Intrinsics.areEqual(items, state.items) && refreshing == state.refreshing && defaultSort == state.defaultSort
                && Intrinsics.areEqual(errorMessage, state.errorMessage) && visibleAsAttendee == state.visibleAsAttendee
                && Intrinsics.areEqual(alert, state.alert);
    }

    @Override
    public int hashCode() {
        int result = items.hashCode();
        result = result * 31 + (refreshing ? 1 : 0);
        result = result * 31 + (defaultSort ? 1 : 0);
        result = result * 31 + (errorMessage == null ? 0 : errorMessage.hashCode());
        result = result * 31 + (visibleAsAttendee ? 1 : 0);
        return result * 31 + (alert == null ? 0 : alert.hashCode());
    }

    @Override
    public String toString() {
        return "PeopleListState(items=" + items + ", isRefreshing=" + refreshing + ", isDefaultSort=" + defaultSort
                + ", errorMessage=" + errorMessage + ", isVisibleAsAttendee=" + visibleAsAttendee + ", alert=" + alert + ')';
    }
}
