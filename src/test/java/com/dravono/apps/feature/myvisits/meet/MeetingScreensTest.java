package com.dravono.apps.feature.myvisits.meet;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.feature.chat.ChatTestSupport;
import com.dravono.apps.feature.myvisits.meet.meeting.MyMeetingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * H3 through the app's DI, signed in as Ada against the stub back end: her meetings of event e1 (Grace's pending
 * request for Ada's slot m4) and the meeting actions sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingScreensTest {

    @Before
    public void signIn() throws Exception {
        ChatTestSupport.signInAsAda();
    }

    @Test
    public void myMeetingsListsTheRequestWaitingForAnAnswer() throws Exception {
        MyMeetingsFragment screen = MyMeetingsFragment.factory.newInstance("e1", "Expo");
        ChatTestSupport.show(screen, screen.getArguments());
        ChatTestSupport.await("Grace's request for Ada's slot is listed",
                () -> ChatTestSupport.showsText(screen.getView(), "Grace Hopper"));
        ChatTestSupport.await("it waits for Ada's answer, with accept and decline",
                () -> ChatTestSupport.showsText(screen.getView(), "Meeting request received")
                        && ChatTestSupport.showsText(screen.getView(), "Accept"));
    }

    @Test
    public void theActionsSheetCancelsThroughItsCallbacks() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String[] cancelled = {null};
        MeetingActionsFragment sheet = MeetingActionsFragment.factory.newInstance("m4", null, id -> cancelled[0] = id, true, -1);
        sheet.show(host.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();

        View view = sheet.getView();
        assertEquals("without a person there is no one to chat with", View.GONE, view.findViewById(R.id.secondButton).getVisibility());
        view.findViewById(R.id.firstButton).performClick();
        assertEquals("m4", cancelled[0]);
    }
}
