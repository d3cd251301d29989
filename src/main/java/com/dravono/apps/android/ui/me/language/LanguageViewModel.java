/*
 * Builds the language list state and saves the user's choice. loadLanguages sorts every
 * SupportedLanguage by native name, marks the one matching the default locale and flags those
 * found in the event's translation languages. It then posts them in groups, each group under a
 * header, with event languages first. markSelectedLanguage posts the list again with one item
 * selected. saveLanguage updates the user on the IO scheduler; on success it stores the code
 * locally and posts an updated state, and on failure it reloads the list and posts an error
 * message.
 */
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

import com.apollographql.apollo.api.Input;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.auth.ScanRepository;
import net.pelvevik.androidcolocator.language.HeaderItem;
import net.pelvevik.androidcolocator.language.LanguageItem;
import net.pelvevik.androidcolocator.language.LanguageViewState;
import net.pelvevik.androidcolocator.language.ListItem;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import io.reactivex.rxjava3.core.Completable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class LanguageViewModel extends BaseEventViewModel<LanguageViewState> {

    /**
     * Receives the language update in saveLanguage.
     */
    private final ContactRepository userRepository;

    /**
     * Stores the saved "xx_YY" code locally once the remote update succeeds.
     */
    private final ScanRepository utilityRepository;

    @NotNull
    private final Context context;

    public LanguageViewModel(ContactRepository userRepository,
                             ScanRepository utilityRepository,
                             @NotNull Context context) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(utilityRepository, "utilityRepository");
        Intrinsics.checkNotNullParameter(context, "context");
        this.userRepository = userRepository;
        this.utilityRepository = utilityRepository;
        this.context = context;
    }

    public static final ScanRepository access$getUtilityRepository(LanguageViewModel languageViewModel) {
        return languageViewModel.utilityRepository;
    }

    @NotNull
    public final Context getContext() {
        return context;
    }

    /**
     * Returns one LanguageItem for each enum constant, ordered by native name using String's
     * natural order, for example "Bahasa Indonesia" before "Català". The native names are all
     * distinct, and each constant that matches the default locale starts selected.
     */
    private List<LanguageItem> buildLanguageItems() {
        Locale locale = Locale.getDefault();
        Iterable sortedLanguages = CollectionsKt.sortedWith(ArraysKt.asList(SupportedLanguage.values()), new LanguageNameComparator<>());

        Collection languageItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedLanguages, 10));
        Iterator iterator = sortedLanguages.iterator();

        while (iterator.hasNext()) {
            Object next = iterator.next();
            SupportedLanguage language = (SupportedLanguage) next;
            Intrinsics.checkNotNullExpressionValue(locale, "locale");
            // matchesLocale compares both language and country for every constant except AR_AE, so
            // at most one constant matches a given locale.
            boolean isSelected = language.matchesLocale(locale);
            languageItems.add(new LanguageItem(language, isSelected, false, 4, null));
        }

        return (List) languageItems;
    }

    /**
     * Rebuilds the full list from scratch. It is called from the fragment's onAttach and again
     * after a failed save, so any selection made earlier is replaced by the default-locale match.
     */
    public final void loadLanguages() {
        List languageStrings = this.getEventsRepository().getTranslationLanguages();
        List languageItems = new ArrayList();
        Iterable allItems = this.buildLanguageItems();
        Collection mappedItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(allItems, 10));
        Iterator itemIterator = allItems.iterator();

        while (itemIterator.hasNext()) {
            Object next = itemIterator.next();
            LanguageItem it = (LanguageItem) next;
            // Sets the support flag when the event's translation languages contain this item's
            // toString key. For example, FR_CA is flagged only if the list holds "fr_CA".
            mappedItems.add(LanguageItem.copy$default(it, null, false, languageStrings.contains(it.getLanguageEnum().toString()), 3, null));
        }

        // A LinkedHashMap keeps each group's items in the name-sorted order built above.
        Map groups = new LinkedHashMap();
        Iterator groupIterator = mappedItems.iterator();

        while (groupIterator.hasNext()) {
            Object element = groupIterator.next();
            LanguageItem it = (LanguageItem) element;
            Boolean key = it.getIsSupportedByEvent();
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

        // LanguageGroupComparator places the true key first, so the event group is processed
        // before the interface-only group.
        Iterator entryIterator = CollectionsKt.sortedWith(groups.entrySet(), new LanguageGroupComparator<>()).iterator();
        // Set only while handling the event group. Because that group comes first, the
        // interface-only header carries the tooltip when both groups exist, and gets null when no
        // language is event-supported.
        String tooltip = null;

        while (true) {
            if (!entryIterator.hasNext()) {
                // Once every group has been added, posts the finished flat list of headers and
                // items.
                BaseEventViewModel.postStateDefault(this, new LanguageViewState(false, languageItems, false, null, 13, null), null, 2, null);
                return;
            }

            Map.Entry entry = (Map.Entry) entryIterator.next();
            boolean isEventLanguageGroup = (Boolean) entry.getKey();
            Object header;
            if (isEventLanguageGroup) {
                // The tooltip is read here but attached to the later interface-only header, not to
                // this one.
                tooltip = this.context.getString(R.string.settings_language_header_interface_only_tooltip);
                String title = this.context.getString(R.string.settings_language_header_event);
                Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.settings_language_header_event)");
                header = new HeaderItem(title, null);
            } else {
                String title = this.context.getString(R.string.settings_language_header_interface_only);
                Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.settings_language_header_interface_only)");
                header = new HeaderItem(title, tooltip);
            }

            // Each group appears as its header followed by its items, for example [event header,
            // event items…, interface-only header, other items…].
            languageItems.add(header);
            languageItems.addAll((Collection) entry.getValue());
        }
    }

    /**
     * Does nothing when either argument is null. Otherwise it copies every language row so that
     * only the rows whose native name equals the chosen one are selected, and leaves header rows
     * unchanged.
     */
    public final void markSelectedLanguage(@Nullable List<? extends ListItem> languages, @Nullable LanguageItem item) {
        if (languages == null) {
            return;
        }
        if (item == null) {
            return;
        }
        List updatedItems = new ArrayList();
        Iterator<? extends ListItem> iterator = languages.iterator();

        while (iterator.hasNext()) {
            ListItem listItem = iterator.next();
            if (listItem instanceof LanguageItem) {
                String selectedName = item.getLanguageEnum().getLanguageNameNative();
                LanguageItem languageItem = (LanguageItem) listItem;
                SupportedLanguage language = languageItem.getLanguageEnum();
                String itemName = language != null ? language.getLanguageNameNative() : null;
                // Native names are unique among the constants, so exactly one row ends up selected
                // when the chosen language is in the list.
                if (Intrinsics.areEqual(selectedName, itemName)) {
                    listItem = LanguageItem.copy$default(languageItem, null, true, false, 5, null);
                } else {
                    listItem = LanguageItem.copy$default(languageItem, null, false, false, 5, null);
                }
            }
            updatedItems.add(listItem);
        }

        // Posts the rebuilt list as a new state; the fragment stores it when rendering.
        BaseEventViewModel.postStateDefault(this, new LanguageViewState(false, updatedItems, false, null, 8, null), null, 2, null);
    }

    public final void saveLanguage(@NotNull String languageCode, @NotNull String languageCountryCode) {
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        Intrinsics.checkNotNullParameter(languageCountryCode, "languageCountryCode");
        // Posts a copy of the current state before the request starts, so the fragment shows a
        // changed state while the update runs.
        BaseEventViewModel.postStateDefault(this, LanguageViewState.copy$default(this.getState(), true, null, false, null, 14, null), null, 2, null);
        // Builds the key in the same "xx_YY" shape as SupportedLanguage.toString, for example "pt"
        // and "BR" give "pt_BR".
        Core_LanguageEnum lang = Core_LanguageEnum.Companion.safeValueOf(languageCode + "_" + languageCountryCode);
        // Every input field is absent except the one carrying lang, so only that value is sent in
        // the update.
        Core_UserInput input = new Core_UserInput(Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.optional(lang), Input.absent(), Input.absent());

        final class OnErrorReference extends FunctionReferenceImpl implements Function1 {
            OnErrorReference(LanguageViewModel viewModel) {
                super(1, viewModel, LanguageViewModel.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
            }

            @Override
            public Object invoke(Object error) {
                onError((Throwable) error);
                return Unit.INSTANCE;
            }

            public final void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "p0");
                // Routes subscriber errors to the private onError through the static bridge.
                LanguageViewModel.onUpdateError((LanguageViewModel) receiver, error);
            }
        }
        OnErrorReference onError = new OnErrorReference(this);

        Completable update = userRepository.updateUser(input)
                .subscribeOn(getSchedulerProvider().getIoScheduler())
                .doOnError(error -> reloadOnError(this, error));
        Intrinsics.checkNotNullExpressionValue(update, "userRepository.updateProfile(input)\n                .subscribeOn(schedulerProvider.ioScheduler)\n                .doOnError {\n                    getLanguage()\n                }");

        final class OnLanguageSaved extends Lambda
                implements Function0 {
            /**
             * The codes are captured when Save is tapped, so later clicks do not change what gets
             * stored on success.
             */
            final String $languageCode;
            final String $languageCountryCode;

            OnLanguageSaved(String languageCode, String languageCountryCode) {
                super(0);
                $languageCode = languageCode;
                $languageCountryCode = languageCountryCode;
            }

            public final void persistLanguage() {
                // Stores the joined code, for example "fr_CA", together with the context, and only
                // after the remote update has completed.
                LanguageViewModel.access$getUtilityRepository(LanguageViewModel.this)
                        .setLanguage($languageCode + "_" + $languageCountryCode, LanguageViewModel.this.getContext());
                LanguageViewModel viewModel = LanguageViewModel.this;
                // Posts a copy of the current state for the fragment to render after the save.
                BaseEventViewModel.postStateDefault(viewModel, LanguageViewState.copy$default(viewModel.getState(), false, null, true, null, 10, null), null, 2, null);
            }

            @Override
            public Object invoke() {
                this.persistLanguage();
                return Unit.INSTANCE;
            }
        }
        // Subscribing starts the update. No disposable is kept, so nothing here cancels it.
        SubscribersKt.subscribeBy(update, onError, new OnLanguageSaved(languageCode, languageCountryCode));
    }

    public static final void onUpdateError(LanguageViewModel languageViewModel, Throwable error) {
        languageViewModel.onError(error);
    }

    private void onError(Throwable error) {
        Timber.w(error);
        // The exception handler turns the error into a message, which is posted in a copy of the
        // current state.
        String message = getExceptionHandler().messageFor(error);
        BaseEventViewModel.postStateDefault(this, LanguageViewState.copy$default(getState(), false, null, false, message, 2, null), null, 2, null);
    }

    private static void reloadOnError(LanguageViewModel languageViewModel, Throwable error) {
        // Rebuilds the list from the default locale, which drops the selection the user made
        // before saving.
        languageViewModel.loadLanguages();
    }
}
