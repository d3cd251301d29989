package com.dravono.apps.feature.chat.chatroom;

import com.dravono.apps.android.chatapi.fragment.MessageFragment;
import com.dravono.apps.android.chatapi.type.VoteState;
import com.dravono.apps.core.data.ChatRepository;

import java.net.UnknownHostException;

import net.pelvevik.androidcolocator.chatroom.g0;
import net.pelvevik.androidcolocator.ri.o;
import net.pelvevik.androidcolocator.messages.e;
import net.pelvevik.androidcolocator.messages.w;

/**
 * Toggles the current user's vote on a message and produces an expected copy of that message after
 * the vote.
 */
public final class VoteUseCase {
  private final ChatRepository chatsRepository;
  private final net.pelvevik.androidcolocator.ab.a appStateManager;
  private final g0 mapper;

  public VoteUseCase(
      ChatRepository chatsRepository,
      net.pelvevik.androidcolocator.ab.a appStateManager,
      g0 mapper) {
    this.chatsRepository = chatsRepository;
    this.appStateManager = appStateManager;
    this.mapper = mapper;
  }

  public o<w> toggleVote(w message) {
    // When the app-state check fails, this returns an UnknownHostException error without calling
    // the repository.
    if (!appStateManager.i()) {
      return o.C(new UnknownHostException());
    }

    // The expected copy flips C() and moves D() by one. For example, a voted message with D() = 5
    // becomes unvoted with 4.
    int modifier = message.C() ? -1 : 1;
    w expected = w.A(
        message, null, null, !message.C(), message.D() + modifier, null, 19, null
    );

    // An existing vote is removed with NONE. Otherwise an UP vote is sent.
    VoteState vote = message.C() ? VoteState.NONE : VoteState.UP;

    o<w> expectedObservable = net.pelvevik.androidcolocator.cb.k.v(
        chatsRepository.voteOnMessage(message.getId(), vote).I(),
        (MessageFragment fragment) -> {
          e it = mapper.c(fragment);
          // Mapped results that are not a w come out as null.
          return it instanceof w ? (w) it : null;
        })
        .j0(expected);

    return net.pelvevik.androidcolocator.cb.k.o(expectedObservable, message);
  }
}
