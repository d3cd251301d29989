package net.pelvevik.androidcolocator.scanner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import net.pelvevik.androidcolocator.forms.model.BaseView;
import net.pelvevik.androidcolocator.forms.model.SimpleContact;
import net.pelvevik.androidcolocator.forms.model.SimpleEventPerson;

/**
 * The screens the scanner and the offline scans open: a scanned user's or event person's profile,
 * a scanned link, the editor of an offline scan's rating, tags and note, and the contact made from a
 * business card.
 */
public interface Navigator {
    Intent createProfileIntent(Context context, String userId, String eventId);

    Intent createPersonIntent(Context context, SimpleEventPerson person, String eventId);

    Intent createLinkIntent(Context context, Uri uri);

    Intent createEditorIntent(Context context, String title, List<BaseView> editables);

    Intent buildContactDetailsIntent(Context context, SimpleContact contact, String eventId);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Bit 4 of mask: eventId was omitted and is null. */
        public static Intent createProfileIntent$default(Navigator navigator, Context context, String userId, String eventId, int mask, Object marker) {
            return navigator.createProfileIntent(context, userId, (mask & 4) != 0 ? null : eventId);
        }

        /** Bit 4 of mask: eventId was omitted and is null. */
        public static Intent createPersonIntent$default(Navigator navigator, Context context, SimpleEventPerson person, String eventId, int mask, Object marker) {
            return navigator.createPersonIntent(context, person, (mask & 4) != 0 ? null : eventId);
        }
    }
}
