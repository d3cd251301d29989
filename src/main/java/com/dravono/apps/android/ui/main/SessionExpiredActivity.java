/*
 * Screen shown when a session has expired: it inflates its layout and sets its action button to
 * start the launch intent built by the application, which acts as the Navigator. Theme coloring
 * sets the same button's background tint. The nested Launcher builds the intent that opens this
 * screen in a fresh task and clears the screens before it.
 */
package com.dravono.apps.android.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.Button;

import com.dravono.apps.android.confex.R;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.base.BaseScreen;
import net.pelvevik.androidcolocator.navigator.Navigator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SessionExpiredActivity extends BaseScreen {
    public static final Launcher Companion = new Launcher(null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_session_expired);
        ((Button) this.findViewById(R.id.actionButton)).setOnClickListener((it) -> {
            this.startActivity(this.getNavigator().createLaunchIntent(this));
        });
    }

    /**
     * The application is the app's Navigator; its launch intent is the start screen.
     */
    private Navigator getNavigator() {
        // The cast throws ClassCastException if the Application subclass does not implement
        // Navigator.
        return (Navigator) this.getApplication();
    }

    @Override
    protected void applyColoring(Coloring coloring) {
        // The superclass coloring runs first, so the button tint set below is applied after it.
        super.applyColoring(coloring);
        ((Button) this.findViewById(R.id.actionButton)).setBackgroundTintList(ViewExtensionsKt.toColorStateList(coloring.getButtonColor()));
        ((Button) this.findViewById(R.id.actionButton)).setBackgroundTintMode(PorterDuff.Mode.SRC_OVER);
    }

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * The marker argument is ignored; Companion is created through this constructor by passing
         * null.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context) {
            // NEW_TASK and CLEAR_TASK together discard the existing
            // task, so back cannot return to screens from the expired session.
            return new Intent(context, SessionExpiredActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
    }

}
