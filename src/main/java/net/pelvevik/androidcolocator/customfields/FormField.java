/*
 * Turns one API field union into a form field the UI can show, or null. fromFieldUnion first asks
 * findDefinition for the shared definition, which supplies id, name and placeholder. It then
 * requires the editable flag from the field-interface fragment. After that it tries each typed
 * fragment in a fixed order (text, long text, date, URL, media, number, select, multiple text,
 * multiple select, tree) and keeps the first branch that yields a field. The abstract base gives
 * callers editability, whether a value is present, and a title. Fields without a value are dropped
 * unless keepEmpty is set.
 */
package net.pelvevik.androidcolocator.customfields;

import com.dravono.apps.android.coreapi.fragment.DateField;
import com.dravono.apps.android.coreapi.fragment.FieldDefinition;
import com.dravono.apps.android.coreapi.fragment.FieldInterface;
import com.dravono.apps.android.coreapi.fragment.FieldUnion;
import com.dravono.apps.android.coreapi.fragment.LongTextField;
import com.dravono.apps.android.coreapi.fragment.MediaField;
import com.dravono.apps.android.coreapi.fragment.MultipleSelectField;
import com.dravono.apps.android.coreapi.fragment.MultipleTextField;
import com.dravono.apps.android.coreapi.fragment.NumberField;
import com.dravono.apps.android.coreapi.fragment.SelectField;
import com.dravono.apps.android.coreapi.fragment.TextField;
import com.dravono.apps.android.coreapi.fragment.TreeField;
import com.dravono.apps.android.coreapi.fragment.UrlField;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A single field, that can be rendered into the UI.
 */
public abstract class FormField implements java.io.Serializable, net.pelvevik.androidcolocator.base.Identifiable {

    /**
     * Single shared instance that holds the factory methods; the static fromFieldUnion below calls
     * through it.
     */
    public static final Companion Companion = new Companion(null);

    /** Static form of Companion.fromFieldUnion, for Kotlin callers. */
    public static net.pelvevik.androidcolocator.customfields.FormField fromFieldUnion(com.dravono.apps.android.coreapi.fragment.FieldUnion fieldUnion, org.threeten.bp.format.DateTimeFormatter dateFormatter, boolean keepEmpty) {
        // keepEmpty is passed through unchanged; create$default is the path that can force it to
        // false.
        return Companion.fromFieldUnion(fieldUnion, dateFormatter, keepEmpty);
    }
    /**
     * The adapter reads this from the next item in the list to choose which separators a row
     * shows.
     */
    private boolean isFullWidth;

    private FormField() {
    }

    /**
     * Subclass constructors reach the private constructor through this one, passing null as
     * UrlCustomField does; the argument is never read.
     */
    public FormField(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * fromFieldUnion passes the API's editable flag into every subtype it builds.
     */
    public abstract boolean isEditable();

    /**
     * When keepEmpty is false, fromFieldUnion returns a field only if this is true.
     */
    public abstract boolean hasValue();

    /**
     * For UrlCustomField this is the definition name that fromFieldUnion passes in.
     */
    public abstract java.lang.String getTitle();

    public boolean isFullWidth() {
        return this.isFullWidth;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Fills in the defaulted third argument. When bit 4 of the mask is set, keepEmpty becomes false,
         * so empty fields are dropped. marker is ignored.
         */
        public static net.pelvevik.androidcolocator.customfields.FormField create$default(Companion companion, com.dravono.apps.android.coreapi.fragment.FieldUnion fieldUnion, org.threeten.bp.format.DateTimeFormatter dateFormatter, boolean keepEmpty, int mask, Object marker) {
            // Bit 4 marks keepEmpty as omitted. Example: mask 4 with keepEmpty true still yields
            // false, while mask 0 keeps the true that was passed.
            if ((mask & 4) != 0) {
                keepEmpty = false;
            }
            // Calls through the given companion instance rather than a static method, so the
            // mapping rules are the same as fromFieldUnion.
            return companion.fromFieldUnion(fieldUnion, dateFormatter, keepEmpty);
        }

        /**
         * Maps one API field union to the matching FormField subtype, or null. Null comes back
         * when no definition is found, when isEditable is absent, when no known fragment is
         * present, or when the built field has no value and keepEmpty is false.
         */
        public final net.pelvevik.androidcolocator.customfields.FormField fromFieldUnion(FieldUnion fieldUnion, org.threeten.bp.format.DateTimeFormatter dateFormatter, boolean keepEmpty) {
            String format;
            String text;
            String url;
            String url2;
            Boolean isEditable;
            // Both arguments must be non-null; these checks throw before any fragment is read.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fieldUnion, "fieldUnion");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateFormatter, "dateFormatter");
            // Without a definition there is no id or name to build any field, so the union is
            // skipped at once.
            FieldDefinition findDefinition = findDefinition(fieldUnion);
            net.pelvevik.androidcolocator.customfields.FormField formField = null;
            if (findDefinition == null) {
                return null;
            }
            String name = findDefinition.getName();
            String placeholder = findDefinition.getPlaceholder();
            // The hint falls back to the field name. Example: name "Company" with a null
            // placeholder gives the hint "Company".
            if (placeholder == null) {
                placeholder = name;
            }
            // The editable flag is required: a missing interface fragment or a null flag returns
            // null before any typed fragment is looked at.
            FieldInterface fieldInterface = fieldUnion.getFragments().getFieldInterface();
            if (fieldInterface == null) {
                isEditable = null;
            } else {
                isEditable = fieldInterface.isEditable();
            }
            if (isEditable == null) {
                return null;
            }
            boolean booleanValue = isEditable.booleanValue();
            // Text branch: a missing value object or a null text both become an empty string.
            TextField textField = fieldUnion.getFragments().getTextField();
            if (textField == null) {
                formField = null;
            } else {
                String id = findDefinition.getId();
                TextField.Value value = textField.getValue();
                if (value == null || (text = value.getText()) == null) {
                    text = "";
                }
                // A null character limit becomes -1; the same convention is used for every later
                // limit and choice count.
                Integer maxCharacters = textField.getDefinition().getMaxCharacters();
                formField = new net.pelvevik.androidcolocator.customfields.TextCustomField(id, name, booleanValue, text, placeholder, maxCharacters == null ? -1 : maxCharacters.intValue());
            }
            // Each later branch runs only while formField is still null, so this order decides
            // which fragment wins when several are present.
            if (formField == null) {
                LongTextField longTextField = fieldUnion.getFragments().getLongTextField();
                if (longTextField == null) {
                    formField = null;
                } else {
                    String id2 = findDefinition.getId();
                    LongTextField.Value value2 = longTextField.getValue();
                    // Same fallback as the text branch: a missing value or long text becomes "".
                    if (value2 == null || (text = value2.getLongText()) == null) {
                        text = "";
                    }
                    Integer maxCharacters2 = longTextField.getDefinition().getMaxCharacters();
                    formField = new net.pelvevik.androidcolocator.customfields.LongTextCustomField(id2, name, booleanValue, text, placeholder, maxCharacters2 == null ? -1 : maxCharacters2.intValue());
                }
                if (formField == null) {
                    DateField dateField = fieldUnion.getFragments().getDateField();
                    if (dateField == null) {
                        formField = null;
                    } else {
                        DateField.Value value3 = dateField.getValue();
                        // A missing value or a null date string leaves the parsed time null
                        // instead of calling the parser.
                        org.threeten.bp.ZonedDateTime parseOffsetDateTime = (value3 == null || (url = value3.getDate()) == null) ? null : net.pelvevik.androidcolocator.graphql2.GraphQlExtensionsKt.parseOffsetDateTime(url);
                        // A null time gives an empty display string; dateFormatter is used only in
                        // this branch.
                        if (parseOffsetDateTime == null || (format = dateFormatter.format(parseOffsetDateTime)) == null) {
                            format = "";
                        }
                        // Date fields get the parsed time and its formatted text but no
                        // placeholder.
                        formField = new net.pelvevik.androidcolocator.customfields.DateCustomField(findDefinition.getId(), name, booleanValue, parseOffsetDateTime, format);
                    }
                    if (formField == null) {
                        UrlField urlField = fieldUnion.getFragments().getUrlField();
                        if (urlField == null) {
                            formField = null;
                        } else {
                            String id3 = findDefinition.getId();
                            UrlField.Value value4 = urlField.getValue();
                            // The URL may stay null; UrlCustomField then reports no value.
                            if (value4 == null) {
                                url2 = null;
                            } else {
                                url2 = value4.getUrl();
                            }
                            formField = new net.pelvevik.androidcolocator.customfields.UrlCustomField(id3, name, booleanValue, url2, placeholder);
                        }
                        if (formField == null) {
                            MediaField mediaField = fieldUnion.getFragments().getMediaField();
                            if (mediaField == null) {
                                formField = null;
                            } else {
                                String id4 = findDefinition.getId();
                                MediaField.Value value5 = mediaField.getValue();
                                // Image fields carry the media URL, or null when there is no value
                                // object, and take no placeholder.
                                net.pelvevik.androidcolocator.customfields.ImageCustomField imageCustomField = new net.pelvevik.androidcolocator.customfields.ImageCustomField(id4, name, booleanValue, value5 == null ? null : value5.getUrl());
                                formField = imageCustomField;
                            }
                            if (formField == null) {
                                NumberField numberField = fieldUnion.getFragments().getNumberField();
                                if (numberField == null) {
                                    formField = null;
                                } else {
                                    NumberField.Value value6 = numberField.getValue();
                                    // The number is boxed so that a missing value object can be
                                    // passed as null.
                                    net.pelvevik.androidcolocator.customfields.NumberCustomField numberCustomField = new net.pelvevik.androidcolocator.customfields.NumberCustomField(findDefinition.getId(), name, booleanValue, value6 == null ? null : java.lang.Integer.valueOf(value6.getNumber()), placeholder);
                                    formField = numberCustomField;
                                }
                                if (formField == null) {
                                    SelectField selectField = fieldUnion.getFragments().getSelectField();
                                    if (selectField == null) {
                                        formField = null;
                                    } else {
                                        // Each option's value becomes the TextValue id and its
                                        // text becomes the label, kept in API order.
                                        List<SelectField.SelectOption> selectOptions = selectField.getDefinition().getSelectOptions();
                                        // Sizes the list to the option count up front; 10 is only
                                        // the fallback when the size is not known.
                                        ArrayList options = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(selectOptions, 10));
                                        for (SelectField.SelectOption selectOption : selectOptions) {
                                            options.add(new net.pelvevik.androidcolocator.customfields.TextValue(selectOption.getValue(), selectOption.getText()));
                                        }
                                        // A select with no options builds nothing, so control
                                        // falls through to the multiple-text branch.
                                        if (!options.isEmpty()) {
                                            Iterator it = options.iterator();
                                            // selectedIndex ends as the index of the first option whose id
                                            // equals the current value, or -1 when nothing
                                            // matches. Example: option ids [a, b, c] with value b
                                            // give 1, and value z gives -1.
                                            int selectedIndex = 0;
                                            while (true) {
                                                if (it.hasNext()) {
                                                    String id5 = ((net.pelvevik.androidcolocator.customfields.TextValue) it.next()).getId();
                                                    // The current value is read again on every step. A
                                                    // null value matches an option only if that option's
                                                    // id is also null.
                                                    SelectField.Value value7 = selectField.getValue();
                                                    if (kotlin.jvm.internal.Intrinsics.areEqual(id5, value7 != null ? value7.getValue() : null)) {
                                                        break;
                                                    }
                                                    selectedIndex++;
                                                } else {
                                                    selectedIndex = -1;
                                                    break;
                                                }
                                            }
                                            // selectedIndex may be -1 here, meaning no option is
                                            // selected.
                                            formField = new net.pelvevik.androidcolocator.customfields.SingleSelectCustomField(findDefinition.getId(), name, booleanValue, options, selectedIndex);
                                        }
                                    }
                                    if (formField == null) {
                                        MultipleTextField multipleTextField = fieldUnion.getFragments().getMultipleTextField();
                                        if (multipleTextField == null) {
                                            formField = null;
                                        } else {
                                            // Collects the entered texts in API order; an empty
                                            // list still produces a field.
                                            List<MultipleTextField.Value> values = multipleTextField.getValues();
                                            ArrayList texts = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(values, 10));
                                            Iterator<MultipleTextField.Value> it2 = values.iterator();
                                            while (it2.hasNext()) {
                                                texts.add(((MultipleTextField.Value) it2.next()).getText());
                                            }
                                            String id6 = findDefinition.getId();
                                            Integer maxCharacters3 = multipleTextField.getDefinition().getMaxCharacters();
                                            // A missing character limit or maximum choice count
                                            // becomes -1.
                                            int intValue = maxCharacters3 == null ? -1 : maxCharacters3.intValue();
                                            Integer maxChoices = multipleTextField.getDefinition().getMaxChoices();
                                            formField = new net.pelvevik.androidcolocator.customfields.MultipleTextCustomField(id6, name, booleanValue, texts, intValue, maxChoices == null ? -1 : maxChoices.intValue());
                                        }
                                        if (formField == null) {
                                            MultipleSelectField multipleSelectField = fieldUnion.getFragments().getMultipleSelectField();
                                            if (multipleSelectField == null) {
                                                formField = null;
                                            } else {
                                                // The currently selected values, used below to mark
                                                // which options start selected.
                                                List<MultipleSelectField.Value> values2 = multipleSelectField.getValues();
                                                ArrayList selectedValues = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(values2, 10));
                                                Iterator<MultipleSelectField.Value> it3 = values2.iterator();
                                                while (it3.hasNext()) {
                                                    selectedValues.add(((MultipleSelectField.Value) it3.next()).getValue());
                                                }
                                                List<MultipleSelectField.SelectOption> selectOptions2 = multipleSelectField.getDefinition().getSelectOptions();
                                                ArrayList selectableOptions = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(selectOptions2, 10));
                                                for (MultipleSelectField.SelectOption selectOption2 : selectOptions2) {
                                                    // An option starts selected when its value appears
                                                    // among the current values. Example: options [a, b,
                                                    // c] with values [c] mark only c.
                                                    selectableOptions.add(new net.pelvevik.androidcolocator.selectable.SelectableValue(selectOption2.getValue(), selectOption2.getText(), selectedValues.contains(selectOption2.getValue())));
                                                }
                                                // No options means no field, so control falls
                                                // through to the tree branch.
                                                if (selectableOptions.isEmpty()) {
                                                    formField = null;
                                                } else {
                                                    String id7 = findDefinition.getId();
                                                    Integer maxChoices2 = multipleSelectField.getDefinition().getMaxChoices();
                                                    formField = new net.pelvevik.androidcolocator.customfields.MultiSelectCustomField(id7, name, booleanValue, selectableOptions, maxChoices2 == null ? -1 : maxChoices2.intValue(), placeholder);
                                                }
                                            }
                                            if (formField == null) {
                                                TreeField treeField = fieldUnion.getFragments().getTreeField();
                                                if (treeField == null) {
                                                    formField = null;
                                                } else {
                                                    String id8 = findDefinition.getId();
                                                    // TreeFieldMapper.map turns the field's value paths
                                                    // into one node tree under an empty root.
                                                    formField = new net.pelvevik.androidcolocator.customfields.TreeCustomField(id8, name, booleanValue, net.pelvevik.androidcolocator.customfields.TreeFieldMapper.map(treeField));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // None of the fragments produced a field.
            if (formField == null) {
                return null;
            }
            // Fields without a value are returned only when keepEmpty is true. Otherwise the caller gets
            // null for them.
            if (keepEmpty || formField.hasValue()) {
                return formField;
            }
            return null;
        }

        /**
         * Returns the first definition found in a different probe order from fromFieldUnion: date,
         * long text, media, multiple select, multiple text, number, select, text, tree, then URL.
         * If several fragments are present, the definition can therefore come from a different
         * fragment than the one that builds the field.
         */
        public final FieldDefinition findDefinition(FieldUnion fieldUnion) {
            FieldDefinition fieldDefinition;
            DateField.Definition dateDefinition;
            DateField.Definition.Fragments fragments9;
            LongTextField.Definition longTextDefinition;
            LongTextField.Definition.Fragments fragments8;
            MediaField.Definition mediaDefinition;
            MediaField.Definition.Fragments fragments7;
            MultipleSelectField.Definition multipleSelectDefinition;
            MultipleSelectField.Definition.Fragments fragments6;
            MultipleTextField.Definition multipleTextDefinition;
            MultipleTextField.Definition.Fragments fragments5;
            NumberField.Definition numberDefinition;
            NumberField.Definition.Fragments fragments4;
            SelectField.Definition selectDefinition;
            SelectField.Definition.Fragments fragments3;
            TextField.Definition textDefinition;
            TextField.Definition.Fragments fragments2;
            TreeField.Definition treeDefinition;
            TreeField.Definition.Fragments fragments;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fieldUnion, "fieldUnion");
            // Each candidate stays null unless its whole fragment, definition and fragments chain
            // is present.
            FieldDefinition fieldDefinition2 = null;
            FieldDefinition fieldDefinition3 = null;
            FieldDefinition fieldDefinition4 = null;
            FieldDefinition fieldDefinition5 = null;
            FieldDefinition fieldDefinition6 = null;
            FieldDefinition fieldDefinition7 = null;
            FieldDefinition fieldDefinition8 = null;
            FieldDefinition fieldDefinition9 = null;
            FieldDefinition fieldDefinition10 = null;
            DateField dateField = fieldUnion.getFragments().getDateField();
            // Every link in the chain is checked, so a missing definition or fragments object just
            // moves on to the next kind.
            if (dateField != null && (dateDefinition = dateField.getDefinition()) != null && (fragments9 = dateDefinition.getFragments()) != null) {
                fieldDefinition2 = fragments9.getFieldDefinition();
            }
            if (fieldDefinition2 == null) {
                LongTextField longTextField = fieldUnion.getFragments().getLongTextField();
                if (longTextField != null && (longTextDefinition = longTextField.getDefinition()) != null && (fragments8 = longTextDefinition.getFragments()) != null) {
                    fieldDefinition3 = fragments8.getFieldDefinition();
                }
                if (fieldDefinition3 == null) {
                    MediaField mediaField = fieldUnion.getFragments().getMediaField();
                    if (mediaField != null && (mediaDefinition = mediaField.getDefinition()) != null && (fragments7 = mediaDefinition.getFragments()) != null) {
                        fieldDefinition4 = fragments7.getFieldDefinition();
                    }
                    if (fieldDefinition4 == null) {
                        MultipleSelectField multipleSelectField = fieldUnion.getFragments().getMultipleSelectField();
                        if (multipleSelectField != null && (multipleSelectDefinition = multipleSelectField.getDefinition()) != null && (fragments6 = multipleSelectDefinition.getFragments()) != null) {
                            fieldDefinition5 = fragments6.getFieldDefinition();
                        }
                        if (fieldDefinition5 == null) {
                            MultipleTextField multipleTextField = fieldUnion.getFragments().getMultipleTextField();
                            if (multipleTextField != null && (multipleTextDefinition = multipleTextField.getDefinition()) != null && (fragments5 = multipleTextDefinition.getFragments()) != null) {
                                fieldDefinition6 = fragments5.getFieldDefinition();
                            }
                            if (fieldDefinition6 == null) {
                                NumberField numberField = fieldUnion.getFragments().getNumberField();
                                if (numberField != null && (numberDefinition = numberField.getDefinition()) != null && (fragments4 = numberDefinition.getFragments()) != null) {
                                    fieldDefinition7 = fragments4.getFieldDefinition();
                                }
                                if (fieldDefinition7 == null) {
                                    SelectField selectField = fieldUnion.getFragments().getSelectField();
                                    if (selectField != null && (selectDefinition = selectField.getDefinition()) != null && (fragments3 = selectDefinition.getFragments()) != null) {
                                        fieldDefinition8 = fragments3.getFieldDefinition();
                                    }
                                    if (fieldDefinition8 == null) {
                                        TextField textField = fieldUnion.getFragments().getTextField();
                                        if (textField != null && (textDefinition = textField.getDefinition()) != null && (fragments2 = textDefinition.getFragments()) != null) {
                                            fieldDefinition9 = fragments2.getFieldDefinition();
                                        }
                                        if (fieldDefinition9 == null) {
                                            TreeField treeField = fieldUnion.getFragments().getTreeField();
                                            if (treeField != null && (treeDefinition = treeField.getDefinition()) != null && (fragments = treeDefinition.getFragments()) != null) {
                                                fieldDefinition10 = fragments.getFieldDefinition();
                                            }
                                            // URL is the last kind probed; a null at any level
                                            // here makes the whole lookup null, and fromFieldUnion
                                            // then returns null.
                                            if (fieldDefinition10 == null) {
                                                UrlField urlField = fieldUnion.getFragments().getUrlField();
                                                if (urlField == null) {
                                                    fieldDefinition = null;
                                                } else {
                                                    UrlField.Definition definition = urlField.getDefinition();
                                                    if (definition == null) {
                                                        fieldDefinition = null;
                                                    } else {
                                                        UrlField.Definition.Fragments fragments10 = definition.getFragments();
                                                        if (fragments10 == null) {
                                                            fieldDefinition = null;
                                                        } else {
                                                            fieldDefinition = fragments10.getFieldDefinition();
                                                        }
                                                    }
                                                }
                                                return fieldDefinition;
                                            }
                                            return fieldDefinition10;
                                        }
                                        return fieldDefinition9;
                                    }
                                    return fieldDefinition8;
                                }
                                return fieldDefinition7;
                            }
                            return fieldDefinition6;
                        }
                        return fieldDefinition5;
                    }
                    return fieldDefinition4;
                }
                return fieldDefinition3;
            }
            return fieldDefinition2;
        }
    }
}
