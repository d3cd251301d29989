/*
 * Shows the login page in a web view and watches its navigations for a redirect that carries an
 * access token and a refresh token. Companion.createIntent builds the page URL from the configured
 * host and puts the base web-view arguments, a perform-login flag and an optional event id into
 * the intent extras. getGetUrl later adds the event id to that URL as encoded state. When
 * interceptUrl sees the token redirect, it either logs in through the presenter, whose state then
 * closes the screen, or hands the tokens to the navigator's login intent.
 */
package com.dravono.apps.feature.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.dravono.apps.core.ui.web.web.BaseWebViewActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.Charsets;

import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import net.pelvevik.androidcolocator.login.LoginIntentFactory;
import net.pelvevik.androidcolocator.login.LoginPresenter;
import net.pelvevik.androidcolocator.login.LoginViewState;

public final class LoginWebViewActivity extends BaseWebViewActivity<LoginViewState, LoginPresenter> {

    private static final String KEY_PERFORM_LOGIN = "key_perform_login";
    private static final String KEY_EVENT_ID = "key_event_id";

    public static final Companion Companion = new Companion();

    public LoginIntentFactory navigator;

    public Gson gson;

    /**
     * Read lazily from the intent on first use rather than in the constructor, and it defaults to
     * false when the extra is absent.
     */
    private final Lazy performLogin;

    public LoginWebViewActivity() {
        performLogin = LazyKt.lazy(() -> getIntent().getBooleanExtra(KEY_PERFORM_LOGIN, false));
    }

    private boolean getPerformLogin() {
        return (Boolean) performLogin.getValue();
    }

    @Override
    protected void onLoggedOut(boolean isLoggedOut) {

    }

    // Passes the event id to the login page as Base64-encoded JSON state.
    @Override
    public String getGetUrl() {
        // For a non-null event id, the id is wrapped in LoginState and turned into JSON by Gson,
        // then Base64-encoded without line breaks and URI-escaped so that '+', '/' and '=' survive
        // as a query value.
        String url = super.getGetUrl();
        Bundle extras = getIntent().getExtras();
        String eventId;
        if (extras == null) {
            eventId = null;
        } else {
            eventId = extras.getString(KEY_EVENT_ID);
        }
        if (eventId == null) {
            return url;
        }
        String json = getGson().toJson(new LoginState(eventId));
        byte[] bytes = json.getBytes(Charsets.UTF_8);
        // A plain '&' is enough because the URL from createIntent already has a query string after
        // '?'.
        return url + "&state=" + Uri.encode(Base64.encodeToString(bytes, Base64.NO_WRAP));
    }

    @Override
    public LoginPresenter createViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(LoginPresenter.class);
        return (LoginPresenter) viewModel;
    }

    public final Gson getGson() {
        return gson;
    }

    public final LoginIntentFactory getNavigator() {
        return navigator;
    }

    @Override
    public void onRenderState(LoginViewState state) {
        // Closes the screen only after the presenter reports a completed login, which happens on
        // the perform-login path.
        if (state.getDidLogIn()) {
            finish();
        }
    }

    @Override
    public boolean interceptUrl(String url) {
        Uri uri = Uri.parse(url);

        // The flag is false when 'signup' is absent and is only passed on along the navigator
        // path.
        boolean isSignUp = uri.getBooleanQueryParameter("signup", false);
        String header = uri.getQueryParameter("access_token");
        String refreshToken = uri.getQueryParameter("refresh_token");

        // Both tokens must be present and the URL must match both scheme and authority; if
        // anything is missing, the URL goes to the base class instead.
        if ("dravono".equals(uri.getScheme()) && "registration".equals(uri.getAuthority())
                && header != null && refreshToken != null) {
            if (getPerformLogin()) {
                getViewModel().login(refreshToken, header);
            } else {
                startActivity(getNavigator().createLoginIntent(this, refreshToken, header, isSignUp));
            }
            return true;
        }
        return super.interceptUrl(url);
    }

    public static final class Companion {
        private Companion() {}

        public final Intent createIntent(Context context, EnvironmentConfig config, String eventId, boolean performLogin) {
            Intent intent = new Intent(context, LoginWebViewActivity.class);
            String url = "https://" + config.getUniversalLinkHost()
                    + "/login?include_refresh_token=true&redirect_url=dravono://registration/signup";
            // The login-specific keys are added to the same bundle as the base arguments, so one
            // putExtras call carries everything; a null eventId makes getGetUrl leave the URL
            // unchanged.
            Bundle args = BaseWebViewActivity.Companion.createArguments(url, null, true);
            args.putBoolean(KEY_PERFORM_LOGIN, performLogin);
            args.putString(KEY_EVENT_ID, eventId);
            intent.putExtras(args);
            return intent;
        }
    }
}
