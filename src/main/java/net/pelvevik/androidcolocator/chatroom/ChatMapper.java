/*
 * Converts chat API fragments into the app's message model. mapMessage is the entry point: it
 * resolves an attached video call through mapVideoCallRoom, maps the sender and mentioned users
 * through mapUser, copies reactions and hands the parts to MessageFactory.createMessage. The
 * signed-in profile is read once at construction. It is used to find the user's own reaction and
 * to decide whether a message was sent or received. The zone from DateProvider turns each
 * message's update time into local time.
 */
package net.pelvevik.androidcolocator.chatroom;

import com.dravono.apps.android.chatapi.fragment.FileFragment;
import com.dravono.apps.android.chatapi.fragment.MessageFragment;
import com.dravono.apps.android.chatapi.fragment.UserFragment;
import com.dravono.apps.android.chatapi.fragment.VideoCallRoom;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.chat.AccountManager;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.logging.Logger;
import org.threeten.bp.ZonedDateTime;
import net.pelvevik.androidcolocator.message.MessageFactory;
import net.pelvevik.androidcolocator.messages.CallRoom;
import net.pelvevik.androidcolocator.messages.Message;
import net.pelvevik.androidcolocator.messages.Mention;
import net.pelvevik.androidcolocator.messages.MessageInfo;
import net.pelvevik.androidcolocator.messages.MessagePosition;
import net.pelvevik.androidcolocator.messages.MessageStatus;
import net.pelvevik.androidcolocator.messages.NotJoinedCallRoom;
import net.pelvevik.androidcolocator.messages.Profile;
import net.pelvevik.androidcolocator.messages.Reaction;
import net.pelvevik.androidcolocator.messages.VonageCallRoom;
import net.pelvevik.androidcolocator.messages.WherebyCallRoom;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.util.DateProvider;

public final class ChatMapper {

    private final MessageFactory messageMapper;

    private final DateProvider dateProvider;

    /**
     * Captured once in the constructor, so an account change afterwards is not seen by this
     * instance.
     */
    private final Profile currentUser;

    public ChatMapper(AccountManager chatAccountCommunicator, DateProvider dateProvider, MessageFactory messageMapper) {

        this.dateProvider = dateProvider;
        this.messageMapper = messageMapper;
        currentUser = chatAccountCommunicator.getAccount();
    }

    /**
     * Picks the call backend in a fixed order. Vonage join data wins, then a Whereby URL. With
     * neither, or with no join data at all, the result is a NotJoinedCallRoom carrying just the id
     * and the ended flag. Every branch assigns a room, so the result is never null. For example,
     * join data holding both Vonage and Whereby entries yields a VonageCallRoom.
     */
    public CallRoom mapVideoCallRoom(VideoCallRoom videoCallRoom) {
        CallRoom callRoom = null;

        VideoCallRoom.AsVideoCallJoinDataVonage asVideoAsVideoCallJoinDataVonage = null;
        WherebyCallRoom wherebyCallRoom = null;

        VideoCallRoom.JoinVideoCall joinVideoCall = videoCallRoom.getJoinVideoCall();

        if (joinVideoCall != null) {
            asVideoAsVideoCallJoinDataVonage = joinVideoCall.getAsVideoCallJoinDataVonage();
        }
        if (asVideoAsVideoCallJoinDataVonage != null) {
            List<Profile> participants = new ArrayList<>();
            // A participant whose user fragment cannot be turned into a Profile is left out rather
            // than failing the whole room.
            for (VideoCallRoom.Participant participant : videoCallRoom.getParticipants()) {
                Profile participantProfile = Profile.Companion.fromUserFragment(participant.getUser().getFragments().getUserFragment());
                if (participantProfile != null) {
                    participants.add(participantProfile);
                }
            }

            callRoom = new VonageCallRoom(
                    videoCallRoom.getId(),
                    asVideoAsVideoCallJoinDataVonage.getSessionId(),
                    asVideoAsVideoCallJoinDataVonage.getToken(),
                    asVideoAsVideoCallJoinDataVonage.getApiKey(),
                    participants,
                    videoCallRoom.getHasEnded()
            );
        }

        // Reached only when Vonage data was absent; the join data is read again because the first
        // lookup may itself have been null.
        if (callRoom == null) {
            VideoCallRoom.JoinVideoCall joinVideoCall1 = videoCallRoom.getJoinVideoCall();

            if (joinVideoCall1 != null) {
                VideoCallRoom.AsVideoCallJoinDataWhereBy asVideoCallJoinDataWhereBy = joinVideoCall1.getAsVideoCallJoinDataWhereBy();
                wherebyCallRoom = asVideoCallJoinDataWhereBy != null ? new WherebyCallRoom(videoCallRoom.getId(), asVideoCallJoinDataWhereBy.getUrl(), videoCallRoom.getHasEnded()) : null;
            }

            if (wherebyCallRoom == null) {
                callRoom = new NotJoinedCallRoom(videoCallRoom.getId(), videoCallRoom.getHasEnded());

            } else {
                callRoom = wherebyCallRoom;
            }
        }

        return callRoom;
    }

    /**
     * Null in gives null out; callers in this class treat a null result as a user that could not
     * be mapped and skip it.
     */
    public Profile mapUser(UserFragment chatUser) {
        return chatUser == null ? null : Profile.Companion.fromUserFragment(chatUser);
    }

    /**
     * Returns null when no sender can be mapped, and the mentions built before that check are then
     * discarded. Only the first attached file is passed on. Content is trimmed of surrounding
     * whitespace, and null content stays null.
     */
    public Message mapMessage(MessageFragment message) {
        FileFragment file = null;

        CallRoom callRoom;

        if (message.getVideoCallRoom() != null
                && message.getVideoCallRoom().getFragments() != null
                && message.getVideoCallRoom().getFragments().getVideoCallRoom() != null) {
            callRoom = mapVideoCallRoom(message.getVideoCallRoom().getFragments().getVideoCallRoom());

        } else {
            callRoom = null;
        }

        MessageFragment.File file1 = CollectionsKt.firstOrNull(message.getFiles());

        if (file1 != null && file1.getFile() != null && file1.getFile().getFragments() != null) {
            file = file1.getFile().getFragments().getFileFragment();
        }

        String content = message.getContent();
        String trimmedContent = content != null ? StringsKt.trim((CharSequence) content).toString() : null;
        Profile sender;

        if (message.getUser() != null && message.getUser().getFragments() != null && message.getUser().getFragments().getUserFragment() != null) {
            sender = this.mapUser(message.getUser().getFragments().getUserFragment());
        } else {
            sender = null;
        }

        List<Mention> mentionsList = new ArrayList<>();

        // A mention whose user maps to null is dropped, so the result can be shorter than the
        // fragment's mention list; start and end positions are copied unchanged.
        for (MessageFragment.Mention mention1 : message.getMentions()) {
            Profile mentionedUser = this.mapUser(mention1.getUser().getFragments().getUserFragment());
            Mention mentionResult;
            if (mentionedUser != null) {
                mentionResult = new Mention(mention1.getPosition().getStart(), mention1.getPosition().getEnd(), mentionedUser);
            } else {
                mentionResult = null;
            }

            if (mentionResult != null) {
                mentionsList.add(mentionResult);
            }
        }

        if (sender == null) {
            Logger.error("Message doesn't have a sender attached, skipping!");
            return null;
        }

        // Capacity hint only: the reaction count when it is a Collection, otherwise 10.
        List<Reaction> reactions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(message.getReactions(), 10));

        for (MessageFragment.Reaction reaction : message.getReactions()) {
            reactions.add(new Reaction(reaction.getName(), reaction.getChar_(), reaction.getCount()));
        }

        // First reaction that the current user took part in
        MessageFragment.Reaction ownReaction = null;

        // Later matching reactions are ignored, and the chosen one also stays in the full
        // reactions list, so it appears in both places.
        for (MessageFragment.Reaction candidate : message.getReactions()) {
            boolean reactedByCurrentUser = false;

            for (MessageFragment.ChannelUser channelUser : candidate.getChannelUsers()) {
                if (Intrinsics.areEqual(channelUser.getUserId(), this.currentUser != null ? this.currentUser.getId() : null)) {
                    reactedByCurrentUser = true;
                    break;
                }
            }

            if (reactedByCurrentUser) {
                ownReaction = candidate;
                break;
            }
        }

        Reaction myReaction;
        if (ownReaction == null) {
            myReaction = null;
        } else {
            myReaction = new Reaction(ownReaction.getName(), ownReaction.getChar_(), ownReaction.getCount());
        }

        String senderId = sender.getId();
        Profile account = this.currentUser;
        // SENT when the sender id equals the account id, with a missing account compared as null;
        // otherwise RECEIVED.
        MessageStatus messageStatus = Intrinsics.areEqual(senderId, account != null ? account.getId() : null) ? MessageStatus.SENT : MessageStatus.RECEIVED;
        // Keeps the same instant but shows it in the device zone; for example, 12:00Z becomes
        // 14:00 in a UTC+2 zone. Position is fixed at SINGLE here, so grouping is not decided by
        // this mapper.
        ZonedDateTime date = message.getUpdatedAt().withZoneSameInstant(this.dateProvider.systemZone());
        MessageInfo messageInfo = new MessageInfo(message.getId(), sender, date, messageStatus, MessagePosition.SINGLE, reactions, myReaction);
        return this.messageMapper.createMessage(callRoom, messageInfo, file, trimmedContent, message, mentionsList);
    }
}
