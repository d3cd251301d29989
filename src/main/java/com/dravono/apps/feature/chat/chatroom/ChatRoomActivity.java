/*
 * Hosts the chat navigation graph in an activity that has no toolbar of its own. The Companion
 * methods build the launch intent with a ChatRoomArgs bundle, either by room id or by user id. On
 * start, those same extras are handed to the graph as its start arguments. The screen itself
 * renders no state. It supplies a DefaultViewModel from the base class's factory, and it turns on
 * the up arrow whenever a fragment sets a toolbar.
 */
package com.dravono.apps.feature.chat.chatroom;

import com.dravono.apps.android.confex.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.dravono.apps.core.ui.base.ToolbarLessNavActivity;

import kotlin.Lazy;
import net.pelvevik.androidcolocator.base.DefaultViewModel;
import net.pelvevik.androidcolocator.base.ViewState;
import net.pelvevik.androidcolocator.chatroom.ChatRoomArgs;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatRoomActivity extends ToolbarLessNavActivity<ViewState, DefaultViewModel> {
    public static final Companion Companion = new Companion(null);
    private final Lazy extras;
    /**
     * The navigation graph resource that the base class inflates.
     */
    private final int navGraphId = R.navigation.chat_k_a;

    public ChatRoomActivity() {
        this.extras = kotlin.LazyKt.lazy(new ExtrasProvider());
    }

    @Override
    public void onRenderState(ViewState state) {
        // Does nothing beyond the null check. The fragments in the graph draw the UI.
        Intrinsics.checkNotNullParameter(state, "state");
    }

    @Override
    protected int getNavGraphId() {
        return this.navGraphId;
    }

    @Override
    protected Bundle getStartArgs() {
        // Read once from the launch intent and passed to the graph as start arguments, so the
        // intent must carry extras.
        return (Bundle) this.extras.getValue();
    }

    @Override
    protected void onToolbarChanged(Toolbar toolbar) {
        super.onToolbarChanged(toolbar);
        // Runs on every toolbar change, because each new toolbar becomes the support action bar
        // and needs the up arrow turned on again.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public DefaultViewModel createViewModel() {
        // Scoped to this activity through the base class's factory, so the same instance is
        // returned across configuration changes.
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(DefaultViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[DefaultViewModel::class.java]");
        return (DefaultViewModel) viewModel;
    }

    /** Static form of Companion.createIntent, with the later flags at their defaults. */
    public static final Intent createIntent(Context context, String chatRoomId, String title, boolean settingsAccess) {
        // Passes showMuteOption false and muteEnabled true.
        return Companion.createIntent(context, chatRoomId, title, settingsAccess, false, true);
    }

    /** Static form of Companion.createIntentForUser, with the last flag at its default. */
    public static final Intent createIntentForUser(Context context, String userId, String name, String avatarUrl, boolean showMuteOption) {
        // Passes muteEnabled true.
        return Companion.createIntentForUser(context, userId, name, avatarUrl, showMuteOption, true);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        // Bits set in mask select the default value for the matching argument.
        public static Intent createIntent$default(Companion companion, Context context, String chatRoomId, String title, boolean settingsAccess, boolean showMuteOption, boolean muteEnabled, int mask, Object handler) {
            // handler is ignored. Example: mask 24 (8 + 16) forces settingsAccess and
            // showMuteOption to false and passes muteEnabled through unchanged. Mask 32 alone
            // forces muteEnabled to true.
            return companion.createIntent(context, chatRoomId, title, (mask & 8) != 0 ? false : settingsAccess, (mask & 16) != 0 ? false : showMuteOption, (mask & 32) != 0 ? true : muteEnabled);
        }

        // Bits set in mask select the default value for the matching argument.
        public static Intent createIntentForUser$default(Companion companion, Context context, String userId, String name, String avatarUrl, boolean showMuteOption, boolean muteEnabled, int mask, Object handler) {
            // Only bits 16 and 32 are read here. Example: mask 48 gives showMuteOption false and
            // muteEnabled true, whatever values were passed.
            return companion.createIntentForUser(context, userId, name, avatarUrl, (mask & 16) != 0 ? false : showMuteOption, (mask & 32) != 0 ? true : muteEnabled);
        }

        public final Intent createIntent(Context context, String chatRoomId, String title, boolean settingsAccess, boolean showMuteOption, boolean muteEnabled) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(chatRoomId, "chatRoomId");
            Intent intent = new Intent(context, ChatRoomActivity.class);
            // The room id fills the first slot, the second and third slots are null, and the
            // seventh is false. The title may be null.
            intent.putExtras(new ChatRoomArgs(chatRoomId, null, null, title, settingsAccess, showMuteOption, false, muteEnabled, 70, null).toBundle());
            return intent;
        }

        /**
         * Opens a chat by user id with no room id. Settings access is always false on this route. The toolbar shows the
         * person's name as the title until the room's own title comes (the room shows no avatar).
         */
        public final Intent createIntentForUser(Context context, String userId, String name, String avatarUrl, boolean showMuteOption, boolean muteEnabled) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(userId, "userId");
            Intent intent = new Intent(context, ChatRoomActivity.class);
            // The room id slot is null. The name is passed twice, in the third slot and in the
            // fourth slot that createIntent uses for the title.
            intent.putExtras(new ChatRoomArgs(null, userId, name, name, false, showMuteOption, false, muteEnabled, 81, null).toBundle());
            return intent;
        }
    }

    final class ExtrasProvider extends kotlin.jvm.internal.Lambda<Bundle> implements kotlin.jvm.functions.Function0<Bundle> {
        ExtrasProvider() {
            super(0);
        }

        @Override
        public final Bundle invoke() {
            Bundle extras = ChatRoomActivity.this.getIntent().getExtras();
            // Throws when the activity was started without extras. Intents built by the Companion
            // methods always have them.
            Intrinsics.checkNotNull(extras);
            Intrinsics.checkNotNullExpressionValue(extras, "intent.extras!!");
            return extras;
        }
    }
}
