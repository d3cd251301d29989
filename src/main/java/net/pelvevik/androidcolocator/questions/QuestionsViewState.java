/*
 * Snapshot of the questions screen held in final fields: the list entries, the question being
 * sent, whether a refresh is running and an error text. The marker constructor and copy$default
 * fill unspecified fields from a bit mask, one bit per field in declaration order, so callers can
 * change some fields and keep the rest. equals, hashCode and toString cover all four fields.
 */
package net.pelvevik.androidcolocator.questions;

import java.util.List;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.messages.QuestionMessage;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.paging.PagingViewState;

public final class QuestionsViewState implements PagingViewState<ChatListItem> {
    private final List<ChatListItem> items;
    private final QuestionMessage sending;
    private final boolean isRefreshing;
    private final String errorMessage;

    public QuestionsViewState() {
        // Mask 15 is 1|2|4|8, so all four fields take defaults: empty list, no sending question,
        // not refreshing, no error.
        this(null, null, false, null, 15, null);
    }

    public QuestionsViewState(List<? extends ChatListItem> items, QuestionMessage sending, boolean isRefreshing, String errorMessage) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Keeps the caller's list reference; the cast widens the element type to ChatListItem for
        // getItems.
        this.items = (List<ChatListItem>) items;
        this.sending = sending;
        this.isRefreshing = isRefreshing;
        this.errorMessage = errorMessage;
    }

    public QuestionsViewState(List list, QuestionMessage sending, boolean isRefreshing, String errorMessage, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 defaults items to an empty list, bit 2 sending to null, bit 4 isRefreshing to
        // false and bit 8 errorMessage to null; cleared bits use the passed value.
        this((i & 1) != 0 ? CollectionsKt.emptyList() : list, (i & 2) != 0 ? (QuestionMessage) null : sending, (i & 4) != 0 ? false : isRefreshing, (i & 8) != 0 ? (String) null : errorMessage);
    }

    /**
     * Set mask bits take the field from viewState instead of the argument; e.g. mask 13 (1|4|8)
     * keeps items, isRefreshing and errorMessage and takes only the new sending.
     */
    public static QuestionsViewState copy$default(QuestionsViewState viewState, List list, QuestionMessage sending, boolean isRefreshing, String errorMessage, int mask, Object o) {
        if ((mask & 1) != 0) {
            list = viewState.getItems();
        }
        if ((mask & 2) != 0) {
            sending = viewState.sending;
        }
        if ((mask & 4) != 0) {
            isRefreshing = viewState.isRefreshing();
        }
        if ((mask & 8) != 0) {
            errorMessage = viewState.getErrorMessage();
        }
        return viewState.copy(list, sending, isRefreshing, errorMessage);
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public List<ChatListItem> getItems() {
        return this.items;
    }

    @Override
    public boolean isRefreshing() {
        return this.isRefreshing;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuestionsViewState)) {
            return false;
        }
        QuestionsViewState other = (QuestionsViewState) o;
        if (!Intrinsics.areEqual(getItems(), other.getItems())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sending, other.sending)) {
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

    public final QuestionsViewState copy(List<? extends ChatListItem> items, QuestionMessage sending, boolean isRefreshing, String errorMessage) {
        Intrinsics.checkNotNullParameter(items, "items");
        return new QuestionsViewState(items, sending, isRefreshing, errorMessage);
    }

    @Override
    public int hashCode() {
        // Combines the four fields with multiplier 31, where a null field or false adds 0 and true
        // adds 1; with only items set, the result is itemsHash × 29791, that is 31³.
        int result = getItems().hashCode();
        int result2 = (result * 31) + (this.sending == null ? 0 : this.sending.hashCode());
        int result3 = result2 * 31;
        boolean isRefreshing = isRefreshing();
        if (isRefreshing) {
            isRefreshing = true;
        }
        return ((result3 + (isRefreshing ? 1 : 0)) * 31) + (getErrorMessage() == null ? 0 : getErrorMessage().hashCode());
    }

    /**
     * Not part of PagingViewState, so code typed to that interface cannot see the sending
     * question.
     */
    public final QuestionMessage getSending() {
        return this.sending;
    }

    @Override
    public String toString() {
        return "QuestionsViewState(items=" + getItems() + ", sending=" + this.sending + ", isRefreshing=" + isRefreshing() + ", errorMessage=" + getErrorMessage() + ")";
    }
}
