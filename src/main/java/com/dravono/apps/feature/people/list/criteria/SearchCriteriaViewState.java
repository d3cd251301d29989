/*
 * An immutable state for the criteria screen, replaced as a whole by copy each time
 * SearchCriteriaViewModel posts. The fragment tells new criteria apart from kept ones by list
 * reference, so copying with the same list object means the criteria are unchanged.
 */
package com.dravono.apps.feature.people.list.criteria;

import java.util.Collections;
import java.util.List;

import net.pelvevik.androidcolocator.base.ViewState;

/**
 * My matchmaking criteria (the tags I am looking for), the tag suggestions for the text typed so
 * far, and the progress of loading or saving them.
 */
public final class SearchCriteriaViewState implements ViewState {
    /**
     * Lists are stored as given, without a defensive copy.
     */
    private final List<String> criteria;
    private final List<String> suggestions;
    private final boolean isLoading;
    private final boolean isSaved;
    private final String errorMessage;

    public SearchCriteriaViewState(List<String> criteria, List<String> suggestions, boolean isLoading, boolean isSaved, String errorMessage) {
        this.criteria = criteria;
        this.suggestions = suggestions;
        this.isLoading = isLoading;
        this.isSaved = isSaved;
        this.errorMessage = errorMessage;
    }

    public SearchCriteriaViewState() {
        // The starting state: empty criteria and suggestions, not loading, not saved, and no
        // error.
        this(Collections.emptyList(), Collections.emptyList(), false, false, null);
    }

    public final SearchCriteriaViewState copy(List<String> criteria, List<String> suggestions, boolean isLoading, boolean isSaved, String errorMessage) {
        // No field is taken from this instance, so callers pass the current values for everything
        // they want to keep.
        return new SearchCriteriaViewState(criteria, suggestions, isLoading, isSaved, errorMessage);
    }

    public final List<String> getCriteria() {
        return this.criteria;
    }

    public final List<String> getSuggestions() {
        return this.suggestions;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final boolean isSaved() {
        return this.isSaved;
    }

    /**
     * A null value means there is no error to show.
     */
    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }
}
