/*
 * Drives a group of core API operations and input types through the Apollo runtime. The tests
 * cover request bodies built from inputs that are only partly defined, and persisted-query bodies
 * that carry a hash in place of the document. They also check that each document matches its id
 * and defines its fragment spreads, and how responses parse fragments, enum lists, nulls and
 * non-null fields. Each operation parses a JSON Buffer with its own parse method and no custom
 * scalar adapters, so date-times stay as the strings the server sent.
 */
package com.dravono.apps.android.coreapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.dravono.apps.android.coreapi.fragment.EventBasicInfo;
import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput;
import com.dravono.apps.android.coreapi.type.Core_EventTypeEnum;
import com.dravono.apps.android.coreapi.type.Core_MyVisitTab;
import com.dravono.apps.android.coreapi.type.Core_SendExhibitorMeetingRequestV2Input;
import com.dravono.apps.android.coreapi.type.Core_SendFeedbackOnMeetingInput;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okio.Buffer;
import okio.ByteString;
import org.junit.Test;

/** The hand-written operations and input types, through the Apollo 2.5 runtime they plug into. */
public class AddedOperationsTest {

    @Test
    public void requestBodySendsOnlyTheDefinedInputFields() throws Exception {
        // Only after = c1 and first = 50 are defined. The two Input.absent() fields are dropped,
        // so the cursor serializes as {"after":"c1","first":50}.
        Core_CursorPaginationInput cursor = new Core_CursorPaginationInput(
                Input.optional("c1"), Input.optional(50), Input.absent(), Input.absent());
        FormsQuery query = new FormsQuery("s1", Input.optional(cursor));

        String body = query.composeRequestBody().utf8();
        assertTrue(body, body.startsWith("{\"operationName\":\"FormsQuery\","
                + "\"variables\":{\"sessionId\":\"s1\",\"cursor\":{\"after\":\"c1\",\"first\":50}},\"query\":\"query FormsQuery("));

        // A persisted-query request carries the hash instead of the document.
        String persisted = query.composeRequestBody(true, false, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT).utf8();
        assertTrue(persisted, persisted.contains("\"sha256Hash\":\"" + FormsQuery.OPERATION_ID + "\""));
        assertFalse(persisted, persisted.contains("\"query\""));

        // The constructor arguments map in order to upcomingLimit, pastLimit and suggestedLimit,
        // so 3, 5 and 10 land on those keys.
        String limits = new GeneralInfoQuery(3, 5, 10).composeRequestBody().utf8();
        assertTrue(limits, limits.contains("\"variables\":{\"upcomingLimit\":3,\"pastLimit\":5,\"suggestedLimit\":10}"));
    }

    @Test
    public void documentsDefineEveryFragmentTheySpreadAndMatchTheirIds() {
        // Every operation under test is listed with throwaway arguments, because only its document
        // and id are inspected.
        List<Operation<?, ?, ?>> operations = Arrays.asList(
                new BasicExhibitorQuery("x"), new CheckSuggestedEventsCountQuery(),
                new CommonConnectionsQuery("u", Input.absent()), new ExhibitorMembersQuery("e", "x", 3, Input.absent()),
                new ExportMeetingCalendarQuery("e", Input.absent()), new ExportMyVisitPdfQuery("e", Input.absent()),
                new FormsQuery("s", Input.absent()), new GeneralInfoQuery(1, 1, 1),
                new ListExhibitorsLinkedToExhibitorQuery("x", Input.absent(), Input.absent()),
                new MyEventConnectionsQuery("e", Input.absent()), new ProductQuery("p"),
                new ProgramAttendeesQuery("p", "e", Input.absent()), new ProgramSpeakersQuery("p", Input.absent()),
                new SearchCompanyQuery(Input.absent(), Input.absent()), new ToggleBookmarkExhibitorMutation("x"),
                new UpdateMyVisibilityMutation("e", true),
                new SendFeedbackOnMeetingMutation(new Core_SendFeedbackOnMeetingInput("m", true, Input.absent())),
                new SendExhibitorMeetingRequestMutation(
                        new Core_SendExhibitorMeetingRequestV2Input("x", "m", "p", Input.absent())));
        // The pattern matches named spreads such as "...PageInfo", capturing PageInfo. The
        // negative lookahead skips inline fragments such as "... on Core_Exhibitor", which need no
        // definition.
        Pattern spread = Pattern.compile("\\.\\.\\.(?!\\s*on\\s)\\s*(\\w+)");
        for (Operation<?, ?, ?> operation : operations) {
            String document = operation.queryDocument();
            // The id must be the lowercase SHA-256 hex of the exact document text, so editing a
            // document without recomputing its id fails here. The operation's name is used as the
            // assertion message.
            assertEquals(operation.name().name(), ByteString.encodeUtf8(document).sha256().hex(), operation.operationId());
            Matcher m = spread.matcher(document);
            while (m.find()) {
                // The trailing " on " keeps "fragment PageInfo on" from matching inside "fragment
                // PageInfoBis on".
                String definition = "fragment " + m.group(1) + " on ";
                assertTrue(operation.name().name() + " lacks " + m.group(1), document.contains(definition));
                // When the first and last positions are equal, the fragment is defined exactly
                // once, so a duplicate definition fails the test.
                assertEquals(document.indexOf(definition), document.lastIndexOf(definition));
            }
        }
    }

    @Test
    public void parsesFragmentsListsAndDateTimes() throws Exception {
        // Upcoming and suggested use two different page-info shapes, Core_PageInfoType and
        // Core_PageInfo, while past is null, so the nullable branch is exercised too.
        String json = "{\"data\":{"
                + "\"upcoming\":{\"__typename\":\"Core_EdgeListEvent\",\"nodes\":[{\"__typename\":\"Core_Event\","
                + "\"id\":\"e1\",\"title\":\"Expo\",\"beginsAt\":\"2024-05-01T09:00:00+02:00\",\"bannerUrl\":null,"
                + "\"endsAt\":\"2024-05-02T18:00:00+02:00\",\"type\":\"PHYSICAL\",\"timezone\":\"Europe/Paris\","
                + "\"contents\":{\"__typename\":\"Core_EventContents\",\"views\":[{\"__typename\":\"Core_EventMyVisitView\","
                + "\"tabs\":[\"SCHEDULE\",\"MEETINGS\"]}]},\"userStatus\":null,\"canRegister\":true,\"ticketUrl\":null}],"
                + "\"pageInfo\":{\"__typename\":\"Core_PageInfoType\",\"totalEdges\":1,\"nextCursor\":null,"
                + "\"hasNextPage\":false,\"hasPreviousPage\":false}},"
                + "\"past\":null,"
                + "\"suggested\":{\"__typename\":\"Core_EventsConnection\",\"nodes\":[],\"pageInfo\":{\"__typename\":"
                + "\"Core_PageInfo\",\"startCursor\":null,\"endCursor\":\"c9\",\"hasNextPage\":true,\"hasPreviousPage\":false}}}}";

        // No adapters are passed, so beginsAt is read as the raw string with its +02:00 offset, as
        // the next assertions show.
        GeneralInfoQuery.Data data = new GeneralInfoQuery(3, 5, 10).parse(new Buffer().writeUtf8(json)).getData();

        EventBasicInfo event = data.getUpcoming().getNodes().get(0).getFragments().getEventBasicInfo();
        assertEquals("e1", event.getId());
        assertEquals("2024-05-01T09:00:00+02:00", event.getBeginsAt());
        assertEquals(Core_EventTypeEnum.PHYSICAL, event.getType());
        // The enum list keeps the server's order: SCHEDULE comes before MEETINGS.
        assertEquals(Arrays.asList(Core_MyVisitTab.SCHEDULE, Core_MyVisitTab.MEETINGS),
                event.getContents().getViews().get(0).getFragments().getMyVisitEventView().getTabs());
        assertEquals(Boolean.FALSE, data.getUpcoming().getPageInfo().getFragments().getPageInfo().getHasNextPage());
        assertNull(data.getPast());
        assertTrue(data.getSuggested().getNodes().isEmpty());
        // The suggested page info is read through PageInfoBis, the Core_PageInfo shape, and not
        // through PageInfo.
        assertEquals("c9", data.getSuggested().getPageInfo().getFragments().getPageInfoBis().getEndCursor());
        assertTrue(data.getSuggested().getPageInfo().getFragments().getPageInfoBis().getHasNextPage());
    }

    @Test
    public void nullInANonNullFieldFailsTheParse() throws Exception {
        SearchCompanyQuery query = new SearchCompanyQuery(Input.optional("acme"), Input.absent());
        // companies is non-null in the query, so reading null from it throws while the response is
        // being built.
        assertThrows(NullPointerException.class,
                () -> query.parse(new Buffer().writeUtf8("{\"data\":{\"companies\":null}}")));
        // A nullable field may be null: the client reads a missing bookmark flag as false.
        ToggleBookmarkExhibitorMutation.Data toggled = new ToggleBookmarkExhibitorMutation("x").parse(new Buffer().writeUtf8(
                "{\"data\":{\"Core_bookmarkExhibitor\":{\"__typename\":\"Core_Exhibitor\",\"id\":\"x\",\"isBookmarked\":null}}}"))
                .getData();
        // isBookmarked is a boxed Boolean, so a null from the server passes through unchanged.
        assertNull(toggled.getCore_bookmarkExhibitor().isBookmarked());
    }
}
