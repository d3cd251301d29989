/*
 * Shows the sort picker dialog in a bare Robolectric activity and clicks its rows. Each callback
 * is recorded into chosen as text such as "lastName:false", so the order and the reversed flags of
 * the reports can be compared as one list. show builds the fragment through its factory with the
 * selected sort and the screen's default sort. It then idles the main looper so the dialog's view
 * exists, and measures and lays out the RecyclerView so the row view holders are created and can
 * be found by position.
 */
package net.pelvevik.androidcolocator.sort;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The sort picker lists the default sort and the sorts that are not the screen's default, and
 * reports the tapped one.
 */
@RunWith(RobolectricTestRunner.class)
public class SortTypeFragmentTest {
    private final List<String> chosen = new ArrayList<>();

    private final SortTypeFragment.Callbacks callbacks = new SortTypeFragment.Callbacks() {
        @Override
        public void onTypeSort() {
            chosen.add("type");
        }

        @Override
        public void onCreatedAtSort(boolean reversed) {
            chosen.add("createdAt:" + reversed);
        }

        @Override
        public void onLastNameSort(boolean reversed) {
            chosen.add("lastName:" + reversed);
        }
    };

    @BeforeClass
    public static void localBackEnd() {
        // Set before any test so that code reading dravono.backend finds a URL; a value given on
        // the command line is kept.
        if (System.getProperty("dravono.backend") == null) {
            System.setProperty("dravono.backend", "http://127.0.0.1:9");
        }
    }

    private RecyclerView show(SortMode selected, SortMode screenDefault) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SortTypeFragment fragment = SortTypeFragment.factory.create(callbacks, selected, screenDefault);
        fragment.show(host.getSupportFragmentManager(), "sort");
        ShadowLooper.idleMainLooper();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        // Without a manual layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null; 1080 by 1000 pixels gives room for
        // both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);
        return list;
    }

    @Test
    public void tappedSortIsReported() {
        RecyclerView list = show(SortMode.DEFAULT, SortMode.CREATED_AT);

        assertEquals(2, list.getAdapter().getItemCount());
        // With CREATED_AT as the screen's default, row 1 is the last-name sort, reported as not
        // reversed.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(List.of("lastName:false"), chosen);
    }

    @Test
    public void defaultRowReportsTheTypeSort() {
        RecyclerView list = show(SortMode.LAST_NAME, SortMode.LAST_NAME);

        // With LAST_NAME as the screen's default, the rows are DEFAULT and CREATED_AT.
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(List.of("type", "createdAt:false"), chosen);
    }
}
