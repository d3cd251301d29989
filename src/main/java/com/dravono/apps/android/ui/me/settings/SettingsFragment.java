/*
 * A settings screen that shows the current language, an online-status switch, a link to web
 * settings and a light/dark/automatic theme choice. On every resume it asks the view model to
 * reload the user and config, and onRenderState copies the resulting state onto the status switch.
 * Switch toggles go to the view model. A theme pick is stored, applied through AppCompatDelegate
 * and followed by a restart of MainActivity. Views are found through getView(), so the view-bound
 * methods expect the view to exist.
 */
package com.dravono.apps.android.ui.me.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.core.data.model.AppConfig;
import com.dravono.apps.core.ui.base.BaseFragment;
import com.dravono.apps.core.ui.web.web.WebViewActivity;
import com.dravono.apps.core.ui.widget.SwapSwitch;

import java.util.Locale;

import net.pelvevik.androidcolocator.theme.Coloring;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;
import net.pelvevik.androidcolocator.settings.LanguageNavigation;
import net.pelvevik.androidcolocator.settings.SettingsViewState;
import net.pelvevik.androidcolocator.base.ToolbarHost;

import org.jetbrains.annotations.NotNull;

public final class SettingsFragment extends BaseFragment<SettingsViewState, SettingsViewModel> implements ToolbarHost {

    /**
     * Must be assigned before any theme code runs, because getPreferencesManager throws while this
     * is null.
     */
    public PreferencesManager preferencesManager;

    @Override
    protected void onColoringChanged(Coloring coloring) {
        // After the base class handles the new coloring, the status switch is re-tinted by hand
        // because it takes coloring through its own applyColoring call.
        super.onColoringChanged(coloring);
        ((SwapSwitch) getView().findViewById(R.id.onlineStatusSwitch)).applyColoring(coloring);
    }

    @NonNull
    @Override
    public SettingsViewModel createViewModel() {
        // Scoped to this fragment, so the same view model instance survives configuration changes
        // until the fragment is finally destroyed.
        return new ViewModelProvider(this, getViewModelFactory()).get(SettingsViewModel.class);
    }

    @Override
    public Toolbar getToolbar() {
        View view = getView();
        // Returns null before onCreateView or after the view is destroyed, so hosts must handle a
        // missing toolbar.
        return view == null ? null : view.findViewById(R.id.toolbarView);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the language or web settings screen re-reads
        // the user and config.
        getViewModel().fetchUserAndConfig();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The button shows the default locale's language name in that same locale, so it follows
        // whatever the language screen changed.
        super.onViewCreated(view, savedInstanceState);

        ((Button) getView().findViewById(R.id.languageButton))
                .setText(Locale.getDefault().getDisplayLanguage());

        ((Button) getView().findViewById(R.id.languageButton))
                .setOnClickListener(v -> NavHostFragment.findNavController(this).navigate(LanguageNavigation.languageAction()));
        ((SwapSwitch) getView().findViewById(R.id.onlineStatusSwitch))
                .setOnCheckedChangeListener((buttonView, isChecked)
                        -> getViewModel().updateOnlineStatusVisibility(isChecked));
        ((Button) getView().findViewById(R.id.webSettingsButton))
                .setOnClickListener(view1 -> {
                    // This stays null until the config request succeeds, so a tap before then does
                    // nothing.
                    final AppConfig appConfig = getViewModel().getAppConfig();

                    if (appConfig != null) {
                        final String appWebDomain = appConfig.getAppWebDomain();

                        if (appWebDomain != null) {
                            // For example, a domain D opens D + "/settings". A missing domain
                            // skips the launch.
                            final String url = appWebDomain + "/settings";

                            // In the Kotlin default-argument bridge, mask 8 (bit 3) means the
                            // fourth parameter takes its default, so the false passed here is
                            // ignored. The explicit null is the third argument.
                            startActivity(WebViewActivity.Companion.createIntent$default(
                                    WebViewActivity.Companion, requireContext(), url, null, false, 8, null));
                        }
                    }
                });

        // The stored mode is checked before the listener is attached at the end, so this
        // preselection does not itself store, apply or restart anything.
        RadioGroup themeGroup = (RadioGroup) getView().findViewById(R.id.themeGroup);
        switch (getPreferencesManager().getThemeMode()) {
            case AppCompatDelegate.MODE_NIGHT_NO:
                themeGroup.check(R.id.themeLight);
                break;
            case AppCompatDelegate.MODE_NIGHT_YES:
                themeGroup.check(R.id.themeDark);
                break;
            // Any other stored value, such as follow-system or an unset default, is shown as
            // Automatic.
            default:
                themeGroup.check(R.id.themeAutomatic);
        }

        themeGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            switch (checkedId) {
                case R.id.themeLight:
                    applyThemeMode(AppCompatDelegate.MODE_NIGHT_NO);
                    break;
                case R.id.themeDark:
                    applyThemeMode(AppCompatDelegate.MODE_NIGHT_YES);
                    break;
                case R.id.themeAutomatic:
                    applyThemeMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                    break;
                default:
                    // An unknown id returns early, so the app restarts only after one of the three
                    // known options.
                    return;
            }

            startMainActivity();
        });
    }

    private void applyThemeMode(int themeMode){
        // The mode is stored first so that screens recreated after the restart read back the new
        // choice.
        getPreferencesManager().setThemeMode(themeMode);
        // This changes the night mode for the whole app process, not just this screen.
        AppCompatDelegate.setDefaultNightMode(themeMode);
        // The stored colours follow the mode (AppColoringManager): the restarted screens read them for the new one.
        getAppColoringManager().refresh();
    }

    private void startMainActivity(){
        // needs to be started so the new theme takes effect at top level
        final Intent intent = MainActivity.Companion.createIntent$default(
                MainActivity.Companion, requireContext(), null, 2, null);

        startActivity(intent);
    }

    @NonNull
    public final PreferencesManager getPreferencesManager() {
        // The field is read once into a local so the null check and the return see the same value.
        final PreferencesManager preferencesManager = this.preferencesManager;

        if (preferencesManager != null) {
            return preferencesManager;
        }

        // This call always throws. The throw null after it never runs and exists only so the
        // method has no path without a return.
        Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
        throw null;
    }

    @Override
    public void onRenderState(@NotNull SettingsViewState state) {
        final SwapSwitch onlineStatusSwitch = (SwapSwitch) getView().findViewById(R.id.onlineStatusSwitch);
        // The listener is detached before setChecked, so a state-driven change does not call
        // updateOnlineStatusVisibility and send the same value back to the server.
        onlineStatusSwitch.setOnCheckedChangeListener(null);
        onlineStatusSwitch.setChecked(state.getOnlineStatusShowing());
        // The same listener as in onViewCreated is reattached, so later user toggles reach the
        // view model again.
        onlineStatusSwitch.setOnCheckedChangeListener((buttonView, isChecked)
                -> getViewModel().updateOnlineStatusVisibility(isChecked));
        final View switchView = getView().findViewById(R.id.onlineStatusSwitch);
        Intrinsics.checkNotNullExpressionValue(switchView, "onlineStatusSwitch");
        switchView.setVisibility(state.isLoggedIn() ? View.VISIBLE : View.GONE); // Must be logged in to change status
    }
}
