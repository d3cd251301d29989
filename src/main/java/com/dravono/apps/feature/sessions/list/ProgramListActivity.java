/*
 * Hosts a navigation graph for a filtered program list, and carries its start values from the
 * launching intent into the graph. `IntentBuilder.createIntent` packs the view id, event id, label
 * and colour into intent extras through `ProgramFilterFragmentArgs.toBundle`. `onCreate` parses
 * them back with `ProgramFilterFragmentArgs.PARSER` into `args`, applies the colour override and
 * then calls `setupNavHost`. `getNavGraphId` and `getStartArgs` supply the graph and a rebuilt
 * bundle of the same four values, so `args` must be set before it is read. The activity renders no
 * state of its own: `onRenderState` only checks its parameter.
 */
package com.dravono.apps.feature.sessions.list;

import com.dravono.apps.android.confex.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import net.pelvevik.androidcolocator.base.ViewState;
import net.pelvevik.androidcolocator.base.DefaultViewModel;
import net.pelvevik.androidcolocator.program3.ProgramFilterFragmentArgs;
import com.dravono.apps.core.ui.base.NavActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramListActivity
    extends NavActivity<ViewState, DefaultViewModel>
{

    /**
     * Static entry for building launch intents; the marker constructor lets outside code create it
     * while the no-argument constructor stays private.
     */
    public static final IntentBuilder intentBuilder = new IntentBuilder(null);
    /**
     * Set in `onCreate` from the intent extras; any `getStartArgs` read throws while it is still
     * null.
     */
    private ProgramFilterFragmentArgs args;
    /**
     * Navigation graph resource id returned by `getNavGraphId`.
     */
    private final int layoutRes = R.navigation.kh_f_a;

    @Override
    public void onRenderState(ViewState state)
    {
        Intrinsics.checkNotNullParameter(state, "state");
    }

    @Override
    protected int getNavGraphId()
    {
        return this.layoutRes;
    }

    @Override
    protected Bundle getStartArgs()
    {
        String viewId;
        String eventId;
        String label;
        int color;
        ProgramFilterFragmentArgs current;

        // Each of the four reads repeats the null check, so the method throws at the first read if
        // `onCreate` has not yet stored `args`.
        current = this.args;
        if (current == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }
        viewId = current.getViewId();

        current = this.args;
        if (current == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }
        eventId = current.getEventId();

        current = this.args;
        if (current == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }
        label = current.getLabel();

        current = this.args;
        if (current == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }
        color = current.getColor();

        // A new `ProgramFilterFragmentArgs` holding the same four values is written out, so the bundle matches what
        // arrived in the intent.
        current = new ProgramFilterFragmentArgs(viewId, eventId, label, color);
        return current.toBundle();
    }

    @Override
    public DefaultViewModel createViewModel()
    {
        ViewModel viewModel = ViewModelProviders.of(this, this.getViewModelFactory()).get(DefaultViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[DefaultViewModel::class.java]");
        return (DefaultViewModel) viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // `args` is set only after `super.onCreate` returns, so any `getStartArgs` call made during the
        // super call finds it null.
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        // An activity started without an intent or without extras fails here with a
        // `NullPointerException` from `checkNotNull`, before the parser runs.
        Intrinsics.checkNotNull(intent);
        Bundle extras = intent.getExtras();
        Intrinsics.checkNotNull(extras);
        ProgramFilterFragmentArgs.ArgsParser parser = ProgramFilterFragmentArgs.PARSER;
        Intrinsics.checkNotNullExpressionValue(extras, "this");
        // Reads the bundle in the format `IntentBuilder.createIntent` writes through `toBundle`.
        ProgramFilterFragmentArgs parsedArgs = parser.parse(extras);
        this.args = parsedArgs;
        // If the parser returns null, this check throws before the colour override or the nav host
        // are touched.
        if (parsedArgs == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }

        // `setupNavHost` is called only after `args` is stored, so any `getStartArgs` or
        // `getNavGraphId` call it makes sees the parsed values.
        this.setColoringOverride(parsedArgs.getColor());
        this.setupNavHost();
    }

    public static final class IntentBuilder
    {

        private IntentBuilder()
        {
        }

        public IntentBuilder(kotlin.jvm.internal.DefaultConstructorMarker marker)
        {
            this();
        }

        /**
         * `context`, `viewId`, `eventId` and `label` must be non-null; a null one throws before
         * any intent is built, while `color` is a primitive and is not checked.
         */
        public final Intent createIntent(Context context, String viewId, String eventId, String label, int color)
        {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(viewId, "viewId");
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            Intrinsics.checkNotNullParameter(label, "label");
            ProgramFilterFragmentArgs args = new ProgramFilterFragmentArgs(viewId, eventId, label, color);
            // Written by `ProgramFilterFragmentArgs.toBundle()`, the same format that `onCreate` reads back through
            // `ProgramFilterFragmentArgs.PARSER`.
            Bundle argsBundle = args.toBundle();
            // Explicit intent aimed at this activity; the four values travel only as extras.
            Intent intent = new Intent(context, ProgramListActivity.class);
            intent.putExtras(argsBundle);
            return intent;
        }

    }
}
