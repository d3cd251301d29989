/*
 * Shows a video call room inside the shared web view screen. Companion.createIntent puts the page
 * URL and the room id into the intent extras. The room id is read lazily from those extras, and
 * onDestroy uses it to tell the ChatRepository to leave the room in the background.
 * chatsRepository must be assigned from outside before the activity is destroyed.
 */
package com.dravono.apps.feature.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravono.apps.core.data.ChatRepository;
import com.dravono.apps.core.ui.web.web.WebViewActivity;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.TuplesKt;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoCallRoomActivity extends WebViewActivity {
    public static final Companion Companion = new Companion(null);
    private final Lazy callRoomId;

    public ChatRepository chatsRepository;

    public VideoCallRoomActivity() {
        // Lazy, so the extras are read on first use, from the intent the activity was started
        // with.
        this.callRoomId = kotlin.LazyKt.lazy(new CallRoomIdProvider());
    }

    private final String getCallRoomId() {
        return (String) this.callRoomId.getValue();
    }

    // Whereby room URLs get an extra query flag appended.
    @Override
    public String rewriteUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return StringsKt.contains(url, "whereby.com", false) ? Intrinsics.stringPlus(url, "&skipMediaPermissionPrompt") : url;
    }

    public final ChatRepository getChatsRepository() {
        ChatRepository chatRepository = this.chatsRepository;
        if (chatRepository != null) {
            return chatRepository;
        }
        // Throws UninitializedPropertyAccessException when the repository was never assigned. The
        // throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("chatsRepository");
        throw null;
    }

    @Override
    protected void onDestroy() {
        ChatRepository chatsRepository = getChatsRepository();
        String callRoomId = getCallRoomId();
        Intrinsics.checkNotNullExpressionValue(callRoomId, "callRoomId");
        // The leave call is issued before the base class tears down the screen. It fails with an
        // exception if the repository was never assigned.
        chatsRepository.leaveVideoCallRoomInBackground(callRoomId);
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final Intent createIntent(Context context, String url, String callRoomId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(callRoomId, "callRoomId");
            Intent intent = new Intent(context, VideoCallRoomActivity.class);
            // Under "call_room_id", the key that CallRoomIdProvider reads back.
            intent.putExtras(BundleKt.bundleOf(TuplesKt.to("url", url), TuplesKt.to("call_room_id", callRoomId)));
            return intent;
        }
    }

    final class CallRoomIdProvider extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
        CallRoomIdProvider() {
            super(0);
        }

        @Override
        public final String invoke() {
            // Throws if the intent has no extras or no room id. Intents built by
            // Companion.createIntent always carry both.
            Bundle extras = VideoCallRoomActivity.this.getIntent().getExtras();
            Intrinsics.checkNotNull(extras);
            String callRoomId = extras.getString("call_room_id");
            Intrinsics.checkNotNull(callRoomId);
            return callRoomId;
        }
    }
}
