/*
 * Toggles the user's vote on a question message optimistically. It first emits a locally predicted
 * copy, then the message as mapped from the server reply. When offline it fails at once with
 * UnknownHostException and sends no request. A voted message is sent VoteState.NONE and an unvoted
 * one VoteState.UP.
 */
package com.dravono.apps.feature.chat.chatroom;

import com.dravono.apps.android.chatapi.fragment.MessageFragment;
import com.dravono.apps.android.chatapi.type.VoteState;
import com.dravono.apps.core.data.ChatRepository;

import java.net.UnknownHostException;

import net.pelvevik.androidcolocator.chatroom.ChatMapper;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import io.reactivex.rxjava3.core.Observable;
import net.pelvevik.androidcolocator.messages.Message;
import net.pelvevik.androidcolocator.messages.QuestionMessage;
import net.pelvevik.androidcolocator.rx.RxExtensionsKt;

public final class VoteUseCase {
  private final ChatRepository chatsRepository;
  private final AppStateManager appStateManager;
  private final ChatMapper mapper;

  public VoteUseCase(
      ChatRepository chatsRepository,
      AppStateManager appStateManager,
      ChatMapper mapper) {
    this.chatsRepository = chatsRepository;
    this.appStateManager = appStateManager;
    this.mapper = mapper;
  }

  public Observable<QuestionMessage> toggleVote(QuestionMessage message) {
    if (!appStateManager.isOnline()) {
      return Observable.error(new UnknownHostException());
    }

    // The expected copy flips isDidVote() and moves getScore() by one. For example, a voted message with getScore() = 5
    // becomes unvoted with 4.
    int modifier = message.isDidVote() ? -1 : 1;
    QuestionMessage expected = QuestionMessage.copy$default(
        message, null, null, !message.isDidVote(), message.getScore() + modifier, null, 19, null
    );

    // The sent vote is decided by the same isDidVote() flag as the prediction, so the server is
    // asked for the state that the expected copy shows.
    VoteState vote = message.isDidVote() ? VoteState.NONE : VoteState.UP;

    // mapNotNull drops a reply that does not map to a QuestionMessage, so a subscriber may see
    // only the predicted copy.
    Observable<QuestionMessage> expectedObservable = RxExtensionsKt.mapNotNull(
        chatsRepository.voteOnMessage(message.getId(), vote).toObservable(),
        (MessageFragment fragment) -> {
          Message it = mapper.mapMessage(fragment);
          // Mapped results that are not a QuestionMessage come out as null.
          return it instanceof QuestionMessage ? (QuestionMessage) it : null;
        })
        .startWithItem(expected);

    // The untouched original message is handed to onErrorEmitItemThenError, so a failed request
    // can be followed by the state from before the vote.
    return RxExtensionsKt.onErrorEmitItemThenError(expectedObservable, message);
  }
}
