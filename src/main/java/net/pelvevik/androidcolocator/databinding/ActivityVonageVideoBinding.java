/*
 * Holds typed references to the views of the video call layout, found once from an inflated root.
 * inflate always inflates without attaching, adds the root to the parent afterwards when asked,
 * and then hands it to bind. bind looks up each required child by id, wraps the included app bar
 * and the two banners in their own bindings, and throws naming the first id it cannot find. The
 * root itself doubles as the container field.
 */
package net.pelvevik.androidcolocator.databinding;

import com.dravono.apps.android.confex.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds activity_vonage_video: the call's background, the video container, the app bar, the two
 * notices and the call controls.
 */
public final class ActivityVonageVideoBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same view as container.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding of the included app bar layout, not the raw view.
   */
  @NonNull
  public final IncludeAppBarBinding appBarLayoutIncluded;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FloatingActionButton endButton;

  @NonNull
  public final FloatingActionButton moreButton;

  @NonNull
  public final FloatingActionButton muteButton;

  /**
   * The same banner binding type is used twice, here and for reconnectingMessage, one for each
   * include id.
   */
  @NonNull
  public final IncludeCallBannerBinding notSupportedMessage;

  @NonNull
  public final FloatingActionButton primaryFab;

  @NonNull
  public final IncludeCallBannerBinding reconnectingMessage;

  /**
   * Kept as a plain View, so a view of any type under this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final FloatingActionButton tertiaryFab;

  /**
   * Looked up under the id video_container, unlike the camelCase ids of the other views.
   */
  @NonNull
  public final FrameLayout videoContainer;

  private ActivityVonageVideoBinding(@NonNull FrameLayout rootView, @NonNull IncludeAppBarBinding appBarLayoutIncluded,
      @NonNull ImageView backgroundImage, @NonNull FrameLayout container, @NonNull FloatingActionButton endButton,
      @NonNull FloatingActionButton moreButton, @NonNull FloatingActionButton muteButton,
      @NonNull IncludeCallBannerBinding notSupportedMessage, @NonNull FloatingActionButton primaryFab,
      @NonNull IncludeCallBannerBinding reconnectingMessage, @NonNull View separator,
      @NonNull FloatingActionButton tertiaryFab, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.appBarLayoutIncluded = appBarLayoutIncluded;
    this.backgroundImage = backgroundImage;
    this.container = container;
    this.endButton = endButton;
    this.moreButton = moreButton;
    this.muteButton = muteButton;
    this.notSupportedMessage = notSupportedMessage;
    this.primaryFab = primaryFab;
    this.reconnectingMessage = reconnectingMessage;
    this.separator = separator;
    this.tertiaryFab = tertiaryFab;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVonageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from XML are not resolved against
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVonageVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false and then added by hand when attachToParent
    // is set, so parent must be non-null in that case or addView throws.
    View root = inflater.inflate(R.layout.activity_vonage_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVonageVideoBinding bind(@NonNull View rootView) {
    // The lookups stop at the first missing view, whose id the exception names.
    int id;
    missingId: {
      id = R.id.appBarLayoutIncluded;
      View appBarLayoutIncluded = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutIncluded == null) {
        break missingId;
      }
      IncludeAppBarBinding binding_appBarLayoutIncluded = IncludeAppBarBinding.bind(appBarLayoutIncluded);

      id = R.id.backgroundImage;
      // findChildViewById searches the root's descendants, so these views need not be direct
      // children.
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // container is the root cast rather than a lookup, so it needs no check, and a layout with a
      // different root type throws ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.endButton;
      FloatingActionButton endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.moreButton;
      FloatingActionButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.muteButton;
      FloatingActionButton muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.notSupportedMessage;
      // The include is found as a plain View and wrapped in IncludeCallBannerBinding;
      // reconnectingMessage repeats this for the second banner.
      View notSupportedMessage = ViewBindings.findChildViewById(rootView, id);
      if (notSupportedMessage == null) {
        break missingId;
      }
      IncludeCallBannerBinding binding_notSupportedMessage = IncludeCallBannerBinding.bind(notSupportedMessage);

      id = R.id.primaryFab;
      FloatingActionButton primaryFab = ViewBindings.findChildViewById(rootView, id);
      if (primaryFab == null) {
        break missingId;
      }

      id = R.id.reconnectingMessage;
      View reconnectingMessage = ViewBindings.findChildViewById(rootView, id);
      if (reconnectingMessage == null) {
        break missingId;
      }
      IncludeCallBannerBinding binding_reconnectingMessage = IncludeCallBannerBinding.bind(reconnectingMessage);

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tertiaryFab;
      FloatingActionButton tertiaryFab = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryFab == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their views.
      return new ActivityVonageVideoBinding((FrameLayout) rootView, binding_appBarLayoutIncluded, backgroundImage,
          container, endButton, moreButton, muteButton, binding_notSupportedMessage, primaryFab,
          binding_reconnectingMessage, separator, tertiaryFab, videoContainer);
    }
    // getResourceName turns the id into its full resource name for the message, in the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
