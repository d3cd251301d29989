/*
 * Holds a user's first name, email, current event and three flags, built either from a JSON object
 * or from a GraphQL MeQuery result, and passed between Android components as a Parcelable. The
 * private Parcel constructor and writeToParcel must handle the same seven fields in the same
 * order: four strings, then three booleans stored as bytes. Both public constructors set email to
 * an empty string and start eventISEnded as true. They overwrite the event fields only when an
 * event is actually present in the input.
 */
package com.dravono.apps.legacy.bo.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dravono.apps.android.coreapi.MeQuery;

import net.pelvevik.androidcolocator.vg.JsonFieldReader;

public class InfosSubscription implements Parcelable {

    public String firstName;
    public String eventName;
    public String email;
    public String eventID;
    public boolean changePassword;
    public boolean eventISEnded;
    public boolean hasProfil;

    /**
     * Reads back in exactly the order writeToParcel writes; any nonzero byte becomes true.
     */
    private InfosSubscription(Parcel in) {
        firstName = in.readString();
        eventName = in.readString();
        email = in.readString();
        eventID = in.readString();
        changePassword = in.readByte() != 0;
        eventISEnded = in.readByte() != 0;
        hasProfil = in.readByte() != 0;
    }

    public InfosSubscription(JsonObject data) {

        firstName = JsonFieldReader.getString(data, FIRST_NAME);
        changePassword = JsonFieldReader.getBoolean(data, MUST_CHANGE_PASSWORD);
        email = "";
        eventISEnded = true;

        // data.get gives null for an absent key, and isJsonObject also rejects JSON null or a
        // primitive. In those cases eventID and eventName stay null, hasProfil stays false and
        // eventISEnded stays true.
        JsonElement element = data.get(REGISTERED_EVENT);

        if (element != null && element.isJsonObject()) {
            JsonObject event_json = element.getAsJsonObject();
            eventID = JsonFieldReader.getString(event_json, ID);
            eventName = JsonFieldReader.getString(event_json, NAME);
            eventISEnded = JsonFieldReader.getBoolean(event_json, IS_ENDED);
            hasProfil = JsonFieldReader.getBoolean(event_json, HAS_PROFIL);
        }

    }

    /*
         Builds the subscription info from the MeQuery result
      */
    public InfosSubscription(MeQuery.Me me) {

        // Returning early leaves every field at its Java default: null strings and false booleans,
        // so here eventISEnded is false, unlike the other constructors.
        if (me == null || me.getUser() == null) {
            return;
        }

        // firstName is set only when both the person interface and its public person fragment
        // exist; otherwise it stays null.
        MeQuery.AsCore_PublicPersonInterface personInter = me.getUser().getAsCore_PublicPersonInterface();
        if (personInter != null && personInter.getFragments().getPublicPersonFragment() != null) {
            firstName = personInter.getFragments().getPublicPersonFragment().getFirstName();
        }

        email = "";
        // A user whose account has no password gets changePassword true, meaning a password must
        // be set.
        changePassword = !me.getAccount().getHasPassword();
        eventISEnded = true;
        // Only the first node counts: with two events, index 0 supplies the id and title and the
        // event is marked not ended. A null or empty list keeps eventISEnded true.
        if (me.getEvents().getNodes() != null && me.getEvents().getNodes().size() > 0) {
            eventISEnded = false;
            MeQuery.Node node = me.getEvents().getNodes().get(0);
            eventID =  node.getId();
            eventName = node.getTitle();
            if (node.getProfile() != null) {
                hasProfil = true;
            }

        }

    }

    /**
     * Keys read by the JSON constructor; ID, NAME, IS_ENDED and HAS_PROFIL are looked up inside
     * the registered event object.
     */
    private static final String FIRST_NAME = "first_name";
    private static final String NAME = "name";
    private static final String ID = "graphql_id";
    private static final String IS_ENDED = "is_ended";
    private static final String MUST_CHANGE_PASSWORD = "must_change_password";
    private static final String REGISTERED_EVENT = "registered_event";
    private static final String HAS_PROFIL ="hasProfile";

    /**
     * Android uses CREATOR to rebuild instances from a Parcel through the private constructor.
     */
    public static final Creator<InfosSubscription> CREATOR = new Creator<InfosSubscription>() {
        @Override
        public InfosSubscription createFromParcel(Parcel in) {
            return new InfosSubscription(in);
        }

        @Override
        public InfosSubscription[] newArray(int size) {
            return new InfosSubscription[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(eventName);
        dest.writeString(email);
        dest.writeString(eventID);
        // Each boolean takes one byte, 1 or 0, matching the != 0 test when reading.
        dest.writeByte((byte) (changePassword ? 1 : 0));
        dest.writeByte((byte) (eventISEnded ? 1 : 0));
        dest.writeByte((byte) (hasProfil ? 1 : 0));
    }
}
