/*
 * Shows a full-screen, transparent dialog that redraws a bitmap snapshot of an anchor view at that
 * anchor's position on screen. setAnchorView records the anchor's screen location and renders it
 * to a bitmap. positionImage then moves the screenshotImage view by the distance between that
 * location and the image's own location. The view may or may not exist when setAnchorView is
 * called, so positioning runs from whichever call comes second: setAnchorView runs it if the view
 * exists, and onViewCreated runs it if positioned is still false. Tapping the background
 * dismisses. Tapping the image goes to the click listener, or dismisses when there is none. The
 * layout comes from the "layout" argument, with R.layout.popup as the fallback.
 */
package net.pelvevik.androidcolocator.dialogs;

import com.dravono.apps.android.confex.R;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import net.pelvevik.androidcolocator.base.BaseDialogScreen;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import androidx.core.view.ViewKt;

public final class PopupFragment extends BaseDialogScreen {
    public static final Factory FACTORY = new Factory(null);
    /**
     * Used by onCreateView when the arguments have no "layout" entry.
     */
    private static final int defaultLayout = R.layout.popup;

    private View.OnClickListener clickListener;

    /**
     * Holds the anchor's screen x and y, filled by setAnchorView.
     */
    private int[] anchorLocation = new int[2];
    /**
     * Holds the image view's current screen x and y, refilled by positionImage on each run.
     */
    private int[] imageLocation = new int[2];
    private Bitmap screenshot;
    /**
     * Becomes true only after a run that had both a view and a screenshot. It stops onViewCreated
     * from positioning a second time.
     */
    private boolean positioned;

    // Places the screenshot image over the anchor view's on-screen position, minus the status bar.
    private final void positionImage() {
        View root = this.getView();
        if (root != null) {
            Bitmap screenshot = this.screenshot;
            if (screenshot != null) {
                int[] rootLocation = new int[2];
                root.getLocationOnScreen(rootLocation);

                // The measured location already includes any earlier translation, so the current
                // translation is added back below to land on the anchor. For example, an anchor at
                // x=100 and an image at x=40 with translationX 10 give 100-40+10 = 70, which puts
                // the image at x=100.
                root = this.getView();
                ((ImageView)(root == null ? null : root.findViewById(R.id.screenshotImage))).getLocationOnScreen(this.imageLocation);
                root = this.getView();
                ImageView vd = ((ImageView)(root == null ? null : root.findViewById(R.id.screenshotImage)));
                root = this.getView();
                vd.setTranslationX((float) (anchorLocation[0] - imageLocation[0]) + ((ImageView)(root == null ? null : root.findViewById(R.id.screenshotImage))).getTranslationX());
                root = this.getView();
                vd = ((ImageView)(root == null ? null : root.findViewById(R.id.screenshotImage)));

                // The same sum is used vertically, minus the status bar. For example, an anchor at
                // y=500, an image at y=200 with no translation, and a 63px bar give a translationY
                // of 237.
                root = this.getView();
                vd.setTranslationY((float) (anchorLocation[1] - imageLocation[1]) + ((ImageView)(root == null ? null : root.findViewById(R.id.screenshotImage))).getTranslationY() - (float)this.statusBarHeight());
                root = this.getView();
                ((ImageView)(root == null ? null : root.findViewById(R.id.screenshotImage))).setImageBitmap(screenshot);
                this.positioned = true;
            }
        }

    }

    /**
     * Looks up the platform dimension by name. getIdentifier returns 0 when it is not found, and
     * the height is then taken as 0.
     */
    private final int statusBarHeight() {
        int identifier = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return identifier > 0 ? this.getResources().getDimensionPixelSize(identifier) : 0;
    }

    public final void setAnchorView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Fresh arrays are used on each call, so a new anchor never reuses coordinates measured
        // for an earlier one.
        this.anchorLocation = new int[2];
        this.imageLocation = new int[2];
        int[] location = this.anchorLocation;
        view.getLocationOnScreen(location);
        // drawToBitmap renders the anchor at its current size, so the anchor must already be laid
        // out when this is called.
        this.screenshot = ViewKt.drawToBitmap(view, android.graphics.Bitmap.Config.ARGB_8888);
        // Without a view, positioning waits for onViewCreated, which runs it because positioned is
        // still false.
        if (this.getView() != null) {
            this.positionImage();
        }
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates the layout id passed through Factory.newInstance, or the default when none was
        // stored.
        return inflater.inflate(this.requireArguments().getInt("layout", defaultLayout), container, false);
    }

    public void onStart() {
        super.onStart();
        // The window is adjusted in onStart because the dialog and its window exist by then.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
                window.setLayout(-1, -1);
            }
        }

        dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A ColorDrawable with color 0 is fully transparent, so only the inflated layout
                // is visible around the screenshot.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The root is made clickable so taps outside the image dismiss. The image has its own
        // listener, so its taps do not reach this one.
        view.setClickable(true);
        view.setOnClickListener(v->{onBackgroundClick(this,v);});
        View root = this.getView();
        ((ImageView)(root == null ? null : root.findViewById(R.id.screenshotImage))).setOnClickListener(v->{onImageClick(this,v);});
        // Covers the case where setAnchorView ran before the view existed.
        if (!this.positioned) {
            this.positionImage();
        }

    }

    private static final void onBackgroundClick(PopupFragment fragment, View view) {

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    private static final void onImageClick(PopupFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The listener receives the image view itself.
        View.OnClickListener listener = fragment.getClickListener();
        if (listener != null) {
            listener.onClick(view);
        }

        // The listener is checked again after the call, so a listener that clears itself during
        // onClick also causes dismissal. A listener that stays set must dismiss on its own if it
        // wants to.
        if (fragment.getClickListener() == null) {
            fragment.dismiss();
        }

    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Stores the layout id under "layout", the key onCreateView reads.
         */
        public final PopupFragment newInstance(int layoutResId) {
            PopupFragment fragment = new PopupFragment();
            Bundle args = BundleKt.bundleOf(TuplesKt.to("layout", layoutResId));
            fragment.setArguments(args);
            return fragment;
        }

        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
