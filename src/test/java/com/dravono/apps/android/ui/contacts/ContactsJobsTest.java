/*
 * Drives the contacts screens end to end in Robolectric against a stub back end named by the
 * dravono.backend property, and skips each test when it is unset. Before each test the user signs
 * in, and MainActivity opens on the Me tab with MainTabsTest.TabScreens as its fragment factory.
 * openContacts then taps through to ContactsFragment and waits for the seeded list. Data arrives
 * asynchronously, so checks first poll through await, which idles the main looper and sleeps, and
 * then repeat the condition as an assertion so that a timeout fails with the state shown.
 * Activities a test starts itself go into opened, and @After closes them with the main screen.
 */
package com.dravono.apps.android.ui.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SearchView;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.StubStore;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.contacts.create.CreateContactFragment;
import com.dravono.apps.android.ui.edit.GenericEditActivity;
import com.dravono.apps.android.ui.home.event.EventTiles;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.android.ui.main.MainTabsTest;
import com.dravono.apps.android.ui.me.MeFragment;
import com.dravono.apps.android.ui.scan.offline.OfflineScanListFragment;
import com.dravono.apps.feature.people.PeopleCarouselActivity;
import com.dravono.apps.feature.scan.offline.details.OfflineScansActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.contacts.TagSection;
import net.pelvevik.androidcolocator.contacts3.ContactItem;
import net.pelvevik.androidcolocator.contacts3.Header;
import net.pelvevik.androidcolocator.data2.OfflineScan;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.offlinescan.OfflineScanFragment;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * I3, I5, I6, I7: the contacts screen as the Me tab opens it (its My contacts button), with its offline scans, sort,
 * tag and create screens, signed in as Ada against the stub back end (Grace Hopper of Navy Labs is her connection,
 * tagged "speaker"; Hedy Lamarr of Frequency her contact).
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {
    private DravonoApp app;
    private MainActivity main;
    private NavHostFragment host;
    private ActivityController<MainActivity> controller;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signInAndOpenTheMainScreen() {
        String backend = System.getProperty("dravono.backend");
        assumeTrue("needs the stub back end (-Ddravono.backend)", backend != null && !backend.isEmpty());
        app = (DravonoApp) RuntimeEnvironment.getApplication();
        // Blocks up to ten seconds so the session exists before the main screen is built; the
        // boolean blockingAwait returns on timeout is ignored, so a slow sign-in only shows as
        // later waits running out.
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
        controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Companion.createIntent(app, R.id.meFragment));
        // The factory must be on the fragment manager before setup() creates the fragments, or the
        // tab screens would be built by the default factory.
        controller.get().getSupportFragmentManager().setFragmentFactory(new MainTabsTest.TabScreens());
        main = controller.setup().get();
        // The activity's primary navigation fragment is the NavHostFragment; its child manager
        // holds the screen currently shown, which screen() reads.
        host = (NavHostFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment();
    }

    /** The main screen goes away, as it would: left alive, it would hear the next test's sign-in as a sign-out. */
    @After
    public void closeTheMainScreen() {
        // Screens the test started itself are closed first, then the main screen is run down
        // through pause, stop and destroy.
        for (ActivityController<?> screen : opened) screen.close();
        // controller is still null when the assumption skipped the test in setup, and the guard
        // keeps the teardown from throwing then.
        if (controller != null) controller.pause().stop().destroy();
        // Night mode is process-wide and the dark test changes it, so it is reset for the tests
        // that follow.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** The text reads, at 4.5:1, on the window behind the screen. */
    private void assertReads(TextView shown) {
        // colorBackground of the main theme stands for the window colour; resolving references
        // means window.data holds the colour itself.
        TypedValue window = new TypedValue();
        main.getTheme().resolveAttribute(android.R.attr.colorBackground, window, true);
        // OR-ing in 0xFF000000 forces full alpha, e.g. 0x80333333 becomes 0xFF333333, so the text
        // is compared as opaque; calculateContrast needs an opaque background, and 4.5 is the WCAG
        // ratio for normal text.
        assertTrue(String.format("%s #%08X reads on #%08X", shown.getText(), shown.getCurrentTextColor(), window.data),
                ColorUtils.calculateContrast(shown.getCurrentTextColor() | 0xFF000000, window.data) >= 4.5);
    }

    /**
     * The four buttons of the sort screen; the light and dark tests check that each one reads.
     */
    private static final int[] SORT_OPTIONS = {R.id.nameButton, R.id.lastNameButton, R.id.companyButton, R.id.dateButton};

    /** Waits, the screens drawing their frames meanwhile. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds, each advancing the looper by 20 ms and sleeping 25 ms, about ten
        // seconds of sleep in all. It then returns without failing, so the caller's next assertion
        // reports the timeout, and the real sleep gives work on other threads time to post back.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
    }

    private Fragment screen() {
        // Idling first lets pending navigation commit before the current screen is read.
        ShadowLooper.idleMainLooper();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Back on the Me tab, taps its My contacts button. */
    private ContactsFragment openContacts() throws InterruptedException {
        // With inclusive false the back stack is popped down to the Me destination, which stays,
        // whatever screen the test reached before.
        host.getNavController().popBackStack(R.id.meFragment, false);
        await(() -> screen() instanceof MeFragment && screen().getView() != null);
        screen().requireView().findViewById(R.id.c9_d_v).performClick();
        // The cast relies on navigation having finished by the time screen() idles the looper; any
        // other screen makes it throw ClassCastException.
        ContactsFragment contacts = (ContactsFragment) screen();
        // Callers get the screen only once the seeded connection's row is listed, i.e. after the
        // back end's data has arrived.
        await(() -> names(contacts).contains("Grace Hopper"));
        return contacts;
    }

    /**
     * The id must name a RecyclerView whose adapter is a BaseRecyclerAdapter, or the casts throw.
     */
    private static BaseRecyclerAdapter<?, ?> adapter(Fragment screen, int list) {
        return (BaseRecyclerAdapter<?, ?>) ((RecyclerView) screen.requireView().findViewById(list)).getAdapter();
    }

    /**
     * Section titles in list order; contact rows and any other element are skipped.
     */
    private static List<String> headers(ContactsFragment contacts) {
        return adapter(contacts, R.id.contactsList).getItems().stream().filter(item -> item instanceof Header)
                .map(item -> ((Header) item).getTitle()).collect(Collectors.toList());
    }

    /**
     * Display names of the contact rows only, in list order, without headers or the tag section.
     */
    private static List<String> names(ContactsFragment contacts) {
        return adapter(contacts, R.id.contactsList).getItems().stream().filter(item -> item instanceof ContactItem)
                .map(item -> ((ContactItem) item).getName()).collect(Collectors.toList());
    }

    /** The people carousel, if the screen started it (other screens the main screen starts aside). */
    private Intent startedCarousel() throws InterruptedException {
        // The one-slot array lets the lambda hand the matching intent out, since a lambda cannot
        // assign a local.
        Intent[] next = new Intent[1];
        await(() -> {
            Intent intent;
            // Each getNextStartedActivity call removes the intent it returns, so other starts met
            // while searching are consumed and not seen again.
            while ((intent = shadowOf(main).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(PeopleCarouselActivity.class.getName())) {
                    next[0] = intent;
                    return true;
                }
            }
            return false;
        });
        // Null when await gave up without a carousel start.
        return next[0];
    }

    /** I6: Ada's connections and contacts are listed; the search narrows them to the matching ones. */
    @Test
    public void myContactsListsConnectionsAndContactsAndSearchNarrowsThem() throws Exception {
        ContactsFragment contacts = openContacts();
        // openContacts only waited for the connection's row, so the contact's row is awaited
        // separately.
        await(() -> names(contacts).contains("Hedy Lamarr"));
        assertTrue(String.valueOf(names(contacts)), names(contacts).contains("Hedy Lamarr"));

        SearchView search = new SearchView(main);
        // The fake menu item carries this SearchView as its action view, so the fragment reaches
        // the search field through the selected item.
        contacts.onOptionsItemSelected(new RoboMenuItem(R.id.actionSearch).setActionView(search));
        // submit is false: the text change alone must narrow the list.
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
        // No contact's name contains this text, so the filtered list must end up empty.
        search.setQuery("nobody-by-this-name", false);
        await(() -> names(contacts).isEmpty());
        // One more idle lets the visibility changes that follow the empty result run before they
        // are read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, contacts.requireView().findViewById(R.id.noResultLayout).getVisibility());
        assertEquals(View.GONE, contacts.requireView().findViewById(R.id.emptyPlaceholder).getVisibility());
    }

    /** I6: "Sort order" in the menu lists the sort fields; Company groups the contacts by their companies' initials. */
    @Test
    public void sortOrderGroupsTheContactsByCompany() throws Exception {
        ContactsFragment contacts = openContacts();
        // Under the default sort the headers come from the contacts' names, so the initial G is
        // present.
        assertTrue(String.valueOf(headers(contacts)), headers(contacts).contains("G"));
        shadowOf(main).clickMenuItem(R.id.actionSortOrder);
        // Choosing Sort order moves the nav host to sortModeFragment, whose buttons are read next.
        assertEquals(R.id.sortModeFragment, host.getNavController().getCurrentDestination().getId());
        for (int option : SORT_OPTIONS) assertReads(screen().requireView().findViewById(option));
        screen().requireView().findViewById(R.id.companyButton).performClick();
        // After the choice the nav host shows a ContactsFragment again, so the condition reads
        // screen() every round instead of keeping the earlier reference.
        await(() -> screen() instanceof ContactsFragment && screen().getView() != null && headers((ContactsFragment) screen()).contains("N"));
        List<String> headers = headers((ContactsFragment) screen());
        // Grouped by company, the headers are the organisations' initials: N and F appear, while
        // G, a name initial, is gone.
        assertTrue(String.valueOf(headers), headers.contains("N") && headers.contains("F") && !headers.contains("G"));
    }

    /** I6 in Dark, from the app's start: Grace's row (name, position, organisation) and the sort options read on the night window. */
    @Test
    public void inDarkMyContactsRowsAndSortOptionsRead() throws Exception {
        // The light-mode main screen is torn down first, so that the next one is created under
        // Dark from its start.
        closeTheMainScreen();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES); // Ada chose Dark in Settings: the app starts in it
        signInAndOpenTheMainScreen();
        ContactsFragment contacts = openContacts();
        RecyclerView list = contacts.requireView().findViewById(R.id.contactsList);
        // Adapter position of the connection's row, found by name; get() throws if the row is
        // missing.
        int grace = adapter(contacts, R.id.contactsList).getItems().indexOf(adapter(contacts, R.id.contactsList).getItems().stream()
                .filter(item -> item instanceof ContactItem && ((ContactItem) item).getName().equals("Grace Hopper")).findFirst().get());
        // A row far down has no view holder until it is scrolled to and laid out, hence the wait.
        list.scrollToPosition(grace);
        await(() -> list.findViewHolderForAdapterPosition(grace) != null);
        View row = list.findViewHolderForAdapterPosition(grace).itemView;
        // Name, position and organisation of the row are each checked against the night window
        // colour.
        for (int text : new int[] {R.id.name, R.id.position, R.id.organization}) assertReads(row.findViewById(text));
        shadowOf(main).clickMenuItem(R.id.actionSortOrder);
        for (int option : SORT_OPTIONS) assertReads(screen().requireView().findViewById(option));
    }

    /** I6: a tag of the list opens the contacts carrying it, under the tag's name. */
    @Test
    public void aTagOpensItsContacts() throws Exception {
        ContactsFragment contacts = openContacts();
        // The adapter is cast to ContactListAdapter so the test can call its click listener
        // directly with the tag instead of tapping a view.
        ContactListAdapter list = (ContactListAdapter) adapter(contacts, R.id.contactsList);
        // With orElse(null), a missing tag section fails on the assertNotNull message rather than
        // with NoSuchElementException.
        TagSection tags = (TagSection) list.getItems().stream().filter(item -> item instanceof TagSection).findFirst().orElse(null);
        assertNotNull("the list shows the tags", tags);
        list.getClickListener().invoke(tags.getTags().stream().filter(tag -> tag.getTagName().equals("speaker")).findFirst().get());
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.tagContactsFragment, host.getNavController().getCurrentDestination().getId());
        Fragment tagged = screen();
        // The tagged list loads after the navigation, so its count is awaited before its items are
        // read.
        await(() -> adapter(tagged, R.id.recyclerView).getItemCount() > 0);
        List<?> people = adapter(tagged, R.id.recyclerView).getItems();
        // Exactly one person in the stub data carries the speaker tag.
        assertEquals(1, people.size());
        assertEquals("Grace Hopper", ((Person) people.get(0)).getName());
        assertEquals("the screen is titled with the tag", "speaker", String.valueOf(main.getSupportActionBar().getTitle()));
    }

    /** I7: exporting hands the back end's file of all contacts to the download manager. */
    @Test
    public void exportHandsTheContactsFileToTheDownloads() throws Exception {
        ContactsFragment contacts = openContacts();
        // The export item is selected directly on the fragment, with no menu shown.
        contacts.onOptionsItemSelected(new RoboMenuItem(R.id.actionExportContacts));
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The request is awaited, then exactly one is required, so a repeated enqueue also fails.
        await(() -> shadowOf(downloads).getRequestCount() > 0);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        String url = shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString();
        String file;
        // The request's URI is read as a plain URL stream and decoded as UTF-8; try-with-resources
        // closes the stream even if reading throws.
        try (InputStream in = new URL(url).openStream()) {
            file = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(file, file.contains("Hopper") && file.contains("Lamarr"));
    }

    private static OfflineScan scan(String content) {
        // Reads the stored offline scans on the io scheduler and blocks, returning the first scan
        // with exactly that content, or null once none is stored.
        return ((DravonoApp) RuntimeEnvironment.getApplication()).getComponent().scanRepository().getOfflineScans()
                .subscribeOn(Schedulers.io()).blockingGet().stream().filter(scan -> scan.getContent().equals(content)).findFirst().orElse(null);
    }

    /**
     * I3: the offline scans open from the contacts' menu. A rating and a tag entered in a scan's editor are kept with
     * it; "sync" sends the scans: the person found is listed above the code the back end does not know, and the back
     * end keeps the rating and tag on the connection.
     */
    @Test
    public void offlineScansAreEditedAndSyncedOnDemand() throws Exception {
        // Two scans are stored before the screen opens: u5, which the back end knows as a user,
        // and a code it does not know.
        app.getComponent().scanRepository().saveQrCode("u5", null, null).subscribeOn(Schedulers.io()).blockingGet();
        app.getComponent().scanRepository().saveQrCode("not-a-badge", null, null).subscribeOn(Schedulers.io()).blockingGet();
        openContacts();
        shadowOf(main).clickMenuItem(R.id.actionOfflineScan);
        OfflineScanListFragment scans = (OfflineScanListFragment) screen();
        RecyclerView rows = scans.requireView().findViewById(R.id.c9_d_u1);
        // Two rows, one per stored scan, with no header rows before a sync.
        await(() -> rows.getChildCount() == 2);
        EventTiles.assertTitled(scans.getToolbar(), main.getString(R.string.contacts_offline_scans));
        List<?> items = adapter(scans, R.id.c9_d_u1).getItems();
        // Row order is not assumed: the position of the u5 scan is looked up in the adapter.
        int margaret = items.indexOf(items.stream().filter(item -> ((OfflineScanWrapper) item).getScan().getContent().equals("u5")).findFirst().get());
        rows.findViewHolderForAdapterPosition(margaret).itemView.performClick();
        // The tap only records the start of OfflineScansActivity; the test launches it itself from
        // that intent.
        Intent pages = shadowOf(main).getNextStartedActivity();
        assertEquals(OfflineScansActivity.class.getName(), pages.getComponent().getClassName());

        // The details controller is started with opened passed in, which is the list @After
        // closes.
        OfflineScansActivity details = EventTiles.start(opened, OfflineScansActivity.class, pages);
        await(() -> page(details, "u5") != null);
        page(details, "u5").requireView().findViewById(R.id.editButton).performClick();
        // The edit button starts the editor for a result, which is later delivered by hand through
        // receiveResult.
        ShadowActivity.IntentForResult edit = shadowOf(details).getNextStartedActivityForResult();
        GenericEditActivity editor = EventTiles.start(opened, GenericEditActivity.class, edit.intent);
        RecyclerView fields = editor.findViewById(R.id.recyclerView);
        // Three fields are expected: the first holds the rating bar and the second the tag input.
        await(() -> fields.getChildCount() == 3);
        RatingBar rating = fields.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ratingBar);
        // Four right-arrow presses on the rating bar, each raising it by one key increment, must
        // give the 4.0 asserted below.
        for (int i = 0; i < 4; i++) rating.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        AutoCompleteTextView tag = fields.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.c9_d_S1);
        tag.setText("vip");
        // The send action commits the typed text as a tag before the editor is left.
        tag.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Back ends the editor with its result code and data, which are then passed to the details
        // activity by hand.
        editor.onBackPressed();
        shadowOf(details).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // Saving the edit is asynchronous, so the stored rating is polled; no sync has run yet, so
        // scan("u5") is not null here.
        await(() -> scan("u5").getRating() != null);
        assertEquals(4.0, scan("u5").getRating(), 0.01);
        assertEquals(Collections.singletonList("vip"), scan("u5").getTags());
        details.finish();

        // Sync is chosen from the main activity's menu while the scans list is still its screen.
        shadowOf(main).clickMenuItem(R.id.actionSync);
        // After the sync, four rows: a header, the person found, a header and the unknown code,
        // checked item by item below.
        await(() -> rows.getChildCount() == 4);
        items = adapter(scans, R.id.c9_d_u1).getItems();
        assertTrue(String.valueOf(items), items.get(0) instanceof net.pelvevik.androidcolocator.scanlist.Header
                && items.get(2) instanceof net.pelvevik.androidcolocator.scanlist.Header);
        assertEquals("Margaret Hamilton", ((ScannedUserWrapper) items.get(1)).getPerson().getName());
        assertEquals("not-a-badge", ((OfflineScanWrapper) items.get(3)).getScan().getContent());
        assertEquals("Margaret Hamilton", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name)).getText().toString());
        // Once sent, the scan is no longer stored locally, so the lookup gives null.
        assertEquals("the scan is sent", null, scan("u5"));
        JsonObject connection = null;
        // StubStore.read gives the back end's connections as JSON; the one owned by u1 with userId
        // u5 is the connection the sync made.
        for (JsonElement c : JsonParser.parseString(StubStore.read("connections")).getAsJsonArray()) {
            if (c.getAsJsonObject().get("ownerId").getAsString().equals("u1") && c.getAsJsonObject().get("userId").getAsString().equals("u5")) connection = c.getAsJsonObject();
        }
        assertNotNull("Ada is connected with Margaret", connection);
        assertEquals(4.0, connection.get("rating").getAsDouble(), 0.01);
        // toString gives the compact JSON array, so exactly one tag, vip, must be stored.
        assertEquals("[\"vip\"]", connection.get("tags").toString());
    }

    /** The page of the scan with that content, once shown. */
    private static OfflineScanFragment page(OfflineScansActivity details, String content) {
        return page(details.getSupportFragmentManager(), content);
    }

    /**
     * Depth-first search of the fragment tree: each fragment is tested, then its child fragments.
     * A page nested in a child manager is therefore still found. Only a page with a view whose
     * scanCode text equals the content matches.
     */
    private static OfflineScanFragment page(FragmentManager screens, String content) {
        for (Fragment screen : screens.getFragments()) {
            if (screen instanceof OfflineScanFragment && screen.getView() != null
                    && content.contentEquals(((TextView) screen.requireView().findViewById(R.id.scanCode)).getText())) return (OfflineScanFragment) screen;
            OfflineScanFragment page = page(screen.getChildFragmentManager(), content);
            if (page != null) return page;
        }
        return null;
    }

    /** No offline scan: the list shows its empty view. */
    @Test
    public void noOfflineScanShowsTheEmptyView() throws Exception {
        // Goes straight to the scans list; this test stores no scan and opens no contacts screen.
        host.getNavController().navigate(R.id.offlineScanListFragment);
        OfflineScanListFragment scans = (OfflineScanListFragment) screen();
        View empty = scans.requireView().findViewById(R.id.c9_d_O);
        // The empty view is awaited, since it shows only once the stored scans have loaded.
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, adapter(scans, R.id.c9_d_u1).getItemCount());
    }

    /**
     * Fills the four create fields with the given names and e-mail plus a fixed organisation, then
     * clicks c9_d_C1. The form screen is returned so callers can check it stayed.
     */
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
        // Creation is checked twice: first through the started carousel intent, then by the new
        // name in the reopened contacts list.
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
        // The refusal shows as a toast, read after one idle with no wait.
        assertEquals(app.getString(R.string.email_invalid), ShadowToast.getTextOfLatestToast());
        // c9_d_C1 still visible is taken as the form still being shown.
        assertEquals(View.VISIBLE, create.requireView().findViewById(R.id.c9_d_C1).getVisibility());
        // Here startedCarousel polls its full time and must find no carousel start.
        assertEquals(null, startedCarousel());
    }

    /** I3: after a sync, a code the back end does not know, tapped under the headers and the person found, opens on its own page. */
    @Test
    public void aScanTappedAfterTheSyncOpensOnItsOwnPage() throws Exception {
        // Three scans: one known user id and two codes the back end does not know.
        for (String code : new String[] {"u5", "not-a-badge", "no-such-badge"}) {
            app.getComponent().scanRepository().saveQrCode(code, null, null).subscribeOn(Schedulers.io()).blockingGet();
        }
        openContacts();
        shadowOf(main).clickMenuItem(R.id.actionOfflineScan);
        OfflineScanListFragment scans = (OfflineScanListFragment) screen();
        RecyclerView rows = scans.requireView().findViewById(R.id.c9_d_u1);
        // Three rows, one per stored scan, before the sync.
        await(() -> rows.getChildCount() == 3);
        shadowOf(main).clickMenuItem(R.id.actionSync);
        // After the sync, five items: two headers, the person found and the two unknown codes.
        // Position 3, the first code under the second header, must be bound before it can be
        // clicked.
        await(() -> adapter(scans, R.id.c9_d_u1).getItemCount() == 5 && rows.findViewHolderForAdapterPosition(3) != null);
        // The content at position 3 is recorded first, since which unknown code lands there is not
        // fixed.
        String tapped = ((OfflineScanWrapper) adapter(scans, R.id.c9_d_u1).getItems().get(3)).getScan().getContent();
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        OfflineScansActivity details = EventTiles.start(opened, OfflineScansActivity.class, shadowOf(main).getNextStartedActivity());
        await(() -> shownScan(details) != null);
        // The page shown must be the tapped scan's, not just the first one.
        assertEquals("the tapped scan opens", tapped, shownScan(details));
    }

    /** The code on the scans carousel's current page, once shown. */
    private static String shownScan(OfflineScansActivity details) {
        androidx.viewpager2.widget.ViewPager2 pager = details.findViewById(R.id.viewPager);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child. Any step that is
        // not there yet gives null, so await keeps polling instead of throwing.
        RecyclerView.ViewHolder page = pager == null ? null
                : ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
        TextView code = page == null ? null : page.itemView.findViewById(R.id.scanCode);
        return code == null ? null : code.getText().toString();
    }
}
