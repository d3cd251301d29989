/*
 * Keeps the contacts sort order in preferences and mirrors it in an observable state. The
 * constructor seeds the state from the stored value. setSortMode writes the preference first and
 * then publishes the new value, while getSortMode rereads the preference each time instead of
 * reading the state.
 */
package net.pelvevik.androidcolocator.contacts2;

import com.dravono.apps.android.ui.contacts.ContactSortField;
import com.dravono.apps.core.data.PreferencesManager;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.ui.SafeLiveData;

public final class ContactsSortModeStore {
    private final SafeLiveData<ContactSortField> sortModeState;
    private final PreferencesManager preferences;

    public ContactsSortModeStore(PreferencesManager preferenceManager) {
        Intrinsics.checkNotNullParameter(preferenceManager, "preferenceManager");
        this.preferences = preferenceManager;
        this.sortModeState = new SafeLiveData<>(false, 1, null);
        // Seeding here keeps the state in line with the stored preference from construction on.
        sortModeState.setValue(getSortMode());
    }

    public final ContactSortField getSortMode() {
        ContactSortField sortMode;
        String contactsSortMode = this.preferences.getContactsSortMode();

        if (contactsSortMode == null) {

            sortMode = null;
        } else {
            // A null result from fromValue takes the same fallback as no stored value.
            sortMode = ContactSortField.Companion.fromValue(contactsSortMode);
        }

        // Falls back to sorting by name when nothing usable is stored
        return (sortMode == null ? (ContactSortField.NAME) : sortMode);}

    public final SafeLiveData<ContactSortField> getSortModeState() {
        return this.sortModeState;
    }

    public final void setSortMode(ContactSortField value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The enum name is what gets stored, and getSortMode turns that string back into a field
        // through fromValue.
        this.preferences.setContactsSortMode(value.name());
        this.sortModeState.setValue(value);
    }
}
