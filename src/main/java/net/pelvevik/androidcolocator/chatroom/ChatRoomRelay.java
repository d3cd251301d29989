package net.pelvevik.androidcolocator.chatroom;

import net.pelvevik.androidcolocator.c7.BehaviorRelay;
import net.pelvevik.androidcolocator.ok.Intrinsics;
import net.pelvevik.androidcolocator.ri.Observable;
import net.pelvevik.androidcolocator.rx.RxExtensionsKt;

/**
 * Holds the latest published ChatRoom and exposes it as a stream.
 */
public final class ChatRoomRelay {

    private final BehaviorRelay<ChatRoom> relayState = BehaviorRelay.u0();

    private final Observable<ChatRoom> relayStateStream;

    public ChatRoomRelay() {
        Intrinsics.g(this.relayState, "relay");
        // The stream is created once, so every caller of getChatRoomStream shares the same
        // Observable.
        this.relayStateStream = RxExtensionsKt.toObservable(this.relayState);
    }

    public final void publish(ChatRoom chatRoom) {
        this.relayState.d(chatRoom);
    }

    public final ChatRoom getCurrentChatRoom() {
        return this.relayState.w0();
    }

    public final Observable<ChatRoom> getChatRoomStream() {
        return this.relayStateStream;
    }
}
