/*
 * Drives the generic editor on Robolectric with one tag-list field and one text field, then reads
 * the edited tag list back from the result intent the editor sets as it finishes. Each test calls
 * open(), which builds the activity, runs it to resumed and drains the main looper. A test then
 * finds the tag row through a laid-out RecyclerView, types or taps and leaves by back or up. The
 * static controller is shared between open() and the @After method, which destroys it so no editor
 * outlives its test.
 */
package com.dravono.apps.android.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.utils.HintSource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.pelvevik.androidcolocator.forms.model.BaseView;
import net.pelvevik.androidcolocator.forms.model.TagsEdit;
import net.pelvevik.androidcolocator.forms.model.TextEdit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The generic editor: edits a tag list (and a text) and hands the edited list back as its result.
 */
@RunWith(RobolectricTestRunner.class)
public class GenericEditActivityTest {

    @BeforeClass
    public static void localBackEnd() {
        // The property is set only when absent, so a back end given with -D on the command line
        // still wins.
        if (System.getProperty("dravono.backend") == null) {
            System.setProperty("dravono.backend", "http://127.0.0.1:9");
        }
    }

    private static ActivityController<GenericEditActivity> controller;

    /** The editor goes away, as it would: left alive, its app can sign the next test's app out through SessionManager's static relays. */
    @After
    public void closeTheEditor() {
        if (controller != null) controller.pause().stop().destroy();
        // Cleared so a later test that fails before open() does not destroy this test's editor a
        // second time.
        controller = null;
    }

    private static GenericEditActivity open() {
        // The tag field comes first, and resultTags relies on that by reading index 0. Its
        // starting tags are a growable ArrayList rather than the fixed-size view Arrays.asList
        // returns.
        List<BaseView> editables = Arrays.asList(
                new TagsEdit("Tags", "Add a tag", HintSource.USER_TAGS, new ArrayList<>(Arrays.asList("met at booth")), false),
                new TextEdit("Note", "Write a note", "first note", 200, false));
        Intent intent = GenericEditActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "Contact", editables);
        controller = Robolectric.buildActivity(GenericEditActivity.class, intent);
        // setup() takes the activity through create, start and resume. Idling the main looper
        // afterwards runs the work posted during those steps, so the list adapter is bound before
        // rows are looked up.
        GenericEditActivity activity = controller.setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static TagsEdit resultTags(Activity activity) {
        // A result other than RESULT_OK fails here, before the intent's extras are read.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Serializable data = shadowOf(activity).getResultIntent().getSerializableExtra("data");
        // The "data" extra is expected to be the list of editables in the order they were passed.
        // If the tag field is not first, the cast throws ClassCastException.
        return (TagsEdit) ((List<?>) data).get(0);
    }

    private static RecyclerView.ViewHolder row(GenericEditActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Robolectric does not lay views out on its own. A measure spec of 0 is UNSPECIFIED, and
        // the fixed 1080 by 1920 layout makes the RecyclerView create and bind its visible rows.
        // Without it, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void addedTagComesBackInTheResult() {
        GenericEditActivity activity = open();
        AutoCompleteTextView input = row(activity, 0).itemView.findViewById(R.id.c9_d_S1);

        input.setText("follow up");
        // Pressing the send action is what turns the typed text into a tag. Setting the text alone
        // adds nothing.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        activity.onBackPressed();

        // The new tag is appended after the existing one, so the order in the expected list
        // matters.
        assertEquals(Arrays.asList("met at booth", "follow up"), resultTags(activity).getTags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void singleCharacterIsNotAddedAsATag() {
        GenericEditActivity activity = open();
        AutoCompleteTextView input = row(activity, 0).itemView.findViewById(R.id.c9_d_S1);

        // A single character is below the editor's minimum, so the result keeps only the starting
        // tag.
        input.setText("x");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        activity.onBackPressed();

        assertEquals(Arrays.asList("met at booth"), resultTags(activity).getTags());
    }

    @Test
    public void tappedTagIsRemoved() {
        GenericEditActivity activity = open();
        RecyclerView tags = row(activity, 0).itemView.findViewById(R.id.c9_d_u1);
        // The tag chips sit in a nested RecyclerView that needs its own measure and layout before
        // its first view holder exists.
        tags.measure(0, 0);
        tags.layout(0, 0, 1080, 200);

        tags.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Leaving through up also delivers the result. After the only tag is tapped away, the list
        // comes back empty rather than missing.
        activity.onSupportNavigateUp();

        assertEquals(new ArrayList<String>(), resultTags(activity).getTags());
    }
}
