/*
 * Immutable card that groups a list of distinct items, such as Program, with an optional Integer
 * header, a total count, a flag for more items, an optional identifier and a program format.
 * equals, hashCode and toString cover all six fields, and both copy paths end in the constructor,
 * which rejects a null program list or format.
 */
package net.pelvevik.androidcolocator.program;

import com.dravono.apps.core.ui.adapter.program.ProgramFormat;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramCard {
   /**
    * Nullable header value; the mask constructor sets it to null when bit 1 is set.
    */
   private final Integer header;
   /**
    * May mix any DistinctItem subtypes; the passed list instance is stored as it is.
    */
   private final List<DistinctItem> program;
   /**
    * Stored as given; nothing here checks it against the size of program.
    */
   private final int totalCount;
   private final boolean hasMore;
   private final String identifier;
   private final ProgramFormat programFormat;

   public final boolean getHasMore() {
      return this.hasMore;
   }

   public final Integer getHeader() {
      return this.header;
   }

   public final String getIdentifier() {
      return this.identifier;
   }

   public final List<DistinctItem> getProgram() {
      return this.program;
   }

   public final ProgramFormat getProgramFormat() {
      return this.programFormat;
   }

   public final int getTotalCount() {
      return this.totalCount;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         if(other instanceof ProgramCard) {
            ProgramCard card = (ProgramCard)other;
            // All six fields must match, with programFormat compared by ==.
            if(Intrinsics.areEqual(this.header, card.header) && Intrinsics.areEqual(this.program, card.program) && this.totalCount == card.totalCount && this.hasMore == card.hasMore && Intrinsics.areEqual(this.identifier, card.identifier) && this.programFormat == card.programFormat) {
               result = true;
            } else {
               result = false;
            }
         } else {
            result = false;
         }
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      Integer header = this.header;
      // Same field order as equals; header and identifier are the only nullable fields and hash as
      // 0 when null.
      int result = (((header == null ? 0 : header.hashCode()) * 31 + this.program.hashCode()) * 31 + this.totalCount) * 31;
      result = (result + (this.hasMore ? 1 : 0)) * 31;
      String identifier = this.identifier;
      return (result + (identifier == null ? 0 : identifier.hashCode())) * 31 + this.programFormat.hashCode();
   }

   @Override
   public String toString() {
      return "ProgramCard(header=" + this.header + ", program=" + this.program + ", totalCount=" + this.totalCount + ", hasMore=" + this.hasMore + ", identifier=" + this.identifier + ", programFormat=" + this.programFormat + ")";
   }

   public ProgramCard(Integer header, List<? extends DistinctItem> program, int totalCount, boolean hasMore, String identifier, ProgramFormat programFormat) {
      Intrinsics.checkNotNullParameter(program, "program");
      Intrinsics.checkNotNullParameter(programFormat, "programFormat");
      this.header = header;
      // Unchecked cast from the wildcard list type.
      this.program = (List<DistinctItem>)program;
      this.totalCount = totalCount;
      this.hasMore = hasMore;
      this.identifier = identifier;
      this.programFormat = programFormat;
   }

   // Each set bit in the mask replaces the matching argument with its default value.
   public ProgramCard(Integer header, List program, int totalCount, boolean hasMore, String identifier, ProgramFormat programFormat, int mask, DefaultConstructorMarker marker) {
      // Bits 1, 0x10 and 0x20 set header to null, identifier to null and programFormat to
      // ProgramFormat.UNKNOWN; program, totalCount and hasMore have no default, so bits 2, 4 and 8
      // have no effect here.
      this((mask & 1) != 0 ? null : header, program, totalCount, hasMore, (mask & 0x10) != 0 ? null : identifier, (mask & 0x20) != 0 ? ProgramFormat.UNKNOWN : programFormat);
   }

   // Each set bit in the mask keeps the current value of the matching field.
   public static ProgramCard copy$default(ProgramCard card, Integer header, List program, int totalCount, boolean hasMore, String identifier, ProgramFormat programFormat, int mask, Object unused) {
      // Bits follow field order, from 1 for header to 0x20 for programFormat; e.g. mask 0x06 keeps
      // the current program and totalCount and takes the rest from the arguments.
      return card.copy((mask & 1) != 0 ? card.header : header, (mask & 2) != 0 ? card.program : program, (mask & 4) != 0 ? card.totalCount : totalCount, (mask & 8) != 0 ? card.hasMore : hasMore, (mask & 0x10) != 0 ? card.identifier : identifier, (mask & 0x20) != 0 ? card.programFormat : programFormat);
   }

   /**
    * Same null checks as the constructor, so a copy cannot set program or programFormat to null.
    */
   public final ProgramCard copy(Integer header, List<? extends DistinctItem> program, int totalCount, boolean hasMore, String identifier, ProgramFormat programFormat) {
      Intrinsics.checkNotNullParameter(program, "program");
      Intrinsics.checkNotNullParameter(programFormat, "programFormat");
      return new ProgramCard(header, program, totalCount, hasMore, identifier, programFormat);
   }
}
