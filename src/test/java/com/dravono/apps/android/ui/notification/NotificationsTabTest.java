package com.dravono.apps.android.ui.notification;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.core.ui.base.list.PagingListFragment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.inbox.CustomEventNotification;
import net.pelvevik.androidcolocator.listitem.ActivityItem;
import net.pelvevik.androidcolocator.listitem.HorizontalRequestGroup;
import net.pelvevik.androidcolocator.listitem.ListItem;
import net.pelvevik.androidcolocator.requests.RequestStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * M2/M3 against the stub back end, signed in as Ada: the notifications tab lists her activities and the
 * connection request waiting for her; tapping an activity marks it seen on the server; accepting a request
 * shows it accepted, then takes the card away.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTabTest {
    private static final String BACKEND = System.getProperty("dravono.backend");

    @Before
    public void signIn() throws Exception {
        assumeTrue("needs the stub back end (-Ddravono.backend)", BACKEND != null && !BACKEND.isEmpty());
        HttpURLConnection login = (HttpURLConnection) new URL(BACKEND + "/login?redirect_url="
                + URLEncoder.encode("dravono://registration/signup", "UTF-8") + "&email=ada@example.org").openConnection();
        login.setInstanceFollowRedirects(false);
        String location = login.getHeaderField("Location");
        assertNotNull("the sign-in page redirects with the tokens", location);
        AccessRepository access = ((DravonoApp) RuntimeEnvironment.getApplication()).getLocalizer();
        access.saveToken(param(location, "access_token"), param(location, "refresh_token"));
        access.observeSelfUserOrFetch().blockingLast();
    }

    private static String param(String url, String name) throws Exception {
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            if (pair.startsWith(name + "=")) return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8.name());
        }
        return null;
    }

    private static NotificationsFragment openTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NotificationsFragment fragment = new NotificationsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static NotificationListPresenter presenter(NotificationsFragment fragment) {
        return (NotificationListPresenter) PagingListFragment.viewModelOf(fragment);
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private static ActivityItem welcome(NotificationListPresenter presenter) {
        for (ListItem item : presenter.getState().getItems()) {
            if (item instanceof ActivityItem && ((ActivityItem) item).getActivity() instanceof CustomEventNotification
                    && "Welcome".equals(((CustomEventNotification) ((ActivityItem) item).getActivity()).getTitle())) {
                return (ActivityItem) item;
            }
        }
        return null;
    }

    private static HorizontalRequestGroup connectionRequests(NotificationListPresenter presenter) {
        for (ListItem item : presenter.getState().getItems()) {
            if (item instanceof HorizontalRequestGroup && "connection_requests".equals(item.getId())) return (HorizontalRequestGroup) item;
        }
        return null;
    }

    private static View rowShowing(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) return child;
            if (child instanceof ViewGroup) {
                View found = rowShowing((ViewGroup) child, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theTabListsActivitiesAndATapMarksOneSeen() throws Exception {
        NotificationsFragment fragment = openTab();
        NotificationListPresenter presenter = presenter(fragment);
        await("Ada's welcome activity is listed", () -> welcome(presenter) != null);
        await("and shown", () -> rowShowing((ViewGroup) fragment.requireView(), "Welcome") != null);

        RecyclerView list = fragment.requireView().findViewById(com.dravono.apps.android.confex.R.id.recyclerView);
        View row = list.findContainingItemView(rowShowing(list, "Welcome"));
        row.performClick();

        await("the tap marks it seen on screen", () -> welcome(presenter).getActivity().getSeen());
        NotificationListPresenter reloaded = presenter(openTab());
        await("and on the server", () -> welcome(reloaded) != null && welcome(reloaded).getActivity().getSeen());
    }

    @Test
    public void anAcceptedRequestShowsAcceptedThenLeaves() throws Exception {
        NotificationsFragment fragment = openTab();
        NotificationListPresenter presenter = presenter(fragment);
        await("Alan's connection request is listed", () -> connectionRequests(presenter) != null);
        String id = connectionRequests(presenter).getRequests().get(0).getId();

        fragment.onRequestSelected(connectionRequests(presenter).getRequests().get(0));

        await("the card shows the request accepted", () -> connectionRequests(presenter) != null
                && connectionRequests(presenter).getRequests().get(0).getStatus() == RequestStatus.ACCEPTED);
        await("then the card goes away", () -> connectionRequests(presenter) == null);
        NotificationListPresenter reloaded = presenter(openTab());
        await("the tab reloads", () -> welcome(reloaded) != null);
        assertNull("the server no longer offers request " + id, connectionRequests(reloaded));
    }
}
