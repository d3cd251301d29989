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

import net.pelvevik.androidcolocator.ui.c0;
import kotlin.TuplesKt;
import net.pelvevik.androidcolocator.gc.f;
import net.pelvevik.androidcolocator.editprofile.q;
import net.pelvevik.androidcolocator.base.n;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import androidx.core.os.BundleKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import timber.log.Timber;

/**
 * Form for editing a profile's social media links. It is built with newInstance, and the host must
 * assign communicator before the view is created.
 */
public final class SocialMediaEditFragment extends n implements net.pelvevik.androidcolocator.lf.j {
    private final FragmentViewBindingDelegate bindingDelegate = net.pelvevik.androidcolocator.mc.s.a(this, BindingFunction.INSTANCE);
    private net.pelvevik.androidcolocator.lf.k listener;
    public net.pelvevik.androidcolocator.kf.d communicator;
    /**
     * getBinding reads slot 0 of this array, so the binding property must stay first.
     */
    static final KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SocialMediaEditFragment.class), "binding", "getBinding()Lcom/dravono/apps/feature/people/databinding/FragmentEditSocialMediaBinding;"))};
    public static final SocialMediaEditFragment.Companion FACTORY = new SocialMediaEditFragment.Companion(null);

    @Override
    public void E1(net.pelvevik.androidcolocator.lf.k listener) {
        this.listener = listener;
    }

    public net.pelvevik.androidcolocator.lf.k getListener() {
        return this.listener;
    }

    public final net.pelvevik.androidcolocator.kf.d getCommunicator() {
        net.pelvevik.androidcolocator.kf.d communicator = this.communicator;
        // An unassigned communicator fails here instead of returning null. populateFields and
        // saveLinks both depend on it.
        if (communicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("communicator");
            throw null;
        }

        return communicator;
    }

    // Applies the coloring to every input of the form and to both navigation buttons.
    @Override
    protected void Z1(net.pelvevik.androidcolocator.lc.a coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.Z1(coloring);
        View root = this.getView();
        ViewGroup group;
        if (root instanceof ViewGroup) {
            group = (ViewGroup) root;
        } else {
            group = null;
        }

        if (group != null) {
            for (View child : c0.K(group)) {
                EditText input;
                if (child instanceof EditText) {
                    input = (EditText) child;
                } else {
                    input = null;
                }

                if (input == null) {
                    continue;
                }

                net.pelvevik.androidcolocator.bd.d.b(input, coloring);
            }
        }

        // Slot 0 is the next button and slot 1 is the previous button. The loop bound of 2 must
        // match this array's length.
        ButtonUnderlined[] buttons = new ButtonUnderlined[]{this.getBinding().i, this.getBinding().j};

        for (int index = 0; index < 2; ++index) {
            net.pelvevik.androidcolocator.bd.d.h(buttons[index], coloring.d());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_edit_social_media, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.fragment_edit_social_media, container, false)");
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The key must match the one written by newInstance. Without it the button shows no label
        // and stays hidden.
        final String nextPage = this.requireArguments().getString("next_page");
        this.getBinding().i.setText(nextPage);
        View navButton = this.getBinding().i;
        Intrinsics.checkNotNullExpressionValue(navButton, "binding.navNext");
        int visibility;
        // 0 is View.VISIBLE and 8 is View.GONE, so the button takes up no space when there is no
        // next page.
        if (nextPage != null) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        navButton.setVisibility(visibility);
        this.getBinding().i.setOnClickListener(clicked -> onNavNextClick(this, clicked));
        final String prevPage = this.requireArguments().getString("prev_page");
        this.getBinding().j.setText(prevPage);
        navButton = this.getBinding().j;
        Intrinsics.checkNotNullExpressionValue(navButton, "binding.navPrev");
        // Same rule as the next button. With no previous page, the button is GONE.
        if (prevPage == null) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        navButton.setVisibility(visibility);
        this.getBinding().j.setOnClickListener(clicked -> onNavPrevClick(this, clicked));
        // The fields are filled before any text listener exists, so loading the profile does not
        // count as an edit and does not write back. Listeners are attached only on a later turn of
        // the main loop.
        this.populateFields();
        (new Handler()).post(() -> attachTextListeners(view, this));
    }

    private final net.pelvevik.androidcolocator.jf.k getBinding() {
        return (net.pelvevik.androidcolocator.jf.k) this.bindingDelegate.c(this, bindingProperties[0]);
    }

    // Fills each input with the matching link of the profile.
    private final void populateFields() {
        // With a null list, every input keeps its inflated text.
        Iterable socialMedia = this.getCommunicator().a().n();
        if (socialMedia != null) {
            // If the list holds two links of the same type, the later one's text replaces the
            // earlier one's.
            for (net.pelvevik.androidcolocator.gc.b it : (Iterable<net.pelvevik.androidcolocator.gc.b>) socialMedia) {
                f type = it.b();
                EditText input;
                switch (type) {
                    case DRIBBBLE:
                        input = this.getBinding().b_3;
                        break;
                    case FACEBOOK:
                        input = this.getBinding().c_4;
                        break;
                    case FLICKR:
                        input = this.getBinding().d;
                        break;
                    case FOURSQUARE:
                        input = this.getBinding().e;
                        break;
                    case GITHUB:
                        input = this.getBinding().f_3;
                        break;
                    case INSTAGRAM:
                        input = this.getBinding().g;
                        break;
                    case LINKED_IN_PERSONAL:
                        input = this.getBinding().h;
                        break;
                    case PINTEREST:
                        input = this.getBinding().k;
                        break;
                    case SKYPE:
                        input = this.getBinding().l;
                        break;
                    case SOUNDCLOUD:
                        input = this.getBinding().m;
                        break;
                    case TUMBLR:
                        input = this.getBinding().n;
                        break;
                    case TWITTER:
                        input = this.getBinding().o;
                        break;
                    case VIMEO:
                        input = this.getBinding().p;
                        break;
                    case YOUTUBE:
                        input = this.getBinding().q;
                        break;
                    default:
                        // Unsupported types are logged and skipped, so that link is never shown.
                        // saveLinks also never rebuilds it from an input.
                        Timber.b(Intrinsics.stringPlus("Unsupported social network: ", it));
                        continue;
                }

                // Setting text here is harmless only because the text listeners are not attached
                // yet.
                input.setText(it.a());
            }
        }

    }

    private static final void onNavNextClick(SocialMediaEditFragment fragment, View clicked) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        net.pelvevik.androidcolocator.lf.k listener = fragment.getListener();
        if (listener != null) {
            listener.B();
        }

    }

    private static final void onNavPrevClick(SocialMediaEditFragment fragment, View clicked) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        net.pelvevik.androidcolocator.lf.k listener = fragment.getListener();
        if (listener != null) {
            listener.l();
        }

    }

    // Registers a text listener on every input so that edits are saved back to the profile.
    private static final void attachTextListeners(View root, SocialMediaEditFragment fragment) {
        Intrinsics.checkNotNullParameter(root, "$view");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ViewGroup group;
        if (root instanceof ViewGroup) {
            group = (ViewGroup) root;
        } else {
            group = null;
        }

        if (group != null) {
            for (View child : c0.K(group)) {
                EditText input;
                if (child instanceof EditText) {
                    input = (EditText) child;
                } else {
                    input = null;
                }

                if (input == null) {
                    continue;
                }

                c0.i(input, 1000L, new TextChangeHandler(fragment));
            }
        }
    }

    // Builds a link for each filled input and pushes the updated profile.
    private final void saveLinks() {
        // One slot per input, in the same order as the types in populateFields. An input whose
        // text is null leaves its slot null.
        net.pelvevik.androidcolocator.gc.b[] links = new net.pelvevik.androidcolocator.gc.b[14];

        CharSequence dribbble = this.getBinding().b_3.getTextWithoutPrefix();
        CharSequence dribbbleLink = dribbble != null ? net.pelvevik.androidcolocator.bb.l.e(dribbble) : null;
        links[0] = dribbbleLink != null ? new net.pelvevik.androidcolocator.gc.b(dribbbleLink.toString(), f.DRIBBBLE) : null;

        CharSequence facebook = this.getBinding().c_4.getTextWithoutPrefix();
        CharSequence facebookLink = facebook != null ? net.pelvevik.androidcolocator.bb.l.e(facebook) : null;
        links[1] = facebookLink != null ? new net.pelvevik.androidcolocator.gc.b(facebookLink.toString(), f.FACEBOOK) : null;

        CharSequence flickr = this.getBinding().d.getTextWithoutPrefix();
        CharSequence flickrLink = flickr != null ? net.pelvevik.androidcolocator.bb.l.e(flickr) : null;
        links[2] = flickrLink != null ? new net.pelvevik.androidcolocator.gc.b(flickrLink.toString(), f.FLICKR) : null;

        CharSequence foursquare = this.getBinding().e.getTextWithoutPrefix();
        CharSequence foursquareLink = foursquare != null ? net.pelvevik.androidcolocator.bb.l.e(foursquare) : null;
        links[3] = foursquareLink != null ? new net.pelvevik.androidcolocator.gc.b(foursquareLink.toString(), f.FOURSQUARE) : null;

        CharSequence github = this.getBinding().f_3.getTextWithoutPrefix();
        CharSequence githubLink = github != null ? net.pelvevik.androidcolocator.bb.l.e(github) : null;
        links[4] = githubLink != null ? new net.pelvevik.androidcolocator.gc.b(githubLink.toString(), f.GITHUB) : null;

        CharSequence instagram = this.getBinding().g.getTextWithoutPrefix();
        CharSequence instagramLink = instagram != null ? net.pelvevik.androidcolocator.bb.l.e(instagram) : null;
        links[5] = instagramLink != null ? new net.pelvevik.androidcolocator.gc.b(instagramLink.toString(), f.INSTAGRAM) : null;

        CharSequence linkedIn = this.getBinding().h.getTextWithoutPrefix();
        CharSequence linkedInLink = linkedIn != null ? net.pelvevik.androidcolocator.bb.l.e(linkedIn) : null;
        links[6] = linkedInLink != null ? new net.pelvevik.androidcolocator.gc.b(linkedInLink.toString(), f.LINKED_IN_PERSONAL) : null;

        CharSequence pinterest = this.getBinding().k.getTextWithoutPrefix();
        CharSequence pinterestLink = pinterest != null ? net.pelvevik.androidcolocator.bb.l.e(pinterest) : null;
        links[7] = pinterestLink != null ? new net.pelvevik.androidcolocator.gc.b(pinterestLink.toString(), f.PINTEREST) : null;

        CharSequence skype = this.getBinding().l.getTextWithoutPrefix();
        CharSequence skypeLink = skype != null ? net.pelvevik.androidcolocator.bb.l.e(skype) : null;
        links[8] = skypeLink != null ? new net.pelvevik.androidcolocator.gc.b(skypeLink.toString(), f.SKYPE) : null;

        CharSequence soundcloud = this.getBinding().m.getTextWithoutPrefix();
        CharSequence soundcloudLink = soundcloud != null ? net.pelvevik.androidcolocator.bb.l.e(soundcloud) : null;
        links[9] = soundcloudLink != null ? new net.pelvevik.androidcolocator.gc.b(soundcloudLink.toString(), f.SOUNDCLOUD) : null;

        CharSequence tumblr = this.getBinding().n.getTextWithoutPrefix();
        CharSequence tumblrLink = tumblr != null ? net.pelvevik.androidcolocator.bb.l.e(tumblr) : null;
        links[10] = tumblrLink != null ? new net.pelvevik.androidcolocator.gc.b(tumblrLink.toString(), f.TUMBLR) : null;

        CharSequence twitter = this.getBinding().o.getTextWithoutPrefix();
        CharSequence twitterLink = twitter != null ? net.pelvevik.androidcolocator.bb.l.e(twitter) : null;
        links[11] = twitterLink != null ? new net.pelvevik.androidcolocator.gc.b(twitterLink.toString(), f.TWITTER) : null;

        CharSequence vimeo = this.getBinding().p.getTextWithoutPrefix();
        CharSequence vimeoLink = vimeo != null ? net.pelvevik.androidcolocator.bb.l.e(vimeo) : null;
        links[12] = vimeoLink != null ? new net.pelvevik.androidcolocator.gc.b(vimeoLink.toString(), f.VIMEO) : null;

        CharSequence youtube = this.getBinding().q.getTextWithoutPrefix();
        CharSequence youtubeLink = youtube != null ? net.pelvevik.androidcolocator.bb.l.e(youtube) : null;
        links[13] = youtubeLink != null ? new net.pelvevik.androidcolocator.gc.b(youtubeLink.toString(), f.YOUTUBE) : null;

        // Every save rebuilds all fourteen entries from the current inputs, not just the one that
        // changed.
        List filledLinks = CollectionsKt.listOfNotNull(links);
        // Only the eighth argument is supplied. The mask 16255 (binary 11111101111111) has all
        // fourteen low bits set except bit 7, which is the position of that argument.
        q updatedProfile = q.b(this.getCommunicator().a(), null, null, null, null, null, null, null, net.pelvevik.androidcolocator.bb.l.g(filledLinks), null, null, null, null, null, null, 16255, null);
        // The rebuilt profile goes back through the communicator, so the next read of a() sees
        // these links.
        this.getCommunicator().d(updatedProfile);
    }

    /**
     * Called for any text change, on any input.
     */
    public static final void onTextEdited(SocialMediaEditFragment fragment) {
        fragment.saveLinks();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Either page may be null. A null page hides the matching navigation button in
         * onViewCreated.
         */
        public final SocialMediaEditFragment newInstance(String prevPage, String nextPage) {
            SocialMediaEditFragment fragment = new SocialMediaEditFragment();
            // The keys here must match the strings read in onViewCreated.
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("prev_page", net.pelvevik.androidcolocator.bb.l.e(prevPage)), TuplesKt.to("next_page", net.pelvevik.androidcolocator.bb.l.e(nextPage))));
            return fragment;
        }
    }
}
