/*
 * Holds typed references to the sixteen views of the fragment_edit_social_media layout: fourteen
 * SwapEditText fields, one per named network, plus the navNext and navPrev ButtonUnderlined
 * controls. The inflate overloads inflate the layout and hand it to bind. bind resolves all
 * sixteen ids in a fixed order. It returns a binding whose public fields are guaranteed non-null,
 * or throws NullPointerException naming the first id it could not find. No state beyond these view
 * references and the root is kept.
 */
package com.dravono.apps.feature.people.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.widget.ButtonUnderlined;
import com.dravono.apps.core.ui.widget.SwapEditText;

/**
 * View binding of fragment_edit_social_media.
 */
public final class FragmentEditSocialMediaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Each of the fourteen network fields is a SwapEditText, so the layout must use that class for
   * every one of them; a plain EditText under one of these ids fails the cast in bind.
   */
  @NonNull
  public final SwapEditText dribbble;

  @NonNull
  public final SwapEditText facebook;

  @NonNull
  public final SwapEditText flickr;

  @NonNull
  public final SwapEditText foursquare;

  @NonNull
  public final SwapEditText github;

  @NonNull
  public final SwapEditText instagram;

  @NonNull
  public final SwapEditText linkedin;

  /**
   * The navigation buttons use the same ids, navNext and navPrev, as in fragment_edit_contact, so
   * code driving page navigation can treat both screens' buttons alike by field name.
   */
  @NonNull
  public final ButtonUnderlined navNext;

  @NonNull
  public final ButtonUnderlined navPrev;

  @NonNull
  public final SwapEditText pinterest;

  @NonNull
  public final SwapEditText skype;

  @NonNull
  public final SwapEditText soundcloud;

  @NonNull
  public final SwapEditText tumblr;

  @NonNull
  public final SwapEditText twitter;

  @NonNull
  public final SwapEditText vimeo;

  @NonNull
  public final SwapEditText youtube;

  /**
   * Private, and reached only from bind after all sixteen lookups have returned non-null views.
   */
  private FragmentEditSocialMediaBinding(@NonNull View rootView, @NonNull SwapEditText dribbble, @NonNull SwapEditText facebook, @NonNull SwapEditText flickr, @NonNull SwapEditText foursquare, @NonNull SwapEditText github, @NonNull SwapEditText instagram, @NonNull SwapEditText linkedin, @NonNull ButtonUnderlined navNext, @NonNull ButtonUnderlined navPrev, @NonNull SwapEditText pinterest, @NonNull SwapEditText skype, @NonNull SwapEditText soundcloud, @NonNull SwapEditText tumblr, @NonNull SwapEditText twitter, @NonNull SwapEditText vimeo, @NonNull SwapEditText youtube) {
    this.rootView = rootView;
    this.dribbble = dribbble;
    this.facebook = facebook;
    this.flickr = flickr;
    this.foursquare = foursquare;
    this.github = github;
    this.instagram = instagram;
    this.linkedin = linkedin;
    this.navNext = navNext;
    this.navPrev = navPrev;
    this.pinterest = pinterest;
    this.skype = skype;
    this.soundcloud = soundcloud;
    this.tumblr = tumblr;
    this.twitter = twitter;
    this.vimeo = vimeo;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditSocialMediaBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditSocialMediaBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attaching happens only through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditSocialMediaBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when the block is left by break, id still
    // identifies the view that failed.
    missingId: {
      id = R.id.dribbble;
      SwapEditText dribbble = ViewBindings.findChildViewById(rootView, id);
      if (dribbble == null) {
        break missingId;
      }
      id = R.id.facebook;
      SwapEditText facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }
      id = R.id.flickr;
      SwapEditText flickr = ViewBindings.findChildViewById(rootView, id);
      if (flickr == null) {
        break missingId;
      }
      id = R.id.foursquare;
      SwapEditText foursquare = ViewBindings.findChildViewById(rootView, id);
      if (foursquare == null) {
        break missingId;
      }
      id = R.id.github;
      SwapEditText github = ViewBindings.findChildViewById(rootView, id);
      if (github == null) {
        break missingId;
      }
      id = R.id.instagram;
      SwapEditText instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }
      id = R.id.linkedin;
      SwapEditText linkedin = ViewBindings.findChildViewById(rootView, id);
      if (linkedin == null) {
        break missingId;
      }
      // navNext and navPrev are checked between linkedin and pinterest, so a missing navNext is
      // reported ahead of a missing pinterest or any field after it.
      id = R.id.navNext;
      ButtonUnderlined navNext = ViewBindings.findChildViewById(rootView, id);
      if (navNext == null) {
        break missingId;
      }
      id = R.id.navPrev;
      ButtonUnderlined navPrev = ViewBindings.findChildViewById(rootView, id);
      if (navPrev == null) {
        break missingId;
      }
      id = R.id.pinterest;
      SwapEditText pinterest = ViewBindings.findChildViewById(rootView, id);
      if (pinterest == null) {
        break missingId;
      }
      id = R.id.skype;
      SwapEditText skype = ViewBindings.findChildViewById(rootView, id);
      if (skype == null) {
        break missingId;
      }
      id = R.id.soundcloud;
      SwapEditText soundcloud = ViewBindings.findChildViewById(rootView, id);
      if (soundcloud == null) {
        break missingId;
      }
      id = R.id.tumblr;
      SwapEditText tumblr = ViewBindings.findChildViewById(rootView, id);
      if (tumblr == null) {
        break missingId;
      }
      id = R.id.twitter;
      SwapEditText twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }
      id = R.id.vimeo;
      SwapEditText vimeo = ViewBindings.findChildViewById(rootView, id);
      if (vimeo == null) {
        break missingId;
      }
      id = R.id.youtube;
      SwapEditText youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }
      return new FragmentEditSocialMediaBinding(rootView, dribbble, facebook, flickr, foursquare, github, instagram, linkedin, navNext, navPrev, pinterest, skype, soundcloud, tumblr, twitter, vimeo, youtube);
    }
    // Example: with every view present except vimeo, fourteen lookups succeed, the fifteenth
    // breaks, and the message names the vimeo resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

