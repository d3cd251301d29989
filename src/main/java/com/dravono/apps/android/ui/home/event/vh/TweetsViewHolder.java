/*
 * Shows the tweets for one hashtag section, switching between a loader, the tweet list and an
 * error line with an optional retry button. Each bind reads the section's loading, failure and
 * tweet state to set which views are visible. The retry, tweet and see-more buttons send actions
 * carrying the section's hashtag through the sections adapter. A tap on a tweet opens that tweet's
 * status page in whatever app handles a VIEW intent.
 */
package com.dravono.apps.android.ui.home.event.vh;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.widget.ButtonUnderlined;
import com.dravono.apps.core.ui.widget.DravonoLoader;

import kotlin.Unit;
import net.pelvevik.androidcolocator.eventsections.EventSectionsAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.twitter2.OpenTwitterSearchAction;
import net.pelvevik.androidcolocator.twitter2.OpenTwitterTweetAction;
import net.pelvevik.androidcolocator.twitter2.RefreshTweetsAction;
import net.pelvevik.androidcolocator.twitter2.TwitterSection;
import net.pelvevik.androidcolocator.twitter3.TweetAdapter;
import net.pelvevik.androidcolocator.theme.Coloring;

public final class TweetsViewHolder extends BaseViewHolder<TwitterSection> {
    /**
     * Taken from the item view and used for string lookups and for starting the VIEW activity.
     */
    private final Context context;
    private final RecyclerView recyclerView;
    private final ButtonUnderlined seeMoreButton;
    private final Button retryButton;
    private final TextView errorText;
    private final Button tweetButton;
    private final DravonoLoader loader;

    /**
     * Created once per holder and refilled on every bind.
     */
    private final TweetAdapter tweetsAdapter;
    /**
     * The sections adapter that receives every action dispatched from the buttons.
     */
    private final EventSectionsAdapter adapter;

    public TweetsViewHolder(View view, EventSectionsAdapter  adapter) {
        super(view);
        this.adapter = adapter;

        this.context = view.getContext();
        this.loader = view.findViewById(R.id.loader);
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.seeMoreButton = view.findViewById(R.id.seeMoreButton);
        this.retryButton = view.findViewById(R.id.retryButton);
        this.errorText = view.findViewById(R.id.errorText);
        this.tweetButton = view.findViewById(R.id.tweetButton);

        tweetsAdapter = new TweetAdapter(context);

        // The layout manager and adapter are set once here, so bind only has to swap items.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(tweetsAdapter);
    }

    @Override
    public void bind(TwitterSection item, Coloring coloring) {
        super.bind(item, coloring);
        // Captured once so that all three button actions refer to the hashtag of the section bound
        // now.
        String tag = item.getHashtag();

        loader.applyColoring(coloring);

        // While loading, only the loader shows; tweetButton is never hidden or shown by this
        // method.
        if (item.getIsLoading()) {
            loader.setVisibility(View.VISIBLE);
            seeMoreButton.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
        } else {
            loader.setVisibility(View.GONE);
            seeMoreButton.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);

            // A failed fetch shows the error text together with retry.
            if (item.getDidFail()) {
                retryButton.setVisibility(View.VISIBLE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(context.getString(R.string.error_fetching_tweets));
            } else {
                // A fetch that succeeded with no tweets shows the same error string but offers no
                // retry.
                if (item.getTweets().isEmpty()) {
                    retryButton.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(context.getString(R.string.error_fetching_tweets));
                } else {
                    retryButton.setVisibility(View.GONE);
                    errorText.setVisibility(View.GONE);
                }
            }
        }

        // Listeners are replaced on every bind, so a recycled holder sends actions for its current
        // section rather than an earlier one.
        retryButton.setOnClickListener(view ->
                adapter.dispatchAction(new RefreshTweetsAction(tag))
        );

        tweetButton.setOnClickListener(view ->
                adapter.dispatchAction(new OpenTwitterTweetAction(tag))
        );

        seeMoreButton.setOnClickListener(view ->
                adapter.dispatchAction(new OpenTwitterSearchAction(tag))
        );

        // Only the see-more label is tinted here; the tweet rows get the whole colouring through
        // the adapter.
        int coloringAccent = coloring.getAccentColor();
        ViewColoringKt.tintTextView(seeMoreButton, coloringAccent);

        tweetsAdapter.setColoring(coloring);

        // The tweet list is refilled even while loading or after a failure, when the list itself
        // is hidden.
        BaseRecyclerAdapter.setItems$default(tweetsAdapter, item.getTweets(), false, 2, null);
        tweetsAdapter.setOnItemClick((tweet, i) -> {
            // The status URL is built from the author's screen name and the tweet's string id.
            String url = "https://twitter.com/" + tweet.getUser().getScreenName() + "/status/" + tweet.getIdStr();
            Intent tweetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The holder's context is the one taken from the item view, and no extra start options
            // are passed.
            ContextCompat.startActivity(TweetsViewHolder.this.getContext(), tweetIntent, null);
            return Unit.INSTANCE;
        });
    }

    /**
     * Returns the context captured from the item view at construction.
     */
    public final Context getContext() {
        return context;
    }

}
