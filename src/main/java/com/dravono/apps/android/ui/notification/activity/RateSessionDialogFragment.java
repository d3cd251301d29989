/*
 * Shows a dialog for rating a session, with a name label, a rating bar and a feedback field. All
 * three are prefilled from the fragment arguments "session_name", "rating" and "feedback", each
 * read lazily on first use. Submitting reads the live widgets, passes the rating and the feedback
 * (with a blank value becoming null) to ratingListener when one is set, and then dismisses the
 * dialog. Coloring changes are applied to the whole root view.
 */
package com.dravono.apps.android.ui.notification.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.dravono.apps.android.confex.R;

import net.pelvevik.androidcolocator.base.BaseDialogScreen;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.util.StringUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RateSessionDialogFragment extends BaseDialogScreen {

    /**
     * Holds no members.
     */
    private static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Each Lazy reads getArguments() on its first getValue and caches the result, so arguments
     * changed afterwards are not seen.
     */
    private final Lazy sessionName;
    private final Lazy rating;
    private final Lazy feedback;
    /**
     * Optional. While it is null, submitting only dismisses the dialog.
     */
    private Function2<? super Float, ? super String, Unit> ratingListener;

    private final String getSessionName() {
        return (String) this.sessionName.getValue();
    }

    private final float getRating() {
        // RatingArgument returns a boxed float, so the value is unboxed through Number.
        return ((Number) this.rating.getValue()).floatValue();
    }

    private final String getFeedback() {
        return (String) this.feedback.getValue();
    }

    public final Function2<Float, String, Unit> getRatingListener() {
        return (Function2<Float, String, Unit>) this.ratingListener;
    }

    public final void setRatingListener(Function2<? super Float, ? super String, Unit> ratingListener) {
        this.ratingListener = ratingListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_dialog_rate_session, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.fragment_dialog_rate_session, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // After onCreateView, getView() returns the view inflated there.
        View contentView = getView();
        View feedbackText = null;
        ((TextView) (contentView == null ? null : contentView.findViewById(R.id.c9_d_K1))).setText(getSessionName());
        ((RatingBar) (contentView == null ? null : contentView.findViewById(R.id.c9_d_s1))).setRating(getRating());
        ((TextInputEditText) (contentView == null ? null : contentView.findViewById(R.id.c9_d_a0))).setText(getFeedback());
        ((Button) (contentView == null ? null : contentView.findViewById(R.id.c9_d_I1))).setOnClickListener((v) -> onSubmitClicked(this, v));
        ((TextInputEditText) (contentView == null ? null : contentView.findViewById(R.id.c9_d_a0))).requestFocus();
        // The feedback field is focused after filling and is then passed to showSoftKeyboard.
        feedbackText = contentView == null ? null : contentView.findViewById(R.id.c9_d_a0);
        Intrinsics.checkNotNullExpressionValue(feedbackText, "feedbackText");
        ViewExtensionsKt.showSoftKeyboard(feedbackText);
    }

    @Override
    protected void onColoringChanged(Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        // The base class handles the coloring change first. The root is then recolored only when
        // it is a ViewGroup.
        super.onColoringChanged(coloring);
        View view = getView();
        final ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (viewGroup != null) {
            ViewColoringKt.applyColoring(viewGroup, coloring);
        }

    }

    /**
     * Reads the current widget values rather than the Lazy arguments, so the user's edits are what
     * get reported. For example, a bar at 4.0 with the text "Great" calls the listener with (4.0,
     * "Great").
     */
    private static final void onSubmitClicked(RateSessionDialogFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function2<? super Float, ? super String, Unit> ratingListener = this$0.getRatingListener();
        if (ratingListener != null) {
            Float rating = ((RatingBar) this$0.getView().findViewById(R.id.c9_d_s1)).getRating();
            final TextInputEditText feedbackInput = (TextInputEditText) this$0.getView().findViewById(R.id.c9_d_a0);
            // The text goes through String.valueOf, so a null text becomes the string "null"
            // before StringUtils.nullIfBlank is applied.
            String feedback = StringUtils.nullIfBlank(String.valueOf(feedbackInput.getText()));
            ratingListener.invoke(rating, feedback);
        }
        // Runs whether or not a listener is set, so the dialog always closes on submit.
        this$0.dismiss();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Only builds the three Lazy readers. No argument is read until onViewCreated first calls the
     * getters, which happens after the arguments are attached.
     */
    public RateSessionDialogFragment() {
        final class SessionNameArgument extends Lambda<String> implements Function0<String> {
            SessionNameArgument() {
                super(0);
            }

            @Override
            public final String invoke() {
                Bundle arguments = RateSessionDialogFragment.this.getArguments();
                if (arguments != null) {
                    // Bundle.getString returns null for a missing key, so the label can end up
                    // with null text.
                    return arguments.getString("session_name");
                } else {
                    return null;
                }
            }
        }
        this.sessionName = LazyKt.lazy(new SessionNameArgument());
        final class RatingArgument extends Lambda implements Function0 {
            RatingArgument() {
                super(0);
            }

            public final float readRating() {
                Bundle arguments = RateSessionDialogFragment.this.getArguments();
                // Bundle.getFloat yields 0f for a missing key, the same value used when there are
                // no arguments at all.
                return arguments != null ? arguments.getFloat("rating") : 0.0F;
            }

            @Override
            public Object invoke() {
                // The float is autoboxed to satisfy Function0's Object return type.
                return readRating();
            }
        }
        this.rating = LazyKt.lazy(new RatingArgument());
        final class FeedbackArgument extends Lambda<String> implements Function0<String> {
            FeedbackArgument() {
                super(0);
            }

            @Override
            public final String invoke() {
                Bundle arguments = RateSessionDialogFragment.this.getArguments();
                return arguments != null ? arguments.getString("feedback") : null;
            }
        }
        this.feedback = LazyKt.lazy(new FeedbackArgument());
    }
}
