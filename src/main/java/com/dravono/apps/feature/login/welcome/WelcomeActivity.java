/*
 * Welcome screen with a paged onboarding carousel and buttons to log in, read the legal page or
 * continue as a guest. The page-change callback moves the animation-end listener from the page in
 * currentPage to the newly selected page and starts that page's animation. When that animation
 * ends, onFinished advances the pager, which fires the callback again. The result is an
 * auto-advancing loop that wraps from the last page back to the first. onRenderState shows or
 * hides the guest button according to the view model state.
 */
package com.dravono.apps.feature.login.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.base.MvvmActivity;
import com.dravono.apps.core.ui.web.web.WebViewActivity;
import com.dravono.apps.core.ui.widget.InkPageIndicator;
import com.dravono.apps.feature.login.LoginWebViewActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import net.pelvevik.androidcolocator.login.LoginIntentFactory;
import androidx.transition.TransitionManager;
import net.pelvevik.androidcolocator.onboarding2.OnboardingPagerAdapter;
import net.pelvevik.androidcolocator.welcome.WelcomeViewModel;
import net.pelvevik.androidcolocator.welcome.WelcomeViewState;

public final class WelcomeActivity extends MvvmActivity<WelcomeViewState, WelcomeViewModel>
        implements LottiePageFragment.AnimationEndListener {

    public static final Companion Companion = new Companion();

    public LoginIntentFactory navigator;

    /**
     * Index of the page that last received the listener; it starts at 0 and changes only in the
     * page-change callback.
     */
    private int currentPage;

    private final Lazy adapter;

    private final ViewPager2.OnPageChangeCallback pageChangeListener;

    public WelcomeActivity() {
        adapter = LazyKt.lazy(() -> new OnboardingPagerAdapter(WelcomeActivity.this));
        pageChangeListener = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The listener is taken off the previous page first, so that page's animation
                // ending cannot advance the pager away from the new selection.
                LottiePageFragment previous = getAdapter().getFragmentAt(currentPage);
                if (previous != null) {
                    previous.setListener(null);
                }
                currentPage = position;
                LottiePageFragment current = getAdapter().getFragmentAt(position);
                if (current != null) {
                    current.setListener(WelcomeActivity.this);
                    current.playAnimation();
                }
            }
        };
    }

    private void navigateToMain() {
        // The view model is told before the navigator's logout intent starts.
        getViewModel().onContinue();
        startActivity(getNavigator().createLogoutIntent(this));
    }

    private OnboardingPagerAdapter getAdapter() {
        return (OnboardingPagerAdapter) adapter.getValue();
    }

    private void openLogin() {
        // With a null event id, the login URL carries no state, and with performLogin false, the
        // returned tokens go to the navigator's login intent.
        startActivity(LoginWebViewActivity.Companion.createIntent(this, getConfig(), null, false));
    }

    private void openLegal() {
        WebViewActivity.Companion companion = WebViewActivity.Companion;
        Context applicationContext = getApplicationContext();
        String url = getString(R.string.url_legal);
        startActivity(WebViewActivity.Companion.createIntent$default(companion, applicationContext, url,
                getString(R.string.login_title), false, 8, null));
    }

    @Override
    protected void onLoggedOut(boolean isLoggedOut) {

    }

    @Override
    public void onFinished() {
        int pagerId = R.id.pager;
        // If the user is dragging or the pager is still settling, the page is not auto-advanced,
        // so a swipe is not overridden.
        if (((ViewPager2) findViewById(pagerId)).getScrollState() != ViewPager2.SCROLL_STATE_IDLE) {
            return;
        }
        int currentItem = ((ViewPager2) findViewById(pagerId)).getCurrentItem();
        ViewPager2 pager = (ViewPager2) findViewById(pagerId);
        // Advance to the next page, wrapping around after the last one.
        if (currentItem < getAdapter().getItemCount() - 1) {
            currentItem++;
        } else {
            currentItem = 0;
        }
        pager.setCurrentItem(currentItem);
    }

    @Override
    public WelcomeViewModel createViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(WelcomeViewModel.class);
        return (WelcomeViewModel) viewModel;
    }

    public final LoginIntentFactory getNavigator() {
        return navigator;
    }

    @Override
    public void onRenderState(WelcomeViewState state) {
        // Starting a delayed transition on the root animates the guest button's visibility change
        // instead of applying it abruptly.
        TransitionManager.beginDelayedTransition((ConstraintLayout) findViewById(R.id.root));
        View guestButton = (Button) findViewById(R.id.guest_button);
        guestButton.setVisibility(state.isGuestAllowed() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_button);
        int pagerId = R.id.pager;
        ((ViewPager2) findViewById(pagerId)).setAdapter(getAdapter());
        ((ViewPager2) findViewById(pagerId)).setOffscreenPageLimit(getAdapter().getItemCount());
        ((ViewPager2) findViewById(pagerId)).registerOnPageChangeCallback(pageChangeListener);
        ((InkPageIndicator) findViewById(R.id.page_indicator))
                .setViewPager((ViewPager2) findViewById(pagerId));
        ((Button) findViewById(R.id.login_button)).setOnClickListener(view -> openLogin());
        ((TextView) findViewById(R.id.legal_button)).setOnClickListener(view -> openLegal());
        ((Button) findViewById(R.id.guest_button)).setOnClickListener(view -> navigateToMain());
    }

    public static final class Companion {
        private Companion() {}

        public final Intent createIntent(Context context) {
            Intent intent = new Intent(context, WelcomeActivity.class);
            // The welcome screen becomes the root of a fresh task, and all activities already in
            // it are cleared.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            return intent;
        }
    }
}
