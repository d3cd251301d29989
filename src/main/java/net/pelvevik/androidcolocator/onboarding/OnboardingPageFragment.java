/*
 * Shows one onboarding page: a collapsing toolbar title, a list of items and an optional
 * call-to-action button. newInstance stores the page number in the arguments. onCreate builds the
 * page model from that number, the host activity and the listener, and onViewCreated binds the
 * views to that model. setListener must therefore be called before onCreate, or the factory
 * receives a null listener. The host is cast to SignupOnboardingActivity, so any other host throws
 * ClassCastException.
 */
package net.pelvevik.androidcolocator.onboarding;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.e;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.legacy.phone.SignupOnboardingActivity;
import com.dravono.apps.legacy.views.ClickButtonView;

import net.pelvevik.androidcolocator.adapters.OnboardingItemAdapter;
import net.pelvevik.androidcolocator.base.BaseFragment;
import net.pelvevik.androidcolocator.items.OnboardingItem;
import net.pelvevik.androidcolocator.pages.OnboardingPageFactory;
import net.pelvevik.androidcolocator.resources.Layouts;
import net.pelvevik.androidcolocator.resources.ViewIds;
import net.pelvevik.androidcolocator.utils.DisplayUtils;
import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public class OnboardingPageFragment extends BaseFragment {

    private ClickButtonView ctaButton;
    private OnboardingPageFactory.Page pageModel;
    private com.dravono.apps.legacy.phone.onboarding.OnboardingListener listener;

    /**
     * Every view is looked up and styled before the model is checked. With a null pageModel the
     * page shows the styled layout with no title, no list and no button.
     */
    private void bindViews(View view) {
        e activity = getLifecycleActivity();

        ctaButton = view.findViewById(ViewIds.cta_button);

        TextView emailWarningLabel = view.findViewById(ViewIds.email_warning);
        Typeface typeface = getFont("defaultSemiBold");
        emailWarningLabel.setTypeface(typeface);

        CollapsingToolbarLayout toolbarLayout = view.findViewById(ViewIds.collapsing_toolbar);
        toolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        toolbarLayout.setExpandedTitleColor(Color.WHITE);
        // The title may wrap to three lines instead of being cut to one.
        toolbarLayout.setMaxLines(3);
        Typeface ctl_typeface = getFont("defaultSemiBold");
        toolbarLayout.setCollapsedTitleTypeface(ctl_typeface);
        toolbarLayout.setExpandedTitleTypeface(ctl_typeface);

        Toolbar toolbar = view.findViewById(ViewIds.toolbar);

        RecyclerView recyclerView = view.findViewById(ViewIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setClipToOutline(false);

        if (pageModel != null) {
            toolbar.setTitle(pageModel.title);
            recyclerView.setAdapter(new OnboardingItemAdapter(activity, pageModel.items));

            applyToolbarMargin(toolbar, emailWarningLabel);

            // Only the first item can supply the button. A null or empty list leaves it with the
            // visibility its layout gives it.
            if (pageModel.items != null && pageModel.items.size() > 0) {
                bindCta(pageModel.items.get(0));
            }
        }
    }

    private void bindCta(OnboardingItem ctaItem) {
        // The button is shown only when the item has a non-zero color, a label and a container
        // listener. Otherwise it is left untouched, so a color of 0 counts as "no button".
        if (ctaItem.color != 0 &&
                ctaItem.label != null &&
                ctaItem.containerListener != null) {
            ctaButton.setSolidColor(ctaItem.color);
            ctaButton.setLabelText(ctaItem.label);
            ctaButton.setContainerListener(ctaItem.containerListener);
            ctaButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callers must have checked that pageModel is non-null. With a click listener, the title keeps
     * 60dp clear at its end and the email warning becomes visible and clickable. Without one, only
     * 10dp is reserved. Setting the params again makes the toolbar lay out anew.
     */
    private void applyToolbarMargin(Toolbar toolbar, TextView emailWarning) {
        CollapsingToolbarLayout.c toolbarLayoutParams = (CollapsingToolbarLayout.c) toolbar.getLayoutParams();

        if (pageModel.clickListener != null) {
            toolbarLayoutParams.setMarginEnd(DisplayUtils.dpToPx(60.0F));
            emailWarning.setVisibility(View.VISIBLE);
            emailWarning.setOnClickListener(pageModel.clickListener);
        } else {
            toolbarLayoutParams.setMarginEnd(DisplayUtils.dpToPx(10.0F));
        }

        toolbar.setLayoutParams(toolbarLayoutParams);
    }

    /**
     * The "page_number" key must match the one read in onCreate.
     */
    public static OnboardingPageFragment newInstance(int pageNumber) {
        OnboardingPageFragment fragment = new OnboardingPageFragment();
        Bundle args = new Bundle();
        args.putInt("page_number", pageNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(com.dravono.apps.legacy.phone.onboarding.OnboardingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments pageModel stays null, and bindViews skips every binding that depends
        // on the model.
        if (bundle != null) {
            pageModel = new OnboardingPageFactory(
                    (SignupOnboardingActivity) getLifecycleActivity(),
                    listener,
                    bundle.getInt("page_number"))
                    .build();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(Layouts.fragment_onboarding_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }
}
