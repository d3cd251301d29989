/*
 * Immutable model of one program entry: identity, schedule, tags, info rows, exhibitors, seat
 * figures, description, stream flag and aggregation data. Companion.fromBasicInfo builds it from a
 * ProgramBasicInfo result, turning categories into tags, place, type and speakers into info rows,
 * seat and attendee figures into ints with -1 and 0 fallbacks, and the aggregation value into a
 * date or text aggregation. The seat figures feed getAvailableSeats, which canChangeBookmark reads
 * to decide whether bookmarking is allowed. equals, hashCode, toString and the copy methods cover
 * the same eighteen constructor fields, while the distinct key is always the id.
 */
package net.pelvevik.androidcolocator.program;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.coreapi.fragment.Aggregation;
import com.dravono.apps.android.coreapi.fragment.PageInfo;
import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo;
import com.dravono.apps.core.ui.adapter.program.ProgramFormat;
import com.dravono.apps.core.ui.adapter.tags.TextTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.pelvevik.androidcolocator.aggregation.DateAggregation;
import net.pelvevik.androidcolocator.aggregation.ProgramAggregation;
import net.pelvevik.androidcolocator.aggregation.TextAggregation;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import org.threeten.bp.format.DateTimeParseException;
import kotlin.jvm.functions.Function1;
import net.pelvevik.androidcolocator.graphql2.GraphQlExtensionsKt;
import net.pelvevik.androidcolocator.info.InfoRow;
import net.pelvevik.androidcolocator.info.SimpleInfoRow;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.base.Identifiable;
import org.threeten.bp.ZonedDateTime;
import net.pelvevik.androidcolocator.util.StringUtils;

/**
 * Implements Identifiable through getId and DistinctItem through getDistinctKey, and both resolve
 * to the id field.
 */
public final class Program extends DistinctItem implements Identifiable, Serializable {
   private final String id;
   private final String eventId;
   private final String title;
   private final ZonedDateTime beginsAt;
   private final ZonedDateTime endsAt;
   /**
    * Bookmark state copied from the source; it takes part in equals and hashCode, so a copy with
    * only this flag toggled is not equal to the original.
    */
   private final boolean isBookmarked;
   private final List<TextTag> tags;
   private final List<InfoRow> infoItems;
   private final List<Exhibitor> exhibitors;
   /**
    * Seat cap; fromBasicInfo stores -1 when the source gives no maximum, and any value of zero or
    * below makes getAvailableSeats return -1.
    */
   private final int attendeesLimit;
   /**
    * Attendee total taken from the attendee page info's edge count, or 0 when that chain is
    * absent; getAvailableSeats is the only method here that subtracts it from the limit.
    */
   private final int attendeesCount;
   private final String description;
   /**
    * Source-side permission to bookmark; canChangeBookmark additionally requires free seats or a
    * negative limit.
    */
   private final boolean allowBookmarkChange;
   private final String bannerUrl;
   private final boolean hasStream;
   /**
    * Either a DateAggregation or a TextAggregation built in fromBasicInfo, or null when the source
    * carries neither value.
    */
   private final ProgramAggregation aggregation;
   private final ProgramFormat format;
   /**
    * Supplied by the caller of fromBasicInfo rather than read from the info, and null by default.
    */
   private final ProgramAggregation subNavigation;
   /**
    * Key returned by getDistinctKey; set once from the id and left out of equals, hashCode and
    * toString.
    */
   private final String distinctBy;
   /**
    * Single static Companion instance through which fromBasicInfo and its default-argument variant
    * are reached.
    */
   public static final Program.Companion companion = new Program.Companion((DefaultConstructorMarker)null);

   public final int getAttendeesLimit() {
      return this.attendeesLimit;
   }

   public final String getBannerUrl() {
      return this.bannerUrl;
   }

   public final ZonedDateTime getBeginsAt() {
      return this.beginsAt;
   }

   public final ZonedDateTime getEndsAt() {
      return this.endsAt;
   }

   public final String getEventId() {
      return this.eventId;
   }

   public final List<Exhibitor> getExhibitors() {
      return this.exhibitors;
   }

   public final ProgramFormat getFormat() {
      return this.format;
   }

   public final boolean getHasStream() {
      return this.hasStream;
   }

   public final List<InfoRow> getInfoItems() {
      return this.infoItems;
   }

   // A negative attendees limit means there is no seat limit.
   public final boolean canChangeBookmark() {
      boolean result;
      if(this.allowBookmarkChange) {
         // Free seats, or -1 without a positive limit, so this test passes only for a capped
         // program with room left, e.g. limit 50 and count 48 give 2.
         int availableSeats = this.getAvailableSeats();
         if(availableSeats > 0) {
            result = true;
            return result;
         }

         // A limit of exactly 0 fails both tests, since getAvailableSeats gives -1 and 0 is not
         // negative, so it falls through to false.
         if(this.attendeesLimit < 0) {
            result = true;
            return result;
         }
      }

      // Reached when the source disallows bookmarking or a capped program is full, e.g. limit 20
      // and count 20 give 0 free seats.
      result = false;
      return result;
   }

   // Returns -1 when the program has no seat limit.
   public final int getAvailableSeats() {
      int limit = this.attendeesLimit;
      int result;
      // Only a positive limit counts as a cap, and the result is not clamped, so a count above the
      // limit yields a negative number such as 30 - 32 = -2.
      if(limit > 0) {
         result = limit - this.attendeesCount;
      } else {
         result = -1;
      }

      return result;
   }

   public final ProgramAggregation getSubNavigation() {
      return this.subNavigation;
   }

   public final List<TextTag> getTags() {
      return this.tags;
   }

   public final boolean isBookmarked() {
      return this.isBookmarked;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         if(other instanceof Program) {
            Program program = (Program)other;
            // Compares the eighteen constructor fields with Intrinsics.areEqual, so two null
            // values of a nullable field match; format is compared with == and distinctBy is
            // skipped since it always equals the id.
            if(Intrinsics.areEqual(this.getId(), program.getId()) && Intrinsics.areEqual(this.eventId, program.eventId) && Intrinsics.areEqual(this.title, program.title) && Intrinsics.areEqual(this.beginsAt, program.beginsAt) && Intrinsics.areEqual(this.endsAt, program.endsAt) && this.isBookmarked == program.isBookmarked && Intrinsics.areEqual(this.tags, program.tags) && Intrinsics.areEqual(this.infoItems, program.infoItems) && Intrinsics.areEqual(this.exhibitors, program.exhibitors) && this.attendeesLimit == program.attendeesLimit && this.attendeesCount == program.attendeesCount && Intrinsics.areEqual(this.description, program.description) && this.allowBookmarkChange == program.allowBookmarkChange && Intrinsics.areEqual(this.bannerUrl, program.bannerUrl) && this.hasStream == program.hasStream && Intrinsics.areEqual(this.aggregation, program.aggregation) && this.format == program.format && Intrinsics.areEqual(this.subNavigation, program.subNavigation)) {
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
   public String getId() {
      return this.id;
   }

   public final String getTitle() {
      return this.title;
   }

   @Override
   public int hashCode() {
      // Folds the fields in the same order as equals with the multiplier 31; only nullable fields
      // get a null check, because the constructor rejects a null id, title, beginsAt, endsAt,
      // exhibitors or format, and overflow simply wraps around.
      int result = this.getId().hashCode() * 31;
      String eventId = this.eventId;
      result = ((((result + (eventId == null ? 0 : eventId.hashCode())) * 31 + this.title.hashCode()) * 31 + this.beginsAt.hashCode()) * 31 + this.endsAt.hashCode()) * 31;
      result = (result + (this.isBookmarked ? 1 : 0)) * 31;
      List<TextTag> tags = this.tags;
      result = (result + (tags == null ? 0 : tags.hashCode())) * 31;
      List<InfoRow> infoItems = this.infoItems;
      result = ((((result + (infoItems == null ? 0 : infoItems.hashCode())) * 31 + this.exhibitors.hashCode()) * 31 + this.attendeesLimit) * 31 + this.attendeesCount) * 31;
      String description = this.description;
      result = (result + (description == null ? 0 : description.hashCode())) * 31;
      result = (result + (this.allowBookmarkChange ? 1 : 0)) * 31;
      String bannerUrl = this.bannerUrl;
      result = (result + (bannerUrl == null ? 0 : bannerUrl.hashCode())) * 31;
      result = (result + (this.hasStream ? 1 : 0)) * 31;
      ProgramAggregation aggregation = this.aggregation;
      result = ((result + (aggregation == null ? 0 : aggregation.hashCode())) * 31 + this.format.hashCode()) * 31;
      ProgramAggregation subNavigation = this.subNavigation;
      return result + (subNavigation == null ? 0 : subNavigation.hashCode());
   }

   @Override
   public String getDistinctKey() {
      return this.distinctBy;
   }

   public final Program copy(String id, String eventId, String title, ZonedDateTime beginsAt, ZonedDateTime endsAt, boolean isBookmarked, List<TextTag> tags, List<? extends InfoRow> infoItems, List<Exhibitor> exhibitors, int attendeesLimit, int attendeesCount, String description, boolean allowBookmarkChange, String bannerUrl, boolean hasStream, ProgramAggregation aggregation, ProgramFormat format, ProgramAggregation subNavigation) {
      // Repeats the constructor's null checks, so a bad copy fails with the same parameter name as
      // direct construction.
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(beginsAt, "beginsAt");
      Intrinsics.checkNotNullParameter(endsAt, "endsAt");
      Intrinsics.checkNotNullParameter(exhibitors, "exhibitors");
      Intrinsics.checkNotNullParameter(format, "format");
      return new Program(id, eventId, title, beginsAt, endsAt, isBookmarked, tags, infoItems, exhibitors, attendeesLimit, attendeesCount, description, allowBookmarkChange, bannerUrl, hasStream, aggregation, format, subNavigation);
   }

   // Each set bit in the mask keeps the current value of the matching field.
   public static Program copy$default(Program program, String id, String eventId, String title, ZonedDateTime beginsAt, ZonedDateTime endsAt, boolean isBookmarked, List tags, List infoItems, List exhibitors, int attendeesLimit, int attendeesCount, String description, boolean allowBookmarkChange, String bannerUrl, boolean hasStream, ProgramAggregation aggregation, ProgramFormat format, ProgramAggregation subNavigation, int mask, Object unused) {
      // Bits follow parameter order, from 1 for id up to 0x20000 for subNavigation; e.g. mask 0x21
      // keeps the current id and isBookmarked and takes every other value from the arguments. The
      // trailing Object parameter is never read.
      return program.copy((mask & 1) != 0?program.getId():id, (mask & 2) != 0?program.eventId:eventId, (mask & 4) != 0?program.title:title, (mask & 8) != 0?program.beginsAt:beginsAt, (mask & 0x10) != 0?program.endsAt:endsAt, (mask & 0x20) != 0?program.isBookmarked:isBookmarked, (mask & 0x40) != 0?program.tags:tags, (mask & 0x80) != 0?program.infoItems:infoItems, (mask & 0x100) != 0?program.exhibitors:exhibitors, (mask & 0x200) != 0?program.attendeesLimit:attendeesLimit, (mask & 0x400) != 0?program.attendeesCount:attendeesCount, (mask & 0x800) != 0?program.description:description, (mask & 0x1000) != 0?program.allowBookmarkChange:allowBookmarkChange, (mask & 0x2000) != 0?program.bannerUrl:bannerUrl, (mask & 0x4000) != 0?program.hasStream:hasStream, (mask & 0x8000) != 0?program.aggregation:aggregation, (mask & 0x10000) != 0?program.format:format, (mask & 0x20000) != 0?program.subNavigation:subNavigation);
   }

   @Override
   public String toString() {
      return "Program(id=" + this.getId() + ", eventId=" + this.eventId + ", title=" + this.title + ", beginsAt=" + this.beginsAt + ", endsAt=" + this.endsAt + ", isBookmarked=" + this.isBookmarked + ", tags=" + this.tags + ", infoItems=" + this.infoItems + ", exhibitors=" + this.exhibitors + ", attendeesLimit=" + this.attendeesLimit + ", attendeesCount=" + this.attendeesCount + ", description=" + this.description + ", allowBookmarkChange=" + this.allowBookmarkChange + ", bannerUrl=" + this.bannerUrl + ", hasStream=" + this.hasStream + ", aggregation=" + this.aggregation + ", format=" + this.format + ", subNavigation=" + this.subNavigation + ")";
   }

   public Program(String id, String eventId, String title, ZonedDateTime beginsAt, ZonedDateTime endsAt, boolean isBookmarked, List<TextTag> tags, List<? extends InfoRow> infoItems, List<Exhibitor> exhibitors, int attendeesLimit, int attendeesCount, String description, boolean allowBookmarkChange, String bannerUrl, boolean hasStream, ProgramAggregation aggregation, ProgramFormat format, ProgramAggregation subNavigation) {
      // The null marker selects DistinctItem's public constructor, which delegates to its private
      // no-argument one.
      super((DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(beginsAt, "beginsAt");
      Intrinsics.checkNotNullParameter(endsAt, "endsAt");
      Intrinsics.checkNotNullParameter(exhibitors, "exhibitors");
      Intrinsics.checkNotNullParameter(format, "format");
      this.id = id;
      this.eventId = eventId;
      this.title = title;
      this.beginsAt = beginsAt;
      this.endsAt = endsAt;
      this.isBookmarked = isBookmarked;
      this.tags = tags;
      // Unchecked cast from the wildcard list type; the given list instance itself is stored.
      this.infoItems = (List<InfoRow>)infoItems;
      this.exhibitors = exhibitors;
      this.attendeesLimit = attendeesLimit;
      this.attendeesCount = attendeesCount;
      this.description = description;
      this.allowBookmarkChange = allowBookmarkChange;
      this.bannerUrl = bannerUrl;
      this.hasStream = hasStream;
      this.aggregation = aggregation;
      this.format = format;
      this.subNavigation = subNavigation;
      // Runs after id is assigned, so the distinct key of every Program equals its id.
      this.distinctBy = this.getId();
   }

   // Each set bit in the mask replaces the matching argument with its default value.
   public Program(String id, String eventId, String title, ZonedDateTime beginsAt, ZonedDateTime endsAt, boolean isBookmarked, List tags, List infoItems, List exhibitors, int attendeesLimit, int attendeesCount, String description, boolean allowBookmarkChange, String bannerUrl, boolean hasStream, ProgramAggregation aggregation, ProgramFormat format, ProgramAggregation subNavigation, int mask, DefaultConstructorMarker marker) {
      // Only the last five parameters have defaults: bits 0x2000, 0x4000, 0x8000 and 0x20000 set
      // bannerUrl, hasStream, aggregation and subNavigation to null or false, and 0x10000 sets
      // format to ProgramFormat.UNKNOWN; e.g. mask 0x14000 keeps the given bannerUrl but sets
      // hasStream false and format UNKNOWN, and lower bits have no effect.
      this(id, eventId, title, beginsAt, endsAt, isBookmarked, tags, infoItems, exhibitors, attendeesLimit, attendeesCount, description, allowBookmarkChange, (mask & 0x2000) != 0 ? null : bannerUrl, (mask & 0x4000) != 0 ? false : hasStream, (mask & 0x8000) != 0 ? null : aggregation, (mask & 0x10000) != 0 ? ProgramFormat.UNKNOWN : format, (mask & 0x20000) != 0 ? null : subNavigation);
   }

   public final int getAttendeesCount() {
      return this.attendeesCount;
   }

   public final boolean getAllowBookmarkChange() {
      return this.allowBookmarkChange;
   }

   public final ProgramAggregation getAggregation() {
      return this.aggregation;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      // Bit 2 of the mask replaces the sub navigation with its default value.
      public static Program fromBasicInfo$default(Program.Companion companion, ProgramBasicInfo info, ProgramAggregation subNavigation, int mask, Object unused) {
         // The trailing Object parameter is never read, and no other mask bit has an effect.
         return companion.fromBasicInfo(info, (mask & 2) != 0 ? null : subNavigation);
      }

      public final Program fromBasicInfo(ProgramBasicInfo info, ProgramAggregation subNavigation) {
         // Builds the pieces in a fixed order: tags, info rows, exhibitors, seat figures, stream
         // flag and aggregation, then the scalar fields read straight from info.
         Intrinsics.checkNotNullParameter(info, "info");
         Iterable categories = info.getCategories();
         // Capacity follows the category count when categories is a Collection, and is 10
         // otherwise.
         ArrayList<TextTag> tags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
         Iterator iterator = categories.iterator();

         while(iterator.hasNext()) {
            ProgramBasicInfo.Category category = (ProgramBasicInfo.Category)iterator.next();
            Integer color = null;
            String colorValue = category.getColor();
            // A missing color leaves the tag color null, while a present one is parsed with black
            // passed as the fallback value.
            if(colorValue != null) {
               color = ViewExtensionsKt.parseColorOrDefault(colorValue, android.graphics.Color.BLACK);
            }

            // Each category becomes a TextTag with the category value as its text and the resolved
            // color.
            tags.add(new TextTag(category.getValue(), color, false, 4, null));
         }

         // Rows are appended in the order place, type, speakers, and a missing value just skips
         // its row.
         ArrayList infoItems = new ArrayList();
         String placeName = info.getPlaceName();
         if(placeName != null) {
            infoItems.add(new SimpleInfoRow(R.drawable.ic_place, placeName, null, null, null, 28, null));
         }

         String type = info.getType();
         if(type != null) {
            infoItems.add(new SimpleInfoRow(R.drawable.ic_type, type, null, null, null, 28, null));
         }

         // A null speaker list adds no row; null entries and entries without a public-person view
         // are dropped before joining.
         Iterable speakerList = info.getSpeakerList();
         if(speakerList != null) {
            Collection speakers = new ArrayList();

            for(ProgramBasicInfo.SpeakerList speaker : (Iterable<ProgramBasicInfo.SpeakerList>)speakerList) {
               ProgramBasicInfo.AsCore_PublicPersonInterface person;
               if(speaker == null) {
                  person = null;
               } else {
                  person = speaker.getAsCore_PublicPersonInterface();
               }

               if(person != null) {
                  speakers.add(person);
               }
            }

            // Joins the remaining speakers one per line with empty prefix and postfix and no count
            // limit (-1), each formatted by SpeakerFormatter, so two speakers give two lines.
            String joined = CollectionsKt.joinToString(speakers, "\n", "", "", -1, "...", SpeakerFormatter.INSTANCE);
            if(joined != null) {
               // The speakers row is added only when StringUtils.nullIfBlank returns non-null for
               // the joined text.
               String speakerNames = StringUtils.nullIfBlank(joined);
               if(speakerNames != null) {
                  infoItems.add(new SimpleInfoRow(R.drawable.ic_speakers, speakerNames, null, null, null, 28, null));
               }
            }
         }

         // Null exhibitor entries are dropped first, and capacity follows the remaining count when
         // it is a Collection.
         Iterable exhibitorList = CollectionsKt.filterNotNull(info.getExhibitorList());
         ArrayList<Exhibitor> exhibitors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(exhibitorList, 10));

         for(ProgramBasicInfo.ExhibitorList exhibitor : (Iterable<ProgramBasicInfo.ExhibitorList>)exhibitorList) {
            String exhibitorId = exhibitor.get_id();
            String exhibitorEventId = exhibitor.getEvent().getId();
            String name = exhibitor.getName();
            String logoUrl = exhibitor.getLogoUrl();
            // Each exhibitor becomes a partial Exhibitor carrying only its id, event id, name and
            // logo URL, with the other fields null or false.
            exhibitors.add(new Exhibitor(exhibitorId, exhibitorEventId, name, null, null, null, logoUrl, false, null));
         }

         // A missing maximum becomes -1, which getAvailableSeats and canChangeBookmark treat as no
         // limit.
         Integer maxSeats = info.getConfiguration().getMaxSeats();
         int attendeesLimit;
         if(maxSeats == null) {
            attendeesLimit = -1;
         } else {
            attendeesLimit = maxSeats.intValue();
         }

         ProgramBasicInfo.Attendees attendees = info.getAttendees();
         int attendeesCount;
         ProgramBasicInfo.PageInfo pageInfo;
         ProgramBasicInfo.PageInfo.Fragments pageInfoFragments;
         PageInfo pageInfoFragment;
         // A null at any link of attendees, page info, fragments or page info fragment leaves the
         // count at 0 instead of throwing.
         if(attendees != null && (pageInfo = attendees.getPageInfo()) != null && (pageInfoFragments = pageInfo.getFragments()) != null && (pageInfoFragment = pageInfoFragments.getPageInfo()) != null) {
            attendeesCount = pageInfoFragment.getTotalEdges();
         } else {
            attendeesCount = 0;
         }

         boolean canBookmark = info.getCanBookmark();
         // True as soon as any one of the pre-recorded, on-demand or live stream values is
         // present.
         boolean hasStream = info.getPreRecorded() != null || info.getOnDemand() != null || info.getLiveStream() != null;
         ProgramBasicInfo.Aggregation basicAggregation = info.getAggregation();
         ProgramAggregation programAggregation;
         if(basicAggregation != null) {
            ProgramBasicInfo.Aggregation.Fragments aggregationFragments = basicAggregation.getFragments();
            if(aggregationFragments != null) {
               Aggregation aggregationFragment = aggregationFragments.getAggregation();
               if(aggregationFragment != null) {
                  String aggregationId = aggregationFragment.getAggregationId();
                  // A date value wins; the text value is read only when there is no date, and with
                  // neither, or with missing fragments, the aggregation stays null.
                  Aggregation.AsCore_AggregationDateValue dateValue = aggregationFragment.getValue().getAsCore_AggregationDateValue();
                  if(dateValue == null) {
                     Aggregation.AsCore_AggregationTextValue textValue = aggregationFragment.getValue().getAsCore_AggregationTextValue();
                     if(textValue == null) {
                        programAggregation = null;
                     } else {
                        String text = textValue.getText();
                        programAggregation = new TextAggregation(aggregationId, text);
                     }
                  } else {
                     ZonedDateTime date;
                     try {
                        date = GraphQlExtensionsKt.parseOffsetDateTime(dateValue.getDate());
                     } catch (DateTimeParseException exception) {
                        // An unparsable date falls back to the current time.
                        date = ZonedDateTime.now();
                     }

                     // Checks that the parsed or fallback date is non-null before it goes into the
                     // DateAggregation.
                     Intrinsics.checkNotNullExpressionValue(date, "date");
                     programAggregation = new DateAggregation(aggregationId, date);
                  }
               } else {
                  programAggregation = null;
               }
            } else {
               programAggregation = null;
            }
         } else {
            programAggregation = null;
         }

         String id = info.getId();
         // A missing event leaves eventId null, which equals, hashCode and toString all accept.
         ProgramBasicInfo.Event1 event = info.getEvent();
         String eventId;
         if(event == null) {
            eventId = null;
         } else {
            eventId = event.getId();
         }

         String title = info.getTitle();
         // Unlike the aggregation date, these two parses have no catch, so a parse failure
         // propagates out of fromBasicInfo.
         ZonedDateTime beginsAt = GraphQlExtensionsKt.parseOffsetDateTime(info.getBeginsAt());
         ZonedDateTime endsAt = GraphQlExtensionsKt.parseOffsetDateTime(info.getEndsAt());
         boolean bookmarked = info.isBookmarked();
         // The collected rows pass through StringUtils.nullIfEmptyCollection before being stored,
         // and Program's equals and hashCode accept a null infoItems list.
         List nonEmptyInfoItems = StringUtils.nullIfEmptyCollection(infoItems);
         String htmlDescription = info.getHtmlDescription();
         String bannerUrl = info.getBannerUrl();
         ProgramFormat format = ProgramFormat.Companion.from(info.getFormat());
         // canBookmark becomes allowBookmarkChange, the HTML description becomes description, and
         // subNavigation is the caller's argument passed through unchanged.
         return new Program(id, eventId, title, beginsAt, endsAt, bookmarked, tags, nonEmptyInfoItems, exhibitors, attendeesLimit, attendeesCount, htmlDescription, canBookmark, bannerUrl, hasStream, programAggregation, format, subNavigation);
      }

      // Formats a speaker as "first last" followed by " · organization" when one is set.
      static final class SpeakerFormatter extends Lambda<CharSequence> implements Function1<ProgramBasicInfo.AsCore_PublicPersonInterface, CharSequence> {
         public static final SpeakerFormatter INSTANCE = new SpeakerFormatter();

         SpeakerFormatter() {
            super(1);
         }

         @Override
         public final CharSequence invoke(ProgramBasicInfo.AsCore_PublicPersonInterface person) {
            Intrinsics.checkNotNullParameter(person, "it");
            String organization;
            if(person.getOrganization() != null) {
               // The organization suffix is built with Intrinsics.stringPlus and is only used when
               // getOrganization returns non-null.
               organization = Intrinsics.stringPlus(" \u00b7 ", person.getOrganization());
            } else {
               organization = "";
            }

            // Plain string concatenation, so a null first or last name appears as the text null.
            return person.getFirstName() + " " + person.getLastName() + organization;
         }
      }
   }
}
