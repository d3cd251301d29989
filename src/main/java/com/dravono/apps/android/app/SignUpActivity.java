package com.dravono.apps.android.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.DeepLink;

import net.pelvevik.androidcolocator.base.BaseScreen;
import net.pelvevik.androidcolocator.login.LoginIntentFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Any of these three URIs opens this screen as well as createIntent; either way onCreate closes it
 * at once (with both token extras present, it hands them to the login page first).
 */
@DeepLink({"confex://registration/event", "confex://registration/signup", "confex://registration/login"})
public final class SignUpActivity extends BaseScreen {

    public static final Companion Companion = new Companion(null);

    public LoginIntentFactory navigator;

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        /**
         * The extra keys must match those read in onCreate, where a missing signup is read as
         * true and a missing clear_back_stack as false (the navigator starts the main tabs as the root).
         */
        public final Intent createIntent(Context context, String refreshToken, String accessToken, boolean isSignUp, boolean clearBackStack) {
            Intent intent = new Intent(context, SignUpActivity.class);
            intent.putExtra("access_token", accessToken);
            intent.putExtra("refresh_token", refreshToken);
            intent.putExtra("signup", isSignUp);
            intent.putExtra("clear_back_stack", clearBackStack);
            return intent;
        }
    }

    // Never returns null: an unset navigator goes to Intrinsics.throwUninitializedPropertyAccessException, and if that returns, throw null raises a
    // NullPointerException.
    public final LoginIntentFactory getNavigator() {
        LoginIntentFactory loginIntentFactory = this.navigator;
        if (loginIntentFactory != null) {
            return loginIntentFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        throw null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String stringExtra = getIntent().getStringExtra("access_token");
        String stringExtra2 = getIntent().getStringExtra("refresh_token");
        boolean booleanExtra = getIntent().getBooleanExtra("signup", true);
        boolean booleanExtra2 = getIntent().getBooleanExtra("clear_back_stack", false);
        if (stringExtra == null || stringExtra2 == null) {
            finish();
            return;
        }
        // Refresh token is passed before access token, the same order createIntent takes them.
        Intent createWebViewIntent = getNavigator().createWebViewIntent(this, stringExtra2, stringExtra, booleanExtra);
        // setFlags replaces any flags already on the intent instead of adding to them.
        if (booleanExtra2) {
            createWebViewIntent.setFlags(268468224);
        }
        // Closed before the page starts, so the page goes to the main tabs' task, not a link's caller's.
        finish();
        startActivity(createWebViewIntent);
    }
}
