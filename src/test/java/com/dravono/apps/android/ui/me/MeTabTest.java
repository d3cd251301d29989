package com.dravono.apps.android.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.event.EventFragment;
import com.dravono.apps.android.ui.home.event.EventTiles;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.android.ui.me.language.LanguageFragment;
import com.dravono.apps.android.ui.me.settings.SettingsFragment;
import com.dravono.apps.android.ui.splash.SplashActivity;
import com.dravono.apps.core.ui.web.web.WebViewFragment;
import com.dravono.apps.feature.people.PeopleCarouselActivity;
import com.dravono.apps.feature.people.company.EditCompanyFragment;
import com.dravono.apps.feature.people.edit.EditProfileActivity;
import com.dravono.apps.feature.people.mask.PersonMaskFragment;
import com.dravono.apps.feature.people.person.PersonProfilePresenter;
import com.dravono.apps.feature.scan.swapcode.SwapcodeFragment;
import com.dravono.apps.feature.scan.swapcode.SwapcodeViewModel;

import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import net.pelvevik.androidcolocator.customfields.CustomFieldsSectionViewHolder;
import net.pelvevik.androidcolocator.people.PeopleBackend;
import net.pelvevik.androidcolocator.privacy.UserPrivacy;
import net.pelvevik.androidcolocator.social.SocialMediaLink;
import net.pelvevik.androidcolocator.social.SocialNetworkType;
import net.pelvevik.androidcolocator.userprofile.UserFragment;
import net.pelvevik.androidcolocator.viewholder.CompanyViewHolder;
import net.pelvevik.androidcolocator.viewholder.ProfileViewHolder;
import net.pelvevik.androidcolocator.viewholder.ProfileDetailsViewHolder;
import net.pelvevik.androidcolocator.viewholder.UserViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** F1, F4, F6, B7: the Me tab of the main screen, signed in as Ada against the stub back end. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private DravonoApp app;
    private ActivityController<MainActivity> controller;
    private NavHostFragment host;

    @Before
    public void signInAndOpenTheMeTab() throws Exception {
        assumeTrue("needs the stub back end (-Ddravono.backend)", PeopleBackend.BACKEND != null);
        app = (DravonoApp) RuntimeEnvironment.getApplication();
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
        app.getLocalizer().observeSelfUserOrFetch().blockingLast();
        controller = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(app, R.id.meFragment));
        host = (NavHostFragment) controller.setup().get().getSupportFragmentManager().getPrimaryNavigationFragment();
        await("the Me tab opens with Ada's profile", () -> current() instanceof MeFragment && current().getView() != null
                && new ViewModelProvider(current()).get(MePresenter.class).getState().getProfile() != null);
    }

    /** The main screen goes away, as it would: left alive, it would hear the next test's sign-in as a sign-out. */
    @After
    public void closeTheMainScreen() {
        for (ActivityController<?> screen : opened) screen.close();
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Screens a test started besides the main screen (the profile, its editor), for closeTheMainScreen. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private Fragment current() {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3 && !condition.getAsBoolean(); i++) PeopleBackend.settle(condition);
        assertTrue(what, condition.getAsBoolean());
    }

    /** The next screen started of that class (others started aside), or null. */
    private static Intent started(Class<?> screen) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) return intent;
        }
        return null;
    }

    /** F1: the tab shows Ada's profile, and its profile card opens her profile page. */
    @Test
    public void meTabShowsAdaAndItsCardOpensHerProfile() throws Exception {
        assertEquals("u1", new ViewModelProvider(current()).get(MePresenter.class).getState().getProfile().getId());
        // The app's version, as DravonoApp names it for the back end.
        String version = ((TextView) current().requireView().findViewById(R.id.c9_d_n)).getText().toString();
        assertTrue(version, version.endsWith(" 4.23.3-1 / 1"));
        // The organisation's text colour (black) on the tab's rows reads on what is behind it.
        await("the organisation's colours are applied", () -> app.getColoringConfig().getTextColor() == Color.BLACK);
        ShadowLooper.idleMainLooper();
        Button settingsRow = current().requireView().findViewById(R.id.c9_d_M1);
        int behind = ColorUtils.compositeColors(settingsRow.getBackgroundTintList().getColorForState(settingsRow.getDrawableState(), 0), Color.WHITE);
        assertEquals(Color.BLACK, settingsRow.getCurrentTextColor());
        assertTrue("readable", ColorUtils.calculateContrast(settingsRow.getCurrentTextColor(), behind) >= 4.5);

        current().requireView().findViewById(R.id.c9_d_P0).performClick();

        assertNotNull("the profile card opens the people carousel", started(PeopleCarouselActivity.class));
    }

    /** F1, A10: the Help link opens its page inside the main screen; back returns to the tab. */
    @Test
    public void helpOpensItsPageInsideTheMainScreen() throws Exception {
        current().requireView().findViewById(R.id.c9_d_e0).performClick();

        await("the help page opens", () -> current() instanceof WebViewFragment && current().getView() != null);
        assertNotNull(current().requireArguments().getString("url"));
        controller.get().onBackPressed();
        await("back leads to the Me tab", () -> current() instanceof MeFragment && current().getView() != null);
    }

    /**
     * F6: the scan item of the Me toolbar opens Ada's swapcode from the back end. (The app's given config is a
     * white-label one, appSlug "eventhub", for which MeFragment.onPrepareOptionsMenu hides the icon.)
     */
    @Test
    public void theScanIconShowsMySwapcode() throws Exception {
        current().onOptionsItemSelected(new RoboMenuItem(R.id.actionScan));

        await("the swapcode screen opens", () -> current() instanceof SwapcodeFragment);
        SwapcodeViewModel model = new ViewModelProvider(current()).get(SwapcodeViewModel.class);
        await("with Ada's swapcode", () -> model.getState() != null && model.getState().getSwapcodeUrl() != null);
        assertTrue(model.getState().getSwapcodeUrl(), model.getState().getSwapcodeUrl().endsWith("/files/swapcode-u1.png"));
    }

    /** F1: the Settings row opens the settings under the title the row shows. */
    @Test
    public void settingsOpenUnderTheirTitle() throws Exception {
        current().requireView().findViewById(R.id.c9_d_M1).performClick();
        await("the settings open", () -> current() instanceof SettingsFragment && current().getView() != null);

        EventTiles.assertTitled(((SettingsFragment) current()).getToolbar(), app.getString(R.string.people_me_settings));
    }

    /**
     * F4: the settings' presence switch hides Ada's presence on the back end; a theme choice is kept and restarts the main
     * screen, Dark in night mode.
     */
    @Test
    public void settingsHidePresenceAndKeepTheChosenTheme() throws Exception {
        current().requireView().findViewById(R.id.c9_d_M1).performClick();
        await("the settings open", () -> current() instanceof SettingsFragment);
        SettingsFragment settings = (SettingsFragment) current();
        CompoundButton presence = settings.requireView().findViewById(R.id.onlineStatusSwitch);
        await("the switch shows Ada's presence", presence::isChecked);
        // The screen's profile fetch answers first: its render sets the switch again, and the switch sends what it shows.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }

        presence.performClick();
        await("the back end hides her presence",
                () -> UserPrivacy.Companion.fromUser(app.getLocalizer().fetchMeWithSettings().blockingGet().getFirst()).isHidden());

        ((RadioGroup) settings.requireView().findViewById(R.id.themeGroup)).check(R.id.themeAutomatic);
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, settings.getPreferencesManager().getThemeMode());
        assertNotNull("the main screen restarts", started(MainActivity.class));

        // Dark: the main screen restarts in night mode, and its screens are dark.
        try {
            ((RadioGroup) settings.requireView().findViewById(R.id.themeGroup)).check(R.id.themeDark);
            MainActivity night = EventTiles.start(opened, MainActivity.class, started(MainActivity.class));
            TypedValue background = new TypedValue();
            night.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
            assertTrue("a dark background", ColorUtils.calculateLuminance(background.data) < 0.2);
            // F4: on it, Home's title and event names and the Me tab's rows read (the organisation's black text is for light).
            await("Home's title and DevCon read", () -> reads(night, "Events", background.data) && reads(night, "DevCon", background.data));
            ((BottomNavigationViewEx) night.findViewById(R.id.bottomNavigationView)).getBottomNavigationItemView(3).performClick();
            await("the Me tab's rows read", () -> reads(night, "Settings", background.data) && reads(night, "Help", background.data));
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    /** The screen shows the text in a colour that reads on the background. */
    private static boolean reads(MainActivity screen, String value, int background) {
        TextView shown = EventTiles.text(screen.getWindow().getDecorView(), value);
        return shown != null && ColorUtils.calculateContrast(shown.getCurrentTextColor() | 0xFF000000, background) >= 4.5;
    }

    /** B7: log out from the Me tab, confirmed: the session is wiped and the app restarts at its splash screen. */
    @Test
    public void logOutAfterConfirmationWipesTheSession() throws Exception {
        current().requireView().findViewById(R.id.c9_d_J0).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent[] splash = new Intent[1];
        await("the app restarts at the splash screen", () -> splash[0] != null || (splash[0] = started(SplashActivity.class)) != null);
        assertFalse("the session is wiped", app.getLocalizer().isLoggedIn());
    }

    /**
     * F3: on her profile (the Me tab's card) Ada edits Analytical (c1), whose industry stays the seeded one, and goes back
     * while "Updated" shows; leaves it: the editor closes and the profile offers to add a company; creates one: the editor
     * closes, the profile shows it, and she is its admin. She rejoins Analytical at the end.
     */
    @Test
    @Config(qualifiers = "h3000dp") // a screen tall enough that the profile's list lays out all its cards
    public void myCompanyIsEditedLeftAndCreatedFromMyProfile() throws Exception {
        PeopleCarouselActivity profile = myProfile();
        try {
            Fragment editor = editCompany(profile);
            String description = "Engines that compute " + System.nanoTime();
            ((EditText) editor.requireView().findViewById(R.id.nameField)).setText(description);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the editor saves once she stops typing
            await("the edit reaches the back end", () -> self("company { description }").contains(description));
            assertTrue("the industry stays the seeded one", self("company { industry }").contains("Technology"));
            // Back while "Updated" shows: the editor closes, and its hide of the status, 3 s later, finds no view.
            await("the editor shows Updated", () -> text(find(profile, EditCompanyFragment.class).requireView(), app.getString(R.string.status_updated)) != null);
            profile.onBackPressed();
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            editor = editCompany(profile);

            editor.requireView().findViewById(R.id.askUnlinkCompanyButton).performClick();
            editor.requireView().findViewById(R.id.unlinkButton).performClick();
            await("leaving closes the editor and the profile offers to add a company", () -> find(profile, EditCompanyFragment.class) == null
                    && holder(profile, CompanyViewHolder.class) != null && text(holder(profile, CompanyViewHolder.class).itemView,
                    app.getString(R.string.add_company)) != null);

            editor = editCompany(profile);
            ((EditText) editor.requireView().findViewById(R.id.notesField)).setText("Difference Engines");
            shadowOf(profile).clickMenuItem(R.id.action_create);
            await("creating closes the editor and the profile shows the company", () -> find(profile, EditCompanyFragment.class) == null
                    && holder(profile, CompanyViewHolder.class) != null && text(holder(profile, CompanyViewHolder.class).itemView, "Difference Engines") != null);
            assertTrue(self("company { name }").contains("Difference Engines"));
            assertEquals("she created it: she is its admin and may edit it", View.GONE,
                    editCompany(profile).requireView().findViewById(R.id.overlay).getVisibility());
        } finally {
            graphql("ada@example.org", "mutation { Core_joinCompany(companyId: \"c1\") { id } }");
        }
    }

    /** F2: a GitHub link Ada types in her profile editor's social media page comes back to her profile as her GitHub link. */
    @Test
    @Config(qualifiers = "h3000dp")
    public void aSocialLinkSavedInMyProfileEditorComesBackWithItsNetwork() throws Exception {
        PeopleCarouselActivity profile = myProfile();
        try {
            await("her profile shows its social media card", () -> holder(profile, ProfileDetailsViewHolder.class) != null);
            holder(profile, ProfileDetailsViewHolder.class).itemView.findViewById(R.id.editSocialMediaButton).performClick();
            EditProfileActivity editor = EventTiles.start(opened, EditProfileActivity.class, shadowOf(profile).getNextStartedActivity());
            await("the editor shows its social media page", () -> editor.findViewById(R.id.github) != null && editor.findViewById(R.id.github).isShown());
            ((EditText) editor.findViewById(R.id.github)).setText("https://github.com/ada");
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the editor saves once she stops typing
            await("the link reaches the back end", () -> self("socialNetworks { profile }").contains("https://github.com/ada"));

            PersonProfilePresenter again = presenterOf(myProfile());
            await("her profile reads it back", () -> again.getConnectionInfo() != null && again.getConnectionInfo().getSocialMedia() != null
                    && !again.getConnectionInfo().getSocialMedia().isEmpty());
            assertEquals(Collections.singletonList(new SocialMediaLink("https://github.com/ada", SocialNetworkType.GITHUB)),
                    again.getConnectionInfo().getSocialMedia());
        } finally {
            graphql("ada@example.org", "mutation { Core_updateUser(userData: {socialNetworks: []}) { __typename } }");
        }
    }

    /** F2: a first name of two letters typed in her profile editor is refused, and the field shows it in the error colour. */
    @Test
    @Config(qualifiers = "h3000dp")
    public void aRefusedFirstNameShowsThatItIsInvalid() throws Exception {
        PeopleCarouselActivity profile = myProfile();
        await("her profile shows its header card", () -> holder(profile, UserViewHolder.class) != null);
        holder(profile, UserViewHolder.class).itemView.findViewById(R.id.editButton).performClick();
        EditProfileActivity editor = EventTiles.start(opened, EditProfileActivity.class, shadowOf(profile).getNextStartedActivity());
        await("the editor shows her first name", () -> editor.findViewById(R.id.firstName) != null && editor.findViewById(R.id.firstName).isShown());
        EditText firstName = editor.findViewById(R.id.firstName);
        firstName.setText("Al");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the editor checks the fields once she stops typing

        TypedValue error = new TypedValue();
        editor.getTheme().resolveAttribute(R.attr.colorError, error, true);
        assertEquals("the field's underline", error.data, firstName.getBackgroundTintList().getColorForState(firstName.getDrawableState(), 0));
        assertTrue("the name is not saved", self("firstName").contains("Ada"));
    }

    /** F2: a phone number too short ("12") typed on her editor's contact page is refused, and the field shows it in the error colour. */
    @Test
    @Config(qualifiers = "h3000dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the field drawn as on a device
    public void aRefusedPhoneNumberShowsThatItIsInvalid() throws Exception {
        View mobile = myMobileNumberField();
        ((EditText) mobile.findViewById(R.id.phoneNumberInput)).setText("12");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the editor checks the fields once she stops typing

        Bitmap drawn = Bitmap.createBitmap(mobile.getWidth(), mobile.getHeight(), Bitmap.Config.ARGB_8888);
        mobile.draw(new Canvas(drawn));
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        assertTrue("the field shows the error colour", IntStream.of(pixels).anyMatch(pixel -> pixel == app.getColor(R.color.error)));
        assertTrue("the number is not saved", self("phoneNumbers { number }").contains("\"phoneNumbers\":[]"));
    }

    /** F2: a phone number Ada types on her editor's contact page is stored with the device's country code (US). */
    @Test
    @Config(qualifiers = "h3000dp")
    public void aPhoneNumberTypedInMyProfileEditorTakesTheDevicesCountry() throws Exception {
        try {
            View mobile = myMobileNumberField();
            assertEquals("the device's country", "US", ((CountryCodePicker) mobile.findViewById(R.id.countryCodePicker)).getSelectedCountryNameCode());
            ((EditText) mobile.findViewById(R.id.phoneNumberInput)).setText("202-555-0143");
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the editor saves once she stops typing
            PeopleBackend.settle(() -> self("phoneNumbers { number }").contains("+1"));
            String stored = self("phoneNumbers { number }");
            assertTrue("stored with the US code: " + stored, stored.contains("+12025550143"));
        } finally {
            graphql("ada@example.org", "mutation { Core_updateUser(userData: {phoneNumbers: []}) { __typename } }");
        }
    }

    /** F2: a mobile number Ada saves in her profile editor shows on her reopened profile and in her reopened editor's mobile field. */
    @Test
    @Config(qualifiers = "h3000dp")
    public void aPhoneNumberSavedInMyProfileEditorShowsOnMyProfileAndInTheEditor() throws Exception {
        try {
            ((EditText) myMobileNumberField().findViewById(R.id.phoneNumberInput)).setText("202 555 0143");
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the editor saves once she stops typing
            await("the number reaches the back end", () -> self("phoneNumbers { number }").contains("+12025550143"));

            PeopleCarouselActivity profile = myProfile();
            await("her profile's contact card shows the number", () -> holder(profile, ProfileDetailsViewHolder.class) != null
                    && text(holder(profile, ProfileDetailsViewHolder.class).itemView, "+1 202-555-0143") != null);
            assertEquals("the reopened editor's mobile field", "202-555-0143",
                    ((EditText) myMobileNumberField().findViewById(R.id.phoneNumberInput)).getText().toString());
        } finally {
            graphql("ada@example.org", "mutation { Core_updateUser(userData: {phoneNumbers: []}) { __typename } }");
        }
    }

    /** Her profile's contact card's edit button, then the editor's contact page: its mobile number field. */
    private View myMobileNumberField() throws Exception {
        PeopleCarouselActivity profile = myProfile();
        await("her profile shows its contact card", () -> holder(profile, ProfileDetailsViewHolder.class) != null);
        holder(profile, ProfileDetailsViewHolder.class).itemView.findViewById(R.id.editContactButton).performClick();
        EditProfileActivity editor = EventTiles.start(opened, EditProfileActivity.class, shadowOf(profile).getNextStartedActivity());
        await("the editor shows its contact page", () -> editor.findViewById(R.id.secondaryPhoneInput) != null
                && editor.findViewById(R.id.secondaryPhoneInput).isShown());
        return editor.findViewById(R.id.secondaryPhoneInput);
    }

    /**
     * F2: with DevCon chosen on Home, the About me card of her profile opens her editor on its page, which holds her DevCon
     * field with no section (Motto); her Background section keeps a page of its own, and no page stands for "no section".
     * Her header's, About me's and Background's edit buttons say Edit.
     */
    @Test
    @Config(qualifiers = "h3000dp")
    public void myFieldWithNoSectionIsEditedWithMyBio() throws Exception {
        BottomNavigationViewEx bar = controller.get().findViewById(R.id.bottomNavigationView);
        bar.getBottomNavigationItemView(0).performClick();
        await("Home shows DevCon", () -> current() instanceof EventFragment || text(controller.get().getWindow().getDecorView(), "DevCon") != null);
        if (!(current() instanceof EventFragment)) EventTiles.tapText(controller.get(), "DevCon");
        await("DevCon's page opens", () -> current() instanceof EventFragment && current().getView() != null);
        bar.getBottomNavigationItemView(3).performClick();
        await("the Me tab shows again", () -> current() instanceof MeFragment && current().getView() != null);

        PeopleCarouselActivity profile = myProfile();
        await("her About me card shows Motto", () -> holder(profile, ProfileViewHolder.class) != null
                && text(holder(profile, ProfileViewHolder.class).itemView, "The science of operations") != null);
        // F2: her header's and her About me card's edit buttons say what they do.
        for (Class<? extends RecyclerView.ViewHolder> card : List.of(UserViewHolder.class, ProfileViewHolder.class)) {
            assertEquals(card.getSimpleName() + "'s edit button says what it does", app.getString(R.string.profile_details_edit),
                    ((Button) holder(profile, card).itemView.findViewById(R.id.editButton)).getText().toString());
        }
        await("her Background section offers its edit button", () -> holder(profile, CustomFieldsSectionViewHolder.class) != null
                && holder(profile, CustomFieldsSectionViewHolder.class).itemView.findViewById(R.id.edit).isShown());
        assertEquals("Background's edit button says what it does", app.getString(R.string.profile_details_edit),
                ((Button) holder(profile, CustomFieldsSectionViewHolder.class).itemView.findViewById(R.id.edit)).getText().toString());
        holder(profile, ProfileViewHolder.class).itemView.findViewById(R.id.editButton).performClick();
        EditProfileActivity editor = EventTiles.start(opened, EditProfileActivity.class, shadowOf(profile).getNextStartedActivity());
        await("the editor's About me page holds Motto", () -> text(editor.getWindow().getDecorView(), "The science of operations") != null);
        ViewPager pager = editor.findViewById(R.id.pager);
        assertEquals("main information, about me, Background, social media, contact details", 5, pager.getAdapter().getCount());
        assertEquals("Background", pager.getAdapter().getPageTitle(2));
    }

    /** F5: settings, language: Italian is saved on the back end, kept on the device, and the main screen restarts. */
    @Test
    @Config(qualifiers = "h3000dp") // the language list lays out all its rows
    public void aLanguageChosenInTheSettingsIsSavedAndRestartsTheMainScreen() throws Exception {
        Locale locale = Locale.getDefault();
        try {
            current().requireView().findViewById(R.id.c9_d_M1).performClick();
            await("the settings open", () -> current() instanceof SettingsFragment);
            SettingsFragment settings = (SettingsFragment) current();
            settings.requireView().findViewById(R.id.languageButton).performClick();
            await("the language screen lists Italian", () -> current() instanceof LanguageFragment && current().getView() != null
                    && text(current().getView(), "Italiano") != null);
            EventTiles.assertTitled(((LanguageFragment) current()).getToolbar(), app.getString(R.string.people_language));
            View italian = text(current().requireView(), "Italiano");
            while (!italian.hasOnClickListeners()) italian = (View) italian.getParent();
            italian.performClick();
            ShadowLooper.idleMainLooper();
            shadowOf(controller.get()).clickMenuItem(R.id.actionSave);

            Intent[] restart = new Intent[1];
            await("the main screen restarts", () -> restart[0] != null || (restart[0] = started(MainActivity.class)) != null);
            assertTrue("the back end keeps Italian", self("language").contains("it_IT"));
            assertEquals("it_IT", settings.getPreferencesManager().getAppLanguage());
        } finally {
            Locale.setDefault(locale);
            graphql("ada@example.org", "mutation { Core_updateUser(userData: {language: en_US}) { __typename } }");
        }
    }

    /**
     * B8: Hedy's event profiles at Data Fair (e3) and Film Night (e6) hold pending changes. After each event's page the Me tab
     * shows the dot and its card opens the review, contact rows included: she keeps Data Fair's (the back end takes them as
     * her profile) and discards Film Night's (her profile stays).
     */
    @Test
    public void pendingEventProfileChangesAreReviewedFromTheMeTab() throws Exception {
        controller.pause().stop().destroy();
        controller = null;
        app.getLocalizer().login("u6", "hedy-secret").blockingAwait(10, TimeUnit.SECONDS);
        app.getLocalizer().observeSelfUserOrFetch().blockingLast();

        review("e3").requireView().findViewById(R.id.acceptButton).performClick();
        await("kept, the review closes and the dot goes", () -> current() instanceof MeFragment && current().getView() != null
                && !current().requireView().findViewById(R.id.c9_d_O0).isShown());
        assertTrue("the back end takes Data Fair's profile", user("u6", "hedy@example.org").contains("Inventor"));

        review("e6").requireView().findViewById(R.id.cancelButton).performClick();
        await("discarded, the review closes and the dot goes", () -> current() instanceof MeFragment && current().getView() != null
                && !current().requireView().findViewById(R.id.c9_d_O0).isShown());
        assertTrue("her profile stays", user("u6", "hedy@example.org").contains("Inventor"));
        assertTrue("Film Night holds no pending change", graphql("hedy@example.org",
                "{ Core_event(_id: \"e6\") { eventPerson { hasPendingChanges } } }").contains("\"hasPendingChanges\":false"));
    }

    /** The review of eventId's pending changes, reached as Hedy reaches it: the event's page, then the Me tab and its card. */
    private PersonMaskFragment review(String eventId) throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createViewIntent(app, Uri.parse("dravono://events/" + eventId)));
        host = (NavHostFragment) controller.setup().get().getSupportFragmentManager().getPrimaryNavigationFragment();
        await("the event's page opens", () -> current() instanceof EventFragment && current().getView() != null);
        ((com.google.android.material.bottomnavigation.BottomNavigationView) controller.get().findViewById(R.id.bottomNavigationView))
                .setSelectedItemId(R.id.meFragment);
        await("the Me tab shows the dot", () -> current() instanceof MeFragment && current().getView() != null
                && current().requireView().findViewById(R.id.c9_d_O0).isShown()
                && new ViewModelProvider(current()).get(MePresenter.class).getProfileMask() != null);
        current().requireView().findViewById(R.id.c9_d_P0).performClick();
        await("the review opens with its contact rows", () -> current() instanceof PersonMaskFragment && current().getView() != null
                && ((RecyclerView) current().requireView().findViewById(R.id.recyclerView)).getChildCount() > 0);
        return (PersonMaskFragment) current();
    }

    /** Ada's profile page, opened by the Me tab's card. */
    private PeopleCarouselActivity myProfile() throws Exception {
        current().requireView().findViewById(R.id.c9_d_P0).performClick();
        PeopleCarouselActivity profile = EventTiles.start(opened, PeopleCarouselActivity.class, started(PeopleCarouselActivity.class));
        PersonProfilePresenter presenter = presenterOf(profile);
        await("her profile loads", () -> presenter.getConnectionInfo() != null && holder(profile, CompanyViewHolder.class) != null);
        return profile;
    }

    /** The company editor, opened by the company card's button. */
    private Fragment editCompany(PeopleCarouselActivity profile) throws Exception {
        holder(profile, CompanyViewHolder.class).itemView.findViewById(R.id.editButton).performClick();
        await("the company editor opens", () -> find(profile, EditCompanyFragment.class) != null && find(profile, EditCompanyFragment.class).getView() != null);
        ShadowLooper.idleMainLooper();
        return find(profile, EditCompanyFragment.class);
    }

    private static PersonProfilePresenter presenterOf(PeopleCarouselActivity profile) throws Exception {
        await("the carousel shows a profile page", () -> find(profile, UserFragment.class) != null);
        return new ViewModelProvider(find(profile, UserFragment.class)).get(PersonProfilePresenter.class);
    }

    private static <T extends Fragment> T find(PeopleCarouselActivity activity, Class<T> type) {
        return com.dravono.apps.feature.chat.ChatTestSupport.find(activity.getSupportFragmentManager(), type);
    }

    /** The shown profile's view holder of that type, or null. */
    private static RecyclerView.ViewHolder holder(PeopleCarouselActivity activity, Class<? extends RecyclerView.ViewHolder> type) {
        UserFragment page = find(activity, UserFragment.class);
        RecyclerView list = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.profileSections);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (type.isInstance(holder)) return holder;
        }
        return null;
    }

    /** The first shown TextView under view whose text is exactly value, or null. */
    private static TextView text(View view, String value) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && value.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i), value);
            if (found != null) return found;
        }
        return null;
    }

    /** The fields of Ada's user the back end serves now (a selection of Core_SelfUser), as JSON. */
    private static String self(String fields) {
        return user("u1", "ada@example.org", fields);
    }

    private static String user(String id, String email) {
        return user(id, email, "jobTitle");
    }

    private static String user(String id, String email, String fields) {
        return graphql(email, "{ Core_user(_id: \"" + id + "\") { ... on Core_SelfUser { " + fields + " } } }");
    }

    /** The stub back end's answer to a GraphQL document sent as the user with that e-mail, as another client would send it. */
    private static String graphql(String email, String document) {
        try {
            HttpURLConnection post = (HttpURLConnection) new URL(PeopleBackend.BACKEND + "/graphql").openConnection();
            post.setDoOutput(true);
            post.setRequestProperty("Content-Type", "application/json");
            post.setRequestProperty("Authorization", "Bearer " + PeopleBackend.signIn(email)[0]);
            post.getOutputStream().write(new Gson().toJson(Collections.singletonMap("query", document)).getBytes(StandardCharsets.UTF_8));
            return new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Alan has no company: the company card of his profile opens the editor on a new company's form, shown. */
    @Test
    @Config(qualifiers = "h3000dp")
    public void aNewCompanysFormShowsInTheEditor() throws Exception {
        controller.pause().stop().destroy();
        app.getLocalizer().login("u3", "alan-secret").blockingAwait(10, TimeUnit.SECONDS);
        app.getLocalizer().observeSelfUserOrFetch().blockingLast();
        controller = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(app, R.id.meFragment));
        host = (NavHostFragment) controller.setup().get().getSupportFragmentManager().getPrimaryNavigationFragment();
        await("the Me tab opens with Alan's profile", () -> current() instanceof MeFragment && current().getView() != null
                && new ViewModelProvider(current()).get(MePresenter.class).getState().getProfile() != null);
        Fragment editor = editCompany(myProfile());
        assertTrue("the new company's name field shows", editor.requireView().findViewById(R.id.notesField).isShown());
    }
}
