/*
 * Page indicator bound to a ViewPager2: setViewPager reads the page count and current page, then
 * registers a callback that stores the scrolled position and offset and redraws. onMeasure sizes
 * the view to the row of dots, and onDraw draws every dot in the grey paint, then one dark dot on
 * top, placed between two dots by the scroll offset.
 */
package com.dravono.apps.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A row of dots, one per page of the attached ViewPager2; the dot of the current page is drawn in
 * the selected colour and follows the pager as it scrolls.
 */
public class InkPageIndicator extends View {
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotDiameter;
    private final float dotGap;
    private int pageCount;
    private int currentPage;
    private float pageOffset;

    public InkPageIndicator(Context context) {
        this(context, null);
    }

    public InkPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are dp turned into pixels; at density 2 a dot is 16 px wide and the gap 24 px.
        float density = context.getResources().getDisplayMetrics().density;
        dotDiameter = 8 * density;
        dotGap = 12 * density;
        unselectedPaint.setColor(0x80888888);
        selectedPaint.setColor(Color.DKGRAY);
    }

    public void setViewPager(ViewPager2 pager) {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        // The count is read only here, so a pager without an adapter gets no dots and onDraw
        // returns early.
        pageCount = adapter == null ? 0 : adapter.getItemCount();
        currentPage = pager.getCurrentItem();
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPage = position;
                // positionOffset grows from 0 towards 1 as the next page scrolls in; position is
                // the page on the left.
                pageOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                pageOffset = 0f;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 3 pages at density 2 the content is 3 × 16 + 2 × 24 = 96 px wide, plus padding;
        // resolveSize then fits it to the parent's limits.
        int width = (int) Math.ceil(pageCount * dotDiameter + Math.max(0, pageCount - 1) * dotGap)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(dotDiameter) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount == 0) {
            return;
        }
        float radius = dotDiameter / 2;
        float contentWidth = pageCount * dotDiameter + (pageCount - 1) * dotGap;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < pageCount; i++) {
            canvas.drawCircle(left + radius + i * (dotDiameter + dotGap), cy, radius, unselectedPaint);
        }
        // On page 1 halfway to page 2 (offset 0.5), the dark dot sits midway between dots 1 and 2.
        float selectedX = left + radius + (currentPage + pageOffset) * (dotDiameter + dotGap);
        canvas.drawCircle(selectedX, cy, radius, selectedPaint);
    }
}
