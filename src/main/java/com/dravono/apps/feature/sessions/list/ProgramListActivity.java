package com.dravono.apps.feature.sessions.list;

import com.dravono.apps.android.confex.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import net.pelvevik.androidcolocator.base.k0;
import net.pelvevik.androidcolocator.base.o;
import kotlin.jvm.internal.Intrinsics;

/**
 * Screen whose arguments come only from intent extras in the format written by
 * `IntentBuilder.createIntent`.
 */
public final class ProgramListActivity
    extends net.pelvevik.androidcolocator.mc.c<k0, o>
{

    /**
     * The marker argument is never used; `null` is enough.
     */
    public static final IntentBuilder intentBuilder = new IntentBuilder(null);
    private net.pelvevik.androidcolocator.jg.d args;
    private final int layoutRes = R.navigation.kh_f_a;

    @Override
    public void J0(k0 state)
    {
        Intrinsics.checkNotNullParameter(state, "state");
    }

    @Override
    protected int d1()
    {
        return this.layoutRes;
    }

    @Override
    protected Bundle e1()
    {
        String viewId;
        String eventId;
        String label;
        int color;
        net.pelvevik.androidcolocator.jg.d current;

        // Each read repeats the null check, so calling this before `onCreate` has set `args` ends
        // in a throw.
        current = this.args;
        if (current == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }
        viewId = current.d();

        current = this.args;
        if (current == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }
        eventId = current.b();

        current = this.args;
        if (current == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }
        label = current.c();

        current = this.args;
        if (current == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }
        color = current.a();

        // A new `jg.d` holding the same four values is written out, so the bundle matches what
        // arrived in the intent.
        current = new net.pelvevik.androidcolocator.jg.d(viewId, eventId, label, color);
        return current.e();
    }

    @Override
    public o g0()
    {
        ViewModel viewModel = ViewModelProviders.of(this, this.z0()).get(o.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[DefaultViewModel::class.java]");
        return (o) viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // `args` is set only after `super.onCreate` returns, so any `e1` call made during the
        // super call finds it null.
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        Intrinsics.checkNotNull(intent);
        // The intent must carry extras; `createIntent` always adds them.
        Bundle extras = intent.getExtras();
        Intrinsics.checkNotNull(extras);
        net.pelvevik.androidcolocator.jg.d.a parser = net.pelvevik.androidcolocator.jg.d.e;
        Intrinsics.checkNotNullExpressionValue(extras, "this");
        net.pelvevik.androidcolocator.jg.d parsedArgs = parser.a(extras);
        this.args = parsedArgs;
        if (parsedArgs == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }

        this.X0(parsedArgs.a());
        this.f1();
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

        public final Intent createIntent(Context context, String viewId, String eventId, String label, int color)
        {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(viewId, "viewId");
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            Intrinsics.checkNotNullParameter(label, "label");
            net.pelvevik.androidcolocator.jg.d args = new net.pelvevik.androidcolocator.jg.d(viewId, eventId, label, color);
            // Written by `jg.d.e()`, the same format that `onCreate` reads back through
            // `jg.d.e.a`.
            Bundle argsBundle = args.e();
            Intent intent = new Intent(context, ProgramListActivity.class);
            intent.putExtras(argsBundle);
            return intent;
        }

    }
}
