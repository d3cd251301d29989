package com.dravono.apps.feature.chat.chatroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.dravono.apps.core.ui.base.ToolbarLessNavActivity;

import net.pelvevik.androidcolocator.ck.i;
import net.pelvevik.androidcolocator.base.k0;
import net.pelvevik.androidcolocator.base.o;
import net.pelvevik.androidcolocator.chat.k;
import net.pelvevik.androidcolocator.chatroom.c0;
import net.pelvevik.androidcolocator.ok.f;
import net.pelvevik.androidcolocator.ok.j;

/**
 * Hosts the chat navigation graph and uses the launching intent's extras as its start arguments.
 */
public final class ChatRoomActivity extends ToolbarLessNavActivity<k0, o> {
    public static final Companion Companion = new Companion(null);
    private final i extras;
    private final int navGraphId = k.a;

    public ChatRoomActivity() {
        this.extras = net.pelvevik.androidcolocator.ck.j.a(new ExtrasProvider());
    }

    @Override
    public void onRenderState(k0 state) {
        j.h(state, "state");
    }

    @Override
    protected int getNavGraphId() {
        return this.navGraphId;
    }

    @Override
    protected Bundle getStartArgs() {
        // Hands over the whole extras bundle, including anything beyond what createIntent put
        // there.
        return (Bundle) this.extras.getValue();
    }

    @Override
    protected void onToolbarChanged(Toolbar toolbar) {
        super.onToolbarChanged(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.s(true);
        }
    }

    @Override
    public o createViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(o.class);
        j.g(viewModel, "ViewModelProviders.of(this, viewModelFactory)[DefaultViewModel::class.java]");
        return (o) viewModel;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(f $constructor_marker) {
            this();
        }

        // Bits set in mask select the default value for the matching argument.
        public static Intent createIntent$default(Companion companion, Context context, String chatRoomId, String title, boolean settingsAccess, boolean showMuteOption, boolean muteEnabled, int mask, Object handler) {
            return companion.createIntent(context, chatRoomId, title, (mask & 8) != 0 ? false : settingsAccess, (mask & 16) != 0 ? false : showMuteOption, (mask & 32) != 0 ? true : muteEnabled);
        }

        // Bits set in mask select the default value for the matching argument.
        public static Intent createIntentForUser$default(Companion companion, Context context, String userId, String name, String avatarUrl, boolean showMuteOption, boolean muteEnabled, int mask, Object handler) {
            return companion.createIntentForUser(context, userId, name, avatarUrl, (mask & 16) != 0 ? false : showMuteOption, (mask & 32) != 0 ? true : muteEnabled);
        }

        public final Intent createIntent(Context context, String chatRoomId, String title, boolean settingsAccess, boolean showMuteOption, boolean muteEnabled) {
            j.h(context, "context");
            j.h(chatRoomId, "chatRoomId");
            Intent intent = new Intent(context, ChatRoomActivity.class);
            // Opens by room id, leaving the user id and name null.
            intent.putExtras(new c0(chatRoomId, null, null, title, settingsAccess, showMuteOption, false, muteEnabled, 70, null).i());
            return intent;
        }

        /**
         * Opens a chat by user id with no room id. Settings access is always false on this route.
         */
        public final Intent createIntentForUser(Context context, String userId, String name, String avatarUrl, boolean showMuteOption, boolean muteEnabled) {
            j.h(context, "context");
            j.h(userId, "userId");
            Intent intent = new Intent(context, ChatRoomActivity.class);
            intent.putExtras(new c0(null, userId, name, avatarUrl, false, showMuteOption, false, muteEnabled, 81, null).i());
            return intent;
        }
    }

    final class ExtrasProvider extends net.pelvevik.androidcolocator.ok.k<Bundle> implements net.pelvevik.androidcolocator.nk.a<Bundle> {
        ExtrasProvider() {
            super(0);
        }

        @Override
        public final Bundle c() {
            // Fails if the activity was started without extras, which createIntent and
            // createIntentForUser always supply.
            Bundle extras = ChatRoomActivity.this.getIntent().getExtras();
            j.f(extras);
            j.g(extras, "intent.extras!!");
            return extras;
        }
    }
}
