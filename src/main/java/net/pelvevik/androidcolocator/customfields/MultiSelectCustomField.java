/*
 * Models a form field whose value is the set of selected entries in a list of selectable string
 * options. The constructor checks the non-null arguments, then walks selectOptions once to collect
 * the selected options, maps them to their string values, and records whether any exist. Those
 * three derived fields are fixed from then on. copy and copy$default build new instances through
 * the same constructor, so the derived fields are always recomputed from the new options. equals,
 * hashCode and toString use only the six constructor arguments, which is consistent because the
 * derived fields follow from them.
 */
package net.pelvevik.androidcolocator.customfields;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.selectable.SelectableValue;

public final class MultiSelectCustomField extends MultiValueCustomField {
   private final String id;
   private final String title;
   private final boolean isEditable;
   private final List<SelectableValue<String>> selectOptions;
   /**
    * Kept and carried through copy, equals, hashCode and toString; this class does not compare it
    * with the number of selected options.
    */
   private final int maxOptions;
   private final String hint;
   private final List<SelectableValue<String>> selectedValues;
   private final List<String> values;
   private final boolean hasValue;

   public MultiSelectCustomField(String id, String title, boolean isEditable, List<SelectableValue<String>> selectOptions, int maxOptions, String hint) {
      super(null);
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(selectOptions, "selectOptions");
      Intrinsics.checkNotNullParameter(hint, "hint");
      this.id = id;
      this.title = title;
      this.isEditable = isEditable;
      this.selectOptions = selectOptions;
      this.maxOptions = maxOptions;
      this.hint = hint;
      // keep only the options that are selected
      List<SelectableValue<String>> selected = new ArrayList<>();
      // Walks the options in list order, so selectedValues keeps that order; for example, options
      // a (selected), b and c (selected) give [a, c].
      for (SelectableValue<String> option : selectOptions) {
         if (option.isSelected()) {
            selected.add(option);
         }
      }

      this.selectedValues = selected;
      // Sized to selectedValues, giving values one string per selected option in the same order;
      // with nothing selected both lists are empty.
      List<String> selectedTexts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.selectedValues, 10));

      for (SelectableValue<String> value : this.selectedValues) {
         selectedTexts.add(value.getValue());
      }

      this.values = selectedTexts;
      // True exactly when values is non-empty, that is, when at least one option was selected; XOR
      // with true negates isEmpty().
      this.hasValue = this.getValues().isEmpty() ^ true;
   }

   // Each argument whose bit is set in mask is replaced by the value of the given field.
   public static MultiSelectCustomField copy$default(MultiSelectCustomField field, String id, String title, boolean isEditable, List selectOptions, int maxOptions, String hint, int mask, Object marker) {
      // Example: mask 40 (bits 8 and 32) keeps the field's selectOptions and hint and takes id,
      // title, isEditable and maxOptions from the arguments.
      if ((mask & 1) != 0) {
         id = field.getId();
      }

      if ((mask & 2) != 0) {
         title = field.getTitle();
      }

      if ((mask & 4) != 0) {
         isEditable = field.isEditable();
      }

      if ((mask & 8) != 0) {
         selectOptions = field.selectOptions;
      }

      if ((mask & 16) != 0) {
         maxOptions = field.maxOptions;
      }

      if ((mask & 32) != 0) {
         hint = field.hint;
      }

      return field.copy(id, title, isEditable, selectOptions, maxOptions, hint);
   }

   public final List<SelectableValue<String>> getSelectedValues() {
      return this.selectedValues;
   }

   @Override
   public boolean hasValue() {
      return this.hasValue;
   }

   @Override
   public boolean isEditable() {
      return this.isEditable;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MultiSelectCustomField)) {
         return false;
      } else {
         // Compares the constructor arguments in order and returns false at the first difference;
         // selectedValues, values and hasValue are not compared.
         MultiSelectCustomField otherField = (MultiSelectCustomField)other;
         if (!Intrinsics.areEqual(this.getId(), otherField.getId())) {
            return false;
         } else if (!Intrinsics.areEqual(this.getTitle(), otherField.getTitle())) {
            return false;
         } else if (this.isEditable() != otherField.isEditable()) {
            return false;
         } else if (!Intrinsics.areEqual(this.selectOptions, otherField.selectOptions)) {
            return false;
         } else if (this.maxOptions != otherField.maxOptions) {
            return false;
         } else {
            return Intrinsics.areEqual(this.hint, otherField.hint);
         }
      }
   }

   @Override
   public String getId() {
      return this.id;
   }

   @Override
   public String getTitle() {
      return this.title;
   }

   @Override
   public int hashCode() {
      // Folds each constructor argument in the same order as equals with multiplier 31, so equal
      // fields hash equally; isEditable contributes 1 or 0 and int overflow just wraps.
      int result = (this.getId().hashCode() * 31 + this.getTitle().hashCode()) * 31;
      int editableHash = this.isEditable() ? 1 : 0;

      return (((result + editableHash) * 31 + this.selectOptions.hashCode()) * 31 + this.maxOptions) * 31 + this.hint.hashCode();
   }

   @Override
   public List<String> getValues() {
      return this.values;
   }

   public final MultiSelectCustomField copy(String id, String title, boolean isEditable, List<SelectableValue<String>> selectOptions, int maxOptions, String hint) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(selectOptions, "selectOptions");
      Intrinsics.checkNotNullParameter(hint, "hint");
      // Goes through the constructor, so selectedValues, values and hasValue are rebuilt from the
      // new selectOptions.
      return new MultiSelectCustomField(id, title, isEditable, selectOptions, maxOptions, hint);
   }

   @Override
   public String toString() {
      return "MultiSelectCustomField(id=" + this.getId() + ", title=" + this.getTitle() + ", isEditable=" + this.isEditable() + ", selectOptions=" + this.selectOptions + ", maxOptions=" + this.maxOptions + ", hint=" + this.hint + ')';
   }

   public final String getHint() {
      return this.hint;
   }

   public final int getMaxOptions() {
      return this.maxOptions;
   }

   public final List<SelectableValue<String>> getSelectOptions() {
      return this.selectOptions;
   }
}
