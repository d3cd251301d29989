package com.dravono.apps.feature.scan.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.event.EventTiles;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.core.ui.widget.PhoneNumberInputView;
import com.dravono.apps.feature.scan.base.ScanActivity;
import com.dravono.apps.feature.scan.base.ScanMode;
import com.dravono.apps.feature.scan.card.crop.CropCardFragment;
import com.dravono.apps.feature.scan.card.edit.OCRFragment;
import com.dravono.apps.feature.chat.ChatTestSupport;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import net.pelvevik.androidcolocator.scan2.ContactScanViewModel;
import net.pelvevik.androidcolocator.scan2.ScanContactState;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * I4: a business card scanned as the app starts the scanner in card mode (ScanActivity): from My contacts' scan
 * button (no event), or for an event, signed in as Ada against the stub back end. The camera is a device, so the card picture comes through the
 * screen's other source, the gallery pick; it is a picture the stub back end serves. The crop screen
 * runs without its native corner finder (the JVM cannot load it) on its default corners, the OCR runs
 * on the back end (it reads the seeded business cards), and the form saves the contact there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardScanJobsTest {
    private String backend;
    private DravonoApp app;
    private ScanActivity activity;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signIn() {
        backend = System.getProperty("dravono.backend");
        assumeTrue("needs the stub back end (-Ddravono.backend)", backend != null && !backend.isEmpty());
        app = (DravonoApp) RuntimeEnvironment.getApplication();
        app.getLocalizer().login("u1", "ada-secret").blockingAwait(10, TimeUnit.SECONDS);
    }

    /** The card scanner for an event. */
    private void openTheCardScanner() {
        activity = EventTiles.start(opened, ScanActivity.class, ScanActivity.Companion.createIntent(app, ScanMode.CARD, "DevCon", "e1"));
        ShadowLooper.idleMainLooper();
    }

    /** Me → My contacts, then its scan button's "scan business card". */
    private void openTheCardScannerFromMyContacts() throws Exception {
        MainActivity main = EventTiles.start(opened, MainActivity.class, MainActivity.Companion.createIntent(app, R.id.meFragment));
        ChatTestSupport.await("the Me tab shows My contacts", () -> main.findViewById(R.id.c9_d_v) != null);
        main.findViewById(R.id.c9_d_v).performClick();
        ChatTestSupport.await("My contacts show their scan button", () -> main.findViewById(R.id.fab) != null);
        ViewGroup fab = main.findViewById(R.id.fab);
        fab.getChildAt(fab.getChildCount() - 1).performClick();
        ChatTestSupport.await("the scan menu opens", () -> ChatTestSupport.showsText(fab, app.getString(R.string.contacts_scan_business_card)));
        for (int item : new int[] {R.string.contacts_scan_business_card, R.string.common_qr_scan}) {
            TextView shown = (TextView) label(fab, app.getString(item));
            assertReadsOn(shown, ((GradientDrawable) shown.getBackground()).getColor().getDefaultColor());
        }
        View label = label(fab, app.getString(R.string.contacts_scan_business_card));
        ((View) label.getParent()).performClick();
        Intent scanner = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scanner.getComponent().getClassName());
        activity = EventTiles.start(opened, ScanActivity.class, scanner);
        ShadowLooper.idleMainLooper();
    }

    private static View label(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = label(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The text reads, at 4.5:1, on the colour behind it. */
    private static void assertReadsOn(TextView shown, int behind) {
        assertTrue(String.format("%s #%08X reads on #%08X", shown.getText(), shown.getCurrentTextColor(), behind),
                ColorUtils.calculateContrast(shown.getCurrentTextColor() | 0xFF000000, behind | 0xFF000000) >= 4.5);
    }

    @After
    public void closeTheScreens() {
        for (ActivityController<?> controller : opened) controller.close();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * From My contacts (no event), on a phone's screen, in Dark: the speed dial's labels read; the crop on the default
     * corners keeps the card, which the back end reads; the form's Save and country code read, Save saves it as a contact, and the scanner closes.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aScannedCardFillsTheFormAndSavesTheContact() throws Exception {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES); // Ada chose Dark in Settings: the app starts in it
        openTheCardScannerFromMyContacts();
        OCRFragment ocr = cropAndRead("card-margaret-hamilton.png");
        View form = ocr.requireView();
        await(() -> text(form, R.id.firstName).length() > 0 || ShadowToast.getTextOfLatestToast() != null);
        assertNull("the card is read", ShadowToast.getTextOfLatestToast());
        assertEquals("Margaret", text(form, R.id.firstName));
        assertEquals("Hamilton", text(form, R.id.lastName));
        assertEquals("Director of Software Engineering", text(form, R.id.position));
        assertEquals("Apollo Guidance", text(form, R.id.company));
        assertEquals("margaret@example.org", text(form, R.id.email));
        assertEquals("https://apollo.example.org", text(form, R.id.website));
        assertEquals("+33612345678", ((PhoneNumberInputView) form.findViewById(R.id.mobilePhone)).getFullNumberWithPlus());
        Button save = form.findViewById(R.id.saveButton);
        TypedValue window = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.colorBackground, window, true);
        assertReadsOn(save, ColorUtils.compositeColors(save.getBackgroundTintList().getColorForState(save.getDrawableState(), 0), window.data));
        assertReadsOn(form.findViewById(R.id.mobilePhone).findViewById(R.id.textView_selectedCountry), window.data); // the country code

        form.findViewById(R.id.saveButton).performClick();
        ContactScanViewModel viewModel = new ViewModelProvider(ocr).get(ContactScanViewModel.class);
        await(() -> viewModel.getState().isContactCreated());
        ScanContactState saved = viewModel.getState();
        assertTrue("the contact is created on the back end", saved.isContactCreated());
        assertFalse(saved.getContact().getId().isEmpty());
        assertEquals("Margaret", saved.getContact().getFirstName());
        assertTrue("a created contact closes the scanner", activity.isFinishing());
    }

    /**
     * The crop keeps the card inside its default corners (the picture inset by 40 px, centred where the screen shows
     * it), straightened to 16:9: no black of the mask around it.
     */
    @Test
    public void theCropKeepsTheCornersStraightenedToSixteenByNine() throws Exception {
        openTheCardScanner();
        OCRFragment ocr = cropAndRead("card-margaret-hamilton.png");
        String cropped = ocr.requireArguments().getString("cardUri");
        Bitmap card = BitmapFactory.decodeFile(Uri.parse(cropped).getPath());
        assertEquals(256 - 2 * 40, card.getWidth(), 2);
        assertEquals((256 - 2 * 40) * 9 / 16, card.getHeight(), 2);
        for (int[] at : new int[][]{{0, 0}, {card.getWidth() - 1, 0}, {card.getWidth() / 2, card.getHeight() / 2}}) {
            int pixel = card.getPixel(at[0], at[1]);
            assertTrue("the card, not the mask, at " + at[0] + "," + at[1], Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) >= 96);
        }
    }

    /** A picture the back end cannot read leaves the form empty, with Save off, and shows the back end's message; in Light the country code reads. */
    @Test
    public void anUnreadableCardShowsTheOcrErrorAndAnEmptyForm() throws Exception {
        openTheCardScanner();
        OCRFragment ocr = cropAndRead("unknown-card.png");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No text could be read from the card", ShadowToast.getTextOfLatestToast());
        View form = ocr.requireView();
        assertEquals("", text(form, R.id.firstName));
        TypedValue window = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.colorBackground, window, true);
        assertReadsOn(form.findViewById(R.id.mobilePhone).findViewById(R.id.textView_selectedCountry), window.data); // Light: the country code
        assertFalse(form.findViewById(R.id.saveButton).isClickable());
        assertEquals(R.id.ocrFragment, destination());
    }

    /** Back on the form goes back to the crop, on the picture as it was taken rather than the cropped one. */
    @Test
    public void backOnTheFormCropsThePictureAsTakenAgain() throws Exception {
        openTheCardScanner();
        OCRFragment ocr = cropAndRead("card-margaret-hamilton.png");
        String cropped = ocr.requireArguments().getString("cardUri");
        activity.onBackPressed();
        await(() -> shown() instanceof CropCardFragment);
        String recrop = shown().requireArguments().getString("cardUri");
        assertEquals(Uri.fromFile(new File(app.getCacheDir(), "card-margaret-hamilton.png")).toString(), recrop);
        assertFalse(recrop.equals(cropped));
    }

    /** Picks the back end's picture name from the gallery, crops it on the default corners and opens the OCR form. */
    private OCRFragment cropAndRead(String picture) throws Exception {
        File file = new File(app.getCacheDir(), picture);
        try (InputStream in = new URL(backend + "/files/" + picture).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Fragment switcher = navHost().getChildFragmentManager().getPrimaryNavigationFragment();
        CardScanFragment camera = (CardScanFragment) switcher.getChildFragmentManager().findFragmentById(R.id.scanContainer);
        camera.requireView().findViewById(R.id.galleryButton).performClick();
        ShadowActivity.IntentForResult pick;
        while ((pick = shadowOf(activity).getNextStartedActivityForResult()) != null
                && !Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction())) {
            // the camera permission request
        }
        assertNotNull("the gallery is asked for a picture", pick);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        await(() -> shown() instanceof CropCardFragment);
        CropCardFragment crop = (CropCardFragment) shown();
        await(() -> crop.requireView().findViewById(R.id.lottieLayout).getVisibility() == View.GONE);
        assertReadsOn(EventTiles.text(crop.getToolbar(), app.getString(R.string.crop_card_done)), ((ColorDrawable) crop.requireView().getBackground()).getColor());

        shadowOf(activity).clickMenuItem(R.id.cropDone);
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        await(() -> shown() instanceof OCRFragment && shown().getView() != null);
        assertEquals(R.id.ocrFragment, destination());
        return (OCRFragment) shown();
    }

    private NavHostFragment navHost() {
        return (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
    }

    private Fragment shown() {
        return navHost().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private int destination() {
        return activity.getNavController().getCurrentDestination().getId();
    }

    private static String text(View form, int id) {
        return ((EditText) form.findViewById(id)).getText().toString();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }
}
