package com.dravono.apps.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the crop of a business card over its picture: four corners joined by lines. A corner is
 * moved by dragging it.
 */
public final class CropOverlay extends View {
    /** How close, in pixels, a touch must come to a corner to pick it up. */
    private static final float TOUCH_RADIUS = 48f;

    private final List<Point> corners = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dragged = -1;

    public CropOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4f);
        handlePaint.setColor(Color.WHITE);
    }

    public final void setCorners(List<Point> corners) {
        this.corners.clear();
        for (Point corner : corners) {
            this.corners.add(new Point(corner));
        }
        invalidate();
    }

    /**
     * The corners as the cropper reads them: top-left, top-right, bottom-right, bottom-left. The
     * top-left corner has the smallest x + y, the bottom-right the largest; the top-right has the
     * smallest y - x, the bottom-left the largest. Without exactly four corners they come as set.
     */
    public final List<Point> getSortedCorners() {
        List<Point> sorted = new ArrayList<>();
        for (Point corner : corners) {
            sorted.add(new Point(corner));
        }
        if (sorted.size() != 4) {
            return sorted;
        }
        Point topLeft = sorted.get(0);
        Point bottomRight = sorted.get(0);
        Point topRight = sorted.get(0);
        Point bottomLeft = sorted.get(0);
        for (Point p : sorted) {
            if (p.x + p.y < topLeft.x + topLeft.y) topLeft = p;
            if (p.x + p.y > bottomRight.x + bottomRight.y) bottomRight = p;
            if (p.y - p.x < topRight.y - topRight.x) topRight = p;
            if (p.y - p.x > bottomLeft.y - bottomLeft.x) bottomLeft = p;
        }
        List<Point> result = new ArrayList<>();
        result.add(topLeft);
        result.add(topRight);
        result.add(bottomRight);
        result.add(bottomLeft);
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Point> shape = getSortedCorners();
        for (int i = 0; i < shape.size(); i++) {
            Point from = shape.get(i);
            Point to = shape.get((i + 1) % shape.size());
            canvas.drawLine(from.x, from.y, to.x, to.y, linePaint);
            canvas.drawCircle(from.x, from.y, 12f, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = nearestCorner(event.getX(), event.getY());
                return dragged >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragged < 0) return false;
                int x = Math.max(0, Math.min(getWidth(), Math.round(event.getX())));
                int y = Math.max(0, Math.min(getHeight(), Math.round(event.getY())));
                corners.get(dragged).set(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragged >= 0;
                dragged = -1;
                return wasDragging;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int nearestCorner(float x, float y) {
        int nearest = -1;
        double best = TOUCH_RADIUS;
        for (int i = 0; i < corners.size(); i++) {
            double distance = Math.hypot(corners.get(i).x - x, corners.get(i).y - y);
            if (distance <= best) {
                best = distance;
                nearest = i;
            }
        }
        return nearest;
    }
}
