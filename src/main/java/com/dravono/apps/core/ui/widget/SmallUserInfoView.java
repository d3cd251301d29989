/*
 * Shows a person as a compact card with a photo or an initial placeholder, the name, a company
 * line, the position and an online dot. bind takes the raw values, and bindPerson maps a Person
 * onto it, passing the company as the subtitle. applyColors recolors the three text lines.
 */
package com.dravono.apps.core.ui.widget;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class SmallUserInfoView extends FrameLayout {

  private final TextView placeholderView;
  private final CircleImageView photoView;
  private final TextView nameView;
  private final TextView companyView;
  private final TextView positionView;
  private final ImageView onlineIndicatorView;
  public SmallUserInfoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    ViewExtensionsKt.inflate(this, R.layout.small_user_info, true);
    placeholderView = findViewById(R.id.placeholderView);
    photoView = findViewById(R.id.photoView);
    nameView = findViewById(R.id.exhibitorName);
    companyView = findViewById(R.id.companyView);
    positionView = findViewById(R.id.positionView);
    onlineIndicatorView = findViewById(R.id.onlineIndicator);
  }

  public final void bind(CharSequence name, String photoUrl, CharSequence subtitle, CharSequence position, boolean isOnline) {
    Intrinsics.checkNotNullParameter(name, "name");
    // An empty name gives the placeholder "" instead of letting first throw, while "Ola" gives
    // "O".
    placeholderView.setText(name.length() == 0 ? "" : String.valueOf(StringsKt.first(name)));
    TextView placeholderView = this.placeholderView;
    Intrinsics.checkNotNullExpressionValue(placeholderView, "placeholderView");
    // Any non-null URL hides the placeholder, even an empty one, so the initial shows only when no
    // URL is given.
    placeholderView.setVisibility(photoUrl == null ? View.VISIBLE : View.GONE);
    CircleImageView photoView = this.photoView;
    Intrinsics.checkNotNullExpressionValue(photoView, "photoView");
    // Loads the photo with no extra options and no transformations; a null URL is handed to the
    // loader as is.
    ImageLoaderKt.loadOptimizedImage(photoView, photoUrl, null, null, kotlin.collections.CollectionsKt.emptyList());
    nameView.setText(name);
    // The subtitle goes into companyView, which is where bindPerson puts the person's company.
    companyView.setText(subtitle);
    positionView.setText(position);
    ImageView onlineIndicatorView = this.onlineIndicatorView;
    Intrinsics.checkNotNullExpressionValue(onlineIndicatorView, "onlineIndicatorView");
    // GONE rather than INVISIBLE, so an offline user's indicator takes up no space.
    onlineIndicatorView.setVisibility(isOnline ? View.VISIBLE : View.GONE);
  }

  public final void bindPerson(Person person) {
    Intrinsics.checkNotNullParameter(person, "person");
    bind(person.getName(), person.getImage(), person.getCompany(), person.getPosition(), person.isOnline());
  }

  /**
   * The placeholder initial and the online indicator are not recolored and keep the colors from
   * the layout.
   */
  public final void applyColors(Coloring coloring) {
    Intrinsics.checkNotNullParameter(coloring, "coloring");
    TextView[] textViews = {nameView, companyView, positionView};
    for (TextView textView : textViews) {
      textView.setTextColor(coloring.getTextColor());
    }
  }
}
