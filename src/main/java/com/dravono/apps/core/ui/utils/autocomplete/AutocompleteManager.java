/*
 * Feeds text typed into an attached AutoCompleteTextView to a SuggestionSource and puts the
 * returned strings into the attached adapter. attach wires a debounced stream of text changes
 * whose queries go to fetchSuggestions. fetchSuggestions starts a lookup on the given scheduler
 * and delivers the results on the Android main thread to showSuggestions. Every subscription lives
 * in one CompositeDisposable, so detach ends the text stream and any lookup in flight together.
 * attach must run before any query can reach the adapter.
 */
package com.dravono.apps.core.ui.utils.autocomplete;

import android.widget.AutoCompleteTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.Unit;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class AutocompleteManager {
    public interface SuggestionSource {
        Observable<List<String>> getSuggestions(String query);
    }

    /**
     * Quiet time in milliseconds before a query is sent: typing "c", "ca", "cat" with gaps under
     * 500 ms gives a single lookup for "cat", 500 ms after the last key.
     */
    private static final long QUERY_DEBOUNCE = 500L;

    private final SuggestionSource source;
    private final Scheduler scheduler;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private AutoCompleteTextView attachedView;
    private net.pelvevik.androidcolocator.dropdown.ColoredStringAdapter attachedAdapter;

    /**
     * Subscription of the most recent lookup, replaced on each query so only the newest query can
     * fill the adapter.
     */
    private Disposable disposable;

    // Falls back to the io scheduler when bit 2 of mask is set.
    public AutocompleteManager(SuggestionSource source, Scheduler scheduler, int mask, DefaultConstructorMarker marker) {
        this(source, (mask & 2) != 0 ? io.reactivex.rxjava3.schedulers.Schedulers.io() : scheduler);
    }

    public AutocompleteManager(SuggestionSource source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;

    }

    public void attach(AutoCompleteTextView view, net.pelvevik.androidcolocator.dropdown.ColoredStringAdapter adapter) {
        // detach runs first, so the old view and adapter references are dropped and the shared
        // container's clear() runs before any new subscription is added.
        detach();

        this.attachedView = view;
        this.attachedAdapter = adapter;

        final Observable<String> textChanges = Observable.<String>create(emitter -> {
            ViewExtensionsKt.afterTextChanged(view, 0L, it -> {
                emitter.onNext(it.toString());
                return Unit.INSTANCE;
            });
        })

                .debounce(QUERY_DEBOUNCE, TimeUnit.MILLISECONDS);

        final Disposable disposable = textChanges.subscribe(query -> {
            fetchSuggestions(query);
        });
        disposables.add(disposable);
    }

    public void detach() {
        this.attachedView = null;
        this.attachedAdapter = null;

        disposables.clear();
    }

    private void fetchSuggestions(String query) {
        // Removing the previous lookup from the container also disposes it, so a slow answer for
        // an older query cannot overwrite the list for a newer one.
        if (disposable != null) disposables.remove(disposable);


        final AutoCompleteTextView view = this.attachedView;
        final net.pelvevik.androidcolocator.dropdown.ColoredStringAdapter adapter = this.attachedAdapter;
        // The view and adapter are read into locals and checked because detach may have nulled
        // them after the debounced text arrived; in that case the query is logged and dropped.
        if (view == null || adapter == null) {
            timber.log.Timber.e(
                    "AutocompleteManager is not attached to view or adapter, ignoring request.");
            return;
        }

        final Observable<List<String>> suggestions = source.getSuggestions(query)
                .subscribeOn(scheduler)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());

        disposable = SubscribersKt.subscribeBy(suggestions, SuggestionErrorLogger.INSTANCE,
        () -> Unit.INSTANCE, it -> {
            showSuggestions(it);
            return Unit.INSTANCE;
        });
        disposables.add(disposable);
    }

    /**
     * Skips results that arrive after detach, when the adapter reference is null.
     */
    private void showSuggestions(List<String> suggestions) {
        final net.pelvevik.androidcolocator.dropdown.ColoredStringAdapter adapter = this.attachedAdapter;
        if (adapter == null) return;

        adapter.setItems(suggestions);
    }
}
