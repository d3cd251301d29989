/*
 * Shows a dialog with a looping Lottie animation, a title, a message, a cancel button and an
 * action button. Factory.newInstance stores the three texts in the arguments bundle under
 * key_title, key_message and key_action_button, and onViewCreated reads them back with
 * requireArguments, so the fragment needs those arguments before its view is created. Cancel only
 * dismisses. The action button dismisses and then notifies the optional ActionListener. The
 * animation loads asynchronously from an asset named by a string resource, and it is attached and
 * started only when the load finishes. The public callback and helper fields are assigned through
 * DialogSetters, and nothing in this class reads them.
 */
package net.pelvevik.androidcolocator.dialogs;

import com.dravono.apps.android.confex.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import com.airbnb.lottie.LottieComposition;
import net.pelvevik.androidcolocator.common.IntentFactory;
import net.pelvevik.androidcolocator.base.BaseDialogScreen;
import androidx.core.os.BundleKt;
import com.dravono.apps.core.data.model.AppConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;

public final class AnimatedDialogFragment extends BaseDialogScreen {

    /**
     * Shared entry point for creating instances; the marker constructor takes null and only
     * delegates to the private one.
     */
    public static final Factory FACTORY = new Factory(null);

    public AppConfig callback;
    public IntentFactory helper;

    /**
     * Kept only in a field, not in the arguments, so a new instance rebuilt from its arguments has
     * no listener, and its action button then only dismisses.
     */
    private ActionListener actionListener;

    public interface ActionListener {
        void onAction();
    }

    public final ActionListener getActionListener() {
        return actionListener;
    }

    public final void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated without attaching it to the container, because the fragment
        // machinery adds the returned view itself.
        return inflater.inflate(R.layout.animated_dialog, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The view is looked up again before each findViewById, and the layout must contain every
        // id used here, since each lookup result is cast and called directly.
        View root = this.getView();
        ((Button)(root == null ? null : root.findViewById(R.id.cancelButton))).setOnClickListener(v->{onCancelClick(this,v);});
        root = this.getView();
        ((Button)(root == null ? null : root.findViewById(R.id.actionButton))).setOnClickListener(v->{onActionClick(this,v);});
        // A repeat count of -1 makes Lottie loop without end, and it is set before loading so it
        // already applies when playAnimation runs in onAnimationLoaded.
        root = this.getView();
        ((LottieAnimationView)(root == null ? null : root.findViewById(R.id.animationView))).setRepeatCount(-1);

        // The callback can arrive after this method returns, even after the view is destroyed,
        // which is why onAnimationLoaded checks the view again.
        LottieComposition.Factory.fromAssetFileName(this.getContext(), this.getString(R.string.animation_asset), composition->{onAnimationLoaded(this,composition);});
        root = this.getView();
        ((TextView)(root == null ? null : root.findViewById(R.id.titleText))).setText(this.requireArguments().getString("key_title"));
        root = this.getView();
        ((TextView)(root == null ? null : root.findViewById(R.id.messageText))).setText(this.requireArguments().getString("key_message"));
        root = this.getView();
        ((Button)(root == null ? null : root.findViewById(R.id.actionButton))).setText(this.requireArguments().getString("key_action_button"));
    }


    /**
     * The fragment parameter is the enclosing instance passed in by the lambda, and the clicked
     * view is not used.
     */
    private static final void onCancelClick(AnimatedDialogFragment fragment, View view) {

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }
    private static final void onActionClick(AnimatedDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Dismissal is requested before the listener runs, so the dialog closes whether or not a
        // listener is set.
        fragment.dismiss();
        ActionListener listener = fragment.getActionListener();
        if (listener != null) {
            listener.onAction();
        }
    }

    private static final void onAnimationLoaded(AnimatedDialogFragment fragment, LottieComposition composition) {

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null composition, or a view that is already gone, leaves the animation view untouched.
        if (composition != null && fragment.getView() != null) {
            View root = fragment.getView();
            ((LottieAnimationView)
                    (root == null ? null : root.findViewById(R.id.animationView)))
                    .setComposition(composition);
            root = fragment.getView();
            ((LottieAnimationView)
                    (root == null ? null : root.findViewById(R.id.animationView)))
                    .playAnimation();
        }
    }

    public static final class Factory {
        private Factory() {

        }

        /**
         * All three texts must be non-null, or the checks throw. They are stored under the same
         * keys that onViewCreated reads.
         */
        public final AnimatedDialogFragment
        newInstance(String title, String message, String actionButtonText) {

            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(actionButtonText, "actionButtonText");
            AnimatedDialogFragment fragment = new AnimatedDialogFragment();
            Bundle args = BundleKt.bundleOf(TuplesKt.to("key_title", title),
                    TuplesKt.to("key_message", message),
                    TuplesKt.to("key_action_button", actionButtonText));
            fragment.setArguments(args);
            return fragment;
        }

        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }

    }
}
