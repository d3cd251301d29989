/*
 * Shows one participant row: an avatar loaded from the profile image with a placeholder, the name
 * tinted with the coloring's text color, and, for UserParticipant profiles, the person's company.
 * Holders are made through Factory.create, which inflates the participant_item layout. A click on
 * the row sends the currently bound item to the ParticipantClickListener given at creation.
 */
package net.pelvevik.androidcolocator.participants2;

import com.dravono.apps.android.confex.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.messages.Profile;
import net.pelvevik.androidcolocator.messages.UserParticipant;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * ViewHolder for the participant cell
 */
public final class ParticipantViewHolder extends BaseViewHolder<Profile> {
    /**
     * Shared stateless factory; the null argument only selects the marker constructor.
     */
    public static final Factory factory = new Factory(null);
    private final CircleImageView avatarView;
    private final TextView nameView;
    private final TextView companyView;
    private final ParticipantClickListener callbacks;

    private ParticipantViewHolder(View view, ParticipantClickListener participantClickListener) {
        super(view);
        this.callbacks = participantClickListener;
        ParticipantViewHolder participantViewHolder = this;
        // The listener reads getItem() at click time, not at construction. So after the holder is
        // recycled, it reports whatever Profile was bound last.
        view.setOnClickListener((View.OnClickListener) (v) -> onItemClick(participantViewHolder, v));
        this.avatarView = view.findViewById(R.id.participantAvatar);
        this.nameView = view.findViewById(R.id.participantName);
        this.companyView = view.findViewById(R.id.participantCompany);
    }

    /**
     * This is the route Factory uses; the marker argument is ignored and is always passed as null.
     */
    public ParticipantViewHolder(View view, ParticipantClickListener participantClickListener, DefaultConstructorMarker marker) {
        this(view, participantClickListener);
    }

    private static final void onItemClick(ParticipantViewHolder holder, View v) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        holder.callbacks.onParticipantClick(holder.getItem());
    }

    @Override
    public void bind(Profile item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        CircleImageView circleImageView = this.avatarView;
        // If findViewById found no avatar view, the image load is skipped while name and company
        // still bind.
        if (circleImageView != null) {
            ImageLoaderKt.loadImage(circleImageView, item.getImage(), R.drawable.placeholder_avatar);
        }

        this.nameView.setText(item.getName());
        TextView textView = this.companyView;
        Profile profile = item;
        // A profile that is not a UserParticipant, or a UserParticipant whose Person is null,
        // leaves company null. setText(null) then clears any company text left over from an
        // earlier bind of this recycled holder.
        if (!(profile instanceof UserParticipant)) {
            profile = null;
        }
        UserParticipant userItem = (UserParticipant) profile;
        String company = null;
        if (userItem != null) {
            // component1() gives the UserParticipant's first property, which is used here as its
            // Person.
            Person p = userItem.component1();
            if (p != null) {
                company = p.getCompany();
            }
        }

        textView.setText(company);
        // The company view keeps its layout color; only the name follows the coloring.
        this.nameView.setTextColor(coloring.getTextColor());
    }

    public interface ParticipantClickListener {
        void onParticipantClick(Profile profile);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final ParticipantViewHolder create(ViewGroup parent, ParticipantClickListener callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            // The holder is built from a freshly inflated participant_item view and the caller's
            // listener. A null parent or null callbacks fails the checks above before inflating.
            return new ParticipantViewHolder(ViewExtensionsKt.inflate(parent, R.layout.participant_item, false), callbacks, null);
        }
    }
}
