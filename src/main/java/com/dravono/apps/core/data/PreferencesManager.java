/*
 * Stores app settings in one private SharedPreferences file through Kotlin ReadWriteProperty
 * delegates. The constructor opens the file and builds one delegate per setting from
 * PreferenceDelegates, using the string, boolean, int or object factory, with the object one also
 * given Gson and AppConfig.class. Each public getter and setter forwards to its delegate, passing
 * this instance and the KProperty at a fixed index of the static delegatedProperties array. So a
 * delegate field, its accessor pair and its array slot must stay in step. deleteAll wipes the
 * whole file in one call.
 */
package com.dravono.apps.core.data;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.dravono.apps.core.data.model.AppConfig;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import net.pelvevik.androidcolocator.util.PreferenceDelegates;

/**
 * Manager to save simple data like booleans and scalar values in a simple way
 */
@Keep
public final class PreferencesManager {

    /**
     * Name of the SharedPreferences file the constructor opens; changing it would open a different
     * file and leave values saved under this name unread.
     */
    @Deprecated
    public static final String PREFS_NAME = "preferences";

    /**
     * The single store handed to every delegate in the constructor and cleared by deleteAll.
     */
    private final SharedPreferences preferences;

    /**
     * Each delegate field pairs with one accessor pair and one slot of delegatedProperties:
     * contactsSortMode uses index 0, selectedEventId 1, twitterAccessToken 2, appConfig 3,
     * alreadyLaunchedAttendees 4 and myMeetingsHideEmptySlots 5.
     */
    private final ReadWriteProperty contactsSortModeDelegate;
    private final ReadWriteProperty selectedEventIdDelegate;
    private final ReadWriteProperty twitterAccessTokenDelegate;
    /**
     * The one delegate holding a whole AppConfig object rather than a scalar; it is the only one
     * built with the Gson instance.
     */
    private final ReadWriteProperty appConfigDelegate;
    private final ReadWriteProperty alreadyLaunchedAttendeesDelegate;
    private final ReadWriteProperty myMeetingsHideEmptySlotsDelegate;

    /**
     * Boolean delegates for the hint and permission flags, using indices 6 to 12 in the order they
     * are declared here.
     */
    private final ReadWriteProperty alreadyLaunchedAttendeesHintDelegate;
    private final ReadWriteProperty alreadyLaunchedExhibitorHintDelegate;
    private final ReadWriteProperty alreadyLaunchedProductsHintDelegate;
    private final ReadWriteProperty alreadyLaunchedProgramHintDelegate;
    private final ReadWriteProperty alreadyLaunchedQrScanHintDelegate;
    private final ReadWriteProperty alreadyLaunchedCardScanHintDelegate;
    private final ReadWriteProperty locationPermissionsDeniedByUserDelegate;
    /**
     * The only int setting, at index 13.
     */
    private final ReadWriteProperty themeModeDelegate;
    /**
     * String setting at index 14, the last slot of delegatedProperties.
     */
    private final ReadWriteProperty appLanguageDelegate;

    /**
     * Opens the file with MODE_PRIVATE, so only this app can read it; preferences must be assigned
     * before the delegates because every factory call receives it.
     */
    public PreferencesManager(Context context, Gson gson) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // String settings come from stringPrefWithDefault with null passed as the value argument.
        contactsSortModeDelegate = PreferenceDelegates.stringPrefWithDefault$default(preferences, null, 1, null);
        selectedEventIdDelegate = PreferenceDelegates.stringPrefWithDefault$default(preferences, null, 1, null);
        twitterAccessTokenDelegate = PreferenceDelegates.stringPrefWithDefault$default(preferences, null, 1, null);
        // Gson and AppConfig.class are passed so this delegate can deal in AppConfig objects
        // instead of a plain preference type.
        appConfigDelegate = PreferenceDelegates.objectPrefWithDefault$default(preferences, gson, AppConfig.class, null, 4, null);
        // The nine boolean delegates are built the same way, each with false passed as the value
        // argument.
        alreadyLaunchedAttendeesDelegate = PreferenceDelegates.booleanPrefWithDefault$default(preferences, false, 1, null);
        myMeetingsHideEmptySlotsDelegate = PreferenceDelegates.booleanPrefWithDefault$default(preferences, false, 1, null);
        alreadyLaunchedAttendeesHintDelegate = PreferenceDelegates.booleanPrefWithDefault$default(preferences, false, 1, null);
        alreadyLaunchedExhibitorHintDelegate = PreferenceDelegates.booleanPrefWithDefault$default(preferences, false, 1, null);
        alreadyLaunchedProductsHintDelegate = PreferenceDelegates.booleanPrefWithDefault$default(preferences, false, 1, null);
        alreadyLaunchedProgramHintDelegate = PreferenceDelegates.booleanPrefWithDefault$default(preferences, false, 1, null);
        alreadyLaunchedQrScanHintDelegate = PreferenceDelegates.booleanPrefWithDefault$default(preferences, false, 1, null);
        alreadyLaunchedCardScanHintDelegate = PreferenceDelegates.booleanPrefWithDefault$default(preferences, false, 1, null);
        locationPermissionsDeniedByUserDelegate = PreferenceDelegates.booleanPrefWithDefault$default(preferences, false, 1, null);

        // The int delegate is built with 0 passed as its value argument.
        themeModeDelegate = PreferenceDelegates.intPrefWithDefault$default(preferences, 0, 1, null);

        appLanguageDelegate = PreferenceDelegates.stringPrefWithDefault$default(preferences, null, 1, null);
    }

    /**
     * @return The selected sort mode of the contacts
     */
    public String getContactsSortMode() {
        // Casts the delegate's Object result back to String; a null result passes through the cast
        // unchanged.
        return (String) contactsSortModeDelegate.getValue(this, delegatedProperties[0]);
    }

    public void setContactsSortMode(String contactsSortMode) {
        // Passes the same KProperty at index 0 that the getter uses, so reads and writes address
        // the same setting.
        contactsSortModeDelegate.setValue(this, delegatedProperties[0], contactsSortMode);
    }

    /**
     * @return Id of the event the user selected
     */
    public String getSelectedEventId() {
        // Index 1 here and in the setter must match the selectedEventId reference in
        // delegatedProperties.
        return (String) selectedEventIdDelegate.getValue(this, delegatedProperties[1]);
    }

    public void setSelectedEventId(String selectedEventId) {
        selectedEventIdDelegate.setValue(this, delegatedProperties[1], selectedEventId);
    }

    /**
     * Index 2; like the other string getters, a null from the delegate comes back as null.
     */
    public String getTwitterAccessToken() {
        return (String) twitterAccessTokenDelegate.getValue(this, delegatedProperties[2]);
    }

    public void setTwitterAccessToken(String twitterAccessToken) {
        twitterAccessTokenDelegate.setValue(this, delegatedProperties[2], twitterAccessToken);
    }

    public AppConfig getAppConfig() {
        // Casts the delegate's Object result to AppConfig; index 3 ties it to the appConfig
        // reference.
        return (AppConfig) appConfigDelegate.getValue(this, delegatedProperties[3]);
    }

    public void setAppConfig(AppConfig appConfig) {
        // The whole AppConfig object is handed to the delegate's setValue in one call.
        appConfigDelegate.setValue(this, delegatedProperties[3], appConfig);
    }

    /**
     * Stores if user has already launched attendees
     *
     * @param isAlreadyLaunched true if Attendees activity was already launched by the user
     */
    public void setAlreadyLaunchedAttendees(boolean isAlreadyLaunched) {
        // The boolean is autoboxed to Boolean because setValue takes an Object.
        alreadyLaunchedAttendeesDelegate.setValue(this, delegatedProperties[4], isAlreadyLaunched);
    }

    /**
     * @return true if Attendees activity was already launched by the user
     */
    public boolean getAlreadyLaunchedAttendees() {
        // The (boolean) cast on an Object unboxes a Boolean, so this getter relies on the delegate
        // returning one.
        return (boolean) alreadyLaunchedAttendeesDelegate.getValue(this, delegatedProperties[4]);

    }

    public boolean getMyMeetingsHideEmptySlots() {
        // Index 5; unboxes the same way as getAlreadyLaunchedAttendees.
        return (boolean) myMeetingsHideEmptySlotsDelegate.getValue(this, delegatedProperties[5]);
    }

    public void setMyMeetingsHideEmptySlots(boolean myMeetingsHideEmptySlots) {
        myMeetingsHideEmptySlotsDelegate.setValue(this, delegatedProperties[5], myMeetingsHideEmptySlots);

    }

    /**
     * From here to index 12 each getter unboxes a Boolean and each setter boxes its argument,
     * exactly as the attendees pair does.
     */
    public boolean getAlreadyLaunchedAttendeesHint() {
        return (boolean) alreadyLaunchedAttendeesHintDelegate.getValue(this, delegatedProperties[6]);
    }

    public void setAlreadyLaunchedAttendeesHint(boolean alreadyLaunchedAttendeesHint) {
        alreadyLaunchedAttendeesHintDelegate.setValue(this, delegatedProperties[6], alreadyLaunchedAttendeesHint);
    }

    /**
     * Index 7, one past the attendees hint.
     */
    public boolean getAlreadyLaunchedExhibitorHint() {
        return (boolean) alreadyLaunchedExhibitorHintDelegate.getValue(this, delegatedProperties[7]);
    }

    public void setAlreadyLaunchedExhibitorHint(boolean alreadyLaunchedExhibitorHint) {
        alreadyLaunchedExhibitorHintDelegate.setValue(this, delegatedProperties[7], alreadyLaunchedExhibitorHint);
    }

    public boolean getAlreadyLaunchedProductsHint() {
        return (boolean) alreadyLaunchedProductsHintDelegate.getValue(this, delegatedProperties[8]);
    }

    public void setAlreadyLaunchedProductsHint(boolean alreadyLaunchedProductsHint) {
        alreadyLaunchedProductsHintDelegate.setValue(this, delegatedProperties[8], alreadyLaunchedProductsHint);
    }

    /**
     * Index 9.
     */
    public boolean getAlreadyLaunchedProgramHint() {
        return (boolean) alreadyLaunchedProgramHintDelegate.getValue(this, delegatedProperties[9]);
    }

    public void setAlreadyLaunchedProgramHint(boolean alreadyLaunchedProgramHint) {
        alreadyLaunchedProgramHintDelegate.setValue(this, delegatedProperties[9], alreadyLaunchedProgramHint);
    }

    public boolean getAlreadyLaunchedQrScanHint() {
        return (boolean) alreadyLaunchedQrScanHintDelegate.getValue(this, delegatedProperties[10]);
    }

    public void setAlreadyLaunchedQrScanHint(boolean alreadyLaunchedQrScanHint) {
        alreadyLaunchedQrScanHintDelegate.setValue(this, delegatedProperties[10], alreadyLaunchedQrScanHint);
    }

    /**
     * Index 11.
     */
    public boolean getAlreadyLaunchedCardScanHint() {
        return (boolean) alreadyLaunchedCardScanHintDelegate.getValue(this, delegatedProperties[11]);
    }

    public void setAlreadyLaunchedCardScanHint(boolean alreadyLaunchedCardScanHint) {
        alreadyLaunchedCardScanHintDelegate.setValue(this, delegatedProperties[11], alreadyLaunchedCardScanHint);
    }

    /**
     * Index 12, the last boolean slot.
     */
    public boolean getLocationPermissionsDeniedByUser() {
        return (boolean) locationPermissionsDeniedByUserDelegate.getValue(this, delegatedProperties[12]);
    }

    public void setLocationPermissionsDeniedByUser(boolean locationPermissionsDeniedByUser) {
        locationPermissionsDeniedByUserDelegate.setValue(this, delegatedProperties[12], locationPermissionsDeniedByUser);
    }

    public int getThemeMode() {
        // Goes through Number and then intValue() to get a primitive; for example setThemeMode(2)
        // hands the delegate an Integer 2, and this getter returns 2 when the delegate gives back
        // that Integer.
        return ((Number) themeModeDelegate.getValue(this, delegatedProperties[13])).intValue();
    }

    public void setThemeMode(int themeMode) {
        // The int is autoboxed to Integer before reaching setValue.
        themeModeDelegate.setValue(this, delegatedProperties[13], themeMode);
    }

    public String getAppLanguage() {
        // Index 14 is the last entry; a new setting would need a new KProperty appended to
        // delegatedProperties and index 15.
        return (String) appLanguageDelegate.getValue(this, delegatedProperties[14]);
    }

    public void setAppLanguage(String appLanguage) {
        appLanguageDelegate.setValue(this, delegatedProperties[14], appLanguage);
    }

    /**
     * Cleans all data, which will reset settings.
     */
    public void deleteAll() {
        // clear() removes every key in the file, including any written by code other than these
        // delegates; apply() updates the in-memory copy at once and writes to disk in the
        // background, so no result or failure is reported.
        preferences.edit().clear().apply();
    }

    /**
     * One KProperty per setting, passed to the delegates' getValue and setValue; the order of this
     * array fixes the index each accessor uses.
     */
    static final KProperty[] delegatedProperties;

    static {
        delegatedProperties =
                new KProperty[]{
                        Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferencesManager.class), "contactsSortMode", "getContactsSortMode()Ljava/lang/String;")),
                        Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferencesManager.class), "selectedEventId", "getSelectedEventId()Ljava/lang/String;")),
                        Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferencesManager.class), "twitterAccessToken", "getTwitterAccessToken()Ljava/lang/String;")),
                        Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferencesManager.class), "appConfig", "getAppConfig()Lcom/dravono/apps/core/data/model/AppConfig;")),
                        Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferencesManager.class), "alreadyLaunchedAttendees", "getAlreadyLaunchedAttendees()Z")),
                        Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferencesManager.class), "myMeetingsHideEmptySlots", "getMyMeetingsHideEmptySlots()Z")),
                        Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferencesManager.class), "alreadyLaunchedAttendeesHint", "getAlreadyLaunchedAttendeesHint()Z")),
                        Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferencesManager.class), "alreadyLaunchedExhibitorHint", "getAlreadyLaunchedExhibitorHint()Z")),
                        Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferencesManager.class), "alreadyLaunchedProductsHint", "getAlreadyLaunchedProductsHint()Z")),
                        Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferencesManager.class), "alreadyLaunchedProgramHint", "getAlreadyLaunchedProgramHint()Z")),
                        Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferencesManager.class), "alreadyLaunchedQrScanHint", "getAlreadyLaunchedQrScanHint()Z")),
                        Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferencesManager.class), "alreadyLaunchedCardScanHint", "getAlreadyLaunchedCardScanHint()Z")),
                        Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferencesManager.class), "locationPermissionsDeniedByUser", "getLocationPermissionsDeniedByUser()Z")),
                        Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferencesManager.class), "themeMode", "getThemeMode()I")),
                        Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PreferencesManager.class), "appLanguage", "getAppLanguage()Ljava/lang/String;"))
                };
    }
}
