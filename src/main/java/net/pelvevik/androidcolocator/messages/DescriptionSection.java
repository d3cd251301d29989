/*
 * Section value holding a required description and channel name plus an optional event title.
 * Three positional accessors return the fields in constructor order. Equality, hashing and the
 * string form use all three fields.
 */
package net.pelvevik.androidcolocator.messages;

import kotlin.jvm.internal.Intrinsics;

public final class DescriptionSection extends Section {
   private final String description;
   private final String channelName;
   private final String eventTitle;

   public DescriptionSection(String description, String channelName, String eventTitle) {
      super(null);
      // Only description and channelName are rejected when null; eventTitle may be null.
      Intrinsics.checkNotNullParameter(description, "description");
      Intrinsics.checkNotNullParameter(channelName, "channelName");
      this.description = description;
      this.channelName = channelName;
      this.eventTitle = eventTitle;
   }

   /**
    * component1 to component3 return description, channel name and event title in that order,
    * which matches the constructor's argument order for positional unpacking.
    */
   public final String component1() {
      return this.description;
   }

   public final String component2() {
      return this.channelName;
   }

   public final String component3() {
      return this.eventTitle;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DescriptionSection)) {
         return false;
      } else {
         DescriptionSection section = (DescriptionSection)other;
         if (!Intrinsics.areEqual(this.description, section.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.channelName, section.channelName)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.eventTitle, section.eventTitle);
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the three hashes with factor 31, and a null eventTitle adds 0. With a description
      // hash of 1, a channel hash of 2 and no title the result is (1*31+2)*31 = 1023.
      int descriptionHash = this.description.hashCode();
      int channelNameHash = this.channelName.hashCode();
      String title = this.eventTitle;
      int titleHash;
      if (title == null) {
         titleHash = 0;
      } else {
         titleHash = title.hashCode();
      }

      return (descriptionHash * 31 + channelNameHash) * 31 + titleHash;
   }

   @Override
   public String toString() {
      return "DescriptionSection(description=" + this.description + ", channelName=" + this.channelName + ", eventTitle=" + this.eventTitle + ')';
   }
}
