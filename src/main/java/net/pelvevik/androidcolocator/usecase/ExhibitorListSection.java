/*
 * Value object for one section of an exhibitor list: an optional title, the ListItem entries and a
 * totalCount. totalCount is stored separately from items and is not checked against its size. The
 * object keeps the list reference it is given, so later changes to that list show through
 * getItems, equals and hashCode. copy$default builds a modified copy: mask bits choose which
 * fields come from the existing section.
 */
package net.pelvevik.androidcolocator.usecase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import net.pelvevik.androidcolocator.exhibitor.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class ExhibitorListSection {
   private final List<ListItem> items;

   @Nullable
   private final String title;

   private final int totalCount;

   public ExhibitorListSection(@Nullable String title, List<? extends ListItem> items,
      int totalCount) {
      Intrinsics.checkNotNullParameter(items, "items");
      this.title = title;
      // The list is stored by reference with an unchecked cast to List<ListItem>, which is safe
      // for reading because every element is a ListItem.
      this.items = (List<ListItem>) items;
      this.totalCount = totalCount;
   }

   // bits of mask select which arguments fall back to this section's values
   public static ExhibitorListSection copy$default(ExhibitorListSection section, String title, List items,
      int totalCount, int mask, Object object) {
      // Example: mask 5 (1|4) takes title and totalCount from section and keeps the items
      // argument.
      if ((mask & 1) != 0) {
         title = section.title;
      }
      if ((mask & 2) != 0) {
         items = section.items;
      }
      if ((mask & 4) != 0) {
         totalCount = section.totalCount;
      }

      return section.copy(title, items, totalCount);
   }

   /**
    * Applies the same null check on items as the constructor, so copy cannot produce a section
    * with null items.
    */
   public final ExhibitorListSection copy(@Nullable String title, List<? extends ListItem> items,
      int totalCount) {
      Intrinsics.checkNotNullParameter(items, "items");
      return new ExhibitorListSection(title, items, totalCount);
   }

   public final List<ListItem> getItems() {
      return this.items;
   }

   @Nullable
   public final String getTitle() {
      return this.title;
   }

   public final int getTotalCount() {
      return this.totalCount;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExhibitorListSection)) {
         return false;
      } else {
         var section = (ExhibitorListSection) other;
         // Items are compared with List.equals, that is, element by element in order.
         if (!Intrinsics.areEqual(this.title, section.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.items, section.items)) {
            return false;
         } else {
            return this.totalCount == section.totalCount;
         }
      }
   }

   @Override
   public int hashCode() {
      String title = this.title;
      // Example: null title, an empty list (hash 1) and totalCount 0 give (0*31+1)*31+0 = 31.
      int result = (title == null ? 0 : title.hashCode()) * 31 + this.items.hashCode();
      return result * 31 + this.totalCount;
   }

   @Override
   @NonNull
   public String toString() {
      return "ExhibitorListSection(title=" + this.title + ", items=" + this.items + ", totalCount="
         + this.totalCount + ')';
   }
}
