/*
 * Holds the current chat room in a BehaviorRelay so it can be read synchronously or observed.
 * publish pushes a new room, and getCurrentChatRoom returns the latest one, or null before the
 * first publish. The stream is built once in the constructor and the same Observable is handed to
 * every caller.
 */
package net.pelvevik.androidcolocator.chatroom;

import com.jakewharton.rxrelay3.BehaviorRelay;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;
import net.pelvevik.androidcolocator.rx.RxExtensionsKt;

public final class ChatRoomRelay {

    private final BehaviorRelay<ChatRoom> relayState = BehaviorRelay.create();

    private final Observable<ChatRoom> relayStateStream;

    public ChatRoomRelay() {
        Intrinsics.checkNotNullExpressionValue(this.relayState, "relay");
        this.relayStateStream = RxExtensionsKt.getAsObservable(this.relayState);
    }

    public final void publish(ChatRoom chatRoom) {
        this.relayState.accept(chatRoom);
    }

    public final ChatRoom getCurrentChatRoom() {
        return this.relayState.getValue();
    }

    public final Observable<ChatRoom> getChatRoomStream() {
        return this.relayStateStream;
    }
}
