/*
 * Renders the current user's screen from the MeState that MePresenter pushes. onRenderState fills
 * the profile card, shows or hides the logged-in controls, switches between skeleton and main
 * layout, and opens a language dialog when the backend language differs from the stored app
 * language. onViewCreated shows the app version, wires every button to a static handler and
 * subscribes to the MaskedPersonStore stream. Masks from that stream pass through onMaskLoaded
 * into eventMask, which onProfileClicked reads later. Links open either in-app through navigation
 * actions (openExternalUrl) or through an ACTION_VIEW intent (openUrl), and onColoringChanged
 * re-tints the root, the tagged buttons and the login button whenever the coloring changes.
 */
package com.dravono.apps.android.ui.me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.android.ui.me.language.SupportedLanguage;
import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.core.data.model.AppConfig;
import com.dravono.apps.core.ui.base.BaseFragment;
import com.dravono.apps.core.ui.base.generic.MessageDialogFragment;
import com.dravono.apps.core.ui.web.web.WebViewActivity;
import com.dravono.apps.feature.login.LoginWebViewActivity;
import com.dravono.apps.feature.people.PeopleCarouselActivity;
import com.dravono.apps.feature.people.mask.Mask;
import com.dravono.apps.feature.people.mask.NoMask;
import com.dravono.apps.feature.people.mask.ProfileMask;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import androidx.navigation.NavDirections;
import net.pelvevik.androidcolocator.app.AppHelper;
import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import net.pelvevik.androidcolocator.forms.model.SimpleUser;
import net.pelvevik.androidcolocator.model.MeState;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.userprofile.MaskedPersonStore;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import net.pelvevik.androidcolocator.base.ThemedAlertDialogBuilder;
import net.pelvevik.androidcolocator.base.ToolbarHost;
import androidx.navigation.fragment.NavHostFragment;
import net.pelvevik.androidcolocator.ids.Actions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import net.pelvevik.androidcolocator.util.StringUtils;
import timber.log.Timber;

/**
 * Acts as a ToolbarHost by looking up toolbarView in its own view; the MePresenter type parameter
 * is what getViewModel() returns, built in createViewModel.
 */
public final class MeFragment extends BaseFragment<MeState, MePresenter> implements ToolbarHost {
    /**
     * These public fields are filled from outside after construction; the code reads them only
     * through the getters below, which throw UninitializedPropertyAccessException while a field is
     * still null.
     */
    public PreferencesManager preferencesManager;
    public MaskedPersonStore maskedPersonCommunicator;
    public EnvironmentConfig config;
    /** The event profile whose pending changes the dot shows, or null. */
    private ProfileMask eventMask;

    /**
     * Each URL Lazy resolves its string resource on the first getValue() and caches the result for
     * this fragment instance; getString needs an attached fragment, so the first read must happen
     * while attached, as it does in the click handlers.
     */
    private final Lazy helpUrl = LazyKt.lazy(new Function0<String>() {
        @Override
        public final String invoke() {
            return getString(R.string.url_support);
        }
    });

    private final Lazy termsOfUseUrl = LazyKt.lazy(new Function0<String>() {
        @Override
        public final String invoke() {
            return getString(R.string.url_terms_of_use);
        }
    });

    private final Lazy privacyPolicyUrl = LazyKt.lazy(new Function0<String>() {
        @Override
        public final String invoke() {
            return getString(R.string.url_privacy_policy);
        }
    });

    private final Lazy cookiePolicyUrl = LazyKt.lazy(new Function0<String>() {
        @Override
        public final String invoke() {
            return getString(R.string.url_cookie_policy);
        }
    });

    private final Lazy legalNoticeUrl = LazyKt.lazy(new Function0<String>() {
        @Override
        public final String invoke() {
            return getString(R.string.url_legal_mention);
        }
    });

    /**
     * Returned by getScreenName as this screen's name.
     */
    private final String tabTag = "MeTab";

    /**
     * Built once per fragment by MeFragmentDialogFactory on first use, so every logout
     * confirmation shows the same MessageDialogFragment instance.
     */
    private final Lazy genericDialog = LazyKt.lazy(MeFragmentDialogFactory.instance);

    public MeFragment() {
        super();
    }

    /**
     * Static bridges let the local function-reference handlers in onViewCreated, which hold the
     * fragment only as an Object receiver, reach the private mask callbacks.
     */
    public static final void forwardMaskLoaded(MeFragment fragment, Mask mask) {
        fragment.onMaskLoaded(mask);
    }

    public static final void forwardMaskLoadingError(MeFragment fragment, Throwable error) {
        fragment.onMaskLoadingError(error);
    }

    /**
     * Linear scan that compares each SupportedLanguage's toString() with the tag by exact,
     * case-sensitive equality; a null tag or no match returns null. Example: a stored tag that
     * matches no value yields null, so onRenderState sees a mismatch but showLanguageDialog
     * returns at once.
     */
    private final SupportedLanguage findLanguage(String tag) {
        if (tag == null) {
            return null;
        }

        for (SupportedLanguage language : SupportedLanguage.values()) {
            if (Intrinsics.areEqual(language.toString(), tag)) {
                return language;
            }
        }

        return null;
    }

    /**
     * Each of these getters forces its Lazy and casts the cached value; the cast holds because
     * every Lazy here is built from a function returning that type.
     */
    private final String getCookiePolicyUrl() {
        return (String) cookiePolicyUrl.getValue();
    }

    private final String getHelpUrl() {
        return (String) helpUrl.getValue();
    }

    private final String getLegalNoticeUrl() {
        return (String) legalNoticeUrl.getValue();
    }

    private final MessageDialogFragment getGenericDialog() {
        return (MessageDialogFragment) genericDialog.getValue();
    }

    private final String getPrivacyPolicyUrl() {
        return (String) privacyPolicyUrl.getValue();
    }

    private final String getTermsOfUseUrl() {
        return (String) termsOfUseUrl.getValue();
    }

    /**
     * Does nothing when the fragment is detached. Cancel only closes the dialog, and the log-out
     * button runs confirmLogout, so logOut is reached only after explicit confirmation.
     */
    private final void showLogoutDialog() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        MeFragment fragment = this;
        new ThemedAlertDialogBuilder(context, R.style.AlertDialogTheme, null, 4, null)
                .setTitle(R.string.common_log_out)
                .setMessage(R.string.logout_title_message)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dismissDialog(dialog, which))
                .setPositiveButton(R.string.common_log_out, (dialog, which) -> confirmLogout(fragment, dialog, which)).show();
    }

    /**
     * Cancel path: closing the dialog is the whole effect, with no presenter call.
     */
    private static final void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The order matters: the confirmation closes first, then the generic dialog is shown on the
     * child fragment manager so it belongs to this fragment, and only then is the presenter asked
     * to log out.
     */
    private static final void confirmLogout(MeFragment fragment, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        dialog.dismiss();
        fragment.getGenericDialog().show(fragment.getChildFragmentManager(), null);
        fragment.performLogout();
    }

    /**
     * Runs through View.post from onColoringChanged for each tagged Button. index picks one of
     * getCompoundDrawables()'s four slots (left, top, right, bottom), and an empty slot is
     * skipped. SRC_ATOP keeps the icon's own shape and alpha while painting it in
     * coloring.getTextColor().
     */
    private static final void tintCompoundDrawable(View targetView, int index, Coloring coloring) {
        Intrinsics.checkNotNullParameter(targetView, "$it");
        Intrinsics.checkNotNullParameter(coloring, "$coloring");

        Drawable drawable = ((Button) targetView).getCompoundDrawables()[index];
        if (drawable != null) {
            drawable.setColorFilter(new PorterDuffColorFilter(coloring.getTextColor(), PorterDuff.Mode.SRC_ATOP));
        }
    }

    /**
     * Called for each Mask the store stream emits. The view must exist, because
     * checkNotNullExpressionValue throws on a null maskIndicator.
     */
    private final void onMaskLoaded(Mask mask) {
        View view = getView();
        View maskIndicator;
        if (view == null) {
            maskIndicator = null;
        } else {
            maskIndicator = view.findViewById(R.id.c9_d_O0);
        }
        Intrinsics.checkNotNullExpressionValue(maskIndicator, "maskIndicator");

        // Only a ProfileMask shows the indicator; any other Mask, NoMask included, hides it.
        boolean maskActive = (mask instanceof ProfileMask ? (ProfileMask) mask : null) != null;
        maskIndicator.setVisibility(maskActive ? View.VISIBLE : View.GONE);

        // eventMask is overwritten on every emission, so a later non-ProfileMask sets it back to
        // null and the profile card falls back to the people carousel.
        ProfileMask enabledMask = mask instanceof ProfileMask ? (ProfileMask) mask : null;
        this.eventMask = enabledMask;
        if (enabledMask != null) {
            // The presenter is asked to fetch the user's own profile mask so that onProfileClicked
            // has both sides it needs.
            getViewModel().fetchProfileMask();
        }

        if (mask instanceof NoMask) {
            NoMask disabledMask = (NoMask) mask;
        }
    }

    /**
     * Errors are only logged; the indicator and eventMask keep whatever the last successful
     * emission set.
     */
    private final void onMaskLoadingError(Throwable error) {
        Timber.e(error, "Error getting the masked profile!");
    }


    private static final void onProfileClicked(MeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // With pending changes (the dot), the card leads to their review: the user's profile beside the event's.
        ProfileMask userProfile = fragment.getViewModel().getProfileMask();
        // Both masks are required; if either is null, the tap opens the people carousel instead.
        if (fragment.eventMask != null && userProfile != null) {
            NavHostFragment.findNavController(fragment).navigate(Actions.Companion.maskedProfile(userProfile, fragment.eventMask));
            return;
        }
        fragment.openPeopleCarousel();
    }

    private static final void onCardClicked(MeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The card opens MeInfoDialogFragment through showInfoDialog.
        fragment.showInfoDialog();
    }

    private static final void onSettingsClicked(MeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Navigation goes through the generated MeFragmentDirections action on this fragment's
        // NavController.
        NavDirections action = MeFragmentDirections.actionSettings();
        Intrinsics.checkNotNullExpressionValue(action, "actionSettings()");
        NavHostFragment.findNavController(fragment).navigate(action);
    }

    private static final void onContactsClicked(MeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Same route style as settings, using the contacts action; onRenderState hides this entry
        // while logged out.
        NavDirections action = MeFragmentDirections.actionContacts();
        Intrinsics.checkNotNullExpressionValue(action, "actionContacts()");
        NavHostFragment.findNavController(fragment).navigate(action);
    }

    private static final void onTeamWebsiteClicked(MeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Nothing happens when the presenter has no app config or the config has no team web
        // domain; otherwise the domain passes through StringUtils.ensureHttps and is handed to
        // openUrl's ACTION_VIEW intent.
        AppConfig config = fragment.getViewModel().getAppConfig();
        if (config != null) {
            String teamWebDomain = config.getTeamWebDomain();
            if (teamWebDomain != null) {
                fragment.openUrl(StringUtils.ensureHttps(teamWebDomain));
            }
        }
    }

    private static final void onStudioClicked(MeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Opens a fixed address through openUrl, outside the navigation graph.
        fragment.openUrl("https://studio.eventapp.example");
    }

    private static final void onWebViewClicked(MeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Opens WebViewActivity with the presenter's support URL.
        fragment.openWebView();
    }

    /**
     * clickedView is the root view captured when onViewCreated registered the listener, not the
     * tapped button. Its context starts LoginWebViewActivity with the environment config from
     * getConfig().
     */
    private static final void onLoginClicked(View clickedView, MeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(clickedView, "$view");
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        LoginWebViewActivity.Companion companion = LoginWebViewActivity.Companion;
        Context context = clickedView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");

        fragment.startActivity(companion.createIntent(context, fragment.getConfig(), null, true));
    }


    private static final void onLogoutClicked(MeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Logging out always goes through the confirmation dialog.
        fragment.showLogoutDialog();
    }

    /**
     * The title passed to openExternalUrl is the help button's current label, so the destination
     * shows whatever text that button displays; the view must exist and the id must be a Button,
     * or the cast and getText() fail.
     */
    private static final void onHelpClicked(MeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String helpUrl = fragment.getHelpUrl();
        Intrinsics.checkNotNullExpressionValue(helpUrl, "helpUrl");
        View view2 = fragment.getView();
        View helpButton;
        if (view2 == null) {
            helpButton = null;
        } else {
            helpButton = view2.findViewById(R.id.c9_d_e0);
        }
        fragment.openExternalUrl(helpUrl, ((Button) helpButton).getText().toString());
    }

    private static final void onTermsClicked(MeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Same pattern as onHelpClicked, with the terms URL and the terms button's label as the
        // title.
        String termsUrl = fragment.getTermsOfUseUrl();
        Intrinsics.checkNotNullExpressionValue(termsUrl, "termsOfUseUrl");
        View view2 = fragment.getView();
        View termsButton;
        if (view2 == null) {
            termsButton = null;
        } else {
            termsButton = view2.findViewById(R.id.c9_d_U1);
        }
        fragment.openExternalUrl(termsUrl, ((Button) termsButton).getText().toString());
    }

    private static final void onPrivacyClicked(MeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Privacy uses its own Lazy URL; the title again comes from the button's label rather than
        // from a string resource.
        String privacyUrl = fragment.getPrivacyPolicyUrl();
        Intrinsics.checkNotNullExpressionValue(privacyUrl, "privacyPolicyUrl");
        View view2 = fragment.getView();
        View privacyButton;
        if (view2 == null) {
            privacyButton = null;
        } else {
            privacyButton = view2.findViewById(R.id.c9_d_o1);
        }
        fragment.openExternalUrl(privacyUrl, ((Button) privacyButton).getText().toString());
    }

    private static final void onCookieClicked(MeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Cookie-policy variant; the title comes from the button found by id, not from the view
        // argument.
        String cookieUrl = fragment.getCookiePolicyUrl();
        Intrinsics.checkNotNullExpressionValue(cookieUrl, "cookiePolicyUrl");
        View view2 = fragment.getView();
        View cookieButton;
        if (view2 == null) {
            cookieButton = null;
        } else {
            cookieButton = view2.findViewById(R.id.c9_d_z);
        }
        fragment.openExternalUrl(cookieUrl, ((Button) cookieButton).getText().toString());
    }

    private static final void onLegalClicked(MeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Legal-notice variant; getLegalNoticeUrl reads the url_legal_mention resource on first
        // use.
        String legalUrl = fragment.getLegalNoticeUrl();
        Intrinsics.checkNotNullExpressionValue(legalUrl, "legalNoticeUrl");
        View view2 = fragment.getView();
        View legalButton;
        if (view2 == null) {
            legalButton = null;
        } else {
            legalButton = view2.findViewById(R.id.c9_d_B0);
        }
        fragment.openExternalUrl(legalUrl, ((Button) legalButton).getText().toString());
    }

    /**
     * Called from onRenderState when the backend language differs from the app's. A null
     * appLanguage (the stored tag matched nothing) or a detached fragment ends the call silently.
     * backendLanguage must be non-null because its getLanguageName() labels a button, and the
     * caller checks this.
     */
    private final void showLanguageDialog(SupportedLanguage appLanguage, SupportedLanguage backendLanguage) {
        if (appLanguage == null) {
            return;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }

        // Inflated with a null parent because AlertDialog.setView attaches it.
        View customView = getLayoutInflater().inflate(R.layout.dialog_language_preference, null);
        ((TextView) customView.findViewById(R.id.c9_d_X1)).setText(context.getString(R.string.languages_dont_match_title));
        ((TextView) customView.findViewById(R.id.c9_d_R0)).setText(context.getString(R.string.languages_dont_match_explanation));

        // The keep button carries the backend language's name; tapping it saves that language and
        // restarts MainActivity.
        int keepCurrentId = R.id.c9_d_i;
        ((Button) customView.findViewById(keepCurrentId)).setText(context.getString(backendLanguage.getLanguageName()));

        // The switch button carries the app language's name; tapping it asks the presenter to
        // change to that language and closes the dialog.
        int switchLanguageId = R.id.c9_d_g;
        ((Button) customView.findViewById(switchLanguageId)).setText(context.getString(appLanguage.getLanguageName()));

        AlertDialog dialog = new ThemedAlertDialogBuilder(context, 0, null, 6, null).setView(customView).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "Builder(context).setView(customView).create()");
        dialog.show();

        MeFragment fragment = this;
        ((Button) customView.findViewById(keepCurrentId)).setOnClickListener(view -> onBackendLanguageClicked(fragment, backendLanguage, view));

        ((Button) customView.findViewById(switchLanguageId)).setOnClickListener(view -> onAppLanguageClicked(fragment, appLanguage, dialog, view));
    }

    private static final void onBackendLanguageClicked(MeFragment fragment, SupportedLanguage backendLanguage, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(backendLanguage, "$backendLanguage");
        fragment.getViewModel().saveLanguage(backendLanguage);
        fragment.openMainActivity();
    }

    /**
     * Asks the presenter to change to the app language, then dismisses the popup; unlike the other
     * choice, no activity restart follows.
     */
    private static final void onAppLanguageClicked(MeFragment fragment, SupportedLanguage appLanguage, AlertDialog popupDialog, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(popupDialog, "$popupDialog");
        fragment.getViewModel().changeLanguage(appLanguage);
        popupDialog.dismiss();
    }


    /**
     * No-op when detached or when the rendered state has no profile. Otherwise the carousel gets a
     * one-element list holding that profile, start position 0, and the presenter's selected event
     * id.
     */
    private final void openPeopleCarousel() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        SimpleUser profile = getViewModel().getState().getProfile();
        if (profile == null) {
            return;
        }

        startActivity(PeopleCarouselActivity.intentFactory.intentForUsers(context, CollectionsKt.listOf(profile), 0, getViewModel().getSelectedEventId()));
    }

    private final void openWebView() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        startActivity(WebViewActivity.Companion.createIntent$default(WebViewActivity.Companion, context, getViewModel().getSupportUrl(), null, false, 8, null));
    }

    /**
     * In-app route: the URL and title travel as arguments of the externalUrl navigation action,
     * unlike openUrl, which leaves the app through an ACTION_VIEW intent.
     */
    private final void openExternalUrl(String url, String title) {
        MeFragmentDirections.ExternalUrl navAction = MeFragmentDirections.externalUrl(url, title);
        Intrinsics.checkNotNullExpressionValue(navAction, "externalUrl(url, title)");
        NavHostFragment.findNavController(this).navigate(navAction);
    }

    /**
     * Parses the string as-is into a Uri and starts ACTION_VIEW from the context; nothing starts
     * when the fragment is detached.
     */
    private final void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent lIntent = new Intent("android.intent.action.VIEW", uri);
        Context context = getContext();
        if (context != null) {
            context.startActivity(lIntent);
        }
    }

    private final void performLogout() {
        // Logging out itself is the presenter's job; this fragment only shows the dialogs around
        // it.
        getViewModel().logOut();
    }

    /**
     * Creates a new MeInfoDialogFragment on each call, with style 0 (DialogFragment.STYLE_NORMAL)
     * and the CustomDialog theme, shown on the child fragment manager so it belongs to this
     * fragment.
     */
    private final void showInfoDialog() {
        DialogFragment infoDialog = new MeInfoDialogFragment();
        infoDialog.setStyle(0, R.style.CustomDialog);
        infoDialog.show(getChildFragmentManager(), null);
    }

    /**
     * Does nothing when detached; otherwise starts MainActivity through its launcher with added
     * flags, after onBackendLanguageClicked has saved a language.
     */
    private final void openMainActivity() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        startActivity(MainActivity.Launcher.createIntent$default(MainActivity.Companion, context, null, 2, null).addFlags(268468224));
    }

    @SuppressLint("SetTextI18n")
    private final void showAppVersion() {
        // Writes "<app name> <versionName> / <versionCode>" into the version text; for example,
        // versionName 2.4.0 and versionCode 240 give "<app name> 2.4.0 / 240". A
        // NameNotFoundException on the app's own package is only logged, and the text stays
        // unchanged.
        Context context = getContext();
        if (context == null) {
            return;
        }

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String versionName = pInfo.versionName;
            int versionCode = pInfo.versionCode;

            View view = getView();
            View versionView;
            if (view == null) {
                versionView = null;
            } else {
                versionView = view.findViewById(R.id.c9_d_n);
            }

            ((TextView) versionView).setText(AppHelper.getAppName(context) + " " + versionName + " / " + versionCode);
        } catch (PackageManager.NameNotFoundException error) {
            Timber.e(error, "Error reading version name");
        }
    }

    /**
     * ViewModelProvider(this, ...) scopes the presenter to this fragment, so it outlives the
     * fragment's configuration changes but is not shared with other fragments; the factory comes
     * from the inherited getViewModelFactory().
     */
    @Override
    public MePresenter createViewModel() {
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(MePresenter.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, viewModelFactory)[MeViewModel::class.java]");
        return (MePresenter) viewModel;
    }

    /**
     * Throws UninitializedPropertyAccessException naming "config" until the field is set;
     * onViewCreated, onPrepareOptionsMenu and onLoginClicked all depend on it.
     */
    public final EnvironmentConfig getConfig() {
        EnvironmentConfig lConfig = this.config;
        if (lConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        return lConfig;
    }

    /**
     * Same guard for the store, which onViewCreated reads to subscribe to masked persons.
     */
    public final MaskedPersonStore getMaskedPersonCommunicator() {
        MaskedPersonStore lMaskedPersonCommunicator = this.maskedPersonCommunicator;
        if (lMaskedPersonCommunicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("maskedPersonCommunicator");
            throw null;
        }
        return lMaskedPersonCommunicator;
    }

    /**
     * Same guard; onRenderState reads the stored app-language tag through it on every render.
     */
    public final PreferencesManager getPreferencesManager() {
        PreferencesManager lPreferencesManager = this.preferencesManager;
        if (lPreferencesManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
            throw null;
        }
        return lPreferencesManager;
    }

    @Override
    protected String getScreenName() {
        return tabTag;
    }

    /**
     * The order is: the generic coloring pass on the root, then the start-side icon tint on tagged
     * Buttons, then the primary-color overlay on the login button's background. The root must
     * exist and be a ViewGroup, because it is cast directly.
     */
    @Override
    protected void onColoringChanged(Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.onColoringChanged(coloring);

        Context context = getContext();
        // Buttons opt in to the icon tint by having a tag equal to the tagColorableText string.
        String tagText = context == null ? null : context.getString(R.string.tagColorableText);

        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // Index of the start compound drawable: right (2) for right-to-left locales, left (0) otherwise
        int drawableIndex = TextUtils.getLayoutDirectionFromLocale(locale) == 1 ? 2 : 0;

        View view = getView();
        View root;
        if (view == null) {
            root = null;
        } else {
            root = view.findViewById(R.id.c9_d_z1);
        }

        Intrinsics.checkNotNullExpressionValue(root, "root");

        ViewColoringKt.applyColoring((ViewGroup) root, coloring);
        View view2 = getView();
        View view3;
        if (view2 == null) {
            view3 = null;
        } else {
            view3 = view2.findViewById(R.id.c9_d_z1);
        }

        ViewGroup viewGroup = view3 instanceof ViewGroup ? (ViewGroup) view3 : null;

        if (viewGroup != null) {
            // getRecursiveChildren walks the whole subtree under the root; each tint is posted, so
            // it runs later on the view's thread rather than inside this loop.
            for (View view5 : ViewExtensionsKt.getRecursiveChildren(viewGroup)) {
                if (view5 instanceof Button && Intrinsics.areEqual(((Button) view5).getTag(), tagText)) {
                    int direction = drawableIndex;
                    view5.post(() -> tintCompoundDrawable(view5, direction, coloring));
                }

            }
        }
        // SRC_OVER lays coloring.getPrimaryColor() over the whole background, unlike the icon-only SRC_ATOP
        // tint.
        View view5 = getView();
        ((Button) (view5 == null ? null : view5.findViewById(R.id.c9_d_I0)))
                .getBackground().setColorFilter(new PorterDuffColorFilter(coloring.getPrimaryColor(), PorterDuff.Mode.SRC_OVER));
    }

    @Override
    public Toolbar getToolbar() {
        // Returns null until the view exists; toolbarView is looked up again on each call.
        View view = getView();
        return view == null ? null : (Toolbar) view.findViewById(R.id.toolbarView);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu run for this fragment.
        setHasOptionsMenu(true);

        // Because onResume also calls onAction, a first display triggers it twice (attach, then
        // resume), while returning to an attached screen triggers it once, from onResume.
        getViewModel().onAction();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        // menu_fragment_settings supplies actionScan, the only item this fragment handles itself.
        inflater.inflate(R.menu.menu_fragment_settings, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_me, group, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean selected;
        // Only actionScan is handled here: it navigates to the swapcode action and reports the
        // event as consumed, while any other item goes to the superclass.
        if (item.getItemId() == R.id.actionScan) {
            NavDirections action = MeFragmentDirections.actionSwapcode();
            Intrinsics.checkNotNullExpressionValue(action, "actionSwapcode()");
            NavHostFragment.findNavController(this).navigate(action);
            selected = true;
        } else {
            selected = super.onOptionsItemSelected(item);
        }
        return selected;
    }

    /**
     * Scan shows only when logged in and config.isWhiteLabel() is false. poweredBy below uses the opposite of
     * config.isWhiteLabel(), so the two never show together.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        super.onPrepareOptionsMenu(menu);
        // findItem returns null when the inflated menu lacks actionScan, and then nothing changes;
        // login status is asked of the presenter at preparation time.
        MenuItem scanItem = menu.findItem(R.id.actionScan);
        if (scanItem != null) {
            scanItem.setVisible(getViewModel().isLoggedIn() && !getConfig().isWhiteLabel());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the presenter each time the screen returns to the foreground.
        getViewModel().onAction();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Here getView() returns the view just created, since onCreateView returned it; every id
        // looked up below must exist in fragment_me, or the chained setOnClickListener throws.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // The version text is set once per view creation.
        showAppVersion();

        View view3 = getView();
        View poweredByView;
        if (view3 == null) {
            poweredByView = null;
        } else {
            poweredByView = view3.findViewById(R.id.c9_d_m1);
        }
        Intrinsics.checkNotNullExpressionValue(poweredByView, "poweredBy");
        // poweredBy's visibility is fixed once per view creation from config.isWhiteLabel().
        poweredByView.setVisibility(getConfig().isWhiteLabel() ? View.VISIBLE : View.GONE);

        View view4 = getView();
        View view5;
        if (view4 == null) {
            view5 = null;
        } else {
            view5 = view4.findViewById(R.id.c9_d_P0);
        }
        MeFragment fragment = this;

        // The profile card opens either the masked-profile review or the people carousel, as
        // decided in onProfileClicked.
        view5.setOnClickListener(view2 -> onProfileClicked(fragment, view2));

        View view6 = getView();
        View view8;
        if (view6 == null) {
            view8 = null;
        } else {
            view8 = view6.findViewById(R.id.c9_d_q1);
        }
        view8.setOnClickListener(view2 -> onCardClicked(fragment, view2));


        View view9 = getView();
        Button webViewButton;
        if (view9 == null) {
            webViewButton = null;
        } else {
            webViewButton = view9.findViewById(R.id.c9_d_u);
        }
        webViewButton.setOnClickListener(view2 -> onWebViewClicked(fragment, view2));

        View view10 = getView();
        Button loginButton;
        if (view10 == null) {
            loginButton = null;
        } else {
            loginButton = view10.findViewById(R.id.c9_d_I0);
        }
        // Passes the onViewCreated view, not the tapped button, so the login intent uses the root
        // view's context.
        loginButton.setOnClickListener(view2 -> onLoginClicked(view, fragment, view2));

        View view11 = getView();
        View view12;
        if (view11 == null) {
            view12 = null;
        } else {
            view12 = view11.findViewById(R.id.c9_d_J0);
        }
        view12.setOnClickListener(view2 -> onLogoutClicked(fragment, view2));

        View view13 = getView();
        View view15;

        if (view13 == null) {
            view15 = null;
        } else {
            view15 = view13.findViewById(R.id.c9_d_e0);
        }
        view15.setOnClickListener(view2 -> onHelpClicked(fragment, view2));

        View view16 = getView();
        View view18;
        if (view16 == null) {
            view18 = null;
        } else {
            view18 = view16.findViewById(R.id.c9_d_U1);
        }
        view18.setOnClickListener(view2 -> onTermsClicked(fragment, view2));

        View view19 = getView();
        View view20;
        if (view19 == null) {
            view20 = null;
        } else {
            view20 = view19.findViewById(R.id.c9_d_o1);
        }
        view20.setOnClickListener(view2 -> onPrivacyClicked(fragment, view2));

        View view21 = getView();
        View view22;
        if (view21 == null) {
            view22 = null;
        } else {
            view22 = view21.findViewById(R.id.c9_d_z);
        }
        view22.setOnClickListener(view2 -> onCookieClicked(fragment, view2));

        View view23 = getView();
        View view24;
        if (view23 == null) {
            view24 = null;
        } else {
            view24 = view23.findViewById(R.id.c9_d_B0);
        }
        view24.setOnClickListener(view2 -> onLegalClicked(fragment, view2));

        View view25 = getView();
        View view26;
        if (view25 == null) {
            view26 = null;
        } else {
            view26 = view25.findViewById(R.id.c9_d_M1);
        }
        view26.setOnClickListener(view2 -> onSettingsClicked(fragment, view2));

        View view27 = getView();
        View view28;
        if (view27 == null) {
            view28 = null;
        } else {
            view28 = view27.findViewById(R.id.c9_d_v);
        }
        view28.setOnClickListener(view2 -> onContactsClicked(fragment, view2));

        View view29 = getView();
        View view30;
        if (view29 == null) {
            view30 = null;
        } else {
            view30 = view29.findViewById(R.id.c9_d_S);
        }
        view30.setOnClickListener(view2 -> onTeamWebsiteClicked(fragment, view2));

        View view31 = getView();
        View view32;
        if (view31 == null) {
            view32 = null;
        } else {
            view32 = view31.findViewById(R.id.c9_d_f1);
        }
        view32.setOnClickListener(view2 -> onStudioClicked(fragment, view2));

        // Wraps onMaskLoaded as a Kotlin Function1 for subscribeBy: invoke casts the emitted item
        // to Mask, rejects null, forwards through forwardMaskLoaded and returns Unit.
        final class MaskLoadedHandler extends FunctionReferenceImpl
                implements Function1 {
            MaskLoadedHandler(MeFragment receiverFragment) {
                super(1, receiverFragment, MeFragment.class, "onMaskLoaded", "onMaskLoaded(Lcom/dravono/apps/feature/people/mask/Mask;)V", 0);
            }

            @Override
            public Object invoke(Object o) {
                handleMaskLoaded((Mask) o);
                return Unit.INSTANCE;
            }

            public final void handleMaskLoaded(Mask p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                MeFragment.forwardMaskLoaded((MeFragment) receiver, p0);
            }
        }
        MaskLoadedHandler lMaskLoadedHandler = new MaskLoadedHandler(this);

        // Error counterpart: forwards each Throwable to onMaskLoadingError through
        // forwardMaskLoadingError.
        final class MaskErrorHandler extends FunctionReferenceImpl
                implements Function1 {
            MaskErrorHandler(MeFragment receiverFragment) {
                super(1, receiverFragment, MeFragment.class, "onMaskLoadingError", "onMaskLoadingError(Ljava/lang/Throwable;)V", 0);
            }

            @Override
            public Object invoke(Object o) {
                handleMaskError((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void handleMaskError(Throwable p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                MeFragment.forwardMaskLoadingError((MeFragment) receiver, p0);
            }
        }
        MaskErrorHandler lMaskErrorHandler = new MaskErrorHandler(this);

        // RxKotlin's subscribeBy takes onError, onComplete and onNext in that order; completion
        // does nothing, and the resulting Disposable is handed to addToViewDisposables.
        addToViewDisposables(SubscribersKt.subscribeBy(getMaskedPersonCommunicator().observeMaskedPerson(), lMaskErrorHandler, () -> Unit.INSTANCE, lMaskLoadedHandler));
    }

    @Override
    public void onRenderState(MeState state) {
        // Runs for each MeState. Every lookup goes through getView(), and most results are cast or
        // null-checked directly, so rendering requires the view.
        Intrinsics.checkNotNullParameter(state, "state");

        SimpleUser profile = state.getProfile();
        String profileImageUrl = profile == null ? null : profile.getImage();
        // The avatar loads from the profile image URL; when there is none, the drawable is cleared
        // so an earlier user's avatar does not remain.
        if (profileImageUrl != null) {
            View view = getView();
            View profileImageView = null;
            if (view == null) {
                profileImageView = null;
            } else {
                profileImageView = view.findViewById(R.id.c9_d_h);
            }
            Intrinsics.checkNotNullExpressionValue(profileImageView, "avatar");

            ImageLoaderKt.loadImage((ImageView) profileImageView, profile.getImage());

        } else {
            View view2 = getView();
            CircleImageView imageView;
            if (view2 == null) {
                imageView = null;
            } else {
                imageView = view2.findViewById(R.id.c9_d_h);
            }
            imageView.setImageDrawable(null);
        }

        View view = getView();
        View view2;
        if (view == null) {
            view2 = null;
        } else {
            view2 = view.findViewById(R.id.c9_d_c2);
        }
        ((TextView) view2).setText(profile == null ? null : profile.getName());

        View view3 = getView();
        View view5 = null;

        if (view3 == null) {
            view5 = null;
        } else {
            view5 = view3.findViewById(R.id.c9_d_b0);
        }

        // A missing position shows add_job_placeholder; only null triggers it, so an empty
        // position string shows as empty text.
        String position;
        if (profile == null) {
            position = null;
        } else {
            position = profile.getPosition();
        }
        ((TextView) view5).setText(position == null ? getString(R.string.add_job_placeholder) : position);

        View view6 = getView();
        View view7;
        if (view6 == null) {
            view7 = null;
        } else {
            view7 = view6.findViewById(R.id.c9_d_r);
        }
        // Company follows the same rule, with add_company_placeholder for null only.
        String company;
        if (profile == null) {
            company = null;
        } else {
            company = profile.getCompany();
        }
        ((TextView) view7).setText(company == null ? getString(R.string.add_company_placeholder) : company);

        View view8 = getView();
        View view9;
        if (view8 == null) {
            view9 = null;
        } else {
            view9 = view8.findViewById(R.id.c9_d_Z0);
        }
        // Initial letter: the name "Ana" gives "A", while an empty name or a missing profile gives
        // "".
        String name;
        Character ch;
        if (profile != null && (name = profile.getName()) != null) {
            ch = StringsKt.firstOrNull(name);
        } else {
            ch = null;
        }
        ((TextView) view9).setText(ch == null ? "" : String.valueOf(ch));

        View view10 = getView();
        View view11;
        if (view10 == null) {
            view11 = null;
        } else {
            view11 = view10.findViewById(R.id.c9_d_S);
        }
        Intrinsics.checkNotNullExpressionValue(view11, "exhibitorButton");
        // The exhibitor button, which opens the team website, shows only when state.getHasTeams()
        // is true.
        view11.setVisibility(state.getHasTeams() ? View.VISIBLE : View.GONE);

        View view12 = getView();
        View view13;
        if (view12 == null) {
            view13 = null;
        } else {
            view13 = view12.findViewById(R.id.c9_d_f1);
        }
        Intrinsics.checkNotNullExpressionValue(view13, "organizerButton");
        // The organizer button, which opens the fixed studio address, shows only when
        // state.getHasEvents() is true.
        view13.setVisibility(state.getHasEvents() ? View.VISIBLE : View.GONE);

        View view14 = getView();
        View view15;
        if (view14 == null) {
            view15 = null;
        } else {
            view15 = view14.findViewById(R.id.c9_d_g1);
        }
        Intrinsics.checkNotNullExpressionValue(view15, "organizerSeparator");
        // The separator is shown when at least one of the exhibitor / organizer buttons is shown
        view15.setVisibility(state.getHasTeams() || state.getHasEvents() ? View.VISIBLE : View.GONE);

        // A dialog opens on every render where the backend language is set and differs from the
        // stored app language. Example: backend language A against a stored tag matching B offers
        // A and B; a stored tag matching nothing makes findLanguage return null, so the mismatch
        // holds but showLanguageDialog returns early.
        if (state.getBackendLanguage() != null && state.getBackendLanguage() != findLanguage(getPreferencesManager().getAppLanguage())) {
            showLanguageDialog(findLanguage(getPreferencesManager().getAppLanguage()), state.getBackendLanguage());
        }

        // These three are the profile card, the logout button and the contacts entry wired in
        // onViewCreated, and all are shown only when logged in.
        View[] views = new View[]{
                getView() == null ? null : getView().findViewById(R.id.c9_d_P0),
                getView() == null ? null : getView().findViewById(R.id.c9_d_J0),
                getView() == null ? null : getView().findViewById(R.id.c9_d_v),
        };

        // The loop bound 3 matches the array's length; each entry must be found, or
        // checkNotNullExpressionValue throws.
        for (int i = 0; i < 3; i++) {
            View currentView = views[i];
            Intrinsics.checkNotNullExpressionValue(currentView, "it");
            currentView.setVisibility(state.isLoggedIn() ? View.VISIBLE : View.GONE);
        }

        View view20 = getView();
        View view21 = null;
        View view22 = null;

        if (view20 == null) {
            view22 = null;
        } else {
            view22 = view20.findViewById(R.id.c9_d_I0);
        }
        Intrinsics.checkNotNullExpressionValue(view22, "loginButton");
        // The login button's visibility is the inverse of the logged-in controls above.
        view22.setVisibility(state.isLoggedIn() ? View.GONE : View.VISIBLE);

        View view23 = getView();
        View view24;
        if (view23 == null) {
            view24 = null;
        } else {
            view24 = view23.findViewById(R.id.c9_d_O1);
        }
        Intrinsics.checkNotNullExpressionValue(view24, "skeleton");
        // The skeleton and main layout are mutually exclusive on state.isLoading().
        view24.setVisibility(state.isLoading() ? View.VISIBLE : View.GONE);

        View view25 = getView();

        if (view25 != null) {
           view21 = view25.findViewById(R.id.c9_d_N0);
        }
        Intrinsics.checkNotNullExpressionValue(view21, "mainLayout");
        view21.setVisibility(state.isLoading() ? View.GONE : View.VISIBLE);
    }
}
