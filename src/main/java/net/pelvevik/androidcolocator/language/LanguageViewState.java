/*
 * Holds the immutable screen state for the language picker: a loading flag, the rows to show,
 * whether the locale changed, and an optional error message. Equality, hashing and toString cover
 * all four fields in declaration order. copy builds a changed state. copy$default and the masked
 * constructor fill omitted arguments from a bit mask, keeping fields from an existing state or
 * using defaults.
 */
package net.pelvevik.androidcolocator.language;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.ViewState;

public final class LanguageViewState implements ViewState {

    private final boolean isLoading;


    /**
     * Holds the rows exactly as passed in; the unchecked cast in the constructor only widens the
     * element type for reading.
     */
    private final List<ListItem> languageList;


    private final boolean localeChanged;


    /**
     * Null means no error; it is exposed through ViewState.getErrorMessage.
     */
    private final String errorMessage;


    @Override
    public String getErrorMessage() {
        return errorMessage;
    }


    public LanguageViewState(boolean isLoading, List<? extends ListItem> languageList, boolean localeChanged, String errorMessage) {

        super();
        Intrinsics.checkNotNullParameter(languageList, "languageList");
        this.isLoading = isLoading;
        this.languageList = (List<ListItem>) languageList;
        this.localeChanged = localeChanged;
        this.errorMessage = errorMessage;
    }

    public LanguageViewState(boolean isLoading, List languageList, boolean localeChanged, String errorMessage, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 4 and 8 default isLoading and localeChanged to false and errorMessage to null.
        // languageList has no default and must be non-null. Example: mask 13 with list L gives
        // (false, L, false, null).
        this((mask & 1) != 0 ? false : isLoading, languageList, (mask & 4) != 0 ? false : localeChanged, (mask & 8) != 0 ? null : errorMessage);
    }

    /**
     * A set bit keeps this state's field instead of the argument: 1 for isLoading, 2 for
     * languageList, 4 for localeChanged, 8 for errorMessage. Example: mask 11 with localeChanged
     * true copies the state but turns localeChanged on.
     */
    public static LanguageViewState copy$default(LanguageViewState languageViewState, boolean isLoading, List languageList, boolean localeChanged, String errorMessage, int mask, Object result) {
        if ((mask & 1) != 0) {
            isLoading = languageViewState.isLoading;
        }

        if ((mask & 2) != 0) {
            languageList = languageViewState.languageList;
        }

        if ((mask & 4) != 0) {
            localeChanged = languageViewState.localeChanged;
        }

        if ((mask & 8) != 0) {
            errorMessage = languageViewState.getErrorMessage();
        }

        return languageViewState.copy(isLoading, languageList, localeChanged, errorMessage);
    }

    @Override
    public boolean equals(Object result) {
        if (this == result) {
            return true;
        } else if (!(result instanceof LanguageViewState)) {
            return false;
        } else {
            LanguageViewState other = (LanguageViewState) result;
            if (this.isLoading != other.isLoading) {
                return false;
            } else if (!Intrinsics.areEqual(this.languageList, other.languageList)) {
                return false;
            } else if (this.localeChanged != other.localeChanged) {
                return false;
            } else {
                return Intrinsics.areEqual(this.getErrorMessage(), other.getErrorMessage());
            }
        }
    }

    public final LanguageViewState copy(boolean isLoading, List<? extends ListItem> languageList, boolean localeChanged, String errorMessage) {
        Intrinsics.checkNotNullParameter(languageList, "languageList");
        return new LanguageViewState(isLoading, languageList, localeChanged, errorMessage);
    }

    @Override
    public int hashCode() {
        int loadingHash = this.isLoading ? 1 : 0;
        // Example: not loading, list hash L, locale unchanged and no error give ((0 * 31 + L) * 31
        // + 0) * 31 + 0.
        int result = (loadingHash * 31 + this.languageList.hashCode()) * 31;
        int localeHash = this.localeChanged ? 1 : 0;
        return (result + localeHash) * 31 + (this.getErrorMessage() == null ? 0 : this.getErrorMessage().hashCode());
    }

    public final List<ListItem> getLanguageList() {
        return languageList;
    }

    public final boolean getLocaleChanged() {
        return localeChanged;
    }

    public final boolean isLoading() {
        return isLoading;
    }

    @Override
    public String toString() {
        return "LanguageViewState(isLoading=" + this.isLoading + ", languageList=" + this.languageList + ", localeChanged=" + this.localeChanged + ", errorMessage=" + this.getErrorMessage() + ')';
    }
}
