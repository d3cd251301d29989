/*
 * Turns API fragments, scanned users and the signed-in user into the app's Person models, and
 * formats an Address as one line. Several mappers walk optional nested fragments and, when a level
 * is missing, fall back to a null status and offline; toBasicPerson and toEventPerson expect some
 * levels to be present. Connection status for API users comes from toConnectionStatus, whose check
 * order decides which status wins.
 */
package net.pelvevik.androidcolocator.ui;

import com.dravono.apps.android.coreapi.fragment.Address;
import com.dravono.apps.android.coreapi.fragment.BasicEventPersonInfo;
import com.dravono.apps.android.coreapi.fragment.BasicPersonInfo;
import com.dravono.apps.android.coreapi.fragment.BasicUserInfo;
import com.dravono.apps.android.coreapi.fragment.EventBasicInfo;
import com.dravono.apps.android.coreapi.fragment.UserInfo;
import com.dravono.apps.android.coreapi.type.Core_UserPresenceStatusEnum;
import com.dravono.apps.core.ui.model.ConnectionStatus;
import com.dravono.apps.data.model.SelfUser;

import kotlin.text.StringsKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.data.ScannedUser;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.forms.model.SimpleContact;
import net.pelvevik.androidcolocator.forms.model.SimpleEventPerson;
import net.pelvevik.androidcolocator.forms.model.SimpleUser;
import net.pelvevik.androidcolocator.util.StringUtils;

public final class PersonMappers {
    /**
     * Groups place and street with a space, zip code and city with a space, and state and country
     * with ", ". Each part goes through nullIfBlank and is trimmed, null parts are dropped, and
     * the groups that remain are joined with separator. With only street "S", zip "Z", city "C"
     * and country "K", and separator ", ", the result is "S, Z C, K".
     */
    public static final String formatAddress(Address address, String separator) {
        Intrinsics.checkNotNullParameter(address, "<this>");
        Intrinsics.checkNotNullParameter(separator, "separator");
        String place = StringUtils.nullIfBlank(address.getPlace());
        String street = StringUtils.nullIfBlank(address.getStreet());
        // A limit of -1 means no truncation, so the "..." marker never appears.
        String streetAddress = StringUtils.nullIfBlank(CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{place == null ? null : StringsKt.trim(place).toString(), street == null ? null : StringsKt.trim(street).toString()}), " ", "", "", -1, "...", null));
        String zipCode = StringUtils.nullIfBlank(address.getZipCode());
        String city = StringUtils.nullIfBlank(address.getCity());
        String stateAddress = StringUtils.nullIfBlank(CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{zipCode == null ? null : StringsKt.trim(zipCode).toString(), city == null ? null : StringsKt.trim(city).toString()}), " ", "", "", -1, "...", null));
        String state = StringUtils.nullIfBlank(address.getState());
        String country = StringUtils.nullIfBlank(address.getCountry());
        String fullAddress = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{state == null ? null : StringsKt.trim(state).toString(), country == null ? null : StringsKt.trim(country).toString()}), ", ", "", "", -1, "...", null);
        return CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{streetAddress, stateAddress, StringUtils.nullIfBlank(fullAddress)}), separator, "", "", -1, "...", null);
    }

    /**
     * When the lowest bit of mask is set, separator becomes ", " before delegating.
     */
    public static String formatAddress$default(Address address, String separator, int mask, Object unused) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        return formatAddress(address, separator);
    }

    public static final SimpleEventPerson toEventPerson(BasicEventPersonInfo info) {
        Intrinsics.checkNotNullParameter(info, "<this>");
        // Any missing level of user info leaves status null and the person offline.
        BasicEventPersonInfo.UserInfo userInfo = info.getUserInfo();
        UserInfo userInfo1 = null;
        if (userInfo != null) {
            BasicEventPersonInfo.UserInfo.Fragments fragments = userInfo.getFragments();
            if (fragments != null) {
                userInfo1 = fragments.getUserInfo();
            }
        }
        UserInfo userInfo2 = userInfo1;
        ConnectionStatus status = userInfo2 != null ? toConnectionStatus(userInfo2) : null;
        // The event fragment is read without null checks, so the info must carry an event.
        EventBasicInfo eventBasicInfo = info.getEvent().getFragments().getEventBasicInfo();
        // Online only when presence is exactly ONLINE; a missing user info compares as null and
        // gives false, and a missing type passes null.
        return new SimpleEventPerson(info.getId(), info.getUserId(), eventBasicInfo.getId(), info.getFirstName(), info.getLastName(), info.getJobTitle(), info.getOrganization(), info.getPhotoUrl(), status, (userInfo2 != null ? userInfo2.getPresenceStatus() : null) == Core_UserPresenceStatusEnum.ONLINE, info.getType() != null ? info.getType().getValue() : null);
    }

    /**
     * An event id gives a SimpleEventPerson that uses the user id as both its id and user id;
     * otherwise a user gives a SimpleUser; otherwise the result is null. Both models start
     * offline, with status parsed from the stored value.
     */
    public static final Person toPerson(ScannedUser scannedUser) {
        Intrinsics.checkNotNullParameter(scannedUser, "<this>");
        String eventId = scannedUser.getEventId();
        return eventId != null ? new SimpleEventPerson(scannedUser.getUserId(), scannedUser.getUserId(), eventId, scannedUser.getFirstName(), scannedUser.getLastName(), scannedUser.getPosition(), scannedUser.getCompany(), scannedUser.getImage(), ConnectionStatus.Companion.fromValue(scannedUser.getStatusValue()), false, null) : scannedUser.isUser() ? new SimpleUser(scannedUser.getUserId(), scannedUser.getFirstName(), scannedUser.getLastName(), scannedUser.getPosition(), scannedUser.getCompany(), scannedUser.getImage(), ConnectionStatus.Companion.fromValue(scannedUser.getStatusValue()), false, null) : null;
    }

    /**
     * The caller supplies the id; missing first or last names become empty strings, while job
     * title, organization and photo stay nullable.
     */
    public static final SimpleContact toBasicPerson(BasicPersonInfo info, String id) {
        Intrinsics.checkNotNullParameter(info, "<this>");
        Intrinsics.checkNotNullParameter(id, "id");
        // User info is read here without null checks, so it must be present.
        ConnectionStatus status = toConnectionStatus(info.getUserInfo().getFragments().getUserInfo());
        String firstName = info.getFirstName();
        String nonNullFirstName = firstName == null ? "" : firstName;
        String lastName = info.getLastName();
        if (lastName == null) {
            lastName = "";
        }
        return new SimpleContact(id, nonNullFirstName, lastName, info.getJobTitle(), info.getOrganization(), info.getPhotoUrl(), status, null);
    }

    public static final SimpleUser toUserItem(BasicUserInfo info) {
        BasicPersonInfo.UserInfo userInfo;
        BasicPersonInfo.UserInfo.Fragments fragments;
        Intrinsics.checkNotNullParameter(info, "<this>");
        BasicPersonInfo basicPersonInfo = info.getFragments().getBasicPersonInfo();
        UserInfo userInfo2 = null;
        // Stops at the first missing level and leaves user info null, which makes status null and
        // isOnline false.
        if (basicPersonInfo != null && (userInfo = basicPersonInfo.getUserInfo()) != null && (fragments = userInfo.getFragments()) != null) {
            userInfo2 = fragments.getUserInfo();
        }
        UserInfo userInfo3 = userInfo2;
        ConnectionStatus status = userInfo3 != null ? toConnectionStatus(userInfo3) : null;
        boolean isOnline = (userInfo3 != null ? userInfo3.getPresenceStatus() : null) == Core_UserPresenceStatusEnum.ONLINE;
        BasicPersonInfo fragment = info.getFragments().getBasicPersonInfo();
        String id = info.getId();
        // A missing person fragment gives empty names and a null title, organization and photo.
        String firstName = fragment != null ? fragment.getFirstName() : null;
        if (firstName == null) {
            firstName = "";
        }
        String lastName = fragment != null ? fragment.getLastName() : null;
        if (lastName == null) {
            lastName = "";
        }
        return new SimpleUser(id, firstName, lastName, fragment != null ? fragment.getJobTitle() : null, fragment != null ? fragment.getOrganization() : null, fragment != null ? fragment.getPhotoUrl() : null, status, isOnline, null);
    }

    /**
     * The signed-in user is always SELF and online, which PersonViewHolder shows with a muted
     * status icon and the online dot.
     */
    public static final SimpleUser toSelfPerson(SelfUser selfUser) {
        Intrinsics.checkNotNullParameter(selfUser, "<this>");
        return new SimpleUser(selfUser.getUserId(), selfUser.getFirstName(), selfUser.getLastName(), selfUser.getPosition(), selfUser.getCompany(), selfUser.getImage(), ConnectionStatus.SELF, true, null);
    }

    /**
     * Checks run in priority order and the first match wins: a non-user gives null, then self,
     * connected, received request (INVITED), sent request (PENDING), else NOT_CONNECTED. A
     * connected user with a sent request is CONNECTED; one with both requests is INVITED.
     */
    public static final ConnectionStatus toConnectionStatus(UserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "<this>");
        if (!userInfo.isUser()) {
            return null;
        }
        if (userInfo.isSelf()) {
            return ConnectionStatus.SELF;
        }
        if (userInfo.isConnected()) {
            return ConnectionStatus.CONNECTED;
        }
        if (userInfo.getHasReceivedRequest()) {
            return ConnectionStatus.INVITED;
        }
        if (userInfo.getHasSentRequest()) {
            return ConnectionStatus.PENDING;
        }
        return ConnectionStatus.NOT_CONNECTED;
    }
}
