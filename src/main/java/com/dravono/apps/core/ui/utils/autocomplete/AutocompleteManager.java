package com.dravono.apps.core.ui.utils.autocomplete;

import android.widget.AutoCompleteTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.pelvevik.androidcolocator.ui.c0;
import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.kj.c;
import net.pelvevik.androidcolocator.ok.f;
import net.pelvevik.androidcolocator.ri.o;
import net.pelvevik.androidcolocator.ri.t;
import net.pelvevik.androidcolocator.si.b;
import net.pelvevik.androidcolocator.si.d;

/**
 * Holds at most one view and adapter at a time; each attach replaces the earlier binding.
 */
public final class AutocompleteManager {
    public interface SuggestionSource {
        o<List<String>> getSuggestions(String query);
    }

    /**
     * Read as milliseconds where attach uses it, so the value is a 500 ms pause.
     */
    private static final long QUERY_DEBOUNCE = 500L;

    private final SuggestionSource source;
    private final t scheduler;

    private final b disposables = new b();

    private AutoCompleteTextView attachedView;
    private net.pelvevik.androidcolocator.cd.a attachedAdapter;

    private d disposable;

    // Falls back to the io scheduler when bit 2 of mask is set.
    public AutocompleteManager(SuggestionSource source, t scheduler, int mask, f marker) {
        this(source, (mask & 2) != 0 ? net.pelvevik.androidcolocator.oj.a.d() : scheduler);
    }

    public AutocompleteManager(SuggestionSource source, t scheduler) {
        this.source = source;
        this.scheduler = scheduler;

    }

    public void attach(AutoCompleteTextView view, net.pelvevik.androidcolocator.cd.a adapter) {
        // detach runs first, so the old view and adapter references are dropped and the shared
        // container's d() runs before any new subscription is added.
        detach();

        this.attachedView = view;
        this.attachedAdapter = adapter;

        final o<String> textChanges = o.<String>n(emitter -> {
            c0.j(view, 0L, it -> {
                emitter.c(it.toString());
                return x.a;
            }, 1, null);
        })

                .o(QUERY_DEBOUNCE, TimeUnit.MILLISECONDS);

        // Added to disposables so that a later detach or attach reaches this subscription too.
        final d disposable = c.l(textChanges, null, null, query -> {
            fetchSuggestions((String) query);
            return x.a;
        }, 3, null);
        disposables.c(disposable);
    }

    public void detach() {
        this.attachedView = null;
        this.attachedAdapter = null;

        disposables.d();
    }

    private void fetchSuggestions(String query) {
        // Only the latest query's request stays held in the disposable field. An earlier one is
        // disposed before the new request is made.
        if (disposable != null) disposable.dispose();


        // The fields are copied once because a debounced query can arrive after detach has cleared
        // them. In that case the request is only logged and skipped.
        final AutoCompleteTextView view = this.attachedView;
        final net.pelvevik.androidcolocator.cd.a adapter = this.attachedAdapter;
        if (view == null || adapter == null) {
            net.pelvevik.androidcolocator.xm.a.e(
                    "AutocompleteManager is not attached to view or adapter, ignoring request.");
            return;
        }

        // The scheduler chosen in the constructor is applied here for every query.
        final o<List<String>> suggestions = source.getSuggestions(query)
                .m0(scheduler)
                .a0(net.pelvevik.androidcolocator.qi.b.c());

        // Failures go to SuggestionErrorLogger, so a failed request is logged and does not throw.
        disposable = c.l(suggestions, SuggestionErrorLogger.INSTANCE,
        null, it -> {
            showSuggestions((List<String>) it);
            return x.a;
        }, 2, null);
        disposables.c(disposable);
    }

    private void showSuggestions(List<String> suggestions) {
        // The adapter is read again because detach may have run while the request was pending;
        // results are then dropped.
        final net.pelvevik.androidcolocator.cd.a adapter = this.attachedAdapter;
        if (adapter == null) return;

        adapter.c(suggestions);
    }
}
