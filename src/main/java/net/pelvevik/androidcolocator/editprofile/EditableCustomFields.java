package net.pelvevik.androidcolocator.editprofile;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.customfields.FormField;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds custom form fields grouped by section name for one event. Each key is a section name and
 * its value is that section's fields.
 */
public final class EditableCustomFields implements Serializable {
    private final HashMap<String, List<FormField>> customFields;
    private final EventContext eventContext;

    public EditableCustomFields(EventContext eventContext, HashMap<String, List<FormField>> customFields) {
        Intrinsics.checkNotNullParameter(eventContext, "eventContext");
        Intrinsics.checkNotNullParameter(customFields, "customFields");
        this.eventContext = eventContext;
        this.customFields = customFields;
    }

    /**
     * Bit 1 of the mask keeps the current event context and bit 2 keeps the current field map. Any
     * argument whose bit is set is ignored.
     */
    public static EditableCustomFields copy$default(EditableCustomFields editableCustomFields, EventContext eventContext, HashMap customFields, int mask, Object marker) {
        if ((mask & 1) != 0) {
            eventContext = editableCustomFields.eventContext;
        }
        if ((mask & 2) != 0) {
            customFields = editableCustomFields.customFields;
        }
        return editableCustomFields.copy(eventContext, customFields);
    }

    /**
     * The new instance shares the given map rather than copying it.
     */
    public final EditableCustomFields copy(EventContext eventContext, HashMap<String, List<FormField>> customFields) {
        Intrinsics.checkNotNullParameter(eventContext, "eventContext");
        Intrinsics.checkNotNullParameter(customFields, "customFields");
        return new EditableCustomFields(eventContext, customFields);
    }

    public final HashMap<String, List<FormField>> getCustomFields() {
        return this.customFields;
    }

    public final EventContext getEventContext() {
        return this.eventContext;
    }

    /**
     * The names of the sections, each a page of the editor: the fields with no section (the null
     * key) are edited with the bio and have no page of their own. The order follows HashMap
     * iteration, which is not guaranteed to be stable or match insertion order. Callers that need a
     * fixed page order must sort it themselves.
     */
    public final List<String> getCustomFieldNames() {
        Set<String> keySet = this.customFields.keySet();
        Intrinsics.checkNotNullExpressionValue(keySet, "customFields.keys");
        return CollectionsKt.filterNotNull(keySet);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EditableCustomFields) {
                EditableCustomFields editableCustomFields = (EditableCustomFields) obj;
                return Intrinsics.areEqual(this.eventContext, editableCustomFields.eventContext) && Intrinsics.areEqual(this.customFields, editableCustomFields.customFields);
            }
            return false;
        }
        return true;
    }

    /**
     * Both fields are null-checked in the constructor, so neither can throw here.
     */
    public int hashCode() {
        return (this.eventContext.hashCode() * 31) + this.customFields.hashCode();
    }

    public String toString() {
        return "EditableCustomFields(eventContext=" + this.eventContext + ", customFields=" + this.customFields + ')';
    }
}
