package net.pelvevik.androidcolocator.customfields;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base for fields whose value is a choice among given options, shown through the texts of the
 * chosen ones.
 */
public abstract class ChoiceCustomField extends FormField {

    public ChoiceCustomField(DefaultConstructorMarker marker) {
        super(marker);
    }

    public abstract List<String> getChosenTexts();
}
