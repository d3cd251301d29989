/*
 * Holds the profile being edited in a BehaviorRelay, so readers get its current value and
 * observers get every change. setProfile must come first: the first call creates the relay seeded
 * with that profile, and later calls push to it. Before that, getProfile, getObservable,
 * pushProfile and updateCustomField throw UninitializedPropertyAccessException. updateCustomField
 * builds a new profile with one custom field replaced and pushes it, which reaches subscribers
 * such as EditProfilePresenter.
 */
package net.pelvevik.androidcolocator.editprofile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.jakewharton.rxrelay3.BehaviorRelay;
import kotlin.UninitializedPropertyAccessException;
import net.pelvevik.androidcolocator.customfields.FormField;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;

public final class ProfileCommunicator {
    /**
     * Null until the first setProfile; it is created with a default, so it holds a value from
     * creation on.
     */
    private BehaviorRelay<EditableProfile> relay;

    /**
     * Returns current profile or throws if not available.
     * */
    public final EditableProfile getProfile() {
        BehaviorRelay<EditableProfile> behaviorRelay = this.relay;
        if(behaviorRelay != null) {
            EditableProfile value = behaviorRelay.getValue();
            if(value != null) {
                return value;
            } else {
                throw new UninitializedPropertyAccessException();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("relay");
            throw null;
        }
    }

    public final Observable<EditableProfile> getObservable() {
        BehaviorRelay<EditableProfile> behaviorRelay = this.relay;
        if(behaviorRelay != null) {
            return behaviorRelay;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("relay");
            throw null;
        }
    }

    /**
     * Because the relay is seeded through createDefault on the first call, it replays this profile
     * to every later subscriber; that is why the presenter skips the first item.
     */
    public final void setProfile(EditableProfile profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        if(this.relay != null) {
            pushProfile(profile);
        } else {
            BehaviorRelay<EditableProfile> createDefault = BehaviorRelay.createDefault(profile);
            Intrinsics.checkNotNullExpressionValue(createDefault, "createDefault(profile)");
            this.relay = createDefault;
        }
    }

    public final void pushProfile(EditableProfile profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        BehaviorRelay<EditableProfile> relay = this.relay;
        if(relay != null) {
            relay.accept(profile);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("relay");
            throw null;
        }
    }

    /**
     * Puts customField in place of every field with the same id in any group, keeping the order of
     * fields within each group. If no id matches, an unchanged copy is still pushed. If the
     * profile has no custom fields, nothing is pushed.
     */
    public final void updateCustomField(FormField customField) {
        Intrinsics.checkNotNullParameter(customField, "customField");
        EditableCustomFields customFields = getProfile().getCustomFields();
        if(customFields == null) {
            return;
        }

        Map customMap = customFields.getCustomFields();
        Map newCustomMap = new LinkedHashMap<>(MapsKt.mapCapacity(customMap.size()));
        for(Map.Entry entry : (Set<Map.Entry>) customMap.entrySet()) {
            Object key = entry.getKey();
            List fields = (List) entry.getValue();
            ArrayList updatedFields = new ArrayList<>(fields.size());
            Iterator iterator = fields.iterator();
            while(iterator.hasNext()) {
                Object field = iterator.next();
                // Replace the field with the same id by the updated one
                if(Intrinsics.areEqual(((FormField) field).getId(), customField.getId())) {
                    updatedFields.add(customField);
                } else {
                    updatedFields.add(field);
                }
            }
            newCustomMap.put(key, updatedFields);
        }

        EditableCustomFields newFields = EditableCustomFields.copy$default(customFields, null, new HashMap(newCustomMap), 1, null);
        // The profile copy receives the rebuilt custom fields and is pushed, so observers such as
        // the presenter send the change.
        EditableProfile update = EditableProfile.copy$default(getProfile(), null, null, null, null, null, null, null, null, null, null, null, null, newFields, null, 12287, null);
        pushProfile(update);
    }
}
