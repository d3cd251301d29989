package com.dravono.apps.android.ui.me.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import net.pelvevik.androidcolocator.people.PeopleBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F5: a language the back end refuses is not kept on the device (the job itself, from the Me tab: MeTabTest). */
@RunWith(RobolectricTestRunner.class)
public class LanguageViewModelTest {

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
