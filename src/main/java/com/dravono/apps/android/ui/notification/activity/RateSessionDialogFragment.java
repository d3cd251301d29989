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

import net.pelvevik.androidcolocator.ui.c0;
import net.pelvevik.androidcolocator.c9.d;
import net.pelvevik.androidcolocator.ck.i;
import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.nk.a;
import net.pelvevik.androidcolocator.nk.p;
import net.pelvevik.androidcolocator.ok.f;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;

/**
 * Dialog for rating a session with a star value and optional text. Its starting values come from
 * the "session_name", "rating" and "feedback" arguments, and the result goes to ratingListener on
 * submit.
 */
public final class RateSessionDialogFragment extends net.pelvevik.androidcolocator.mc.m {

    private static final Companion Companion = new Companion((f) null);

    private final i sessionName;
    private final i rating;
    private final i feedback;
    /**
     * When null, submit only dismisses the dialog and reports nothing.
     */
    private p<? super Float, ? super String, x> ratingListener;

    private final String getSessionName() {
        return (String) this.sessionName.getValue();
    }

    private final float getRating() {
        return ((Number) this.rating.getValue()).floatValue();
    }

    private final String getFeedback() {
        return (String) this.feedback.getValue();
    }

    public final p<Float, String, x> getRatingListener() {
        return (p<Float, String, x>) this.ratingListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        j.h(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_dialog_rate_session, container, false);
        j.g(inflate, "inflater.inflate(R.layout.fragment_dialog_rate_session, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.h(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The widgets are filled from the arguments, so a dialog opened with earlier values shows
        // them again.
        View contentView = getView();
        View feedbackText = null;
        ((TextView) (contentView == null ? null : contentView.findViewById(d.K1))).setText(getSessionName());
        ((RatingBar) (contentView == null ? null : contentView.findViewById(d.s1))).setRating(getRating());
        ((TextInputEditText) (contentView == null ? null : contentView.findViewById(d.a0))).setText(getFeedback());
        ((Button) (contentView == null ? null : contentView.findViewById(d.I1))).setOnClickListener((v) -> onSubmitClicked(this, v));
        ((TextInputEditText) (contentView == null ? null : contentView.findViewById(d.a0))).requestFocus();
        // The feedback field is focused after filling and is then passed to c0.c0.
        feedbackText = contentView == null ? null : contentView.findViewById(d.a0);
        j.g(feedbackText, "feedbackText");
        c0.c0(feedbackText);
    }

    @Override
    protected void P1(net.pelvevik.androidcolocator.lc.a coloring) {
        j.h(coloring, "coloring");
        super.P1(coloring);
        View view = getView();
        // Coloring reaches the children only when the root view is a ViewGroup. Otherwise only the
        // base class coloring runs.
        final ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (viewGroup != null) {
            net.pelvevik.androidcolocator.bd.d.a(viewGroup, coloring);
        }

    }

    private static final void onSubmitClicked(RateSessionDialogFragment this$0, View view) {
        j.h(this$0, "this$0");
        p<? super Float, ? super String, x> ratingListener = this$0.getRatingListener();
        if (ratingListener != null) {
            // Values are read from the widgets, not the arguments, so edits made in the dialog are
            // what get reported.
            Float rating = ((RatingBar) this$0.getView().findViewById(d.s1)).getRating();
            final TextInputEditText feedbackInput = (TextInputEditText) this$0.getView().findViewById(d.a0);
            // The text goes through String.valueOf, so a null text becomes the string "null"
            // before bb.l.e is applied.
            String feedback = net.pelvevik.androidcolocator.bb.l.e(String.valueOf(feedbackInput.getText()));
            ratingListener.invoke(rating, feedback);
        }
        // Runs whether or not a listener is set.
        this$0.dismiss();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(f marker) {
            this();
        }
    }

    /**
     * Each argument is wrapped in a holder built here and read through the getters above.
     */
    public RateSessionDialogFragment() {
        final class SessionNameArgument extends k<String> implements a<String> {
            SessionNameArgument() {
                super(0);
            }

            @Override
            public final String c() {
                Bundle arguments = RateSessionDialogFragment.this.getArguments();
                if (arguments != null) {
                    return arguments.getString("session_name");
                } else {
                    return null;
                }
            }
        }
        this.sessionName = net.pelvevik.androidcolocator.ck.j.a(new SessionNameArgument());
        final class RatingArgument extends k implements a {
            RatingArgument() {
                super(0);
            }

            public final float readRating() {
                Bundle arguments = RateSessionDialogFragment.this.getArguments();
                // Without arguments the rating is 0. A missing "rating" key also reads as 0 from
                // Bundle.getFloat.
                return arguments != null ? arguments.getFloat("rating") : 0.0F;
            }

            @Override
            public Object c() {
                return readRating();
            }
        }
        this.rating = net.pelvevik.androidcolocator.ck.j.a(new RatingArgument());
        final class FeedbackArgument extends k<String> implements a<String> {
            FeedbackArgument() {
                super(0);
            }

            @Override
            public final String c() {
                Bundle arguments = RateSessionDialogFragment.this.getArguments();
                // No arguments or no "feedback" key gives null, as for the session name.
                return arguments != null ? arguments.getString("feedback") : null;
            }
        }
        this.feedback = net.pelvevik.androidcolocator.ck.j.a(new FeedbackArgument());
    }
}
