package com.dravono.apps.android.ui.me.language;

import android.content.Context;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.coreapi.type.Core_LanguageEnum;
import com.dravono.apps.android.coreapi.type.Core_UserInput;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.pelvevik.androidcolocator.a4.l;
import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.dk.e;
import net.pelvevik.androidcolocator.dk.k;
import net.pelvevik.androidcolocator.auth.p3;
import net.pelvevik.androidcolocator.auth.r3;
import net.pelvevik.androidcolocator.language.h;
import net.pelvevik.androidcolocator.language.m;
import net.pelvevik.androidcolocator.kj.c;
import net.pelvevik.androidcolocator.ok.i;
import net.pelvevik.androidcolocator.ok.j;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds the grouped language list and saves the chosen language to the profile.
 */
public final class LanguageViewModel extends BaseEventViewModel<m> {

    private final p3 userRepository;

    private final r3 utilityRepository;

    @NotNull
    private final Context context;

    public LanguageViewModel(p3 userRepository,
                             r3 utilityRepository,
                             @NotNull Context context) {
        super();
        j.h(userRepository, "userRepository");
        j.h(utilityRepository, "utilityRepository");
        j.h(context, "context");
        this.userRepository = userRepository;
        this.utilityRepository = utilityRepository;
        this.context = context;
    }

    public static final r3 access$getUtilityRepository(LanguageViewModel languageViewModel) {
        return languageViewModel.utilityRepository;
    }

    @NotNull
    public final Context getContext() {
        return context;
    }

    private List<h> buildLanguageItems() {
        Locale locale = Locale.getDefault();
        // Languages are ordered by native name before grouping. Grouping keeps this order inside
        // each group.
        Iterable sortedLanguages = k.j0(e.b(SupportedLanguage.values()), new LanguageNameComparator<>());

        Collection languageItems = new ArrayList(k.q(sortedLanguages, 10));
        Iterator iterator = sortedLanguages.iterator();

        while (iterator.hasNext()) {
            Object next = iterator.next();
            SupportedLanguage language = (SupportedLanguage) next;
            j.g(locale, "locale");
            // Pre-selection follows the device locale. The third flag starts out false and is
            // filled in by loadLanguages.
            boolean isSelected = language.matchesLocale(locale);
            languageItems.add(new h(language, isSelected, false, 4, null));
        }

        return (List) languageItems;
    }

    public final void loadLanguages() {
        List languageStrings = this.getEventsRepository().getEventLanguages();
        List languageItems = new ArrayList();
        Iterable allItems = this.buildLanguageItems();
        Collection mappedItems = new ArrayList(k.q(allItems, 10));
        Iterator itemIterator = allItems.iterator();

        while (itemIterator.hasNext()) {
            Object next = itemIterator.next();
            h it = (h) next;
            // An item counts as an event language when its "ll_CC" string, for example "pt_BR",
            // appears in the event language list.
            mappedItems.add(h.c(it, null, false, languageStrings.contains(it.f().toString()), 3, null));
        }

        // LinkedHashMap keeps the order in which the keys first appear. Sorting then moves the
        // event group to the top.
        Map groups = new LinkedHashMap();
        Iterator groupIterator = mappedItems.iterator();

        while (groupIterator.hasNext()) {
            Object element = groupIterator.next();
            h it = (h) element;
            Boolean key = it.g();
            Object existing = groups.get(key);
            Object group;
            if (existing == null) {
                group = new ArrayList();
                groups.put(key, group);
            } else {
                group = existing;
            }

            ((List) group).add(element);
        }

        Iterator entryIterator = k.j0(groups.entrySet(), new LanguageGroupComparator<>()).iterator();
        // The tooltip is set only while the event group is handled. The interface-only header
        // receives it only if an event group came first, which the sort guarantees when both
        // groups exist.
        String tooltip = null;

        while (true) {
            if (!entryIterator.hasNext()) {
                // The finished list is posted with loading off once all groups have been added.
                // With an empty event list, only the interface-only group appears.
                BaseEventViewModel.postState$default(this, new m(false, languageItems, false, null, 13, null), null, 2, null);
                return;
            }

            Map.Entry entry = (Map.Entry) entryIterator.next();
            boolean isEventLanguageGroup = (Boolean) entry.getKey();
            Object header;
            if (isEventLanguageGroup) {
                tooltip = this.context.getString(R.string.settings_language_header_interface_only_tooltip);
                String title = this.context.getString(R.string.settings_language_header_event);
                j.g(title, "context.getString(R.string.settings_language_header_event)");
                // The event header itself never has a tooltip.
                header = new net.pelvevik.androidcolocator.ja.a(title, null);
            } else {
                String title = this.context.getString(R.string.settings_language_header_interface_only);
                j.g(title, "context.getString(R.string.settings_language_header_interface_only)");
                header = new net.pelvevik.androidcolocator.ja.a(title, tooltip);
            }

            languageItems.add(header);
            languageItems.addAll((Collection) entry.getValue());
        }
    }

    /**
     * Marks only the item whose native name matches as selected and clears the others. Headers and
     * other non-language items pass through unchanged. A null list or null item does nothing.
     */
    public final void markSelectedLanguage(@Nullable List<? extends net.pelvevik.androidcolocator.ja.e> languages, @Nullable h item) {
        if (languages == null) {
            return;
        }
        if (item == null) {
            return;
        }
        List updatedItems = new ArrayList();
        Iterator<? extends net.pelvevik.androidcolocator.ja.e> iterator = languages.iterator();

        while (iterator.hasNext()) {
            net.pelvevik.androidcolocator.ja.e listItem = iterator.next();
            if (listItem instanceof h) {
                String selectedName = item.f().getLanguageNameNative();
                h languageItem = (h) listItem;
                SupportedLanguage language = languageItem.f();
                String itemName = language != null ? language.getLanguageNameNative() : null;
                if (j.d(selectedName, itemName)) {
                    listItem = h.c(languageItem, null, true, false, 5, null);
                } else {
                    listItem = h.c(languageItem, null, false, false, 5, null);
                }
            }
            updatedItems.add(listItem);
        }

        BaseEventViewModel.postState$default(this, new m(false, updatedItems, false, null, 8, null), null, 2, null);
    }

    public final void saveLanguage(@NotNull String languageCode, @NotNull String languageCountryCode) {
        j.h(languageCode, "languageCode");
        j.h(languageCountryCode, "languageCountryCode");
        // A loading state is posted before the request starts.
        BaseEventViewModel.postState$default(this, m.i(this.getState(), true, null, false, null, 14, null), null, 2, null);
        // The enum key has the same "ll_CC" form as toString, for example "ja" and "JP" give
        // "ja_JP".
        Core_LanguageEnum lang = Core_LanguageEnum.Companion.safeValueOf(languageCode + "_" + languageCountryCode);
        Core_UserInput input = new Core_UserInput(null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, l.c.c(lang), null, null, 917503, null);

        final class OnErrorReference extends i implements net.pelvevik.androidcolocator.nk.l {
            OnErrorReference(LanguageViewModel viewModel) {
                super(1, viewModel, LanguageViewModel.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
            }

            @Override
            public Object invoke(Object error) {
                onError((Throwable) error);
                return x.a;
            }

            public final void onError(Throwable error) {
                j.h(error, "p0");
                LanguageViewModel.onUpdateError((LanguageViewModel) receiver, error);
            }
        }
        OnErrorReference onError = new OnErrorReference(this);

        net.pelvevik.androidcolocator.ri.b update = userRepository.G0(input)
                .A(getSchedulerProvider().getIoScheduler())
                .n(error -> reloadOnError(this, error));
        j.g(update, "userRepository.updateProfile(input)\n                .subscribeOn(schedulerProvider.ioScheduler)\n                .doOnError {\n                    getLanguage()\n                }");

        final class OnLanguageSaved extends net.pelvevik.androidcolocator.ok.k
                implements net.pelvevik.androidcolocator.nk.a {
            final String $languageCode;
            final String $languageCountryCode;

            OnLanguageSaved(String languageCode, String languageCountryCode) {
                super(0);
                $languageCode = languageCode;
                $languageCountryCode = languageCountryCode;
            }

            public final void persistLanguage() {
                // The choice is stored locally only after the server update succeeds. The state is
                // posted afterwards, so the restart that follows sees the new value.
                LanguageViewModel.access$getUtilityRepository(LanguageViewModel.this)
                        .i($languageCode + "_" + $languageCountryCode, LanguageViewModel.this.getContext());
                LanguageViewModel viewModel = LanguageViewModel.this;
                BaseEventViewModel.postState$default(viewModel, m.i(viewModel.getState(), false, null, true, null, 10, null), null, 2, null);
            }

            @Override
            public Object c() {
                this.persistLanguage();
                return x.a;
            }
        }
        c.d(update, onError, new OnLanguageSaved(languageCode, languageCountryCode));
    }

    public static final void onUpdateError(LanguageViewModel languageViewModel, Throwable error) {
        languageViewModel.onError(error);
    }

    private void onError(Throwable error) {
        // The error is logged, then loading is cleared and the readable message is posted.
        net.pelvevik.androidcolocator.xm.a.c(error);
        String message = getExceptionHandler().getMessage(error);
        BaseEventViewModel.postState$default(this, m.i(getState(), false, null, false, message, 2, null), null, 2, null);
    }

    private static void reloadOnError(LanguageViewModel languageViewModel, Throwable error) {
        languageViewModel.loadLanguages();
    }
}
