package com.dravono.apps.feature.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravono.apps.core.data.ChatRepository;
import com.dravono.apps.core.ui.web.web.WebViewActivity;

import kotlin.text.h;

import net.pelvevik.androidcolocator.ck.i;
import net.pelvevik.androidcolocator.ck.t;
import net.pelvevik.androidcolocator.g1.b;
import net.pelvevik.androidcolocator.ok.f;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;

/**
 * Web view for a video call room. When the activity is destroyed, the room named in the intent is
 * left in the background.
 */
public final class VideoCallRoomActivity extends WebViewActivity {
    public static final Companion Companion = new Companion(null);
    private final i callRoomId;

    public ChatRepository chatsRepository;

    public VideoCallRoomActivity() {
        this.callRoomId = net.pelvevik.androidcolocator.ck.j.a(new CallRoomIdProvider());
    }

    private final String getCallRoomId() {
        return (String) this.callRoomId.getValue();
    }

    // Whereby room URLs get an extra query flag appended.
    @Override
    public String rewriteUrl(String url) {
        j.h(url, "url");
        return h.I(url, "whereby.com", false, 2, null) ? j.n(url, "&skipMediaPermissionPrompt") : url;
    }

    public final ChatRepository getChatsRepository() {
        ChatRepository chatRepository = this.chatsRepository;
        if (chatRepository != null) {
            return chatRepository;
        }
        // Reaching this point ends in a throw, so the field must be assigned before its first use.
        j.t("chatsRepository");
        throw null;
    }

    @Override
    protected void onDestroy() {
        // Leaves the room before the superclass teardown. Reading the id fails if the intent lacks
        // "call_room_id".
        ChatRepository chatsRepository = getChatsRepository();
        String callRoomId = getCallRoomId();
        j.g(callRoomId, "callRoomId");
        chatsRepository.leaveVideoCallRoomInBackground(callRoomId);
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(f $constructor_marker) {
            this();
        }

        /**
         * The "call_room_id" key must match the key read in CallRoomIdProvider.
         */
        public final Intent createIntent(Context context, String url, String callRoomId) {
            j.h(context, "context");
            j.h(url, "url");
            j.h(callRoomId, "callRoomId");
            Intent intent = new Intent(context, VideoCallRoomActivity.class);
            intent.putExtras(b.a(t.a("url", url), t.a("call_room_id", callRoomId)));
            return intent;
        }
    }

    final class CallRoomIdProvider extends k<String> implements net.pelvevik.androidcolocator.nk.a<String> {
        CallRoomIdProvider() {
            super(0);
        }

        @Override
        public final String c() {
            // Expects the extras and the id both to be present, as createIntent puts them.
            Bundle extras = VideoCallRoomActivity.this.getIntent().getExtras();
            j.f(extras);
            String string = extras.getString("call_room_id");
            j.f(string);
            return string;
        }
    }
}
