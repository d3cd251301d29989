/*
 * Shows a list of tweets, one item_tweet row each. bind builds a SpannableString of the tweet text
 * and colors hashtags and mentions with the theme link color and URLs with twitter_social_color.
 * It then fills in the author name, "@screen name", an initial-letter placeholder, the avatar, the
 * first attached media image and a relative time. A row click passes the holder's current adapter
 * position to the adapter's bindItem.
 */
package net.pelvevik.androidcolocator.twitter3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.data.model.twitter.Tweet;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collection;
import java.util.Iterator;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.theme.Coloring;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.TimeFormatter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;

public final class TweetAdapter extends BaseRecyclerAdapter<Tweet, RecyclerView.ViewHolder> {

    public TweetAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((TweetViewHolder) holder).bind(getItems().get(position), getLayoutConfig());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated without attaching it to parent, as RecyclerView attaches rows
        // itself.
        View view = ViewExtensionsKt.inflate(parent, R.layout.item_tweet, false);
        return new TweetViewHolder(view);
    }

    public final class TweetViewHolder extends BaseViewHolder<Tweet> {
        private final TextView textView;
        private final CircleImageView photoView;
        private final TextView nameView;
        private final TextView screenNameView;
        private final TextView agoTimeView;
        private final ImageView tweetImageView;
        private final TextView photoPlaceholderView;
        /**
         * Matches # followed by word characters up to a word boundary. For example, "#ab!" colors
         * "#ab". The mention pattern below does the same with @.
         */
        private final Regex hashtagPattern = new Regex("#\\w+\\b");
        private final Regex mentionPattern = new Regex("@\\w+\\b");
        private final Regex urlPattern = new Regex("(https?|ftp|file|http)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]");

        public TweetViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View views = view.findViewById(R.id.text);
            Intrinsics.checkNotNullExpressionValue(views, "view.findViewById(R.id.text)");
            this.textView = (TextView) views;
            View views2 = view.findViewById(R.id.photo);
            Intrinsics.checkNotNullExpressionValue(views2, "view.findViewById(R.id.photo)");
            this.photoView = (CircleImageView) views2;
            View views3 = view.findViewById(R.id.screenName);
            Intrinsics.checkNotNullExpressionValue(views3, "view.findViewById(R.id.screenName)");
            this.screenNameView = (TextView) views3;
            View views4 = view.findViewById(R.id.name);
            Intrinsics.checkNotNullExpressionValue(views4, "view.findViewById(R.id.name)");
            this.nameView = (TextView) views4;
            View views5 = view.findViewById(R.id.agoTime);
            Intrinsics.checkNotNullExpressionValue(views5, "view.findViewById(R.id.agoTime)");
            this.agoTimeView = (TextView) views5;
            View views6 = view.findViewById(R.id.photoPlaceholder);
            Intrinsics.checkNotNullExpressionValue(views6, "view.findViewById(R.id.photoPlaceholder)");
            this.photoPlaceholderView = (TextView) views6;
            View views7 = view.findViewById(R.id.tweetImage);
            Intrinsics.checkNotNullExpressionValue(views7, "view.findViewById(R.id.tweetImage)");
            this.tweetImageView = (ImageView) views7;
            // The position is read when the click happens, not at construction, because the holder
            // is rebound to other positions as rows recycle.
            this.itemView.setOnClickListener(clicked -> TweetAdapter.this.bindItem(getAdapterPosition()));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bind(Tweet item, Coloring coloring) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(coloring, "coloring");
            super.bind(item, coloring);
            SpannableString spannableString = new SpannableString(item.getText());
            Iterator hashtagMatches = this.hashtagPattern.findAll(item.getText(), 0).iterator();
            while (hashtagMatches.hasNext()) {
                MatchResult hashtagMatch = (MatchResult) hashtagMatches.next();
                // The match range includes its last index, so 1 is added to make the span end
                // exclusive: "#ab" at 0 gives range 0..2 and span 0..3.
                spannableString.setSpan(new ForegroundColorSpan(coloring.getLinkColor()), hashtagMatch.getRange().getFirst(), hashtagMatch.getRange().getLast() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // Mentions get the same link color and span bounds as hashtags. A URL that contains
            // "#x" or "@x" is also matched by these patterns, so that range gets more than one
            // color span.
            Iterator mentionMatches = this.mentionPattern.findAll(item.getText(), 0).iterator();
            while (mentionMatches.hasNext()) {
                MatchResult mentionMatch = (MatchResult) mentionMatches.next();
                spannableString.setSpan(new ForegroundColorSpan(coloring.getLinkColor()), mentionMatch.getRange().getFirst(), mentionMatch.getRange().getLast() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            Iterator urlMatches = this.urlPattern.findAll(item.getText(), 0).iterator();
            while (urlMatches.hasNext()) {
                MatchResult urlMatch = (MatchResult) urlMatches.next();
                // The color is looked up from the row's context once for each URL match.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ViewExtensionsKt.getItemContext(this), R.color.twitter_social_color)), urlMatch.getRange().getFirst(), urlMatch.getRange().getLast() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            this.textView.setText(spannableString);
            // The link text color affects link spans such as URLSpan, not the ForegroundColorSpans
            // added above.
            this.textView.setLinkTextColor(ContextCompat.getColor(ViewExtensionsKt.getItemContext(this), R.color.twitter_social_color));
            this.nameView.setTextColor(ViewExtensionsKt.toColorStateList(coloring.getTextColor()));
            this.screenNameView.setText(Intrinsics.stringPlus(" @", item.getUser().getScreenName()));
            this.nameView.setText(item.getUser().getName());
            // An empty name gives null, so the placeholder shows no text.
            Character firstLetter = StringsKt.firstOrNull(item.getUser().getName());
            this.photoPlaceholderView.setText(firstLetter != null ? firstLetter.toString() : null);
            ImageLoaderKt.loadImage(this.photoView, item.getUser().getProfileImageUrlHttps());
            Collection media = item.getEntities().getMedia();
            // Only the first media entry is shown. With no media the image is set to GONE, so a
            // recycled row does not keep showing the previous tweet's picture.
            if (media != null && !media.isEmpty()) {
                this.tweetImageView.setVisibility(View.VISIBLE);
                ImageLoaderKt.loadImage(this.tweetImageView, CollectionsKt.first(item.getEntities().getMedia()).getMediaUrlHttps());
            } else {
                this.tweetImageView.setVisibility(View.GONE);
            }
            // The tweet's creation time is formatted relative to now with the row's context.
            this.agoTimeView.setText(TimeFormatter.relativeTime(item.getCreatedAt(), ViewExtensionsKt.getItemContext(this)));
        }
    }
}
