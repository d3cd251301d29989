/*
 * Holds one document entry as an immutable value: id, name, url and icon type must be non-null,
 * while description may be null. equals, hashCode and toString work over all five fields, so two
 * instances built from the same values compare equal and hash alike.
 */
package net.pelvevik.androidcolocator.documents;

import com.dravono.apps.core.ui.adapter.vh.document.DocumentIcon;

import kotlin.jvm.internal.Intrinsics;

public final class Document2 {
   private final String description;
   private final String id;
   private final String name;
   private final DocumentIcon type;
   private final String url;

   /**
    * The Intrinsics checks throw before any field is set when id, name, url or type is null.
    * description is not checked and may be stored as null.
    */
   public Document2(String id, String name, String url, String description, DocumentIcon type) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(type, "type");
      this.id = id;
      this.name = name;
      this.url = url;
      this.description = description;
      this.type = type;
   }

   public final String getDescription() {
      return this.description;
   }

   public final String getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final DocumentIcon getType() {
      return this.type;
   }

   public final String getUrl() {
      return this.url;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Document2)) {
         return false;
      } else {
         Document2 document = (Document2)other;
         if (!Intrinsics.areEqual(this.id, document.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, document.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, document.url)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, document.description)) {
            return false;
         } else {
            // type is compared by reference, not with equals.
            return this.type == document.type;
         }
      }
   }

   /**
    * Folds the five hashes with the multiplier 31 in the order id, name, url, description, type. A
    * null description counts as 0, which matches equals treating two null descriptions as equal.
    */
   @Override
   public int hashCode() {
      int idHash = this.id.hashCode();
      int nameHash = this.name.hashCode();
      int urlHash = this.url.hashCode();
      String description = this.description;
      int descriptionHash;
      if (description == null) {
         descriptionHash = 0;
      } else {
         descriptionHash = description.hashCode();
      }

      return (((idHash * 31 + nameHash) * 31 + urlHash) * 31 + descriptionHash) * 31 + this.type.hashCode();
   }

   @Override
   public String toString() {
      String id = this.id;
      String name = this.name;
      String url = this.url;
      String description = this.description;
      DocumentIcon type = this.type;
      // The text begins with Document( rather than with the class name.
      return "Document(id=" + id + ", name=" + name + ", url=" + url + ", description=" + description + ", type=" + type + ")";
   }
}
