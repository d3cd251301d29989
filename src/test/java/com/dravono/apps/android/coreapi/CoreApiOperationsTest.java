/*
 * Drives MyConnectionsQuery and ProgramQuery through the Apollo runtime. The tests build request
 * bodies from variables and parse a connections page whose nodes are either a user or a contact.
 * They also reject a null in a non-null field and parse a program together with its speakers from
 * one response. CONNECTIONS is shared by the parsing test and the null test, which derives its
 * broken input from it by a single replacement.
 */
package com.dravono.apps.android.coreapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.dravono.apps.android.coreapi.type.Core_PlanningFormatEnum;
import okio.Buffer;
import org.junit.Test;

/** The core API operations of the first commit, through the Apollo 2.5 runtime they plug into. */
public class CoreApiOperationsTest {

    /**
     * The page has two nodes: a Core_ConnectionUser u1 with one tag, and a Core_ConnectionContact
     * c7 whose tags are null. nextCursor n2 is the value a follow-up request passes as after.
     */
    private static final String CONNECTIONS = "{\"data\":{\"Core_connections\":{\"__typename\":\"Core_EdgeListConnectionUnion\","
            + "\"pageInfo\":{\"__typename\":\"Core_PageInfoType\",\"totalEdges\":2,\"nextCursor\":\"n2\",\"hasNextPage\":true,\"hasPreviousPage\":false},"
            + "\"nodes\":["
            + "{\"__typename\":\"Core_ConnectionUser\",\"createdAt\":\"2024-03-01T10:15:00+01:00\","
            + "\"tags\":[{\"__typename\":\"Core_Tag\",\"value\":\"lead\"}],\"id\":\"u1\",\"firstName\":\"Ada\",\"lastName\":\"Byron\","
            + "\"jobTitle\":null,\"organization\":\"AE\",\"photoUrl\":null,\"photoThumbnail\":null,\"userStatus\":\"ACTIVE\","
            + "\"userInfo\":{\"__typename\":\"Core_UserInfo\",\"hasReceivedRequest\":false,\"hasSentRequest\":false,"
            + "\"isConnected\":true,\"isSelf\":false,\"isUser\":true,\"presenceStatus\":\"ONLINE\"}},"
            + "{\"__typename\":\"Core_ConnectionContact\",\"id\":\"c7\",\"createdAt\":\"2024-03-02T08:00:00Z\",\"tags\":null,"
            + "\"firstName\":\"Bob\",\"lastName\":null,\"jobTitle\":null,\"organization\":null,\"photoUrl\":null,"
            + "\"photoThumbnail\":null,\"userStatus\":null,\"userInfo\":{\"__typename\":\"Core_UserInfo\",\"hasReceivedRequest\":false,"
            + "\"hasSentRequest\":false,\"isConnected\":false,\"isSelf\":false,\"isUser\":false,\"presenceStatus\":null}}"
            + "]}}}";

    @Test
    public void requestBodyCarriesTheVariablesAndTheDocument() {
        // With after absent, only count appears in the variables, giving {"count":20}.
        String body = new MyConnectionsQuery(Input.absent(), 20).composeRequestBody().utf8();
        assertTrue(body, body.startsWith("{\"operationName\":\"MyConnectionsQuery\",\"variables\":{\"count\":20},\"query\":\"query MyConnectionsQuery("));
        // The next page sends the previous nextCursor as after, and after is written ahead of
        // count.
        String next = new MyConnectionsQuery(Input.optional("n2"), 20).composeRequestBody().utf8();
        assertTrue(next, next.contains("\"variables\":{\"after\":\"n2\",\"count\":20}"));

        String program = new ProgramQuery("p9").composeRequestBody().utf8();
        assertTrue(program, program.contains("\"variables\":{\"programId\":\"p9\"}"));
        // ProgramQuery spreads PageInfoBis, so its document must carry that fragment's definition.
        assertTrue(program, program.contains("fragment PageInfoBis on Core_PageInfo"));
    }

    @Test
    public void parsesInlineFragmentsListsAndDateTimes() throws Exception {
        Response<MyConnectionsQuery.Data> response = new MyConnectionsQuery(Input.absent(), 20)
                .parse(new Buffer().writeUtf8(CONNECTIONS));
        MyConnectionsQuery.Core_connections connections = response.getData().getCore_connections();
        // totalEdges is read through the PageInfo fragment, giving 2, which matches the two nodes.
        assertEquals(2, connections.getPageInfo().getFragments().getPageInfo().getTotalEdges());
        assertEquals("n2", connections.getPageInfo().getFragments().getPageInfo().getNextCursor());

        MyConnectionsQuery.Node user = connections.getNodes().get(0);
        // The node's __typename is Core_ConnectionUser, so only that inline fragment is filled and
        // the contact accessor is null.
        assertNull(user.getAsCore_ConnectionContact());
        MyConnectionsQuery.AsCore_ConnectionUser asUser = user.getAsCore_ConnectionUser();
        // Without adapters, createdAt stays the server's string, offset included.
        assertEquals("2024-03-01T10:15:00+01:00", asUser.getCreatedAt());
        assertEquals("lead", asUser.getTags().get(0).getValue());
        assertEquals("u1", asUser.getFragments().getBasicUserInfo().getId());
        // The user's name comes from BasicPersonInfo, which is nested inside BasicUserInfo.
        assertEquals("Ada", asUser.getFragments().getBasicUserInfo().getFragments().getBasicPersonInfo().getFirstName());

        // The contact reaches its person fields directly through BasicPersonInfo, with no
        // BasicUserInfo layer in between.
        MyConnectionsQuery.AsCore_ConnectionContact contact = connections.getNodes().get(1).getAsCore_ConnectionContact();
        assertNull(connections.getNodes().get(1).getAsCore_ConnectionUser());
        assertEquals("c7", contact.getId());
        // tags may be null on a contact, while a tag's value may not be, as the next test shows.
        assertNull(contact.getTags());
        assertFalse(contact.getFragments().getBasicPersonInfo().getUserInfo().getFragments().getUserInfo().isUser());
    }

    @Test
    public void nullInANonNullFieldFailsTheParse() {
        // Only the first node's tag value becomes null, because "value":"lead" occurs once in the
        // fixture.
        String broken = CONNECTIONS.replace("\"value\":\"lead\"", "\"value\":null");
        assertThrows(NullPointerException.class,
                () -> new MyConnectionsQuery(Input.absent(), 20).parse(new Buffer().writeUtf8(broken)));
    }

    @Test
    public void parsesTheMergedProgramQuery() throws Exception {
        String json = "{\"data\":{\"program\":{\"__typename\":\"Core_Planning\",\"id\":\"p9\",\"title\":\"Keynote\","
                + "\"bannerUrl\":null,\"isBookmarked\":true,\"configuration\":{\"__typename\":\"Core_PlanningConfiguration\","
                + "\"hideAttendees\":false,\"maxSeats\":120},\"totalAttendees\":42,\"beginsAt\":\"2024-05-01T09:00:00Z\","
                + "\"endsAt\":\"2024-05-01T10:00:00Z\",\"placeName\":\"Hall A\",\"type\":null,"
                + "\"categories\":[{\"__typename\":\"Core_PlanningCategory\",\"color\":\"#fff\",\"name\":\"Talk\"}],"
                + "\"evaluation\":null,\"event\":{\"__typename\":\"Core_Event\",\"id\":\"e1\",\"configuration\":"
                + "{\"__typename\":\"Core_EventConfiguration\",\"allowPlanningChange\":true}},"
                + "\"contents\":{\"__typename\":\"Core_EventContents\",\"views\":[]},\"htmlDescription\":null,"
                + "\"documents\":[],\"exhibitorList\":[],\"fields\":[],\"similarPlannings\":[],\"linkedPlannings\":[],"
                + "\"canBookmark\":true,\"format\":\"PHYSICAL\",\"roundtable\":null,\"liveStream\":null,\"onDemand\":null,"
                + "\"preRecorded\":null},"
                + "\"speakers\":{\"__typename\":\"Core_EdgeListEventPerson\",\"nodes\":[],\"pageInfo\":{\"__typename\":\"Core_PageInfo\","
                + "\"startCursor\":null,\"endCursor\":null,\"hasNextPage\":false,\"hasPreviousPage\":false},\"totalCount\":0}}}";
        // A single response carries both the program and its speakers page, and both are read from
        // the same Data object.
        ProgramQuery.Data data = new ProgramQuery("p9").parse(new Buffer().writeUtf8(json)).getData();
        ProgramQuery.Program program = data.getProgram();
        assertEquals("Keynote", program.getTitle());
        assertEquals("2024-05-01T09:00:00Z", program.getBeginsAt());
        // maxSeats is a nullable Integer, so the expected value is boxed to compare it as an
        // object.
        assertEquals(Integer.valueOf(120), program.getConfiguration().getMaxSeats());
        assertEquals("Talk", program.getCategories().get(0).getName());
        assertTrue(program.getEvent().getConfiguration().getAllowPlanningChange());
        assertEquals(Core_PlanningFormatEnum.PHYSICAL, program.getFormat());
        // totalCount is compared as a plain int, here 0, which matches the empty node list.
        assertEquals(0, data.getSpeakers().getTotalCount());
        // The speakers' page info uses the PageInfoBis shape, the same shape as the one defined in
        // the program document.
        assertFalse(data.getSpeakers().getPageInfo().getFragments().getPageInfoBis().getHasNextPage());
    }
}
