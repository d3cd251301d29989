/*
 * Reads fragment classes from JSON through Apollo's SimpleResponseReader, checks their fields, and
 * writes them back with their own marshallers through SimpleResponseWriter. The reader helper
 * turns a JSON string into a map and wraps it with no variables and the default scalar adapters.
 * The written helper marshals a fragment and strips the data wrapper, so its output can be fed
 * straight back into reader. Round trips are checked by comparing the re-read object with the
 * original for equality, or by requiring that it reads back at all. Inline fragments are expected
 * to be filled only when the record's __typename meets their type condition.
 */
package com.dravono.apps.android.coreapi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.SimpleResponseReader;
import com.apollographql.apollo.api.internal.SimpleResponseWriter;
import com.apollographql.apollo.api.internal.json.BufferedSourceJsonReader;
import com.apollographql.apollo.api.internal.json.ResponseJsonStreamReader;
import com.dravono.apps.android.coreapi.type.Core_PlanningFormatEnum;
import com.dravono.apps.android.coreapi.type.Core_ScanCodeError;
import java.util.Map;
import okio.Buffer;
import org.junit.Test;

/** The fragment classes read and written through Apollo 2.5's own reader and writer. */
public class FragmentClassesTest {

    /**
     * Under the default adapters, date-time fields come back as the strings given, as the beginsAt
     * assertions show.
     */
    private static ResponseReader reader(String json) throws Exception {
        Map<String, Object> map = new ResponseJsonStreamReader(
                new BufferedSourceJsonReader(new Buffer().writeUtf8(json))).toMap();
        return new SimpleResponseReader(map, Operation.EMPTY_VARIABLES, ScalarTypeAdapters.DEFAULT);
    }

    /** The record a marshaller writes, without the {"data": …} wrapper of toJson. */
    private static String written(com.apollographql.apollo.api.GraphqlFragment fragment) throws Exception {
        SimpleResponseWriter writer = new SimpleResponseWriter(ScalarTypeAdapters.DEFAULT);
        fragment.marshaller().marshal(writer);
        String json = writer.toJson(null);
        // toJson returns {"data":record}, so removing the 8-character prefix {"data": and the
        // final closing brace leaves just the record.
        return json.substring("{\"data\":".length(), json.length() - 1);
    }

    /**
     * The speaker list mixes a person, an exhibitor and null. The exhibitor list holds one
     * exhibitor and a null, the aggregation carries a date value, and the format is ROUNDTABLE.
     */
    private static final String PROGRAM = "{\"__typename\":\"Core_Planning\",\"id\":\"p1\",\"title\":\"Keynote\","
            + "\"beginsAt\":\"2024-05-01T09:00:00+02:00\",\"endsAt\":\"2024-05-01T10:00:00+02:00\",\"isBookmarked\":true,"
            + "\"htmlDescription\":null,\"categories\":[{\"__typename\":\"Core_PlanningCategory\",\"value\":\"AI\",\"color\":\"#ff0000\"}],"
            + "\"configuration\":{\"__typename\":\"Core_PlanningConfiguration\",\"maxSeats\":40},"
            + "\"attendees\":{\"__typename\":\"Core_PlanningAttendees\",\"pageInfo\":{\"__typename\":\"Core_PageInfoType\","
            + "\"totalEdges\":12,\"nextCursor\":\"n\",\"hasNextPage\":true,\"hasPreviousPage\":false}},"
            + "\"placeName\":\"Hall A\",\"type\":\"Talk\","
            + "\"speakerList\":[{\"__typename\":\"Core_PublicSpeakerUser\",\"firstName\":\"Ada\",\"lastName\":\"L\",\"organization\":null},"
            + "{\"__typename\":\"Core_Exhibitor\"},null],"
            + "\"evaluation\":null,"
            + "\"exhibitorList\":[{\"__typename\":\"Core_Exhibitor\",\"_id\":\"x1\",\"name\":\"Acme\",\"logoUrl\":null,"
            + "\"event\":{\"__typename\":\"Core_Event\",\"id\":\"ev0\"}},null],"
            + "\"event\":{\"__typename\":\"Core_Event\",\"id\":\"ev1\",\"configuration\":{\"__typename\":\"Core_EventConfiguration\","
            + "\"allowPlanningChange\":false}},"
            + "\"groupBy\":null,\"canBookmark\":true,\"bannerUrl\":null,"
            + "\"aggregation\":{\"__typename\":\"Core_Aggregation\",\"aggregationId\":\"day\",\"size\":3,"
            + "\"value\":{\"__typename\":\"Core_AggregationDateValue\",\"date\":\"2024-05-01T00:00:00Z\"}},"
            + "\"roundtable\":{\"__typename\":\"Core_RoundtableComponent\",\"availableAt\":null,\"availableUntil\":null,"
            + "\"canJoin\":true,\"audioOnly\":false,\"canModerate\":null,\"moderatedStage\":true,\"videoBackgroundImageUrl\":null},"
            + "\"liveStream\":null,\"onDemand\":{\"__typename\":\"Core_OnDemandComponent\",\"isPublic\":true},"
            + "\"preRecorded\":null,\"format\":\"ROUNDTABLE\"}";

    @Test
    public void sessionCardDataIsReadAndWrittenBackUnchanged() throws Exception {
        // Companion.invoke reads every field of the fragment from the reader. A missing non-null
        // field would fail here.
        ProgramBasicInfo info = ProgramBasicInfo.Companion.invoke(reader(PROGRAM));

        assertEquals("Hall A", info.getPlaceName());
        assertEquals("2024-05-01T09:00:00+02:00", info.getBeginsAt());
        assertEquals(Core_PlanningFormatEnum.ROUNDTABLE, info.getFormat());
        assertEquals("ev1", info.getEvent().getId());
        // The exhibitor's own event ev0 differs from the program's event ev1, which shows that the
        // two nested events are read separately.
        assertEquals("ev0", info.getExhibitorList().get(0).getEvent().getId());
        assertNull(info.getExhibitorList().get(1));
        assertEquals(12, info.getAttendees().getPageInfo().getFragments().getPageInfo().getTotalEdges());
        // Only the speaker whose type is a person gets the inline fragment; a null entry stays null.
        assertEquals("Ada", info.getSpeakerList().get(0).getAsCore_PublicPersonInterface().getFirstName());
        // A Core_Exhibitor entry is not a public person, so its inline fragment is null while the
        // entry itself is present.
        assertNull(info.getSpeakerList().get(1).getAsCore_PublicPersonInterface());
        assertNull(info.getSpeakerList().get(2));
        Aggregation aggregation = info.getAggregation().getFragments().getAggregation();
        // The value's __typename is Core_AggregationDateValue, so the date fragment is filled and
        // the text fragment stays null.
        assertEquals("2024-05-01T00:00:00Z", aggregation.getValue().getAsCore_AggregationDateValue().getDate());
        assertNull(aggregation.getValue().getAsCore_AggregationTextValue());
        assertEquals(Boolean.TRUE, info.getRoundtable().getFragments().getRoundtableComponent().getCanJoin());

        // The marshaller writes every field at the index the reader takes it from.
        assertEquals(info, ProgramBasicInfo.Companion.invoke(reader(written(info))));
    }

    @Test
    public void typeConditionsKeepOnlyTheMatchingFragments() throws Exception {
        // A failure record fills only the failure fragment, and the other three scan-result
        // fragments stay null.
        ScanCodeResult failure = ScanCodeResult.Companion.invoke(reader("{\"__typename\":\"Core_ScanCodeFailure\","
                + "\"errorRedirectUrl\":\"https://example.invalid/x\",\"errorCode\":\"CODE_NOT_FOUND\"}"));
        assertEquals(Core_ScanCodeError.CODE_NOT_FOUND, failure.getAsCore_ScanCodeFailure().getErrorCode());
        assertNull(failure.getAsCore_ScanCodeEventPerson());
        assertNull(failure.getAsCore_ScanCodeMe());
        assertNull(failure.getAsCore_ScanCodeUser());

        ScanCodeResult unknownCode = ScanCodeResult.Companion.invoke(reader(
                "{\"__typename\":\"Core_ScanCodeFailure\",\"errorRedirectUrl\":null,\"errorCode\":\"NEW_CODE\"}"));
        // An enum value the client does not know, such as NEW_CODE, maps to UNKNOWN__ instead of
        // failing the read.
        assertEquals(Core_ScanCodeError.UNKNOWN__, unknownCode.getAsCore_ScanCodeFailure().getErrorCode());

        // The shared tail of person fields starts with a comma and closes the object. It is
        // appended after a __typename and id that differ between the two records.
        String person = ",\"firstName\":\"Bo\",\"lastName\":null,\"jobTitle\":null,\"organization\":null,\"photoUrl\":null,"
                + "\"photoThumbnail\":null,\"userStatus\":\"CONNECTION\",\"userInfo\":{\"__typename\":\"Core_UserInfo\","
                + "\"hasReceivedRequest\":false,\"hasSentRequest\":false,\"isConnected\":true,\"isSelf\":false,\"isUser\":true,"
                + "\"presenceStatus\":\"ONLINE\"}}";
        BasicUserInfo user = BasicUserInfo.Companion.invoke(reader("{\"__typename\":\"Core_PublicUser\",\"id\":\"u1\"" + person));
        assertEquals("Bo", user.getFragments().getBasicPersonInfo().getFirstName());
        assertEquals(true, user.getFragments().getBasicPersonInfo().getUserInfo().getFragments().getUserInfo().isConnected());
        // An OCR contact is no public person, so the person fragment is not read for it.
        BasicUserInfo contact = BasicUserInfo.Companion.invoke(reader("{\"__typename\":\"Core_OCRContact\",\"id\":\"u2\"" + person));
        assertNull(contact.getFragments().getBasicPersonInfo());
        // The round trip has to reproduce the nested person and user-info fragments for the
        // equality to hold.
        assertEquals(user, BasicUserInfo.Companion.invoke(reader(written(user))));
    }

    @Test
    public void nullInANonNullFieldFailsAndInANullableFieldDoesNot() throws Exception {
        // %s stands for the title field and is filled with either a quoted value or null.
        String event = "{\"__typename\":\"Core_Event\",\"id\":\"e1\",\"title\":%s,\"beginsAt\":\"2024-05-01T09:00:00Z\","
                + "\"bannerUrl\":null,\"endsAt\":\"2024-05-02T09:00:00Z\",\"type\":\"HYBRID\",\"timezone\":null,"
                + "\"contents\":{\"__typename\":\"Core_EventContents\",\"views\":[{\"__typename\":\"Core_EventBadgeView\"}]},"
                + "\"userStatus\":null,\"canRegister\":false,\"ticketUrl\":null}";
        EventBasicInfo info = EventBasicInfo.Companion.invoke(reader(String.format(event, "\"Expo\"")));
        assertNull(info.getBannerUrl());
        // A Core_EventBadgeView view does not meet the MyVisitEventView condition, so that
        // fragment is null.
        assertNull(info.getContents().getViews().get(0).getFragments().getMyVisitEventView());
        // The re-read record goes through Mapper().map, a second entry point, and only has to come
        // back non-null.
        assertNotNull(EventBasicInfo.Companion.Mapper().map(reader(written(info))));

        // title is non-null, so a null title makes reading the event throw.
        assertThrows(NullPointerException.class,
                () -> EventBasicInfo.Companion.invoke(reader(String.format(event, "null"))));
    }
}
