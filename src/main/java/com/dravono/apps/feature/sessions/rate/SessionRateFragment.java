/*
 * Lets the user rate a session and leave written feedback. The view is filled from the navigation
 * arguments, and the current rating and text are kept in fields. Each edit invalidates the options
 * menu, and onPrepareOptionsMenu then compares those fields with the arguments to decide whether
 * submitting is allowed. Submitting hands the values to the view model. onRenderState shows a
 * loading dialog, navigates up on success, or dismisses the dialog and shows a toast on failure.
 */
package com.dravono.apps.feature.sessions.rate;

import com.dravono.apps.android.confex.R;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseFragment;
import com.dravono.apps.core.ui.base.FragmentViewBindingDelegate;
import com.dravono.apps.core.ui.base.generic.MessageDialogFragment;

import net.pelvevik.androidcolocator.sessionrate.RateFragmentArgs;
import net.pelvevik.androidcolocator.databinding.RatingBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import androidx.navigation.fragment.FragmentKt;
import kotlin.reflect.KProperty;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.base.MessageListener;
import net.pelvevik.androidcolocator.base.ToolbarHost;
import net.pelvevik.androidcolocator.base.ViewBindingExtensions;

import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class SessionRateFragment extends BaseFragment<SessionRateState, SessionRateViewModel> implements ToolbarHost {
    /**
     * getBinding reads index 2 of this array, which is the only non-null entry.
     */
    static final KProperty[] bindingProperties = new KProperty[]{null, null, Reflection.property1(
            new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SessionRateFragment.class), "binding", "getBinding()Lcom/dravono/feature/sessions/databinding/RatingBinding;"))};
    /**
     * Parsed lazily from requireArguments, so it may only be read once arguments are attached.
     */
    private final Lazy args;
    /**
     * One dialog per fragment, reused across every LOADING and FAILURE render.
     */
    private final Lazy loadingDialog;
    private final FragmentViewBindingDelegate binding;
    /**
     * Null means no rating. onRatingChanged maps a bar value of 0 to null.
     */
    private Float rating;
    private String feedback;
    /**
     * Recomputed by onPrepareOptionsMenu and read by onOptionsItemSelected to ignore taps while
     * nothing has changed.
     */
    private boolean canSubmit;

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public SessionRateFragment() {
        this.args = LazyKt.lazy(() -> {
            RateFragmentArgs.Companion companion = RateFragmentArgs.Companion;
            Bundle bundle = requireArguments();
            Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments()");
            return companion.fromBundle(bundle);
        });
        this.loadingDialog = LazyKt.lazy(SessionRateLoadingDialogFactory.INSTANCE);
        this.binding = ViewBindingExtensions.viewBinding(this, SessionRateViewBinder.INSTANCE);
    }

    private final RateFragmentArgs getArgs() {
        return (RateFragmentArgs) this.args.getValue();
    }

    private final RatingBinding getBinding() {
        return (RatingBinding) this.binding.getValue(this, bindingProperties[2]);
    }

    private final MessageDialogFragment getLoadingDialog() {
        return (MessageDialogFragment) this.loadingDialog.getValue();
    }

    @Override
    protected void onColoringChanged(Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.onColoringChanged(coloring);
        // Coloring is applied only when the root view is a ViewGroup. Before the view exists, or
        // for a non-group root, nothing is recolored.
        View view = getView();
        ViewGroup group;
        if (view instanceof ViewGroup) {
            group = (ViewGroup) view;
        } else {
            group = null;
        }
        if (group != null) {
            ViewColoringKt.applyColoring(group, coloring);
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        View view;
        if ((view = getView()) != null) {
            // Hides the keyboard as a side effect of the swipe-back check, then answers as the
            // base class does.
            ViewExtensionsKt.hideKeyboard(view);
        }

        return super.isSwipeBackEnabled();
    }

    @Override
    public Toolbar getToolbar() {
        View view;
        // Returns null until the view has been created.
        if ((view = getView()) == null) {
            return null;
        }
        return view.findViewById(R.id.toolbar);
    }

    @Override
    public SessionRateViewModel createViewModel() {
        ViewModel viewModel = new ViewModelProvider(this, this.getViewModelFactory()).get(SessionRateViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, viewModelFactory)[SessionRateViewModel::class.java]");
        return (SessionRateViewModel) viewModel;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_session_rate, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_session_rate, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.fragment_session_rate, container, false)");
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        // canSubmit reflects the last menu preparation, so a submit tap with unchanged values
        // falls through to the base handler only.
        if (item.getItemId() == R.id.action_submit && this.canSubmit) {

            View view;
            if ((view = getView()) != null) {
                ViewExtensionsKt.hideKeyboard(view);
            }

            // rating may be null when the bar is at zero.
            getViewModel().submitFeedback(getArgs().getSessionId(), rating, feedback);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        super.onPrepareOptionsMenu(menu);

        int iconColor;
        Context it;
        if ((it = this.getContext()) == null) {
            // Without a context, canSubmit keeps its previous value and the title is not
            // recolored.
            return;
        }

        // Submitting is only offered once the feedback or the rating differs from the original values.
        if (!Intrinsics.areEqual(this.feedback, this.getArgs().getFeedback()) || !Intrinsics.areEqual(this.rating, this.getArgs().getRate())) {
            iconColor = R.color.color_enabled;
            canSubmit = true;
        } else {

            iconColor = R.color.color_disabled;
            canSubmit = false;
        }

        int color = ContextCompat.getColor(it, iconColor);
        SpannableString spannableString = new SpannableString(this.getString(R.string.submit));
        // The span covers the whole title so the enabled or disabled color applies to all of it.
        spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), 0);

        menu.findItem(R.id.action_submit).setTitle(spannableString);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called.
        this.setHasOptionsMenu(true);
        MessageListener listener = null;
        FragmentActivity host = this.getActivity();
        if (host instanceof MessageListener) {
            listener = (MessageListener) host;
        }

        if (listener != null) {
            String title = this.getString(R.string.program_give_your_feedback_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.program_give_your_feedback_title)");
            listener.showMessage(title);
        }
        // Seeding the fields from the arguments makes them equal at start, so submitting begins
        // disabled.
        rating = getArgs().getRate();
        feedback = getArgs().getFeedback();
        getBinding().titleView.setText(getArgs().getSessionName());
        getBinding().inputField.setText(getArgs().getFeedback());
        getBinding().inputField.requestFocus();


        EditText feedbackText = this.getBinding().inputField;
        Intrinsics.checkNotNullExpressionValue(feedbackText, "binding.feedbackText");
        ViewExtensionsKt.showSoftKeyboard(feedbackText);
        EditText debouncedText = this.getBinding().inputField;
        Intrinsics.checkNotNullExpressionValue(debouncedText, "binding.feedbackText");
        // With a delay of 0, every text change updates feedback and triggers a new menu
        // preparation.
        ViewExtensionsKt.afterTextChanged(debouncedText, 0L, new Function1<CharSequence, Unit>() {

            @Override
            public Unit invoke(CharSequence it) {
                Intrinsics.checkNotNullParameter(it, "it");
                feedback = it.toString();
                Activity activity = getActivity();
                if (activity != null) {
                    activity.invalidateOptionsMenu();
                }
                return Unit.INSTANCE;
            }
        });

        RatingBar ratingBar = this.getBinding().ratingBar;
        Float currentRating = this.rating;
        // A null rating shows as an empty bar. It is set before the listener is attached, so this
        // call does not trigger onRatingChanged.
        ratingBar.setRating(currentRating == null ? 0.0F : currentRating.floatValue());
        this.getBinding().ratingBar.setOnRatingBarChangeListener((bar, value, fromUser) -> {
            onRatingChanged(this, bar, value, fromUser);
        });
    }

    /**
     * Changes from code and from the user are treated alike. Invalidating the menu makes
     * onPrepareOptionsMenu recompute canSubmit.
     */
    private static final void onRatingChanged(SessionRateFragment fragment, RatingBar ratingBar, float rating, boolean fromUser) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.rating = rating > 0.0F ? Float.valueOf(rating) : null;
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void onRenderState(SessionRateState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        switch (state.getStatus()) {
            case SUCCESS:
                // On success the screen leaves by navigating up.
                FragmentKt.findNavController(this).navigateUp();
                break;
            case FAILURE:
                // dismiss is called only when the dialog is added, since the dialog may not have
                // been shown.
                if (this.getLoadingDialog().isAdded()) {
                    this.getLoadingDialog().dismiss();
                }
                if (state.getErrorMessage() != null) {
                    Context it;
                    if ((it = this.getContext()) == null) {
                        // Without a context the toast is skipped; the dialog has already been
                        // dismissed.
                        break;
                    }

                    ViewExtensionsKt.showToastText(it, state.getErrorMessage(), Toast.LENGTH_SHORT);
                }
                break;
            case LOADING:
                // Shows the shared lazy dialog with no tag.
                this.getLoadingDialog().show(this.getChildFragmentManager(), null);
                break;
            default:
                break;
        }
    }

}
