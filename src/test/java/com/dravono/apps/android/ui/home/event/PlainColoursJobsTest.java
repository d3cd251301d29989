package com.dravono.apps.android.ui.home.event;

import static com.dravono.apps.feature.chat.ChatTestSupport.await;
import static com.dravono.apps.feature.chat.ChatTestSupport.find;
import static com.dravono.apps.feature.chat.ChatTestSupport.showsText;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.dravono.apps.android.ui.product.list.ProductsActivity;
import com.dravono.apps.android.ui.product.list.ProductsListFragment;
import com.dravono.apps.feature.chat.ChatTestSupport;
import com.dravono.apps.feature.sessions.list.ProgramListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Issue 47 item 6: plain-named colours on DevCon's Products (G8) and Program (D1) screens, opened by their tiles as Ada. */
@RunWith(RobolectricTestRunner.class)
public class PlainColoursJobsTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        ChatTestSupport.signInAsAda();
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    /** The catalogue's theme background is light, and a product's name reads on it. */
    @Test
    public void theProductsListIsLightAndItsNamesReadOnIt() throws Exception {
        ProductsActivity screen = EventTiles.start(opened, ProductsActivity.class, EventTiles.tap(opened, "Products"));
        await("the catalogue lists DevCon's products", () -> showsText(screen.getWindow().getDecorView(), "Analytical Engine"));
        int background = ((ColorDrawable) find(screen.getSupportFragmentManager(), ProductsListFragment.class).requireView().getBackground()).getColor();
        TextView name = EventTiles.text(screen.getWindow().getDecorView(), "Analytical Engine");
        assertTrue(String.format("the background #%08X is light", background), ColorUtils.calculateLuminance(background) > 0.8);
        assertTrue(String.format("the name #%08X reads on #%08X", name.getCurrentTextColor(), background),
                ColorUtils.calculateContrast(name.getCurrentTextColor(), background) >= 4.5);
    }

    /** On the Program screen, the keynote's seats left read on its row. */
    @Test
    public void theProgramsSeatsLeftReadOnTheirRow() throws Exception {
        ProgramListActivity screen = EventTiles.start(opened, ProgramListActivity.class, EventTiles.tap(opened, "Program"));
        await("the keynote shows its seats left", () -> ChatTestSupport.text(screen.getWindow().getDecorView(), "seats left") != null);
        TextView seats = ChatTestSupport.text(screen.getWindow().getDecorView(), "seats left");
        int behind = Color.WHITE;
        for (View view = seats; view != null && view.getParent() instanceof View; view = (View) view.getParent()) {
            if (view.getBackground() instanceof ColorDrawable && Color.alpha(((ColorDrawable) view.getBackground()).getColor()) > 0) {
                behind = ((ColorDrawable) view.getBackground()).getColor();
                break;
            }
        }
        assertTrue(String.format("%s #%08X reads on #%08X", seats.getText(), seats.getCurrentTextColor(), behind),
                ColorUtils.calculateContrast(seats.getCurrentTextColor(), behind | 0xFF000000) >= 4.5);
    }
}
