/*
 * Groups contacts by the day they connected and gives each day its own header. sectionKey
 * truncates the connected time to midnight in its zone, so all contacts of one calendar day share
 * a key. Contacts with no connected time get a null key: the negated compare puts that section
 * last, and createSection gives it no header. Inside a day, sortGroup keeps the order the contacts
 * arrived in.
 */
package net.pelvevik.androidcolocator.contactsort;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import net.pelvevik.androidcolocator.contacts3.ContactItem;
import net.pelvevik.androidcolocator.contacts3.Header;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.ZonedDateTime;
@SuppressWarnings("unused")
public final class DateSectionGrouper extends SectionGrouper<ZonedDateTime> {
    /**
     * Both formatters use the default locale read when the grouper is created. The month text
     * becomes the header's short label and the day text its long label.
     */
    private final DateTimeFormatter monthFormatter = DateTimeFormatter.ofPattern("MMM yyyy", Locale.getDefault());
    private final DateTimeFormatter dayFormatter = DateTimeFormatter.ofPattern("E, dd MMM yyyy", Locale.getDefault());

    static {
        new Companion(null);
    }

    @Override
    protected ZonedDateTime sectionKey(@NotNull ContactItem item) {
        ZonedDateTime date = item.getConnected();
        return  date != null ? date.truncatedTo(ChronoUnit.DAYS) : null;
    }

    @Override
    protected List<ContactItem> sortGroup(@NotNull List<? extends ContactItem> contactItems) {
        return (List<ContactItem>) contactItems;
    }

    // Newest dates come first
    @Override
    public int compare(@Nullable ZonedDateTime one, @Nullable ZonedDateTime two) {
        return -(super.compare(one, two));
    }

    @Override
    protected Header createSection(@Nullable ZonedDateTime key) {
        if (key == null) return null;
        String longText = dayFormatter.format(key);
        String shortText = monthFormatter.format(key);
        return new Header(longText, shortText);
    }


    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
