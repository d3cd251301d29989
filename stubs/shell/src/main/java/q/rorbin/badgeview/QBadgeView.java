// Stand-in for BadgeView's QBadgeView (q.rorbin:badgeview, jcenter only): a badge drawn at the top
// end corner of the view it is bound to, showing a number (99+ above 99), a text, or a dot for an
// empty text; nothing while the number is 0 and no text is set. Only what the app calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private final float density;
    private int badgeNumber;
    private String badgeText;
    private float offsetX;
    private float offsetY;
    private View targetView;

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        offsetX = 1 * density;
        offsetY = 1 * density;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        if (badgeNumber != 0) {
            badgeText = null;
        }
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    public Badge setBadgeText(String badgeText) {
        this.badgeText = badgeText;
        badgeNumber = 0;
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        backgroundPaint.setShadowLayer(showShadow ? 1 * density : 0, 0, showShadow ? 1 * density : 0, 0x33000000);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? offsetX * density : offsetX;
        this.offsetY = isDpValue ? offsetY * density : offsetY;
        invalidate();
        return this;
    }

    /**
     * Draws over the target: inside it when it is a FrameLayout, else over its area in the parent.
     */
    @Override
    public Badge bindTarget(View view) {
        ViewParent current = getParent();
        if (current instanceof ViewGroup) {
            ((ViewGroup) current).removeView(this);
        }
        targetView = view;
        if (view instanceof FrameLayout) {
            ((FrameLayout) view).addView(this, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (view != null && view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.addView(this, parent.indexOfChild(view) + 1, view.getLayoutParams());
        }
        invalidate();
        return this;
    }

    /**
     * The animate flag is ignored in this stub, which just stops drawing the badge, while
     * QBadgeView plays its burst-out animation when the flag is true.
     */
    @Override
    public void hide(boolean animate) {
        badgeNumber = 0;
        badgeText = null;
        invalidate();
    }

    /** The text drawn, or null when nothing shows; an empty text is a dot. */
    String displayedText() {
        if (badgeText != null) {
            return badgeText;
        }
        if (badgeNumber > 99) {
            return "99+";
        }
        return badgeNumber > 0 ? String.valueOf(badgeNumber) : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = displayedText();
        if (text == null || targetView == null) {
            return;
        }
        float height = text.isEmpty() ? 8 * density : 16 * density;
        float width = text.isEmpty() ? height : Math.max(height, textPaint.measureText(text) + 8 * density);
        float right = getWidth() - offsetX;
        float top = offsetY;
        badgeRect.set(right - width, top, right, top + height);
        canvas.drawRoundRect(badgeRect, height / 2, height / 2, backgroundPaint);
        if (!text.isEmpty()) {
            float baseline = badgeRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, badgeRect.centerX(), baseline, textPaint);
        }
    }
}
