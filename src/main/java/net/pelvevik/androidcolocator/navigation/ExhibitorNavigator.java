/*
 * Contract for building the Intents that open screens reachable from exhibitor views: people,
 * program and product carousels, category and exhibitor lists, a single exhibitor, chat, a meeting
 * request and the venue map. Each method takes a Context plus ids or lists and must return a
 * non-null Intent; which screen it targets is up to the implementation. DefaultImpls lets callers
 * omit the start position and title of the people carousel, using a bitmask that marks which
 * arguments to default before calling the implementation.
 */
package net.pelvevik.androidcolocator.navigation;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.products2.Product;
import net.pelvevik.androidcolocator.program.Program;

public interface ExhibitorNavigator {
   @NonNull
   Intent createPeopleCarouselActivityIntent(
      @NonNull Context context,
      @NonNull List<? extends Person> people,
      int startPosition,
      @Nullable String title);

   @NonNull
   Intent createCategoryIntent(
      @NonNull Context context,
      @Nullable String eventId,
      @Nullable String categoryId
   );

   /**
    * listStyle is an int passed through unchanged; how it is read is up to the implementation.
    */
   @NonNull
   Intent createExhibitorListIntent(
      @NonNull Context context,
      @NonNull String eventId,
      @Nullable String rootCategoryId,
      @Nullable String categoryId,
      int listStyle);

   @NonNull
   Intent createExhibitorIntent(
      @NonNull Context context,
      @NonNull String exhibitorId,
      @NonNull String eventId,
      @Nullable String title
   );

   @NonNull
   Intent createProgramCarouselIntent(
      @NonNull Context context,
      @NonNull List<Program> programs,
      int startPosition
   );

   @NonNull
   Intent createProductsCarouselIntent(
      @NonNull Context context,
      @NonNull List<Product> products,
      int startPosition,
      @Nullable String title);

   /** Opens a chat with the exhibitor's team. */
   @NonNull
   Intent createChatIntent(
      @NonNull Context context,
      @NonNull String exhibitorId,
      @Nullable String eventId);

   /** Opens the meeting request to the exhibitor, for the meeting section sectionName. */
   @NonNull
   Intent createMeetingRequestIntent(
      @NonNull Context context,
      @NonNull String exhibitorId,
      @Nullable String eventId,
      @Nullable String sectionName);

   /** Opens the venue map on the exhibitor's place, with the toolbar in the given color. */
   @NonNull
   Intent createMapIntent(
      @NonNull Context context,
      @NonNull String venueId,
      @NonNull String exhibitorId,
      @Nullable String title,
      int color);

   /**
    * Static helper that fills in omitted arguments and then calls the interface method on the
    * instance passed in.
    */
   final class DefaultImpls {
      // bit 4 of mask defaults the start position to 0, bit 8 the title to null
      public static Intent createPeopleCarouselActivityIntent$default(ExhibitorNavigator exhibitorNavigatorBase,
         Context context, List people, int startIndex, String title, int mask, Object handler) {

         // Callers must pass a null handler; any other value throws UnsupportedOperationException
         // before an Intent is built.
         if (handler != null) {
            throw new UnsupportedOperationException(
               "Super calls with default arguments not supported in this target, function: createPeopleCarouselActivityIntent");
         } else {
            // With mask 12 (4|8) the Intent gets start 0 and a null title; with mask 4 only the
            // start is defaulted; with mask 0 both pass through unchanged. Other mask bits are
            // ignored.
            int startPositionFinal = ((mask & 4) != 0) ? 0 : startIndex;
            String titleFinal = ((mask & 8) != 0) ? null : title;
            return exhibitorNavigatorBase.createPeopleCarouselActivityIntent(context, people,
               startPositionFinal, titleFinal);
         }
      }
   }
}
