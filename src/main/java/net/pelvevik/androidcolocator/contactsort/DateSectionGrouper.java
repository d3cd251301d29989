package net.pelvevik.androidcolocator.contactsort;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import net.pelvevik.androidcolocator.contacts3.ContactItem;
import net.pelvevik.androidcolocator.contacts3.Header;
import net.pelvevik.androidcolocator.formatting.DateFormatter;
import net.pelvevik.androidcolocator.temporal.DateUnit;
import net.pelvevik.androidcolocator.time.DateTime;

@SuppressWarnings("unused")
public final class DateSectionGrouper extends SectionGrouper<DateTime> {
    /**
     * The default locale is read once, when the grouper is constructed.
     */
    private final DateFormatter monthFormatter = DateFormatter.forPattern("MMM yyyy", Locale.getDefault());
    private final DateFormatter dayFormatter = DateFormatter.forPattern("E, dd MMM yyyy", Locale.getDefault());

    static {
        new Companion(null);
    }

    @Override
    protected DateTime sectionKey(@NotNull ContactItem item) {
        DateTime date = item.getDateTime();
        // Truncating to days puts all times on the same day under one key.
        return  date != null ? date.truncatedTo(DateUnit.DAYS) : null;
    }

    @Override
    protected List<ContactItem> sortGroup(@NotNull List<? extends ContactItem> contactItems) {
        // Contacts within a day keep their input order.
        return (List<ContactItem>) contactItems;
    }

    // Newest dates come first
    @Override
    public int compare(@Nullable DateTime one, @Nullable DateTime two) {
        // Negating the base order also moves the null-key section from first place to last.
        return -(super.compare(one, two));
    }

    @Override
    protected Header createSection(@Nullable DateTime key) {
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
