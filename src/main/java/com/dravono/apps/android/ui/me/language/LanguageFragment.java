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

import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.language.e;
import net.pelvevik.androidcolocator.language.h;
import net.pelvevik.androidcolocator.language.m;
import net.pelvevik.androidcolocator.base.d;
import net.pelvevik.androidcolocator.base.f0;
import net.pelvevik.androidcolocator.nk.p;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;

import org.jetbrains.annotations.NotNull;

/**
 * Screen for picking the app language. A selection is kept in languageCode and countryCode and is
 * only sent to the server when the save action is tapped.
 */
public final class LanguageFragment extends BaseFragment<m, LanguageViewModel> implements f0 {

    private final net.pelvevik.androidcolocator.ja.j adapter = new net.pelvevik.androidcolocator.ja.j();
    private List<? extends e> languages;
    private boolean hasChanges;
    /**
     * Both codes start from the device locale, so saving before any click sends the current device
     * language and country.
     */
    private String languageCode = Locale.getDefault().getLanguage();     // default locale language
    private String countryCode = Locale.getDefault().getCountry();       // default locale country

    /**
     * These static accessors give code outside the instance read or write access to the private
     * fields.
     */
    public static final net.pelvevik.androidcolocator.ja.j access$getAdapter(LanguageFragment fragment) {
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
    public Toolbar d0() {
        // Returns null when the view has not been created yet or has been destroyed.
        View view = getView();
        return view == null ? null : view.findViewById(R.id.toolbarView);
    }

    @Override
    protected void onColoringChanged(net.pelvevik.androidcolocator.lc.a coloring) {
        j.h(coloring, "coloring");
        super.onColoringChanged(coloring);
        adapter.R(coloring);
    }

    @Override
    public void onAttach (@NonNull Context context)
    {
        j.h(context, "context");
        super.onAttach(context);
        // Languages are requested on attach, before the view exists. The resulting state is drawn
        // later in onRenderState.
        getViewModel().loadLanguages();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        j.h(menu, "menu");
        j.h(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_fragment_language, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        j.h(menu, "menu");
        super.onPrepareOptionsMenu(menu);
        // Save is shown only while the chosen language differs from the device locale. Clicks in
        // the list refresh this through invalidateOptionsMenu.
        menu.findItem(R.id.actionSave).setVisible(hasChanges);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        j.h(item, "item");
        boolean result;
        if (item.getItemId() == R.id.actionSave) {
            // hasChanges is not reset here. A successful save leads to a restart, and a failed one
            // reloads the list.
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
        j.h(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_language, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        j.h(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Without this call the options menu callbacks, and so the save action, are never used.
        setHasOptionsMenu(true);
        View view1 = getView();
        View listView = view1 == null ? null : view1.findViewById(net.pelvevik.androidcolocator.c9.d.u1);
        RecyclerView languagesListView = (RecyclerView) listView;
        languagesListView.setAdapter(adapter);
        View view2 = this.getView();
        listView = view2 == null ? null : view2.findViewById(net.pelvevik.androidcolocator.c9.d.u1);
        ((RecyclerView) listView).setLayoutManager(new LinearLayoutManager(this.getContext()));

        final class LanguageItemClickHandler extends k implements p {
            LanguageItemClickHandler() {
                super(2);
            }

            public void onItemClicked(@NotNull e item, int position) {
                j.h(item, "item");
                // A change exists when either the country or the language of the clicked item
                // differs from the device locale. Clicking the current device language hides save
                // again.
                LanguageFragment.this.hasChanges = !j.d(Locale.getDefault().getCountry(), item instanceof h && ((h) item).f() != null ? ((h) item).f().getLanguageCountry() : null) || !j.d(Locale.getDefault().getLanguage(), item instanceof h && ((h) item).f() != null ? ((h) item).f().getLanguageCode() : null);
                Activity activity = LanguageFragment.this.getLifecycleActivity();
                if (activity != null) {
                    activity.invalidateOptionsMenu();
                }

                // The view model posts a new list with only this item selected. The adapter is
                // then refreshed straight away with the data it already holds.
                LanguageFragment.this.getViewModel().markSelectedLanguage(LanguageFragment.this.languages, item instanceof h ? (h) item : null);
                LanguageFragment.this.adapter.notifyDataSetChanged();
                // Items without a language fall back to the device codes, so a save never sends a
                // null code.
                LanguageFragment.this.languageCode = item instanceof h && ((h) item).f() != null ? ((h) item).f().getLanguageCode() : null;
                if (LanguageFragment.this.languageCode == null) {
                    LanguageFragment.this.languageCode = Locale.getDefault().getLanguage();
                    j.g(LanguageFragment.this.languageCode, "getDefault().language");
                }

                LanguageFragment.this.countryCode = item instanceof h && ((h) item).f() != null ? ((h) item).f().getLanguageCountry() : null;
                if (LanguageFragment.this.countryCode == null) {
                    LanguageFragment.this.countryCode = Locale.getDefault().getCountry();
                    j.g(LanguageFragment.this.countryCode, "getDefault().country");
                }
            }

            @Override
            public Object invoke(Object item, Object position) {
                // The adapter passes the item and its position. The position is not used.
                this.onItemClicked((e) item, ((Number) position).intValue());
                return x.a;
            }
        }
        this.adapter.V(new LanguageItemClickHandler());
    }

    @NonNull
    @Override
    public LanguageViewModel createViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(LanguageViewModel.class);
        j.g(viewModel, "ViewModelProviders.of(this, viewModelFactory)[LanguageViewModel::class.java]");
        return (LanguageViewModel) viewModel;
    }

    @Override
    public void onRenderState(@NonNull m state) {
        j.h(state, "state");
        View view = getView();
        View loader = view == null ? null : view.findViewById(net.pelvevik.androidcolocator.c9.d.C0);
        j.g(loader, "loader");
        // The loader is visible while the state is loading and gone otherwise.
        loader.setVisibility(state.l() ? 0 : 8);
        // The list is cached here because markSelectedLanguage needs the full current list on the
        // next click.
        languages = state.j();
        net.pelvevik.androidcolocator.tc.b.U(adapter, state.j(), false, 2, null);
        // This runs on every render whose state has the flag set, not only the first one.
        if (state.k()) {
            handleLanguageChange();
        }
    }

    private void handleLanguageChange() {
        Context context = this.getContext();
        // Nothing happens while the fragment is detached from its context.
        if (context != null) {
            // The check reads the device default locale at this moment, not the item that was
            // saved. Only vi-VN goes through the dialog and a full process exit. Every other
            // locale relaunches MainActivity.
            boolean shouldRestartToPersistLanguageChange = j.d(Locale.getDefault().getLanguage(), "vi") && j.d(Locale.getDefault().getCountry(), "VN");
            if (shouldRestartToPersistLanguageChange) {
                String languageName = this.requireContext().getString(SupportedLanguage.VI_VN.getLanguageName());
                j.g(languageName, "requireContext().getString(LanguageEnum.VI_VN.languageName)");
                showRestartDialog(languageName);
            } else {
                Intent restartIntent = MainActivity.Companion.createIntent$default(MainActivity.Companion, context, null, 2, null).addFlags(268468224);
                this.startActivity(restartIntent);
            }
        }
    }

    private void showRestartDialog(String language) {
        Context context = requireContext();
        j.g(context, "requireContext()");
        AlertDialog.Builder builder = new d(context, 0, null, 6, null).setTitle(R.string.common_restart_required);
        String prompt = this.requireContext().getString(R.string.change_language_prompt);
        j.g(prompt, "requireContext().getString(R.string.change_language_prompt)");
        // The prompt resource must accept exactly one format argument, the language name.
        String message = String.format(prompt, Arrays.copyOf(new Object[]{language}, 1));
        j.g(message, "java.lang.String.format(format, *args)");
        Dialog dialog = builder.setMessage(message)
                .setPositiveButton(R.string.common_change_and_close_app, (dialogInterface, which) -> onRestartConfirmed(dialogInterface, which))
                .setNeutralButton(R.string.cancel, (dialogInterface, which) -> onRestartCancelled(dialogInterface, which)).create();
        j.g(dialog, "Builder(requireContext())\n                .setTitle(R.string.common_restart_required)\n                .setMessage(String.format(requireContext().getString(R.string.change_language_prompt), language))\n                .setPositiveButton(R.string.common_change_and_close_app) { _, _ ->\n                    exitProcess(0)\n                }\n                .setNeutralButton(R.string.cancel) { dialog, _ ->\n                    dialog.dismiss()\n                }\n                .create()");
        dialog.show();
    }

    private static final void onRestartConfirmed(DialogInterface dialogInterface, int which) {
        // Exiting ends the whole process, so the next launch starts fresh. The throw is only
        // reached if exit ever returns.
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    private static final void onRestartCancelled(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
