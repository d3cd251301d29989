/*
 * Holds one page of documents for a section, together with the overall count and whether more
 * documents exist beyond the list. equals and hashCode cover the list, totalCount and hasMore, so
 * two sections are equal only when their lists are equal and both other values match.
 */
package net.pelvevik.androidcolocator.documents;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentsSection {
   private final List<Document2> documents;
   private final boolean hasMore;
   /**
    * totalCount is set apart from documents.size(); for example, a list of 3 can come with a total
    * of 12 and hasMore true.
    */
   private final int totalCount;

   public DocumentsSection(List<Document2> documents, int totalCount, boolean hasMore) {
      Intrinsics.checkNotNullParameter(documents, "documents");
      this.documents = documents;
      this.totalCount = totalCount;
      this.hasMore = hasMore;
   }

   public final List<Document2> getDocuments() {
      return this.documents;
   }

   public final boolean hasMore() {
      return this.hasMore;
   }

   public final int getTotalCount() {
      return this.totalCount;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DocumentsSection)) {
         return false;
      } else {
         DocumentsSection section = (DocumentsSection)other;
         if (!Intrinsics.areEqual(this.documents, section.documents)) {
            return false;
         } else if (this.totalCount != section.totalCount) {
            return false;
         } else {
            return this.hasMore == section.hasMore;
         }
      }
   }

   @Override
   public int hashCode() {
      int documentsHash = this.documents.hashCode();
      byte hasMoreHash;
      if (this.hasMore) {
         hasMoreHash = 1;
      } else {
         hasMoreHash = 0;
      }

      // hasMore hashes as 1 or 0. For example, an empty list (hash 1), totalCount 5 and hasMore
      // true give (1*31+5)*31+1 = 1117.
      return (documentsHash * 31 + this.totalCount) * 31 + hasMoreHash;
   }

   @Override
   public String toString() {
      List<Document2> documents = this.documents;
      String text = "DocumentsSection(documents=" + documents + ", totalCount=" + this.totalCount + ", hasMore=" + this.hasMore + ")";
      return text;
   }
}
