package net.pelvevik.androidcolocator.scanner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dravono.apps.android.ui.edit.GenericEditActivity;
import com.dravono.apps.android.ui.main.MainActivity;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.List;

import net.pelvevik.androidcolocator.forms.model.BaseView;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.forms.model.SimpleContact;
import net.pelvevik.androidcolocator.forms.model.SimpleEventPerson;

/**
 * The scanner's screens: profiles in the people carousel, links through the main screen, the
 * offline scan's editor. The people carousel is reached by name (its intentFactory), so the scan
 * screens do not wait for the profile screens to be compiled.
 */
public final class ScanNavigator implements Navigator {
    private static final String PEOPLE_CAROUSEL_ACTIVITY = "com.dravono.apps.feature.people.PeopleCarouselActivity";

    @Override
    public Intent createProfileIntent(Context context, String userId, String eventId) {
        return peopleCarousel("intentForUser", new Class<?>[]{Context.class, String.class, String.class},
                context, userId, eventId);
    }

    @Override
    public Intent createPersonIntent(Context context, SimpleEventPerson person, String eventId) {
        return peopleCarousel("intentForUsers", new Class<?>[]{Context.class, List.class, int.class, String.class},
                context, Collections.<Person>singletonList(person), 0, eventId);
    }

    @Override
    public Intent createLinkIntent(Context context, Uri uri) {
        return MainActivity.Companion.createViewIntent(context, uri);
    }

    @Override
    public Intent createEditorIntent(Context context, String title, List<BaseView> editables) {
        return GenericEditActivity.Companion.createIntent(context, title, editables);
    }

    /** The contact's page in the people carousel. */
    @Override
    public Intent buildContactDetailsIntent(Context context, SimpleContact contact, String eventId) {
        return peopleCarousel("intentForUserModel", new Class<?>[]{Context.class, Person.class, String.class},
                context, contact, eventId);
    }

    /** Calls PeopleCarouselActivity.intentFactory's builder of that name. */
    private static Intent peopleCarousel(String builder, Class<?>[] types, Object... args) {
        try {
            Object factory = Class.forName(PEOPLE_CAROUSEL_ACTIVITY).getField("intentFactory").get(null);
            return (Intent) factory.getClass().getMethod(builder, types).invoke(factory, args);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The people carousel is not in the app", e);
        }
    }
}
