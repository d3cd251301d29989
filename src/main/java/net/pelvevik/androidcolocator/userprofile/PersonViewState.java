/*
 * Snapshot of a person screen: the cards to show, flags for refreshing, deletion and loading, a
 * rating hint state, a meeting-feedback flag, an optional Integer message and an optional error
 * string. Every field is final. The primary constructor requires non-null cards and rateHintState,
 * and the masked constructor fills defaults. copyWithDefaults and copy build changed snapshots and
 * never alter an existing one. equals and hashCode cover all eight fields, so two states with the
 * same content compare equal.
 */
package net.pelvevik.androidcolocator.userprofile;

import com.dravono.apps.feature.people.person.RatingState;

import net.pelvevik.androidcolocator.base.ViewState;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PersonViewState implements ViewState {
    private final List<Card> cards;
    private final boolean isRefreshing;
    private final boolean isDeleted;
    private final boolean isLoading;
    private final RatingState rateHintState;
    private final boolean displayMeetingFeedback;
    private final Integer message;
    private final String errorMessage;

    public PersonViewState(final List<? extends Card> cards, final boolean isRefreshing,
                           final boolean isDeleted, final boolean isLoading, final RatingState rateHintState,
                           final boolean displayMeetingFeedback, final Integer message, final String errorMessage) {
        Intrinsics.checkNotNullParameter(cards, "cards");
        Intrinsics.checkNotNullParameter(rateHintState, "rateHintState");
        // Unchecked cast that keeps the caller's list reference; getCards hands the same reference
        // back.
        this.cards = (List<Card>)cards;
        this.isRefreshing = isRefreshing;
        this.isDeleted = isDeleted;
        this.isLoading = isLoading;
        this.rateHintState = rateHintState;
        this.displayMeetingFeedback = displayMeetingFeedback;
        this.message = message;
        this.errorMessage = errorMessage;
    }

    // Applies default values for the arguments flagged in mask.
    public PersonViewState(final List cards, final boolean isRefreshing, final boolean isDeleted,
                           final boolean isLoading, final RatingState rateHintState,
                           final boolean displayMeetingFeedback, final Integer message, final String errorMessage,
                           final int mask, final DefaultConstructorMarker marker) {
        // Bit 0 (cards) has no default and is ignored, so cards must always be passed. Bits 1 to 7
        // set isRefreshing, isDeleted and isLoading to false, rateHintState to RatingState.HIDDEN,
        // displayMeetingFeedback to false, and message and errorMessage to null. For example, mask
        // 0xFE yields a state holding only the given cards plus every default. The == 0 tests for
        // 0x20 and 0x80 make the same choice, written the other way round.
        this(cards, (mask & 2) != 0 ? false : isRefreshing, (mask & 4) != 0 ? false : isDeleted,
             (mask & 8) != 0 ? false : isLoading, (mask & 0x10) != 0 ? RatingState.HIDDEN : rateHintState,
             (mask & 0x20) == 0 ? displayMeetingFeedback : false, (mask & 0x40) != 0 ? null : message,
             (mask & 0x80) == 0 ? errorMessage : null);
    }

    // Copies the state, keeping this state's value for every argument flagged in mask.
    public static PersonViewState copyWithDefaults(final PersonViewState personViewState, final List cards,
                                                   final boolean isRefreshing, final boolean isDeleted,
                                                   final boolean isLoading, final RatingState ratingState,
                                                   final boolean displayMeetingFeedback, final Integer message,
                                                   final String errorMessage, final int mask,
                                                   final Object ignored) {
        // A set bit keeps the existing value and a clear bit takes the argument. To swap only the
        // cards, pass mask 0xFE: bits 1 to 7 keep the other seven fields and bit 0 is clear, so
        // the new list is used. The last parameter is never read.
        return personViewState.copy((mask & 1) != 0 ? personViewState.cards : cards,
                                    (mask & 2) != 0 ? personViewState.isRefreshing : isRefreshing,
                                    (mask & 4) != 0 ? personViewState.isDeleted : isDeleted,
                                    (mask & 8) != 0 ? personViewState.isLoading : isLoading,
                                    (mask & 0x10) != 0 ? personViewState.rateHintState : ratingState,
                                    (mask & 0x20) != 0 ? personViewState.displayMeetingFeedback : displayMeetingFeedback,
                                    (mask & 0x40) != 0 ? personViewState.message : message,
                                    (mask & 0x80) != 0 ? personViewState.getErrorMessage() : errorMessage);
    }

    /**
     * Overrides the ViewState accessor; equals, hashCode, toString and copyWithDefaults read the
     * error through it rather than through the field.
     */
    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    public final boolean isRefreshing() {
        return this.isRefreshing;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof PersonViewState)) {
                return false;
            }
            final PersonViewState personViewState = (PersonViewState)o;
            if (!Intrinsics.areEqual(this.cards, personViewState.cards)) {
                return false;
            }
            if (this.isRefreshing != personViewState.isRefreshing) {
                return false;
            }
            if (this.isDeleted != personViewState.isDeleted) {
                return false;
            }
            if (this.isLoading != personViewState.isLoading) {
                return false;
            }
            // rateHintState is compared by reference rather than through equals, unlike the
            // nullable fields below.
            if (this.rateHintState != personViewState.rateHintState) {
                return false;
            }
            if (this.displayMeetingFeedback != personViewState.displayMeetingFeedback) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, personViewState.message)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.getErrorMessage(), personViewState.getErrorMessage())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs the same non-null checks as the constructor, reporting a null ratingState under the
     * name rateHintState, then builds a new state; the receiver is not read.
     */
    public final PersonViewState copy(final List<? extends Card> cards, final boolean isRefreshing, final boolean isDeleted, final boolean isLoading, final RatingState ratingState, final boolean displayMeetingFeedback, final Integer message, final String errorMessage) {
        Intrinsics.checkNotNullParameter(cards, "cards");
        Intrinsics.checkNotNullParameter(ratingState, "rateHintState");
        return new PersonViewState(cards, isRefreshing, isDeleted, isLoading, ratingState, displayMeetingFeedback, message, errorMessage);
    }

    @Override
    public int hashCode() {
        // Combines the same eight fields as equals with multiplier 31. A null message or
        // errorMessage adds 0 and each flag adds 1 or 0. cards and rateHintState are dereferenced
        // directly, which the constructor's checks keep non-null.
        final int n = 31;
        int result = this.cards.hashCode();
        result = result * n + (this.isRefreshing ? 1 : 0);
        result = result * n + (this.isDeleted ? 1 : 0);
        result = result * n + (this.isLoading ? 1 : 0);
        result = result * n + this.rateHintState.hashCode();
        result = result * n + (this.displayMeetingFeedback ? 1 : 0);
        result = result * n + (this.message == null ? 0 : this.message.hashCode());
        return result * n + (this.getErrorMessage() != null ? this.getErrorMessage().hashCode() : 0);
    }

    /**
     * Returns the stored reference, not a copy.
     */
    public final List<Card> getCards() {
        return this.cards;
    }

    public final Integer getMessage() {
        return this.message;
    }

    public final RatingState getRateHintState() {
        return this.rateHintState;
    }

    public final boolean isDeleted() {
        return this.isDeleted;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    @Override
    public String toString() {
        return "PersonViewState(cards=" + this.cards + ", isRefreshing=" + this.isRefreshing + ", isDeleted=" + this.isDeleted + ", isLoading=" + this.isLoading + ", rateHintState=" + this.rateHintState + ", displayMeetingFeedback=" + this.displayMeetingFeedback + ", message=" + this.message + ", errorMessage=" + this.getErrorMessage() + ')';
    }
}
