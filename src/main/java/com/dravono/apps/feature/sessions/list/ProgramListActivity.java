package com.dravono.apps.feature.sessions.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import net.pelvevik.androidcolocator.kh.f;
import net.pelvevik.androidcolocator.base.k0;
import net.pelvevik.androidcolocator.base.o;
import net.pelvevik.androidcolocator.ok.j;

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
    private final int layoutRes = f.a;

    @Override
    public void J0(k0 state)
    {
        j.h(state, "state");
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
            j.t("args");
            throw null;
        }
        viewId = current.d();

        current = this.args;
        if (current == null)
        {
            j.t("args");
            throw null;
        }
        eventId = current.b();

        current = this.args;
        if (current == null)
        {
            j.t("args");
            throw null;
        }
        label = current.c();

        current = this.args;
        if (current == null)
        {
            j.t("args");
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
        j.g(viewModel, "ViewModelProviders.of(this, viewModelFactory)[DefaultViewModel::class.java]");
        return (o) viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // `args` is set only after `super.onCreate` returns, so any `e1` call made during the
        // super call finds it null.
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        j.f(intent);
        // The intent must carry extras; `createIntent` always adds them.
        Bundle extras = intent.getExtras();
        j.f(extras);
        net.pelvevik.androidcolocator.jg.d.a parser = net.pelvevik.androidcolocator.jg.d.e;
        j.g(extras, "this");
        net.pelvevik.androidcolocator.jg.d parsedArgs = parser.a(extras);
        this.args = parsedArgs;
        if (parsedArgs == null)
        {
            j.t("args");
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

        public IntentBuilder(net.pelvevik.androidcolocator.ok.f marker)
        {
            this();
        }

        public final Intent createIntent(Context context, String viewId, String eventId, String label, int color)
        {
            j.h(context, "context");
            j.h(viewId, "viewId");
            j.h(eventId, "eventId");
            j.h(label, "label");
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
