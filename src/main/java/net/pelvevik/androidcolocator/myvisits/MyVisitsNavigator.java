package net.pelvevik.androidcolocator.myvisits;

import android.content.Context;
import android.content.Intent;

import com.dravono.apps.android.ui.product.ProductCarouselActivity;
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity;
import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity;

import java.util.ArrayList;
import java.util.List;

import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.products2.Product;
import net.pelvevik.androidcolocator.program.Program;

/**
 * The screens the My visit tabs open: programs, products, exhibitors and people. The people
 * carousel is reached by name (its own intent builder), as it is not in the build yet.
 */
public final class MyVisitsNavigator implements IntentFactory {
    private static final String PEOPLE_CAROUSEL = "com.dravono.apps.feature.people.PeopleCarouselActivity";

    /** Calls the intent builder `method` of the static holder `holderField` of `activityClass`. */
    private static Intent byName(String activityClass, String holderField, String method, Class<?>[] types, Object... args) {
        try {
            Object holder = Class.forName(activityClass).getField(holderField).get(null);
            return (Intent) holder.getClass().getMethod(method, types).invoke(holder, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Screen not available: " + activityClass + "." + method, e);
        }
    }

    @Override
    public Intent createForDetails(Context context, List<Product> products, int index, String eventId) {
        return ProductCarouselActivity.COMPANION.createIntentAt(context, products, index, eventId);
    }

    @Override
    public Intent createForItem(Context context, Program program) {
        return ProgramCarouselActivity.Companion.createIntent(context, program);
    }

    @Override
    public Intent createForItems(Context context, List<Program> programs, int index) {
        return ProgramCarouselActivity.Companion.createIntent(context, programs, index);
    }

    @Override
    public Intent createForList(Context context, List<? extends Person> people, int index, String eventId) {
        return byName(PEOPLE_CAROUSEL, "intentFactory", "intentForUsers", new Class<?>[]{Context.class, List.class, int.class, String.class},
                context, people, index, eventId);
    }

    /** A person's profile: userId at eventId (name and the two flags are not needed to open it). */
    @Override
    public Intent createForLink(Context context, String userId, String eventId, String name, boolean flag1, boolean flag2) {
        return byName(PEOPLE_CAROUSEL, "intentFactory", "intentForUser", new Class<?>[]{Context.class, String.class, String.class},
                context, userId, eventId);
    }

    @Override
    public Intent createForSource(Context context, Exhibitor exhibitor) {
        return ExhibitorsActivity.Companion.createSingleExhibitorIntent(context, exhibitor);
    }

    /** The exhibitors carousel over ids (of eventId), opened at position, in the toolbar colour. */
    @Override
    public Intent createForStrings(Context context, String eventId, List<String> ids, int position, int color) {
        List<Exhibitor> exhibitors = new ArrayList<>(ids.size());
        for (String id : ids) {
            exhibitors.add(new Exhibitor(id, eventId, "", null, null, null, null, false, null));
        }
        Intent intent = ExhibitorsActivity.Companion.createExhibitorsIntent(context, exhibitors, position);
        return intent.putExtra("color", color);
    }
}
