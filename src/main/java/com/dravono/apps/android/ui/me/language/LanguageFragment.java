/*
 * Lets the user pick an app language from a list and save it. On attach it asks LanguageViewModel
 * to load the list, and each rendered state updates the loader, stores the list and fills the
 * adapter. Tapping a row records the chosen language and country codes and marks that row selected
 * through the view model. It also shows the Save action only if the choice differs from the
 * current default locale. Save sends the stored codes to the view model, and a later state that
 * reports a locale change either shows a restart dialog or starts MainActivity again.
 */
package com.dravono.apps.android.ui.me.language;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.core.ui.base.BaseFragment;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import net.pelvevik.androidcolocator.language.LanguageAdapter;
import net.pelvevik.androidcolocator.language.LanguageItem;
import net.pelvevik.androidcolocator.language.LanguageViewState;
import net.pelvevik.androidcolocator.language.ListItem;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.base.ThemedAlertDialogBuilder;
import net.pelvevik.androidcolocator.base.ToolbarHost;
import net.pelvevik.androidcolocator.theme.Coloring;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class LanguageFragment extends BaseFragment<LanguageViewState, LanguageViewModel> implements ToolbarHost {

    /**
     * One adapter instance is shared by onViewCreated, onRenderState, the click handler and
     * onColoringChanged, so items, coloring and clicks all apply to the same list.
     */
    private final LanguageAdapter adapter = new LanguageAdapter();
    /**
     * Holds the list from the last rendered state. It is null until the first state arrives, and
     * while it is null markSelectedLanguage returns without posting anything.
     */
    private List<? extends ListItem> languages;
    /**
     * Controls whether the Save item is visible in onPrepareOptionsMenu. It stays false until a
     * row is picked whose codes differ from the default locale.
     */
    private boolean hasChanges;
    /**
     * Save sends this together with countryCode. Both start as the default locale's values and are
     * overwritten on each row click.
     */
    private String languageCode = Locale.getDefault().getLanguage();     // default locale language
    private String countryCode = Locale.getDefault().getCountry();       // default locale country

    /**
     * Static accessors that read or write this fragment's private fields for a given instance;
     * they add no logic of their own.
     */
    public static final LanguageAdapter access$getAdapter(LanguageFragment fragment) {
        return fragment.adapter;
    }

    public static final List access$getLanguages(LanguageFragment fragment) {
        return fragment.languages;
    }

    public static final LanguageViewModel access$getViewModel(LanguageFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void access$setCountryCode(LanguageFragment fragment, String countryCode) {
        fragment.countryCode = countryCode;
    }

    public static final void access$setLanguageCode(LanguageFragment fragment, String languageCode) {
        fragment.languageCode = languageCode;
    }

    public static final void access$setHasChanges(LanguageFragment fragment, boolean hasChanges) {
        fragment.hasChanges = hasChanges;
    }

    @Nullable
    @Override
    public Toolbar getToolbar() {
        // The toolbar is looked up in the current view on each call, so this returns null before
        // the view exists or after it is gone.
        View view = getView();
        return view == null ? null : view.findViewById(R.id.toolbarView);
    }

    @Override
    protected void onColoringChanged(Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.onColoringChanged(coloring);
        // Passes the coloring on so list rows follow the current theme.
        adapter.setColoring(coloring);
    }

    @Override
    public void onAttach (@NonNull Context context)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Requests the language list every time the fragment is attached to a context; the result
        // arrives later through onRenderState.
        getViewModel().loadLanguages();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_fragment_language, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        super.onPrepareOptionsMenu(menu);
        // Save stays hidden until a click sets hasChanges. The click handler then calls
        // invalidateOptionsMenu, so this method runs again and shows the item.
        menu.findItem(R.id.actionSave).setVisible(hasChanges);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean result;
        if (item.getItemId() == R.id.actionSave) {
            // Sends the codes stored by the last click, or the default locale's codes if no row
            // was clicked. The outcome comes back as new states, not as a return value.
            getViewModel().saveLanguage(languageCode, countryCode);
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_language, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Without this call the framework would not call onCreateOptionsMenu or
        // onPrepareOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        View view1 = getView();
        // The list view is looked up in the current view to attach the adapter, and looked up
        // again below to set a vertical LinearLayoutManager.
        View listView = view1 == null ? null : view1.findViewById(R.id.c9_d_u1);
        RecyclerView languagesListView = (RecyclerView) listView;
        languagesListView.setAdapter(adapter);
        View view2 = this.getView();
        listView = view2 == null ? null : view2.findViewById(R.id.c9_d_u1);
        ((RecyclerView) listView).setLayoutManager(new LinearLayoutManager(this.getContext()));

        // Click callback for the adapter. invoke receives the clicked item and its position as
        // plain objects, casts them, forwards them to onItemClicked and returns Unit.
        final class LanguageItemClickHandler extends Lambda implements Function2 {
            LanguageItemClickHandler() {
                super(2);
            }

            public void onItemClicked(@NotNull ListItem item, int position) {
                Intrinsics.checkNotNullParameter(item, "item");
                // Example: with a default locale of fr_FR, picking FR_CA differs in country, so
                // hasChanges becomes true, while picking FR_FR makes it false again. A row with no
                // language gives null codes, which never equal the locale's strings, so it also
                // sets hasChanges to true.
                LanguageFragment.this.hasChanges = !Intrinsics.areEqual(Locale.getDefault().getCountry(), item instanceof LanguageItem && ((LanguageItem) item).getLanguageEnum() != null ? ((LanguageItem) item).getLanguageEnum().getLanguageCountry() : null) || !Intrinsics.areEqual(Locale.getDefault().getLanguage(), item instanceof LanguageItem && ((LanguageItem) item).getLanguageEnum() != null ? ((LanguageItem) item).getLanguageEnum().getLanguageCode() : null);
                Activity activity = LanguageFragment.this.getActivity();
                if (activity != null) {
                    // Makes the activity prepare the menu again, so the Save item follows the new
                    // hasChanges value.
                    activity.invalidateOptionsMenu();
                }

                // Posts a new state in which only the clicked language is selected. The languages
                // field is replaced only when that state is rendered.
                LanguageFragment.this.getViewModel().markSelectedLanguage(LanguageFragment.this.languages, item instanceof LanguageItem ? (LanguageItem) item : null);
                LanguageFragment.this.adapter.notifyDataSetChanged();
                // Each code falls back to the default locale when the item carries no language, so
                // Save never passes null to saveLanguage.
                LanguageFragment.this.languageCode = item instanceof LanguageItem && ((LanguageItem) item).getLanguageEnum() != null ? ((LanguageItem) item).getLanguageEnum().getLanguageCode() : null;
                if (LanguageFragment.this.languageCode == null) {
                    LanguageFragment.this.languageCode = Locale.getDefault().getLanguage();
                    Intrinsics.checkNotNullExpressionValue(LanguageFragment.this.languageCode, "getDefault().language");
                }

                LanguageFragment.this.countryCode = item instanceof LanguageItem && ((LanguageItem) item).getLanguageEnum() != null ? ((LanguageItem) item).getLanguageEnum().getLanguageCountry() : null;
                if (LanguageFragment.this.countryCode == null) {
                    LanguageFragment.this.countryCode = Locale.getDefault().getCountry();
                    Intrinsics.checkNotNullExpressionValue(LanguageFragment.this.countryCode, "getDefault().country");
                }
            }

            @Override
            public Object invoke(Object item, Object position) {
                this.onItemClicked((ListItem) item, ((Number) position).intValue());
                return Unit.INSTANCE;
            }
        }
        // The handler is set each time the view is created, replacing any earlier one on the
        // shared adapter.
        this.adapter.setOnItemClick(new LanguageItemClickHandler());
    }

    @NonNull
    @Override
    public LanguageViewModel createViewModel() {
        // The view model is obtained for this fragment through the base class's factory, so the
        // provider returns the same instance for as long as that scope lives.
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(LanguageViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[LanguageViewModel::class.java]");
        return (LanguageViewModel) viewModel;
    }

    @Override
    public void onRenderState(@NonNull LanguageViewState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        View view = getView();
        View loader = view == null ? null : view.findViewById(R.id.c9_d_C0);
        Intrinsics.checkNotNullExpressionValue(loader, "loader");
        // Shows the loader only while the state reports loading, and hides it completely
        // otherwise.
        loader.setVisibility(state.isLoading() ? View.VISIBLE : View.GONE);
        languages = state.getLanguageList();
        // Every render replaces the adapter's items with the state's list and keeps the same list
        // in the languages field for later clicks.
        BaseRecyclerAdapter.setItems$default(adapter, state.getLanguageList(), false, 2, null);
        if (state.getLocaleChanged()) {
            // Only a state that reports a locale change leads to the restart handling.
            handleLanguageChange();
        }
    }

    private void handleLanguageChange() {
        Context context = this.getContext();
        // When the fragment has no context, for example after it is detached, nothing happens.
        if (context != null) {
            // Only the exact pair "vi" and "VN" in the default locale leads to the dialog. For
            // vi_VN the dialog names VI_VN's display string, while fr_CA, or "vi" with any other
            // country, starts MainActivity straight away.
            boolean shouldRestartToPersistLanguageChange = Intrinsics.areEqual(Locale.getDefault().getLanguage(), "vi") && Intrinsics.areEqual(Locale.getDefault().getCountry(), "VN");
            if (shouldRestartToPersistLanguageChange) {
                String languageName = this.requireContext().getString(SupportedLanguage.VI_VN.getLanguageName());
                Intrinsics.checkNotNullExpressionValue(languageName, "requireContext().getString(LanguageEnum.VI_VN.languageName)");
                showRestartDialog(languageName);
            } else {
                // Builds the MainActivity intent with its default arguments, adds intent flags to
                // it and starts it from this fragment.
                Intent restartIntent = MainActivity.Companion.createIntent$default(MainActivity.Companion, context, null, 2, null).addFlags(268468224);
                this.startActivity(restartIntent);
            }
        }
    }

    private void showRestartDialog(String language) {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        AlertDialog.Builder builder = new ThemedAlertDialogBuilder(context, 0, null, 6, null).setTitle(R.string.common_restart_required);
        String prompt = this.requireContext().getString(R.string.change_language_prompt);
        Intrinsics.checkNotNullExpressionValue(prompt, "requireContext().getString(R.string.change_language_prompt)");
        // Puts the language's display name into the prompt's format placeholder.
        String message = String.format(prompt, Arrays.copyOf(new Object[]{language}, 1));
        Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(format, *args)");
        Dialog dialog = builder.setMessage(message)
                .setPositiveButton(R.string.common_change_and_close_app, (dialogInterface, which) -> onRestartConfirmed(dialogInterface, which))
                .setNeutralButton(R.string.cancel, (dialogInterface, which) -> onRestartCancelled(dialogInterface, which)).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "Builder(requireContext())\n                .setTitle(R.string.common_restart_required)\n                .setMessage(String.format(requireContext().getString(R.string.change_language_prompt), language))\n                .setPositiveButton(R.string.common_change_and_close_app) { _, _ ->\n                    exitProcess(0)\n                }\n                .setNeutralButton(R.string.cancel) { dialog, _ ->\n                    dialog.dismiss()\n                }\n                .create()");
        // The positive button ends the process, and the neutral button only closes the dialog.
        dialog.show();
    }

    private static final void onRestartConfirmed(DialogInterface dialogInterface, int which) {
        // Ends the whole process. The throw after it is reached only if exit returns.
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    private static final void onRestartCancelled(DialogInterface dialogInterface, int which) {
        // Only closes the dialog. Nothing already saved is reverted.
        dialogInterface.dismiss();
    }
}
