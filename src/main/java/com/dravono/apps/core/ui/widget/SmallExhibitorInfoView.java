/*
 * Shows an exhibitor as a compact row with the name, an optional type and booth, and a photo, with
 * an initial letter as its placeholder. The constructor looks up the child views once after
 * inflation. bind fills them in, and applyColors recolors only the name and the initial.
 */
package com.dravono.apps.core.ui.widget;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class SmallExhibitorInfoView extends FrameLayout {

  private final TextView initialsView;
  private final ImageView photoView;
  private final TextView nameView;
  private final TextView boothView;
  private final TextView typeView;

  public SmallExhibitorInfoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    ViewExtensionsKt.inflate(this, R.layout.small_exhibitor_info, true);
    initialsView = findViewById(R.id.exhibitorInitials);
    photoView = findViewById(R.id.exhibitorPhoto);
    nameView = findViewById(R.id.exhibitorName);
    boothView = findViewById(R.id.exhibitorBooth);
    typeView = findViewById(R.id.exhibitorType);
  }

  public final void bind(String name, String type, String booth,
      String photoUrl) {
    // A name is required, and a null name throws here before any view changes.
    Intrinsics.checkNotNullParameter(name, "name");
    // This is the same view as initialsView, looked up again by id.
    TextView iconPlaceholder = findViewById(R.id.exhibitorInitials);
    Intrinsics.checkNotNullExpressionValue(iconPlaceholder, "iconPlaceholder");
    // The placeholder shows only when there is no URL, and
    // any non-null URL hides it, even an empty one.
    iconPlaceholder.setVisibility(photoUrl == null ? View.VISIBLE : View.GONE);
    // Takes the first character of the name, so "Acme" gives "A"; first throws on an empty string,
    // so the name must not be empty.
    initialsView.setText(String.valueOf(StringsKt.first(name)));
    TextView typeView = this.typeView;
    Intrinsics.checkNotNullExpressionValue(typeView, "typeView");
    ViewExtensionsKt.setTextOrHide(typeView, type);
    TextView boothView = this.boothView;
    Intrinsics.checkNotNullExpressionValue(boothView, "boothView");
    ViewExtensionsKt.setTextOrHide(boothView, booth);
    ImageView photoView = this.photoView;
    Intrinsics.checkNotNullExpressionValue(photoView, "photoView");
    // Loads the photo with no extra options and an empty list of transformations, and passes a
    // null URL straight to the loader.
    ImageLoaderKt.loadOptimizedImage(photoView, photoUrl, null, null, kotlin.collections.CollectionsKt.emptyList());
    nameView.setText(name);
  }

  /**
   * Type and booth are not recolored and keep the colors from the layout.
   */
  public final void applyColors(Coloring coloring) {
    Intrinsics.checkNotNullParameter(coloring, "coloring");
    nameView.setTextColor(coloring.getTextColor());
    initialsView.setTextColor(coloring.getSecondaryColor());
  }
}
