/*
 * Declares the builders of Intents for chat rooms, connections, groups, profiles, slots, visits,
 * and exhibitor and people carousels, each taking the Context to build from. DefaultImpls fills
 * omitted arguments of two of these builders from a bit mask and then calls the interface method
 * on the given factory.
 */
package net.pelvevik.androidcolocator.ids;

import android.content.Context;
import android.content.Intent;

import com.dravono.apps.core.data.db.room.model.event.MyVisitTabType;
import com.dravono.apps.core.data.db.room.model.event.MyVisitsConfig;

import java.util.List;

import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.forms.model.BaseView;
import net.pelvevik.androidcolocator.program.Program;

public interface IntentFactory {
    String getTabName();

    Intent createChatRoomActivityIntent(Context context, String conversationId, String name, String eventId, boolean isOneToOne, boolean isOnProfileView);

    Intent createConnectionsIntent(Context context, List<Program> programs, int position);

    Intent createGroupIntent(Context context, String groupId, List<? extends BaseView> items);

    Intent createProfileIntent(Context context, Exhibitor exhibitor);

    Intent createSlotsIntent(Context context, String id, List<String> ids, int position, int count);

    Intent createVisitsActivityIntent(Context context, String userId, String eventId, MyVisitsConfig configuration, MyVisitTabType initialTab, int position);

    /** Carousel of the given exhibitors, opened at position. */
    Intent createExhibitorsIntent(Context context, List<Exhibitor> exhibitors, int position);

    /** Carousel of the given people, opened at position; eventId may be null. */
    Intent createPeopleIntent(Context context, List<? extends net.pelvevik.androidcolocator.forms.model.Person> people, int position, String eventId);

    public final static class DefaultImpls {
        /**
         * Each mask bit marks one omitted parameter by position, with context as 1. Bit 16 means
         * isOneToOne was omitted and becomes false; bit 32 means isOnProfileView was omitted and
         * becomes true. For mask 48 the call uses false and true, and other bits leave their
         * arguments as passed.
         */
        public static Intent createChatRoomActivityIntent(IntentFactory intentFactory, Context context, String conversationId, String name, String eventId, boolean isOneToOne, boolean isOnProfileView, int mask, Object superMarker) {
            if (superMarker == null) {
                return intentFactory.createChatRoomActivityIntent(context, conversationId, name, eventId, (mask & 16) != 0 ? false : isOneToOne, (mask & 32) != 0 ? true : isOnProfileView);
            }
            // Any non-null superMarker throws here instead of building an Intent.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createChatRoomActivityIntent");
        }

        public static Intent createVisitsActivityIntent(IntentFactory intentFactory, Context context, String userId, String eventId, MyVisitsConfig configuration, MyVisitTabType initialTab, int position, int mask, Object superMarker) {
            if (superMarker == null) {
                // Bit 32 marks position as omitted and replaces it with 0: for mask 32 and
                // position 7, the Intent is built for position 0.
                return intentFactory.createVisitsActivityIntent(context, userId, eventId, configuration, initialTab, (mask & 32) != 0 ? 0 : position);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createVisitsActivityIntent");
        }
    }
}
