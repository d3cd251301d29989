package com.dravono.apps.android.ui.me.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F5: the chosen language is saved on the back end, then kept on the device. */
@RunWith(RobolectricTestRunner.class)
public class LanguageViewModelTest {

    @Test
    public void savedLanguageIsKeptAfterTheServerAccepts() throws Exception {
        PeopleBackend backend = new PeopleBackend(true);
        LanguageViewModel viewModel = backend.init(new LanguageViewModel(backend.contacts, backend.scans, backend.app));

        viewModel.loadLanguages();
        viewModel.saveLanguage("fr", "FR");
        PeopleBackend.settle(() -> !viewModel.getState().isLoading());

        assertTrue(viewModel.getState().getLocaleChanged());
        assertEquals("fr_FR", backend.preferences.getAppLanguage());
        backend.close();
    }

    @Test
    public void signedOutSaveKeepsTheOldLanguage() throws Exception {
        PeopleBackend backend = new PeopleBackend(false);
        String before = backend.preferences.getAppLanguage();
        LanguageViewModel viewModel = backend.init(new LanguageViewModel(backend.contacts, backend.scans, backend.app));

        viewModel.loadLanguages();
        viewModel.saveLanguage("ja", "JP");
        PeopleBackend.settle(() -> viewModel.getState().getErrorMessage() != null);

        assertFalse(viewModel.getState().getLocaleChanged());
        assertEquals(before, backend.preferences.getAppLanguage());
        backend.close();
    }
}
