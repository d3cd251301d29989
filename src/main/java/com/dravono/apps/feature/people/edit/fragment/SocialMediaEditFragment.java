/*
 * Edits a profile's social media links through a form with one input per supported network and two
 * optional navigation buttons. Companion.newInstance stores the previous and next page labels as
 * arguments, and onViewCreated reads them to label or hide the buttons. It then fills the inputs
 * from the communicator's profile and posts a pass that attaches a text listener to every input.
 * Each text change runs onTextEdited, which rebuilds the link list from all fourteen inputs and
 * pushes a copied profile back through the communicator. The communicator must be assigned before
 * the view is created.
 */
package com.dravono.apps.feature.people.edit.fragment;

import com.dravono.apps.android.confex.R;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dravono.apps.core.ui.base.FragmentViewBindingDelegate;
import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import java.util.List;

import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.TuplesKt;
import com.dravono.apps.feature.people.databinding.FragmentEditSocialMediaBinding;
import net.pelvevik.androidcolocator.base.BaseListFragment;
import net.pelvevik.androidcolocator.base.ViewBindingExtensions;
import net.pelvevik.androidcolocator.editprofile.EditableProfile;
import net.pelvevik.androidcolocator.editprofile.ProfileCommunicator;
import net.pelvevik.androidcolocator.peopleedit.ResultCallbackHolder;
import net.pelvevik.androidcolocator.peopleedit.ResultListener;
import net.pelvevik.androidcolocator.social.SocialMediaLink;
import net.pelvevik.androidcolocator.social.SocialNetworkType;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.util.StringUtils;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import androidx.core.os.BundleKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import timber.log.Timber;

public final class SocialMediaEditFragment extends BaseListFragment implements ResultCallbackHolder {
    /**
     * getBinding reads the binding through this delegate, which builds it from the fragment's view
     * with SocialMediaEditBinder and uses bindingProperties[0] as the property descriptor.
     */
    private final FragmentViewBindingDelegate bindingDelegate = ViewBindingExtensions.viewBinding(this, SocialMediaEditBinder.INSTANCE);
    /**
     * Null until setCallback is called; both navigation clicks check it and do nothing while it is
     * null.
     */
    private ResultListener listener;
    /**
     * Assigned from outside; every profile read and write goes through it, so it must be set
     * before onViewCreated calls populateFields.
     */
    public ProfileCommunicator communicator;
    static final KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SocialMediaEditFragment.class), "binding", "getBinding()Lcom/dravono/apps/feature/people/databinding/FragmentEditSocialMediaBinding;"))};
    /**
     * Entry point for creating instances with their page arguments.
     */
    public static final SocialMediaEditFragment.Companion FACTORY = new SocialMediaEditFragment.Companion(null);

    @Override
    public void setCallback(ResultListener listener) {
        this.listener = listener;
    }

    public ResultListener getListener() {
        return this.listener;
    }

    /**
     * Throws an UninitializedPropertyAccessException instead of returning null when the field was
     * never assigned.
     */
    public final ProfileCommunicator getCommunicator() {
        ProfileCommunicator communicator = this.communicator;
        if (communicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("communicator");
            throw null;
        }

        return communicator;
    }

    // Applies the coloring to every input of the form and to both navigation buttons.
    @Override
    protected void onColoringChanged(Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.onColoringChanged(coloring);
        // getView() returns null when the fragment has no view, and then the input pass below is
        // skipped.
        View root = this.getView();
        ViewGroup group;
        if (root instanceof ViewGroup) {
            group = (ViewGroup) root;
        } else {
            group = null;
        }

        if (group != null) {
            // Walks all descendants, not only direct children, so inputs nested inside inner
            // layouts are colored too.
            for (View child : ViewExtensionsKt.getRecursiveChildren(group)) {
                EditText input;
                if (child instanceof EditText) {
                    input = (EditText) child;
                } else {
                    input = null;
                }

                if (input == null) {
                    continue;
                }

                ViewColoringKt.colorEditText(input, coloring);
            }
        }

        // Only these two buttons get the primary-color tint; the loop bound of 2 below matches
        // this array's length.
        ButtonUnderlined[] buttons = new ButtonUnderlined[]{this.getBinding().navNext, this.getBinding().navPrev};

        for (int index = 0; index < 2; ++index) {
            ViewColoringKt.tintTextView(buttons[index], coloring.getPrimaryColor());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_edit_social_media, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.fragment_edit_social_media, container, false)");
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // newInstance has already turned blank labels into null, so a missing or blank next page
        // hides the button. For example, newInstance("", "Work") leaves next_page as "Work" and
        // prev_page as null.
        final String nextPage = this.requireArguments().getString("next_page");
        this.getBinding().navNext.setText(nextPage);
        View navButton = this.getBinding().navNext;
        Intrinsics.checkNotNullExpressionValue(navButton, "binding.navNext");
        int visibility;
        // Hiding uses GONE, so the button takes up no space when there is no
        // next page.
        if (nextPage != null) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        navButton.setVisibility(visibility);
        // The click listener is set even when the button is GONE, but it cannot be clicked then.
        this.getBinding().navNext.setOnClickListener(clicked -> onNavNextClick(this, clicked));
        final String prevPage = this.requireArguments().getString("prev_page");
        this.getBinding().navPrev.setText(prevPage);
        navButton = this.getBinding().navPrev;
        Intrinsics.checkNotNullExpressionValue(navButton, "binding.navPrev");
        if (prevPage == null) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }

        navButton.setVisibility(visibility);
        this.getBinding().navPrev.setOnClickListener(clicked -> onNavPrevClick(this, clicked));
        // Inputs are filled before any text listener exists, so these setText calls do not trigger
        // saveLinks. The listener pass is then posted to this thread's queue, so it runs only
        // after this callback has returned.
        this.populateFields();
        (new Handler()).post(() -> attachTextListeners(view, this));
    }

    private final FragmentEditSocialMediaBinding getBinding() {
        return (FragmentEditSocialMediaBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    // Fills each input with the matching link of the profile.
    private final void populateFields() {
        // When the profile has no link list, the inputs keep whatever text the layout gives them.
        Iterable socialMedia = this.getCommunicator().getProfile().getSocialMedia();
        if (socialMedia != null) {
            for (SocialMediaLink it : (Iterable<SocialMediaLink>) socialMedia) {
                SocialNetworkType type = it.getType();
                EditText input;
                // If two links share a type, the later link overwrites the earlier one in the same
                // input.
                switch (type) {
                    case DRIBBBLE:
                        input = this.getBinding().dribbble;
                        break;
                    case FACEBOOK:
                        input = this.getBinding().facebook;
                        break;
                    case FLICKR:
                        input = this.getBinding().flickr;
                        break;
                    case FOURSQUARE:
                        input = this.getBinding().foursquare;
                        break;
                    case GITHUB:
                        input = this.getBinding().github;
                        break;
                    case INSTAGRAM:
                        input = this.getBinding().instagram;
                        break;
                    case LINKED_IN_PERSONAL:
                        input = this.getBinding().linkedin;
                        break;
                    case PINTEREST:
                        input = this.getBinding().pinterest;
                        break;
                    case SKYPE:
                        input = this.getBinding().skype;
                        break;
                    case SOUNDCLOUD:
                        input = this.getBinding().soundcloud;
                        break;
                    case TUMBLR:
                        input = this.getBinding().tumblr;
                        break;
                    case TWITTER:
                        input = this.getBinding().twitter;
                        break;
                    case VIMEO:
                        input = this.getBinding().vimeo;
                        break;
                    case YOUTUBE:
                        input = this.getBinding().youtube;
                        break;
                    default:
                        // A type with no matching input is logged and skipped instead of stopping
                        // the rest of the fill.
                        Timber.i(Intrinsics.stringPlus("Unsupported social network: ", it));
                        continue;
                }

                input.setText(it.getUrl());
            }
        }

    }

    /**
     * Static helper behind the next button's click lambda; it forwards to the listener's onRetry
     * when a listener is set.
     */
    private static final void onNavNextClick(SocialMediaEditFragment fragment, View clicked) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ResultListener listener = fragment.getListener();
        if (listener != null) {
            listener.onRetry();
        }

    }

    /**
     * Same pattern for the previous button, forwarding to the listener's onClose.
     */
    private static final void onNavPrevClick(SocialMediaEditFragment fragment, View clicked) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ResultListener listener = fragment.getListener();
        if (listener != null) {
            listener.onClose();
        }

    }

    // Registers a text listener on every input so that edits are saved back to the profile.
    private static final void attachTextListeners(View root, SocialMediaEditFragment fragment) {
        // Runs later from the posted Handler message, using the root view captured in
        // onViewCreated.
        Intrinsics.checkNotNullParameter(root, "$view");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ViewGroup group;
        if (root instanceof ViewGroup) {
            group = (ViewGroup) root;
        } else {
            group = null;
        }

        if (group != null) {
            for (View child : ViewExtensionsKt.getRecursiveChildren(group)) {
                EditText input;
                if (child instanceof EditText) {
                    input = (EditText) child;
                } else {
                    input = null;
                }

                if (input == null) {
                    continue;
                }

                // Each input gets its own TextChangeHandler, and all of them point at the same
                // fragment, so an edit to any one input saves every input.
                ViewExtensionsKt.afterTextChanged(input, 1000L, new TextChangeHandler(fragment));
            }
        }
    }

    // Builds a link for each filled input and pushes the updated profile.
    private final void saveLinks() {
        // Has one slot per network in a fixed order; a slot stays null when its input has no
        // usable text.
        SocialMediaLink[] links = new SocialMediaLink[14];

        CharSequence dribbble = this.getBinding().dribbble.getTextWithoutPrefix();
        // nullIfBlank turns whitespace-only text into null, so an input holding only spaces
        // produces no link. Each block below repeats this for its own network.
        CharSequence dribbbleLink = dribbble != null ? StringUtils.nullIfBlank(dribbble) : null;
        links[0] = dribbbleLink != null ? new SocialMediaLink(dribbbleLink.toString(), SocialNetworkType.DRIBBBLE) : null;

        CharSequence facebook = this.getBinding().facebook.getTextWithoutPrefix();
        CharSequence facebookLink = facebook != null ? StringUtils.nullIfBlank(facebook) : null;
        links[1] = facebookLink != null ? new SocialMediaLink(facebookLink.toString(), SocialNetworkType.FACEBOOK) : null;

        CharSequence flickr = this.getBinding().flickr.getTextWithoutPrefix();
        CharSequence flickrLink = flickr != null ? StringUtils.nullIfBlank(flickr) : null;
        links[2] = flickrLink != null ? new SocialMediaLink(flickrLink.toString(), SocialNetworkType.FLICKR) : null;

        CharSequence foursquare = this.getBinding().foursquare.getTextWithoutPrefix();
        CharSequence foursquareLink = foursquare != null ? StringUtils.nullIfBlank(foursquare) : null;
        links[3] = foursquareLink != null ? new SocialMediaLink(foursquareLink.toString(), SocialNetworkType.FOURSQUARE) : null;

        CharSequence github = this.getBinding().github.getTextWithoutPrefix();
        CharSequence githubLink = github != null ? StringUtils.nullIfBlank(github) : null;
        links[4] = githubLink != null ? new SocialMediaLink(githubLink.toString(), SocialNetworkType.GITHUB) : null;

        CharSequence instagram = this.getBinding().instagram.getTextWithoutPrefix();
        CharSequence instagramLink = instagram != null ? StringUtils.nullIfBlank(instagram) : null;
        links[5] = instagramLink != null ? new SocialMediaLink(instagramLink.toString(), SocialNetworkType.INSTAGRAM) : null;

        CharSequence linkedIn = this.getBinding().linkedin.getTextWithoutPrefix();
        CharSequence linkedInLink = linkedIn != null ? StringUtils.nullIfBlank(linkedIn) : null;
        links[6] = linkedInLink != null ? new SocialMediaLink(linkedInLink.toString(), SocialNetworkType.LINKED_IN_PERSONAL) : null;

        CharSequence pinterest = this.getBinding().pinterest.getTextWithoutPrefix();
        CharSequence pinterestLink = pinterest != null ? StringUtils.nullIfBlank(pinterest) : null;
        links[7] = pinterestLink != null ? new SocialMediaLink(pinterestLink.toString(), SocialNetworkType.PINTEREST) : null;

        CharSequence skype = this.getBinding().skype.getTextWithoutPrefix();
        CharSequence skypeLink = skype != null ? StringUtils.nullIfBlank(skype) : null;
        links[8] = skypeLink != null ? new SocialMediaLink(skypeLink.toString(), SocialNetworkType.SKYPE) : null;

        CharSequence soundcloud = this.getBinding().soundcloud.getTextWithoutPrefix();
        CharSequence soundcloudLink = soundcloud != null ? StringUtils.nullIfBlank(soundcloud) : null;
        links[9] = soundcloudLink != null ? new SocialMediaLink(soundcloudLink.toString(), SocialNetworkType.SOUNDCLOUD) : null;

        CharSequence tumblr = this.getBinding().tumblr.getTextWithoutPrefix();
        CharSequence tumblrLink = tumblr != null ? StringUtils.nullIfBlank(tumblr) : null;
        links[10] = tumblrLink != null ? new SocialMediaLink(tumblrLink.toString(), SocialNetworkType.TUMBLR) : null;

        CharSequence twitter = this.getBinding().twitter.getTextWithoutPrefix();
        CharSequence twitterLink = twitter != null ? StringUtils.nullIfBlank(twitter) : null;
        links[11] = twitterLink != null ? new SocialMediaLink(twitterLink.toString(), SocialNetworkType.TWITTER) : null;

        CharSequence vimeo = this.getBinding().vimeo.getTextWithoutPrefix();
        CharSequence vimeoLink = vimeo != null ? StringUtils.nullIfBlank(vimeo) : null;
        links[12] = vimeoLink != null ? new SocialMediaLink(vimeoLink.toString(), SocialNetworkType.VIMEO) : null;

        CharSequence youtube = this.getBinding().youtube.getTextWithoutPrefix();
        CharSequence youtubeLink = youtube != null ? StringUtils.nullIfBlank(youtube) : null;
        links[13] = youtubeLink != null ? new SocialMediaLink(youtubeLink.toString(), SocialNetworkType.YOUTUBE) : null;

        // listOfNotNull drops the null slots and keeps the array order. For example, if only
        // github and twitter are filled, the list holds two links with github first.
        List filledLinks = CollectionsKt.listOfNotNull(links);
        // Copies the communicator's current profile and passes the filled list, run through
        // nullIfEmptyCollection, as one argument; every other explicit argument is null.
        EditableProfile updatedProfile = EditableProfile.copy$default(this.getCommunicator().getProfile(), null, null, null, null, null, null, null, StringUtils.nullIfEmptyCollection(filledLinks), null, null, null, null, null, null, 16255, null);
        // The rebuilt profile goes back through the communicator, so the next read of getProfile() sees
        // these links.
        this.getCommunicator().pushProfile(updatedProfile);
    }

    /**
     * TextChangeHandler calls this, so every reported text change runs a full saveLinks.
     */
    public static final void onTextEdited(SocialMediaEditFragment fragment) {
        fragment.saveLinks();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes the marker only to reach the private constructor; FACTORY passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Blank labels are stored as null, so onViewCreated hides the matching button.
         */
        public final SocialMediaEditFragment newInstance(String prevPage, String nextPage) {
            SocialMediaEditFragment fragment = new SocialMediaEditFragment();
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("prev_page", StringUtils.nullIfBlank(prevPage)), TuplesKt.to("next_page", StringUtils.nullIfBlank(nextPage))));
            return fragment;
        }
    }
}
