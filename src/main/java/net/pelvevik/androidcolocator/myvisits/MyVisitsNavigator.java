package net.pelvevik.androidcolocator.myvisits;

import android.content.Context;
import android.content.Intent;

import com.dravono.apps.android.ui.product.ProductCarouselActivity;
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity;
import com.dravono.apps.feature.people.PeopleCarouselActivity;
import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity;

import java.util.ArrayList;
import java.util.List;

import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.products2.Product;
import net.pelvevik.androidcolocator.program.Program;

/**
 * The screens the My visit tabs open: programs, products, exhibitors and people.
 */
public final class MyVisitsNavigator implements IntentFactory {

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
        return PeopleCarouselActivity.intentFactory.intentForUsers(context, people, index, eventId);
    }

    /** A person's profile: userId at eventId (name and the two flags are not needed to open it). */
    @Override
    public Intent createForLink(Context context, String userId, String eventId, String name, boolean flag1, boolean flag2) {
        return PeopleCarouselActivity.intentFactory.intentForUser(context, userId, eventId);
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
