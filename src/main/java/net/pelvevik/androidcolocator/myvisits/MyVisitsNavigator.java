/*
 * Turns each IntentFactory request from the My visit tabs into an Intent for the matching
 * activity, through that activity's companion or intent factory. It keeps no state, so each call
 * depends only on its arguments. The exhibitor-carousel request is the one that does work of its
 * own: it builds Exhibitor objects from bare ids and adds the colour extra to the Intent it gets
 * back.
 */
package net.pelvevik.androidcolocator.myvisits;

import android.content.Context;
import android.content.Intent;

import com.dravono.apps.android.ui.product.ProductCarouselActivity;
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity;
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
 * The screens the My visit tabs open: programs, products, exhibitors, people and the chat with a person.
 */
public final class MyVisitsNavigator implements IntentFactory {

    @Override
    public Intent createForDetails(Context context, List<Product> products, int index, String eventId) {
        // Passes index and eventId on unchanged; the carousel gets no bounds check here.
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
        // Passes eventId in the position intentForUsers gives its last argument.
        return PeopleCarouselActivity.intentFactory.intentForUsers(context, people, index, eventId);
    }

    /** The chat with a person, as AppNavigator.createChatIntent opens it: the chat room finds userId's event itself. */
    @Override
    public Intent createForLink(Context context, String userId, String eventId, String name, boolean showMuteOption, boolean muteEnabled) {
        return ChatRoomActivity.Companion.createIntentForUser(context, userId, name, null, showMuteOption, muteEnabled);
    }

    @Override
    public Intent createForSource(Context context, Exhibitor exhibitor) {
        return ExhibitorsActivity.Companion.createSingleExhibitorIntent(context, exhibitor);
    }

    /** The exhibitors carousel over ids (of eventId), opened at position, in the toolbar colour. */
    @Override
    public Intent createForStrings(Context context, String eventId, List<String> ids, int position, int color) {
        // The list is sized to ids and filled in the same order, so position points at the same
        // entry it did in ids. An empty ids gives an empty carousel list.
        List<Exhibitor> exhibitors = new ArrayList<>(ids.size());
        for (String id : ids) {
            // Each Exhibitor carries only its id and eventId, with an empty string, nulls and
            // false for the rest. Duplicate ids give duplicate entries.
            exhibitors.add(new Exhibitor(id, eventId, "", null, null, null, null, false, null));
        }
        Intent intent = ExhibitorsActivity.Companion.createExhibitorsIntent(context, exhibitors, position);
        // putExtra returns the same Intent, so the colour is added after the activity's own extras
        // and overwrites any extra it already set under "color".
        return intent.putExtra("color", color);
    }
}
