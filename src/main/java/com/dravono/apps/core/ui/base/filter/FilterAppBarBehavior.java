package com.dravono.apps.core.ui.base.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.dravono.apps.android.confex.R;

/**
 * App bar behavior that does not take part in nested scrolls started by the filter list.
 */
public final class FilterAppBarBehavior extends AppBarLayout.Behavior {

  private boolean scrollBlocked;

  public FilterAppBarBehavior() {
    // Mask 3 sets both bits (1 | 2), so context and attrs are both passed as null.
    this(null, null, 3, null);
  }

  public FilterAppBarBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  // Each bit set in mask replaces the matching argument with null.
  public FilterAppBarBehavior(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : context, (mask & 2) != 0 ? null : attrs);
  }

  @Override
  public boolean onStartNestedScroll(
    CoordinatorLayout parent,
    AppBarLayout child,
    View directTargetChild,
    View target,
    int nestedScrollAxes,
    int type) {
    Intrinsics.checkNotNullParameter((Object)parent, "parent");
    Intrinsics.checkNotNullParameter((Object)child, "child");
    Intrinsics.checkNotNullParameter((Object)directTargetChild, "directTargetChild");
    Intrinsics.checkNotNullParameter((Object)target, "target");
    // The flag is true for a nested scroll whose target is the filter list. Only other scrolls
    // reach the superclass, and the flag is kept for onInterceptTouchEvent.
    this.scrollBlocked = target.getId() == R.id.filterList;
    return !this.scrollBlocked && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
  }

  @Override
  public boolean onInterceptTouchEvent(
    CoordinatorLayout parent,
    AppBarLayout child,
    MotionEvent ev) {
    Intrinsics.checkNotNullParameter((Object)parent, "parent");
    Intrinsics.checkNotNullParameter((Object)child, "child");
    Intrinsics.checkNotNullParameter((Object)ev, "ev");
    // 3 is MotionEvent.ACTION_CANCEL. A cancelled gesture clears the flag, so the next touch may
    // be intercepted again.
    if (ev.getActionMasked() == 3) {
      this.scrollBlocked = false;
    }
    // Touches are intercepted only while the flag is false, that is after a nested scroll not
    // started by the filter list or after a cancel.
    return !this.scrollBlocked && super.onInterceptTouchEvent(parent, child, ev);
  }
}
