package net.pelvevik.androidcolocator.participants2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.pelvevik.androidcolocator.coloring.Coloring;
import net.pelvevik.androidcolocator.chat.ItemLayouts;
import net.pelvevik.androidcolocator.chat.ViewIds;
import net.pelvevik.androidcolocator.common.DrawableIds;
import net.pelvevik.androidcolocator.messages.Profile;
import net.pelvevik.androidcolocator.messages.UserParticipant;
import net.pelvevik.androidcolocator.ok.f;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * ViewHolder for the participant cell
 */
public final class ParticipantViewHolder extends BaseViewHolder<Profile> {
    public static final Factory factory = new Factory(null);
    private final CircleImageView avatarView;
    private final TextView nameView;
    private final TextView companyView;
    private final ParticipantClickListener callbacks;

    private ParticipantViewHolder(View view, ParticipantClickListener participantClickListener) {
        super(view);
        this.callbacks = participantClickListener;
        ParticipantViewHolder participantViewHolder = this;
        // The listener is set once and reads getItem() at click time, so a recycled holder reports
        // whichever profile was bound to it last.
        view.setOnClickListener((View.OnClickListener) (v) -> onItemClick(participantViewHolder, v));
        this.avatarView = view.findViewById(ViewIds.participantAvatar);
        this.nameView = view.findViewById(ViewIds.participantName);
        this.companyView = view.findViewById(ViewIds.participantCompany);
    }

    /**
     * The third argument is unused; factory.create passes null.
     */
    public ParticipantViewHolder(View view, ParticipantClickListener participantClickListener, f marker) {
        this(view, participantClickListener);
    }

    private static final void onItemClick(ParticipantViewHolder this$0, View v) {
        j.h(this$0, "this$0");
        this$0.callbacks.onParticipantClick(this$0.getItem());
    }

    @Override
    public void bind(Profile item, Coloring coloring) {
        j.h(item, "item");
        j.h(coloring, "coloring");
        super.bind(item, coloring);
        CircleImageView circleImageView = this.avatarView;
        // The layout may lack the avatar view, in which case findViewById gave null and the image
        // is skipped.
        if (circleImageView != null) {
            ImageLoaderKt.loadImage$default(circleImageView, item.getImage(), DrawableIds.placeholderAvatar, null, null, 12, null);
        }

        this.nameView.setText(item.getName());
        TextView textView = this.companyView;
        Profile profile = item;
        // Only a UserParticipant with a wrapped Person supplies a company; every other case sets
        // null, which clears text a recycled row showed before.
        if (!(profile instanceof UserParticipant)) {
            profile = null;
        }
        UserParticipant userItem = (UserParticipant) profile;
        String company = null;
        if (userItem != null) {
            Person p = userItem.getWrapped();
            if (p != null) {
                company = p.getCompany();
            }
        }

        textView.setText(company);
        // Only the name follows the coloring; the company keeps its layout colour.
        this.nameView.setTextColor(coloring.getTextColor());
    }

    public interface ParticipantClickListener {
        void onParticipantClick(Profile profile);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(f marker) {
            this();
        }

        /**
         * The returned holder sends every row click to callbacks.
         */
        public final ParticipantViewHolder create(ViewGroup parent, ParticipantClickListener callbacks) {
            j.h(parent, "parent");
            j.h(callbacks, "callbacks");
            return new ParticipantViewHolder(ViewExtensionsKt.inflateView$default(parent, ItemLayouts.participantItem, false, 2, null), callbacks, null);
        }
    }
}
