/*
 * Holds two independent checks: the hashtag search through EventRepository against the stub back
 * end, and the relative-time text for a tweet's date. The search test builds only what it needs:
 * preferences from PreferencesManagerFactory, trampoline schedulers and a TwitterRepository whose
 * interceptor passes requests through unchanged. EventRepository gets null for every other
 * collaborator, so only its tweet path is usable. The time test needs no back end and is never
 * skipped.
 */
package net.pelvevik.androidcolocator.twitter3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeTrue;

import android.content.Context;

import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.core.data.model.twitter.Tweet;
import com.dravono.apps.core.data.model.twitter.Tweets;
import com.google.gson.Gson;

import io.reactivex.rxjava3.schedulers.Schedulers;

import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.auth.PreferencesManagerFactory;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.twitter.TwitterRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C6 against the stub back end (-Ddravono.backend): the event's hashtag search, token first, then the tweets. */
@RunWith(RobolectricTestRunner.class)
public class EventTweetsTest {

    @Test
    public void theHashtagSearchGetsATokenThenTheMatchingTweets() {
        String backend = System.getProperty("dravono.backend");
        assumeTrue("needs the stub back end (-Ddravono.backend)", backend != null && !backend.isEmpty());
        Context context = RuntimeEnvironment.getApplication();
        PreferencesManager preferences = PreferencesManagerFactory.provideInstance(context, new Gson());
        SchedulerProvider schedulers = new SchedulerProvider(Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline());
        TwitterRepository twitter = new TwitterRepository(chain -> chain.proceed(chain.request()), preferences, schedulers);
        EventRepository events = new EventRepository(null, null, null, null, null, schedulers, null, null, twitter);

        // blockingGet waits for both the token request and the search to finish; after that, the
        // token must have been written to the preferences.
        Tweets found = events.searchTweets("#devcon", 10).blockingGet();

        assertNotNull("the bearer token is kept for the next searches", preferences.getTwitterAccessToken());
        assertEquals(1, found.getTweets().size());
        Tweet tweet = found.getTweets().get(0);
        assertEquals("Ready for #devcon in Lyon", tweet.getText());
        assertEquals("Grace Hopper", tweet.getUser().getName());
    }

    /** C6: a tweet from two minutes and some seconds ago reads in minutes, not as "Now". */
    @Test
    public void aTweetFromTwoMinutesAgoReadsInMinutes() {
        // 125 000 ms is 2 minutes 5 seconds, past the two-minute mark but short of three, so the
        // text is expected in whole minutes.
        java.util.Date createdAt = new java.util.Date(System.currentTimeMillis() - 125_000L);
        assertEquals("2 minutes ago", net.pelvevik.androidcolocator.ui.TimeFormatter.relativeTime(createdAt, RuntimeEnvironment.getApplication()));
    }
}
