/*
 * Runs the criteria screen's requests through ContactRepository. Each request is subscribed on the
 * scheduler provider's io scheduler and registered with trackDisposable. Each reports back by
 * posting a copy of the current state with only its own fields changed. All three requests share
 * onError, which stops loading and adds a message while keeping the criteria and suggestions.
 */
package com.dravono.apps.feature.people.list.criteria;

import com.apollographql.apollo.api.Input;
import com.dravono.apps.android.coreapi.type.Core_UserInput;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

import java.util.List;

import io.reactivex.rxjava3.kotlin.SubscribersKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.logging.Logger;

/**
 * Loads my matchmaking criteria, suggests tags while I type, and saves the edited criteria as the
 * lookingForTags of my user.
 */
public final class SearchCriteriaViewModel extends BaseEventViewModel<SearchCriteriaViewState> {
    private final ContactRepository userRepository;

    public SearchCriteriaViewModel(ContactRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        // Setting an initial state means the first getState().copy call already has empty lists to
        // copy from.
        setState(new SearchCriteriaViewState());
    }

    public final void loadCriteria() {
        // The current lists are kept while loading, so the screen goes on showing what it had.
        BaseEventViewModel.postStateDefault(this, getState().copy(getState().getCriteria(), getState().getSuggestions(), true, false, null), null, 2, null);
        // Completion posts nothing; each emitted list replaces the criteria and ends loading.
        trackDisposable(SubscribersKt.subscribeBy(userRepository.getMatchmakingCriteria().subscribeOn(getSchedulerProvider().getIoScheduler()),
                this::onError,
                () -> Unit.INSTANCE,
                criteria -> {
                    BaseEventViewModel.postStateDefault(this, getState().copy(criteria, getState().getSuggestions(), false, false, null), null, 2, null);
                    return Unit.INSTANCE;
                }));
    }

    /** Suggestions are asked for from the third character on, like the tags of the edit screens. */
    public final void searchSuggestions(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        // A query such as "ab" returns without a request and leaves the earlier suggestions in the
        // state.
        if (query.length() < 3) {
            return;
        }
        trackDisposable(SubscribersKt.subscribeBy(userRepository.searchTags(query).subscribeOn(getSchedulerProvider().getIoScheduler()),
                this::onError,
                () -> Unit.INSTANCE,
                suggestions -> {
                    // isLoading is carried over unchanged, so suggestions that arrive during a
                    // load or save do not hide the progress bar.
                    BaseEventViewModel.postStateDefault(this, getState().copy(getState().getCriteria(), suggestions, getState().isLoading(), false, null), null, 2, null);
                    return Unit.INSTANCE;
                }));
    }

    public final void saveCriteria(List<String> criteria) {
        Intrinsics.checkNotNullParameter(criteria, "criteria");
        // The edited list is posted at once with loading set to true; while loading, the fragment
        // does not rebuild its tags from it.
        BaseEventViewModel.postStateDefault(this, getState().copy(criteria, getState().getSuggestions(), true, false, null), null, 2, null);
        // Only one argument carries the list. Every other field is Input.absent(), so it is left
        // out of the update.
        Core_UserInput input = new Core_UserInput(Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.optional(criteria), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent());
        trackDisposable(SubscribersKt.subscribeBy(userRepository.updateUser(input).subscribeOn(getSchedulerProvider().getIoScheduler()),
                this::onError,
                () -> {
                    // isSaved is set only when the update completes, and that is what makes the
                    // fragment navigate up.
                    BaseEventViewModel.postStateDefault(this, getState().copy(criteria, getState().getSuggestions(), false, true, null), null, 2, null);
                    return Unit.INSTANCE;
                }));
    }

    private Unit onError(Throwable throwable) {
        Logger.log(throwable, "Error with matchmaking criteria");
        // The message is produced by the exception handler; loading and saved are both cleared, so
        // a failed save keeps the screen open.
        BaseEventViewModel.postStateDefault(this, getState().copy(getState().getCriteria(), getState().getSuggestions(), false, false, getExceptionHandler().messageFor(throwable)), null, 2, null);
        return Unit.INSTANCE;
    }
}
