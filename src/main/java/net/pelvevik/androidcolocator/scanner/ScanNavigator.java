package net.pelvevik.androidcolocator.scanner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dravono.apps.android.ui.edit.GenericEditActivity;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.feature.people.PeopleCarouselActivity;

import java.util.Collections;
import java.util.List;

import net.pelvevik.androidcolocator.forms.model.BaseView;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.forms.model.SimpleEventPerson;

/**
 * The scanner's screens: profiles in the people carousel, links through the main screen, the
 * offline scan's editor.
 */
public final class ScanNavigator implements Navigator {

    @Override
    public Intent createProfileIntent(Context context, String userId, String eventId) {
        return PeopleCarouselActivity.intentFactory.intentForUser(context, userId, eventId);
    }

    @Override
    public Intent createPersonIntent(Context context, SimpleEventPerson person, String eventId) {
        return PeopleCarouselActivity.intentFactory.intentForUsers(context, Collections.<Person>singletonList(person), 0, eventId);
    }

    @Override
    public Intent createLinkIntent(Context context, Uri uri) {
        return MainActivity.Companion.createViewIntent(context, uri);
    }

    @Override
    public Intent createEditorIntent(Context context, String title, List<BaseView> editables) {
        return GenericEditActivity.Companion.createIntent(context, title, editables);
    }
}
