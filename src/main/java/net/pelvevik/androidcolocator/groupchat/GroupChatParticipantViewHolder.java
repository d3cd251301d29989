/*
 * Renders one participant row: the name, with a moderator badge tinted in the accent color, plus
 * the image, company and position, and a "more" button shown only when the current user is a
 * moderator. A click anywhere on the row's root view calls the listener's onMoreClick with the
 * item returned by getItem. Companion.create inflates participant_item and builds a holder around
 * it, so holders are made through create rather than the private constructor.
 */
package net.pelvevik.androidcolocator.groupchat;

import com.dravono.apps.android.confex.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.dravono.apps.core.ui.widget.SmallUserInfoView;

import kotlin.Pair;
import kotlin.TuplesKt;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.messages.Profile;
import net.pelvevik.androidcolocator.messages.UserParticipant;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.ui.TextFormatter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class GroupChatParticipantViewHolder extends BaseViewHolder<GroupChatParticipantItem> {
    public static final Companion Companion = new Companion(null);
    private final GroupChatParticipantViewHolder.OnParticipantMoreClickListener listener;
    private final SmallUserInfoView userInfoView;
    private final ImageButton moreButton;
    /**
     * Reads getItem when the click happens, not when the holder is built, so the call reports
     * whatever getItem returns at that moment.
     */
    private static void onViewClicked(GroupChatParticipantViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        holder.listener.onMoreClick(holder.getItem());
    }
    private GroupChatParticipantViewHolder(final View view, final GroupChatParticipantViewHolder.OnParticipantMoreClickListener listener) {
         super(view);
        this.listener = listener;
        this.userInfoView = (SmallUserInfoView)view.findViewById(R.id.userInfoView);
        this.moreButton = (ImageButton) view.findViewById(R.id.moreButton);
        final GroupChatParticipantViewHolder holder = this;
        // The click listener is set on the whole row view, not on moreButton, so a tap anywhere on
        // the row reaches onMoreClick.
        view.setOnClickListener(clickedView -> onViewClicked(holder, clickedView));
    }

    public GroupChatParticipantViewHolder(final View view,
                                          final GroupChatParticipantViewHolder.OnParticipantMoreClickListener listener,
                                          final DefaultConstructorMarker marker) {
        this(view, listener);
    }

    @Override
    public void bind(final GroupChatParticipantItem item, final Coloring coloring) {

        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");

        super.bind(item, coloring);
        final Profile profile = item.getParticipant();
        // Only a UserParticipant yields a Person holding company and position. For any other
        // profile type, or when component1 returns null, the pair falls back to (null, null) and
        // the view receives nulls for both.
        final UserParticipant userParticipant =
                profile instanceof UserParticipant ? (UserParticipant) profile : null;
        final Person chatUser = userParticipant == null ? null : userParticipant.component1();
        final Pair pair =
                chatUser == null ? null : TuplesKt.to(chatUser.getCompany(), chatUser.getPosition());
        final Pair defaultEmptyPair = pair == null ? TuplesKt.to(null, null) : pair;
        final String company = (String)defaultEmptyPair.component1();
        final String position = (String)defaultEmptyPair.component2();
        final String name = item.getParticipant().getName();
        // Non-moderators get the plain name. Moderators get the name with the moderator_badge
        // drawable appended and tinted with the coloring's accent color.
        final CharSequence styledText = !item.isModerator() ? name : TextFormatter.appendImage$default(
                name, ViewExtensionsKt.getItemContext(this), R.drawable.moderator_badge, Integer.valueOf(coloring.getAccentColor()), null, 8, null
        );

        this.userInfoView.bind(styledText, item.getParticipant().getImage(), company, position,false);

        final ImageButton moreButton = this.moreButton;
        Intrinsics.checkNotNullExpressionValue(moreButton, "moreButton");
        // GONE rather than INVISIBLE, so for users who are not moderators the button takes no
        // layout space.
        moreButton.setVisibility(item.isSelfUserModerator() ? View.VISIBLE : View.GONE);
    }

    public interface OnParticipantMoreClickListener {
        void onMoreClick(GroupChatParticipantItem item);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Inflates without attaching to the parent and passes a null marker to the public
         * constructor, which forwards to the private one.
         */
        public GroupChatParticipantViewHolder create(final ViewGroup parent, final OnParticipantMoreClickListener callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            return new GroupChatParticipantViewHolder(
                    ViewExtensionsKt.inflate(parent, R.layout.participant_item, false), callbacks, null
            );
        }
    }
}
