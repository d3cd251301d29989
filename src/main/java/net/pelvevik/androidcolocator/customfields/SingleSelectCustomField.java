/*
 * Models a form field that picks one entry by index from a list of TextValue items. The
 * constructor stores the list and index and looks the index up once with a bounds-safe get. From
 * that lookup it derives the selected item, its text and hasValue. copy$default and copy rebuild
 * through the constructor, so the derived fields follow the new list and index. equals, hashCode
 * and toString use only id, title, isEditable, values and selectedIndex.
 */
package net.pelvevik.androidcolocator.customfields;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SingleSelectCustomField extends SingleValueCustomField {
   private final String id;
   private final String title;
   private final boolean isEditable;
   private final List<TextValue> values;
   /**
    * Any int is accepted, negatives included; an index outside the list simply leaves nothing
    * selected.
    */
   private final int selectedIndex;
   private final TextValue selectedValue;
   private final String text;
   private final boolean hasValue;

   public SingleSelectCustomField(String id, String title, boolean isEditable, List<TextValue> values, int selectedIndex) {
      super(null);
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(values, "values");
      this.id = id;
      this.title = title;
      this.isEditable = isEditable;
      this.values = values;
      this.selectedIndex = selectedIndex;
      // null when the index is outside the list
      this.selectedValue = CollectionsKt.getOrNull(values, selectedIndex);
      // Example: values [TextValue("1","Red"), TextValue("2","Blue")] with index 1 gives text
      // "Blue"; index 2 or -1 gives null and text "".
      String selectedText = "";
      if (this.selectedValue != null) {
         String valueText = this.selectedValue.getText();
         if (valueText != null) {
            selectedText = valueText;
         }
      }

      this.text = selectedText;
      // A length check, not a blank check: a selected entry with empty text counts as no value,
      // while text of only spaces counts as a value.
      this.hasValue = this.getText().length() > 0;
   }

   // Each argument whose bit is set in mask is replaced by the value of the given field.
   public static SingleSelectCustomField copy$default(SingleSelectCustomField field, String id, String title, boolean isEditable, List values, int selectedIndex, int mask, Object marker) {
      // Example: mask 16 keeps the field's selectedIndex and takes the other arguments, so a new
      // list can be paired with the old index.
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
         values = field.values;
      }

      if ((mask & 16) != 0) {
         selectedIndex = field.selectedIndex;
      }

      return field.copy(id, title, isEditable, values, selectedIndex);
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
      } else if (!(other instanceof SingleSelectCustomField)) {
         return false;
      } else {
         // Compares the stored arguments in order; selectedValue and text are not compared because
         // both follow from values and selectedIndex.
         SingleSelectCustomField otherField = (SingleSelectCustomField)other;
         if (!Intrinsics.areEqual(this.getId(), otherField.getId())) {
            return false;
         } else if (!Intrinsics.areEqual(this.getTitle(), otherField.getTitle())) {
            return false;
         } else if (this.isEditable() != otherField.isEditable()) {
            return false;
         } else if (!Intrinsics.areEqual(this.values, otherField.values)) {
            return false;
         } else {
            return this.selectedIndex == otherField.selectedIndex;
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
      int result = (this.getId().hashCode() * 31 + this.getTitle().hashCode()) * 31;
      int editableHash = this.isEditable() ? 1 : 0;

      // Same order as equals, with multiplier 31, isEditable as 1 or 0 and selectedIndex added
      // last; overflow wraps.
      return ((result + editableHash) * 31 + this.values.hashCode()) * 31 + this.selectedIndex;
   }

   @Override
   public String getText() {
      return this.text;
   }

   public final SingleSelectCustomField copy(String id, String title, boolean isEditable, List<TextValue> values, int selectedIndex) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(values, "values");
      // The constructor re-derives the selection from the given list and index.
      return new SingleSelectCustomField(id, title, isEditable, values, selectedIndex);
   }

   @Override
   public String toString() {
      return "SingleSelectCustomField(id=" + this.getId() + ", title=" + this.getTitle() + ", isEditable=" + this.isEditable() + ", values=" + this.values + ", selectedIndex=" + this.selectedIndex + ')';
   }

   public final int getSelectedIndex() {
      return this.selectedIndex;
   }

   public final TextValue getSelectedValue() {
      return this.selectedValue;
   }

   public final List<TextValue> getValues() {
      return this.values;
   }
}
