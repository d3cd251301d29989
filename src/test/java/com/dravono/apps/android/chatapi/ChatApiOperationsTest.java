/*
 * Runs the generated SendMessageMutation through Apollo's runtime in both directions. One test
 * composes a request body from its variables, and the other parses a response into MessageFragment
 * and the fragments nested inside it. Both tests share a single ScalarTypeAdapters, which maps the
 * DATETIME scalar to ZonedDateTime, and a single mutation built from a fixed CreateMessageInput.
 */
package com.dravono.apps.android.chatapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.CustomTypeValue;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.dravono.apps.android.chatapi.fragment.MessageFragment;
import com.dravono.apps.android.chatapi.fragment.UserFragment;
import com.dravono.apps.android.chatapi.type.CreateMessageInput;
import com.dravono.apps.android.chatapi.type.CustomType;
import com.dravono.apps.android.chatapi.type.MessageMentionInput;
import com.dravono.apps.android.chatapi.type.MessageMetaPositionInput;
import com.dravono.apps.android.chatapi.type.VoteState;
import java.util.Collections;
import okio.Buffer;
import org.junit.Test;
import org.threeten.bp.ZonedDateTime;

public class ChatApiOperationsTest {

    /**
     * decode turns the raw value into a string and parses it, so '2024-05-01T10:05Z' becomes a
     * ZonedDateTime at offset Z. encode writes the value's toString() back as a GraphQL string.
     */
    private static final ScalarTypeAdapters ADAPTERS = new ScalarTypeAdapters(Collections.singletonMap(CustomType.DATETIME,
            new CustomTypeAdapter<ZonedDateTime>() {
                @Override public ZonedDateTime decode(CustomTypeValue<?> value) { return ZonedDateTime.parse(value.value.toString()); }
                @Override public CustomTypeValue<?> encode(ZonedDateTime value) { return new CustomTypeValue.GraphQLString(value.toString()); }
            }));

    /**
     * The user is written with single quotes because it is spliced into the response string, which
     * converts every quote at the end. Its ExternalUser resource should fill both the interface
     * fragment and the ExternalUser fragment.
     */
    private static final String USER = "{'__typename':'User','id':'u1','unreadMessageCount':0,"
            + "'externalRessource':{'__typename':'ExternalUser','id':'p1','firstName':'Ada','lastName':'L','displayName':'Ada L'}}";

    /**
     * Two of the input fields are Input.absent() and are left out of the variables.
     * MessageMetaPositionInput(6, 3) is serialized as end 6 and start 3, so its first argument is
     * the end.
     */
    private final SendMessageMutation mutation = new SendMessageMutation("u1", new CreateMessageInput("c1", Input.optional("hi @Bo"),
            Input.absent(), Input.optional(Collections.singletonList(new MessageMentionInput(new MessageMetaPositionInput(6, 3), "u2"))),
            Input.absent()));

    @Test
    public void requestBodyCarriesTheMessageVariables() {
        String body = mutation.composeRequestBody(ADAPTERS).utf8();
        // The expected prefix shows that the absent inputs leave no key between content and
        // mentions, and that the position keys come out as end first, then start.
        assertTrue(body, body.startsWith("{\"operationName\":\"SendMessageMutation\",\"variables\":{\"asUserId\":\"u1\","
                + "\"message\":{\"channelId\":\"c1\",\"content\":\"hi @Bo\",\"mentions\":[{\"position\":{\"end\":6,\"start\":3},\"userId\":\"u2\"}]}},"
                + "\"query\":\"mutation SendMessageMutation("));
        // The query text must carry the definition of every fragment it spreads, or the server
        // could not resolve them.
        assertTrue(body.contains("fragment MessageFragment on Message"));
    }

    @Test
    public void responseIsParsedIntoMessageFragment() throws Exception {
        // The final replace turns every single quote into a double quote. This only works because
        // no value in the fixture contains an apostrophe.
        String json = ("{'data':{'postMessage':{'__typename':'Message','id':'m1','channelId':'c1','content':'hi','deleted':false,"
                + "'createdAt':'2024-05-01T10:00Z','updatedAt':'2024-05-01T10:05Z','type':'REGULAR','score':2,'ownVote':'UP',"
                + "'reactions':[{'__typename':'Reaction','name':'like','count':1,'char':'+','channelUsers':[{'__typename':'ChannelUser','userId':'u1'}]}],"
                + "'attachments':[{'__typename':'ExternalMessageAttachment','userId':'u2','type':'JOINED','displayName':'Bo'},{'__typename':'Other'}],"
                + "'mentions':[],'files':[],'links':[],'channelUser':null,'user':" + USER + ","
                + "'videoCallRoom':{'__typename':'VideoCallRoom','id':'v1','url':null,'hasEnded':false,'createdAt':'2024-05-01T10:00Z',"
                + "'isParticipant':true,'participants':[],'createdBy':null,"
                + "'joinVideoCall':{'__typename':'VideoCallJoinDataWhereBy','url':'https://room'}}}}}").replace('\'', '"');
        // The response is parsed from an okio Buffer with the same adapters, so createdAt and
        // updatedAt come back as ZonedDateTime.
        Response<SendMessageMutation.Data> response = mutation.parse(new Buffer().writeUtf8(json), ADAPTERS);

        MessageFragment message = response.getData().getPostMessage().getFragments().getMessageFragment();
        assertEquals("m1", message.getId());
        assertEquals(VoteState.UP, message.getOwnVote());
        assertEquals(ZonedDateTime.parse("2024-05-01T10:05Z"), message.getUpdatedAt());
        // The reaction field char is exposed as getChar_, presumably because char is a reserved
        // word in Java.
        assertEquals("+", message.getReactions().get(0).getChar_());
        assertEquals("Bo", message.getAttachments().get(0).getAsExternalMessageAttachment().getDisplayName());
        // The second attachment has __typename Other, so no inline fragment applies to it and the
        // accessor returns null instead of failing.
        assertNull(message.getAttachments().get(1).getAsExternalMessageAttachment());
        UserFragment.ExternalRessource.Fragments sender = message.getUser().getFragments().getUserFragment().getExternalRessource().getFragments();
        assertEquals("Ada L", sender.getExternalRessourceInterfaceFragment().getDisplayName());
        assertEquals("Ada", sender.getExternalUser().getFirstName());
        // The resource's __typename is ExternalUser, so the exhibitor fragment's type condition
        // does not match and that fragment is null.
        assertNull(sender.getExternalExhibitorFragment());
        com.dravono.apps.android.chatapi.fragment.VideoCallRoom.JoinVideoCall join =
                message.getVideoCallRoom().getFragments().getVideoCallRoom().getJoinVideoCall();
        assertEquals("https://room", join.getAsVideoCallJoinDataWhereBy().getUrl());
        // Only the WhereBy variant matches the join data's __typename, so the Vonage accessor
        // returns null.
        assertNull(join.getAsVideoCallJoinDataVonage());
    }
}
