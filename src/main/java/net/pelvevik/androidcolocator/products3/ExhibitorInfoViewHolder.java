/*
 * Binds the exhibitor header InfoSection. It shows name, category and location text, a banner that
 * is either a video player or an image, a logo, and action controls: a main button, a bookmark
 * FAB, a spark bookmark button, a meeting FAB and a map icon. Clicks are routed through
 * parentAdapter.getCallbacks() to the Callbacks declared at the bottom. bind fills text, images
 * and visibilities, then colors, posts the location tint, and calls bindActions last. bindActions
 * picks the main button's mode (chat, book meeting or bookmark) and sets the final visibility of
 * the FAB and spark controls.
 */
package net.pelvevik.androidcolocator.products3;

import com.dravono.apps.android.confex.R;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravono.apps.core.ui.utils.SparkButton;
import com.dravono.apps.feature.exhibitors.details.model.InfoSection;
import com.dravono.apps.feature.exhibitors.details.recycler.ExhibitorsAdapter;
import com.dravono.apps.feature.videos.base.PlayerView;

import java.util.Collection;

import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.TextFormatter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.navigation.ExhibitorNavigationIds;
import net.pelvevik.androidcolocator.binding.VideoItemBinding;
import net.pelvevik.androidcolocator.theme.Coloring;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;

/**
 * Shows general exhibitor information (name, category, location, logo and banner).
 *
 *
 * @param binding Exhibitor information view binding.
 * @param parentAdapter Parent adapter.
 */
public final class ExhibitorInfoViewHolder extends BaseViewHolder<InfoSection> {

    private final ImageView logoImage;

    private final FloatingActionButton bookmarkFab;

    private final FloatingActionButton meetingFab;

    private final SparkButton bookmarkSpark;

    private final Button mainButton;

    private final TextView nameText;

    private final TextView groupText;

    private final TextView locationText;

    private final ImageView seeOnMap;

    private final CardView bannerCard;

    private final PlayerView playerView;

    private final ImageView bannerImage;

    private final Space logoSpace;

    private final ImageView logoBorder;

    /**
     * Callbacks are fetched from this adapter on each click, not cached, so each click uses
     * whatever the adapter returns at that moment.
     */
    private final ExhibitorsAdapter parentAdapter;

    /**
     * Takes every view from the binding. The bookmark FAB and the spark button get one shared
     * listener here because that listener does not depend on the bound item.
     */
    public ExhibitorInfoViewHolder(VideoItemBinding binding, ExhibitorsAdapter parentAdapter) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(parentAdapter, "parentAdapter");
        this.parentAdapter = parentAdapter;
        ImageView playIcon = binding.playIcon;
        this.logoImage = playIcon;
        FloatingActionButton favoriteButton = binding.favoriteButton;
        this.bookmarkFab = favoriteButton;
        FloatingActionButton shareButton = binding.shareButton;
        this.meetingFab = shareButton;
        SparkButton sparkButton = binding.sparkButton;
        this.bookmarkSpark = sparkButton;
        Button joinButton = binding.joinButton;
        this.mainButton = joinButton;
        TextView dateView = binding.dateView;
        this.nameText = dateView;
        TextView title = binding.titleView;
        this.groupText = title;
        TextView subtitle = binding.subtitleView;
        this.locationText = subtitle;
        ImageView coverImage = binding.coverImage;
        this.seeOnMap = coverImage;
        CardView bannerCard = binding.cardView;
        this.bannerCard = bannerCard;
        PlayerView videoPlayer = binding.videoPlayer;
        this.playerView = videoPlayer;
        ImageView avatar = binding.avatar;
        this.bannerImage = avatar;
        Space spaceView = binding.spacer;
        this.logoSpace = spaceView;
        ImageView roundedImageView = binding.thumbnail;
        this.logoBorder = roundedImageView;
        View[] views = new View[]{bookmarkFab, bookmarkSpark};
        int  i = 0;
        View view;
        int count = views.length;
        while(true) {
            if (i < count) {
                view = views[i];
                view.setOnClickListener((View it) -> onSparkClick(this, it));
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Applies the color resource ExhibitorNavigationIds.exhibitorsCarouselId to the left compound
     * drawable and to the text. A missing left drawable only skips the icon tint. Because bind
     * posts this, it runs after bind and replaces the text color that bind set from Coloring.
     */
    private static final void tintLocationIcon(ExhibitorInfoViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Drawable icon = holder.locationText.getCompoundDrawables()[0];
        if (icon != null) {
            icon.setColorFilter(
                    ContextCompat.getColor(ViewExtensionsKt.getItemContext(holder), ExhibitorNavigationIds.exhibitorsCarouselId),
                    PorterDuff.Mode.SRC_ATOP
            );
        }

        holder.locationText.setTextColor(ContextCompat.getColor(ViewExtensionsKt.getItemContext(holder), ExhibitorNavigationIds.exhibitorsCarouselId));
    }

    /**
     * Picks one of three modes, checked in order. If chat is available, the button reads "talk
     * now", the meeting FAB shows when slots exist, and the bookmark controls show. Otherwise, if
     * slots exist, the button books a meeting, the meeting FAB is hidden and the bookmark controls
     * show. Otherwise the button toggles the bookmark and all three side controls are hidden.
     * Example: no chat and one slot gives the book meeting mode with bookmarkFab and bookmarkSpark
     * visible.
     */
    private final void bindActions(InfoSection item, Coloring coloring) {
        if (item.isChatAvailable()) {
            Button button = mainButton;
            String label = ViewExtensionsKt.getItemContext(this).getString(R.string.common_talk_now);
            Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.common_talk_now)");
            button.setText(TextFormatter.prependImage$default(label, ViewExtensionsKt.getItemContext(this), R.drawable.talk_now, -1, null, 8, null));
            // The chat and meeting modes clear the activated state, which a previous bind in
            // bookmark mode may have left on this recycled button.
            mainButton.setActivated(false);
            mainButton.setOnClickListener((View it) -> onChatClick(this, it));
            FloatingActionButton fab = meetingFab;
            fab.setVisibility(!item.getMeetingSlots().isEmpty() ? View.VISIBLE : View.GONE);
            View[] views = new View[]{bookmarkFab, bookmarkSpark};
            int length = views.length;

            for(int  i = 0; i < length; ++i) {
                View view = views[i];
                view.setVisibility(View.VISIBLE);
            }

        } else if (!item.getMeetingSlots().isEmpty()) {
            Button button = mainButton;
            String label = ViewExtensionsKt.getItemContext(this).getString(R.string.book_meeting_button);
            Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.book_meeting_button)");
            button.setText(TextFormatter.prependImage$default(label, ViewExtensionsKt.getItemContext(this), R.drawable.book_meeting, null, null, 12, null));
            mainButton.setActivated(false);
            mainButton.setOnClickListener((View it) -> onBookMeetingClick(this, item, it));
            meetingFab.setVisibility(View.GONE);
            View[] views1 = new View[]{bookmarkFab, bookmarkSpark};
            int length = views1.length;

            for(int  i = 0; i < length; ++i) {
                View  view = views1[i];
                view.setVisibility(View.VISIBLE);
            }

        } else {
            // In bookmark mode the activated state mirrors the bookmark, so state-based styling on
            // the button can tell bookmarked from not bookmarked.
            mainButton.setActivated(item.isBookmarked());
            mainButton.setOnClickListener((View it) -> onBookmarkClick(this, it));
            Button button = mainButton;
            SpannableString buttonText;
            if (item.isBookmarked()) {
                String label = ViewExtensionsKt.getItemContext(this).getString(R.string.common_bookmarked);
                Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.common_bookmarked)");
                 buttonText = TextFormatter.prependImage$default(label, ViewExtensionsKt.getItemContext(this), R.drawable.bookmarked, coloring.getAccentColor(), null, 8, null);
            } else {
                String label =ViewExtensionsKt.getItemContext(this).getString(R.string.common_bookmark);
                Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.common_bookmark)");
                // The unbookmarked icon is tinted with the color resource exhibitorDetailId; the
                // bookmarked icon uses the accent color.
                buttonText = TextFormatter.prependImage$default(label, ViewExtensionsKt.getItemContext(this), R.drawable.bookmark, ContextCompat.getColor(ViewExtensionsKt.getItemContext(this), ExhibitorNavigationIds.exhibitorDetailId),null, 8, null);
            }

            button.setText(buttonText);
            View[] views2 = new View[]{bookmarkFab, bookmarkSpark, meetingFab};
            int length = views2.length;

            for(int  i = 0; i < length; ++i) {
                View  view = views2[i];
                view.setVisibility(View.GONE);
            }

        }

    }

    private static final void onChatClick(ExhibitorInfoViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        holder.parentAdapter.getCallbacks().startChat();

    }

    /**
     * Books a meeting with the slot list captured when bind ran.
     */
    private static final void onBookMeetingClick(ExhibitorInfoViewHolder holder, InfoSection item, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        holder.parentAdapter.getCallbacks().bookMeeting(item.getMeetingSlots());

    }

    private static final void onBookmarkClick(ExhibitorInfoViewHolder holder, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        holder.parentAdapter.getCallbacks().toggleBookmark();
    }

    /**
     * The animation plays only while the spark is unchecked. bind sets checked from isBookmarked,
     * so it plays on the path from not bookmarked. The toggle is sent either way.
     */
    private static final void onSparkClick(ExhibitorInfoViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        if (!holder.bookmarkSpark.isChecked()) {
            holder.bookmarkSpark.playAnimation();
        }
        holder.parentAdapter.getCallbacks().toggleBookmark();
    }

    /**
     * Does nothing unless both a location and a venue id are present, the same condition under
     * which bind shows the map icon. locationText shares this listener and can be visible with no
     * venue id; a click there is then ignored.
     */
    private static final void onSeeOnMapClick(InfoSection item, ExhibitorInfoViewHolder holder, View it) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        if (item.getLocation() != null && item.getPellaTroVenueId() != null) {
            holder.parentAdapter.getCallbacks().openMap(item.getPellaTroVenueId());
        }
    }

    /**
     * Same action as the book meeting button, fired from the meeting FAB.
     */
    private static final void onMeetingClick(ExhibitorInfoViewHolder holder, InfoSection item, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        holder.parentAdapter.getCallbacks().bookMeeting(item.getMeetingSlots());

    }

    /**
     * Rounds the corners of the view's background shape; a background that is not a shape keeps
     * its corners.
     */
    private static void setCornerRadius(View view, float radiusDp) {
        Drawable background = view.getBackground();
        // mutate() gives this view its own drawable state, so changing the radius does not alter
        // other views that share the same background. The radius is converted from dp to pixels.
        if (background instanceof android.graphics.drawable.GradientDrawable) {
            ((android.graphics.drawable.GradientDrawable) background.mutate())
                    .setCornerRadius(ViewExtensionsKt.dpToPx(view.getContext(), radiusDp));
        }
    }

    @Override
    public void bind(final InfoSection item, final Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        // The stream and the banner URL both go to the player.
        if (item.getVideoStream() != null) {
            PlayerView.loadWithDefaults(playerView, item.getVideoStream(), item.getBannerImageUrl(), true, false, 8, null);
        }

        nameText.setText(item.getName());
        locationText.setText(item.getLocation());
        groupText.setText(item.getCategory());
        ImageLoaderKt.loadImage(bannerImage, item.getBannerImageUrl());
        ImageLoaderKt.loadImage(logoImage, item.getLogo());
        logoImage.setClipToOutline(true);
        String location = item.getLocation();
        locationText.setVisibility(location != null ? View.VISIBLE : View.GONE);
        String category = item.getCategory();
        groupText.setVisibility(category != null ? View.VISIBLE : View.GONE);
        // The card shows when there is a video or a banner image. Inside it the player and the
        // image are exclusive, and video wins. Example: stream null and banner URL set gives card
        // and image visible, player gone. Stream set hides the image even if a URL exists.
        int visibility;
        if (item.getVideoStream() != null) {
            visibility = View.VISIBLE;
        } else {
            visibility = item.getBannerImageUrl() != null ? View.VISIBLE : View.GONE;
        }

        bannerCard.setVisibility(visibility);
        Object videoStream = item.getVideoStream();
        playerView.setVisibility(videoStream != null ? View.VISIBLE : View.GONE);
        int visibility2;
        if (item.getVideoStream() != null) {
            visibility2 = View.GONE;
        } else {
            visibility2 = item.getBannerImageUrl() != null ? View.VISIBLE : View.GONE;
        }

        bannerImage.setVisibility(visibility2);
        // The map icon needs both a venue id and a location.
        int visibility3;
        if (item.getPellaTroVenueId() != null) {
            visibility3 = item.getLocation() != null ? View.VISIBLE : View.GONE;
        } else {
            visibility3 = View.GONE;
        }

        seeOnMap.setVisibility(visibility3);
        // The meeting FAB and the spark start from opposite rules on the slot list: non-empty
        // slots show the FAB, and null or empty slots show the spark.
        Collection meetingSlots = item.getMeetingSlots();
        int visibility4;
        if (meetingSlots != null && !meetingSlots.isEmpty()) {
            visibility4 = View.VISIBLE;
        } else {
            visibility4 = View.GONE;
        }

        meetingFab.setVisibility(visibility4);
        Collection meetingSlots1 = item.getMeetingSlots();
        int visibility5;
        if (meetingSlots1 == null || meetingSlots1.isEmpty()) {
            visibility5 = View.VISIBLE;
        } else {
            visibility5 = View.GONE;
        }

        bookmarkSpark.setVisibility(visibility5);
        String logo = item.getLogo();
        logoImage.setVisibility(logo != null ? View.VISIBLE : View.GONE);
        // This loop sets both the bookmark FAB and the spark from the slot list, replacing the
        // spark value set just above: non-empty slots show both, otherwise both are GONE.
        // bindActions sets the final state of these views at the end of bind.
        View[] views = new View[]{bookmarkFab, bookmarkSpark};
        int length = views.length;
        int visibility6;
        for(int i = 0; i < length; ++i) {
            View  bookmarkView = views[i];
            Collection meetingSlots2 = item.getMeetingSlots();
            if (meetingSlots2 != null && !meetingSlots2.isEmpty()) {
                visibility6 = View.VISIBLE;
            } else {
                visibility6 = View.GONE;
            }

            bookmarkView.setVisibility(visibility6);
        }

        // The logo frame (the space and the border) shows only when a logo exists and there is a
        // banner or a video for it to sit on. The logo's outline follows its background only then.
        // Example: logo set with no banner and no video gives a GONE frame and a null outline
        // provider.
        View[] views1 = new View[]{logoSpace, logoBorder};
        length = views1.length;

        for(int  i = 0; i < length; ++i) {
            View  logoFrameView = views1[i];
            int visibility7;
            if (item.getBannerImageUrl() == null && item.getVideoStream() == null || item.getLogo() == null) {
                visibility7 = View.GONE;
            } else {
                visibility7 = View.VISIBLE;
            }

            logoFrameView.setVisibility(visibility7);
            logoImage.setOutlineProvider(logoFrameView.getVisibility() == View.VISIBLE ? ViewOutlineProvider.BACKGROUND : null);
        }

        // A logo that stands alone gets 24dp corners; a framed logo gets square corners. This
        // takes effect only when its background is a GradientDrawable.
        if (this.logoSpace.getVisibility() != View.VISIBLE) {
            setCornerRadius(logoImage, 24f);
        } else {
            setCornerRadius(logoImage, 0f);
        }

        // Both the location text and the map icon open the map with the item captured here.
        View[] views2 = new View[]{locationText, seeOnMap};
        length = views2.length;

        for(int  i = 0; i < length; ++i) {
            View view9  = views2[i];
            view9.setOnClickListener((View it) -> onSeeOnMapClick(item, this, it));
        }

        meetingFab.setOnClickListener((View it) -> onMeetingClick(this, item, it));
        ViewExtensionsKt.applyColoring(mainButton, coloring);
        // The bookmark FAB is tinted with the accent color when bookmarked, and with the
        // exhibitorsCarouselId color resource otherwise.
        int color = item.isBookmarked()
                ? coloring.getAccentColor()
                : ContextCompat.getColor(ViewExtensionsKt.getItemContext(this), ExhibitorNavigationIds.exhibitorsCarouselId);

        bookmarkFab.setImageTintList(ColorStateList.valueOf(color));
        bookmarkSpark.setColors(coloring.getAccentColor(), coloring.getAccentColor());
        bookmarkSpark.setActiveImageTint(coloring.getAccentColor());
        bookmarkSpark.setChecked(item.isBookmarked());
        TextView[] views3 = new TextView[]{nameText, groupText, locationText};
        length = views3.length;

        for(int  i = 0; i < length; ++i) {
            TextView view10  = views3[i];
            view10.setTextColor(coloring.getTextColor());
        }

        playerView.applyColoring(coloring);
        // Posted to the view's message queue, so the location tint and text color are applied
        // after bind returns.
        locationText.post(() -> tintLocationIcon(this));
        // Runs last so that its choices for the main button and the side controls replace those
        // made earlier in bind.
        bindActions(item, coloring);
    }

    /**
     * Actions of the exhibitor header: talk to the exhibitor, book a meeting in one of the open
     * slots, toggle the bookmark and show the booth on the venue map.
     */
    public interface Callbacks {
        void startChat();

        /**
         * Receives InfoSection.getMeetingSlots() from the book meeting button or the meeting FAB.
         */
        void bookMeeting(java.util.List<com.dravono.apps.feature.myvisits.meet.Slot> slots);

        void toggleBookmark();

        /**
         * Called only with a non-null venue id, and only when the section also has a location.
         */
        void openMap(String pellaTroVenueId);
    }
}
