package com.dravono.apps.android.ui.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.contacts.create.CreateContactFragment;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.android.ui.main.MainTabsTest;
import com.dravono.apps.android.ui.me.MeFragmentDirections;
import com.dravono.apps.android.ui.scan.offline.OfflineScanListFragment;
import com.dravono.apps.feature.people.PeopleCarouselActivity;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.contacts.TagSection;
import net.pelvevik.androidcolocator.contacts3.ContactItem;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.scanlist.OfflineScanWrapper;
import net.pelvevik.androidcolocator.scanlist.ScannedUserWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * I3, I5, I6, I7: the contacts screen as the Me tab opens it (its actionContacts in MainActivity's graph), with its
 * offline scans, tag and create screens, signed in as Ada against the stub back end (Grace Hopper is her connection,
 * tagged "speaker"; Hedy Lamarr her contact).
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {
    private DravonoApp app;
    private MainActivity main;
    private NavHostFragment host;
    private ActivityController<MainActivity> controller;

    @Before
    public void signInAndOpenTheMainScreen() {
        String backend = System.getProperty("dravono.backend");
        assumeTrue("needs the stub back end (-Ddravono.backend)", backend != null && !backend.isEmpty());
        app = (DravonoApp) RuntimeEnvironment.getApplication();
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
        controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Companion.createIntent(app, R.id.meFragment));
        controller.get().getSupportFragmentManager().setFragmentFactory(new MainTabsTest.TabScreens());
        main = controller.setup().get();
        host = (NavHostFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment();
    }

    /** The main screen goes away, as it would: left alive, it would hear the next test's sign-in as a sign-out. */
    @After
    public void closeTheMainScreen() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    private Fragment screen() {
        ShadowLooper.idleMainLooper();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private ContactsFragment openContacts() throws InterruptedException {
        host.getNavController().navigate(MeFragmentDirections.actionContacts());
        ContactsFragment contacts = (ContactsFragment) screen();
        await(() -> names(contacts).contains("Grace Hopper"));
        return contacts;
    }

    private static BaseRecyclerAdapter<?, ?> adapter(Fragment screen, int list) {
        return (BaseRecyclerAdapter<?, ?>) ((RecyclerView) screen.requireView().findViewById(list)).getAdapter();
    }

    private static List<String> names(ContactsFragment contacts) {
        return adapter(contacts, R.id.contactsList).getItems().stream().filter(item -> item instanceof ContactItem)
                .map(item -> ((ContactItem) item).getName()).collect(Collectors.toList());
    }

    /** The people carousel, if the screen started it (other screens the main screen starts aside). */
    private Intent startedCarousel() throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> {
            Intent intent;
            while ((intent = shadowOf(main).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(PeopleCarouselActivity.class.getName())) {
                    next[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    /** I6: Ada's connections and contacts are listed; the search narrows them to the matching ones. */
    @Test
    public void myContactsListsConnectionsAndContactsAndSearchNarrowsThem() throws Exception {
        ContactsFragment contacts = openContacts();
        await(() -> names(contacts).contains("Hedy Lamarr"));
        assertTrue(String.valueOf(names(contacts)), names(contacts).contains("Hedy Lamarr"));

        SearchView search = new SearchView(main);
        contacts.onOptionsItemSelected(new RoboMenuItem(R.id.actionSearch).setActionView(search));
        search.setQuery("lamarr", false);
        // Other tests may have added a card of hers too: only she is left.
        await(() -> !names(contacts).isEmpty() && names(contacts).stream().allMatch("Hedy Lamarr"::equals));
        assertTrue(String.valueOf(names(contacts)), !names(contacts).isEmpty() && names(contacts).stream().allMatch("Hedy Lamarr"::equals));
    }

    /** A search nothing matches shows the no-result layout, not the empty-list placeholder. */
    @Test
    public void aSearchWithoutMatchShowsNoResultNotTheEmptyPlaceholder() throws Exception {
        ContactsFragment contacts = openContacts();
        SearchView search = new SearchView(main);
        contacts.onOptionsItemSelected(new RoboMenuItem(R.id.actionSearch).setActionView(search));
        search.setQuery("nobody-by-this-name", false);
        await(() -> names(contacts).isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, contacts.requireView().findViewById(R.id.noResultLayout).getVisibility());
        assertEquals(View.GONE, contacts.requireView().findViewById(R.id.emptyPlaceholder).getVisibility());
    }

    /** I6: a tag of the list opens the contacts carrying it. */
    @Test
    public void aTagOpensItsContacts() throws Exception {
        ContactsFragment contacts = openContacts();
        ContactListAdapter list = (ContactListAdapter) adapter(contacts, R.id.contactsList);
        TagSection tags = (TagSection) list.getItems().stream().filter(item -> item instanceof TagSection).findFirst().orElse(null);
        assertNotNull("the list shows the tags", tags);
        list.getClickListener().invoke(tags.getTags().stream().filter(tag -> tag.getTagName().equals("speaker")).findFirst().get());
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.tagContactsFragment, host.getNavController().getCurrentDestination().getId());
        Fragment tagged = screen();
        await(() -> adapter(tagged, R.id.recyclerView).getItemCount() > 0);
        List<?> people = adapter(tagged, R.id.recyclerView).getItems();
        assertEquals(1, people.size());
        assertEquals("Grace Hopper", ((Person) people.get(0)).getName());
    }

    /** I7: exporting hands the back end's file of all contacts to the download manager. */
    @Test
    public void exportHandsTheContactsFileToTheDownloads() throws Exception {
        ContactsFragment contacts = openContacts();
        contacts.onOptionsItemSelected(new RoboMenuItem(R.id.actionExportContacts));
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        await(() -> shadowOf(downloads).getRequestCount() > 0);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        String url = shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString();
        String file;
        try (InputStream in = new URL(url).openStream()) {
            file = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(file, file.contains("Hopper") && file.contains("Lamarr"));
    }

    /** I3: the offline scans open from the contacts' menu; "sync" sends them and lists the people they found. */
    @Test
    public void offlineScansAreListedAndSyncedOnDemand() throws Exception {
        app.getComponent().scanRepository().saveQrCode("u5").subscribeOn(Schedulers.io()).blockingGet();
        ContactsFragment contacts = openContacts();
        contacts.onOptionsItemSelected(new RoboMenuItem(R.id.actionOfflineScan));
        ShadowLooper.idleMainLooper();
        OfflineScanListFragment scans = (OfflineScanListFragment) screen();
        await(() -> adapter(scans, R.id.c9_d_u1).getItemCount() > 0);
        assertTrue(adapter(scans, R.id.c9_d_u1).getItems().get(0) instanceof OfflineScanWrapper);

        scans.onOptionsItemSelected(new RoboMenuItem(R.id.actionSync));
        await(() -> adapter(scans, R.id.c9_d_u1).getItems().stream().anyMatch(item -> item instanceof ScannedUserWrapper));
        List<?> rows = adapter(scans, R.id.c9_d_u1).getItems();
        assertTrue(String.valueOf(rows), rows.stream().anyMatch(item -> item instanceof ScannedUserWrapper
                && ((ScannedUserWrapper) item).getPerson().getName().equals("Margaret Hamilton")));
        assertTrue("the scan is sent", app.getComponent().scanRepository().getOfflineScans().subscribeOn(Schedulers.io()).blockingGet().isEmpty());
    }

    /** No offline scan: the list shows its empty view. */
    @Test
    public void noOfflineScanShowsTheEmptyView() throws Exception {
        host.getNavController().navigate(R.id.offlineScanListFragment);
        OfflineScanListFragment scans = (OfflineScanListFragment) screen();
        View empty = scans.requireView().findViewById(R.id.c9_d_O);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, adapter(scans, R.id.c9_d_u1).getItemCount());
    }

    private CreateContactFragment fillContact(String first, String last, String email) {
        host.getNavController().navigate(R.id.createContactFragment);
        CreateContactFragment create = (CreateContactFragment) screen();
        View form = create.requireView();
        ((EditText) form.findViewById(R.id.c9_d_a1)).setText(first);
        ((EditText) form.findViewById(R.id.c9_d_y0)).setText(last);
        ((EditText) form.findViewById(R.id.c9_d_J)).setText(email);
        ((EditText) form.findViewById(R.id.c9_d_U0)).setText("Bell Labs");
        form.findViewById(R.id.c9_d_C1).performClick();
        return create;
    }

    /** I5: a contact entered by hand is created on the back end and opens in the people carousel. */
    @Test
    public void aContactCreatedByHandOpensInThePeopleCarousel() throws Exception {
        fillContact("Claude", "Shannon", "claude@example.org");
        assertNotNull("the new contact opens in the people carousel", startedCarousel());
        ContactsFragment contacts = openContacts();
        await(() -> names(contacts).contains("Claude Shannon"));
        assertTrue(String.valueOf(names(contacts)), names(contacts).contains("Claude Shannon"));
    }

    /** An invalid e-mail is refused before anything is sent: the error shows and the form stays. */
    @Test
    public void anInvalidEmailIsRefused() throws Exception {
        CreateContactFragment create = fillContact("Claude", "Shannon", "not-an-email");
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.email_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, create.requireView().findViewById(R.id.c9_d_C1).getVisibility());
        assertEquals(null, startedCarousel());
    }
}
