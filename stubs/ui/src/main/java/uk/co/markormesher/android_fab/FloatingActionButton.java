// Stand-in for android-fab's FloatingActionButton (uk.co.markormesher:android-fab, jcenter only):
// a round button at the bottom end over a full-size layer; a tap opens its speed-dial menu (a cover
// in the content-cover colour and one row per adapter item, label and icon), a tap on an item goes
// to the adapter, and opening or closing tells the listeners. Only what the app calls.
package uk.co.markormesher.android_fab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FloatingActionButton extends FrameLayout {
    private final View contentCover;
    private final LinearLayout menu;
    private final FrameLayout button;
    private final LinearLayout iconWrapper;
    private SpeedDialMenuAdapter adapter;
    private SpeedDialMenuOpenListener openListener;
    private SpeedDialMenuCloseListener closeListener;
    private boolean isOpen;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = dp(56);
        int margin = dp(16);
        contentCover = new View(context);
        contentCover.setVisibility(GONE);
        contentCover.setOnClickListener(v -> closeSpeedDialMenu());
        addView(contentCover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setGravity(Gravity.END);
        menu.setVisibility(GONE);
        LayoutParams menuParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        menuParams.setMargins(margin, margin, margin, margin + size + margin);
        addView(menu, menuParams);
        button = new FrameLayout(context);
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        button.setBackground(disc);
        button.setOnClickListener(v -> {
            if (isOpen) {
                closeSpeedDialMenu();
            } else {
                openSpeedDialMenu();
            }
        });
        iconWrapper = new LinearLayout(context);
        iconWrapper.setGravity(Gravity.CENTER);
        button.addView(iconWrapper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutParams buttonParams = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        buttonParams.setMargins(margin, margin, margin, margin);
        addView(button, buttonParams);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public LinearLayout getIconWrapper() {
        return iconWrapper;
    }

    public void setButtonBackgroundColour(int colour) {
        ((GradientDrawable) button.getBackground()).setColor(colour);
    }

    public void setContentCoverColour(int colour) {
        contentCover.setBackgroundColor(colour);
    }

    public void setSpeedDialMenuAdapter(SpeedDialMenuAdapter adapter) {
        this.adapter = adapter;
        rebuildSpeedDialMenu();
    }

    public void setOnSpeedDialMenuOpenListener(SpeedDialMenuOpenListener listener) {
        this.openListener = listener;
    }

    public void setOnSpeedDialMenuCloseListener(SpeedDialMenuCloseListener listener) {
        this.closeListener = listener;
    }

    public boolean isSpeedDialMenuOpen() {
        return isOpen;
    }

    /** Builds the menu's rows again from the adapter. */
    public void rebuildSpeedDialMenu() {
        menu.removeAllViews();
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        for (int position = 0; position < adapter.getCount(); position++) {
            SpeedDialMenuItem item = adapter.getMenuItem(context, position);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView label = new TextView(context);
            label.setText(item.getLabel());
            adapter.onPrepareItemLabel(context, position, label);
            row.addView(label);
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(item.getIcon());
            icon.setBackgroundTintList(ColorStateList.valueOf(adapter.getBackgroundColour(position)));
            row.addView(icon, new LinearLayout.LayoutParams(dp(40), dp(40)));
            int clicked = position;
            row.setOnClickListener(v -> {
                if (adapter.onMenuItemClick(clicked)) {
                    closeSpeedDialMenu();
                }
            });
            menu.addView(row);
        }
    }

    /**
     * In this stub, the cover and the rows appear at once with no animation, where android-fab
     * animates them in, and the open listener is told straight away.
     */
    public void openSpeedDialMenu() {
        if (adapter == null || isOpen) {
            return;
        }
        isOpen = true;
        contentCover.setVisibility(VISIBLE);
        menu.setVisibility(VISIBLE);
        if (openListener != null) {
            openListener.onOpen(this);
        }
    }

    public void closeSpeedDialMenu() {
        if (!isOpen) {
            return;
        }
        isOpen = false;
        contentCover.setVisibility(GONE);
        menu.setVisibility(GONE);
        if (closeListener != null) {
            closeListener.onClose(this);
        }
    }
}
