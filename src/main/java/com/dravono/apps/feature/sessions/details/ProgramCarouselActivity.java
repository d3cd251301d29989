package com.dravono.apps.feature.sessions.details;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.adapter.program.ProgramFormat;

import java.util.ArrayList;
import java.util.List;

import net.pelvevik.androidcolocator.ck.i;
import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.program2.i0;
import net.pelvevik.androidcolocator.program2.n;
import net.pelvevik.androidcolocator.kh.f;
import net.pelvevik.androidcolocator.base.k0;
import net.pelvevik.androidcolocator.base.o;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;

/**
 * Hosts either a carousel of programs or a view's program list, depending on the extras it was
 * started with.
 */
public final class ProgramCarouselActivity extends net.pelvevik.androidcolocator.mc.c<k0, o> {
    public static final Companion Companion = new Companion(null);
    /**
     * Must be assigned before onCreate; getCommunicator throws while it is unset.
     */
    public n communicator;
    private final i extrasLazy;
    private final int layoutId = f.b;
    private final String screenName;

    public static final class Companion {

        private Companion() {
        }

        public Companion(net.pelvevik.androidcolocator.ok.f defaultConstructorMarker) {
            this();
        }

        /**
         * Bit 4 of i2 means no index was given, so the carousel opens at the first program.
         */
        public static Intent createIntentForPrograms$default(Companion companion, Context context, List list, int i, int i2, Object obj) {
            if ((i2 & 4) != 0) {
                i = 0;
            }
            return companion.createIntentForPrograms(context, list, i);
        }

        /**
         * Only the id is known here. It is wrapped in a single program whose start and end are
         * both now(), with empty lists and UNKNOWN format, and opened at index 0.
         */
        public final Intent createIntentForProgramId(Context context, String programId) {
            j.h(context, "context");
            j.h(programId, "programId");
            net.pelvevik.androidcolocator.lm.t beginsAt = net.pelvevik.androidcolocator.lm.t.i0();
            j.g(beginsAt, "now()");
            net.pelvevik.androidcolocator.lm.t endsAt = net.pelvevik.androidcolocator.lm.t.i0();
            j.g(endsAt, "now()");
            List list = net.pelvevik.androidcolocator.dk.k.f();
            ProgramFormat programFormat = ProgramFormat.UNKNOWN;
            return createIntentForPrograms$default(this, context, net.pelvevik.androidcolocator.dk.k.b(new net.pelvevik.androidcolocator.ec.j(programId, null, "", beginsAt, endsAt, false, null, null, list, 0, 0, null, false, null, false, null, programFormat, null, 188416, null)), 0, 4, null);
        }

        public final Intent createIntentForPrograms(Context context, List<net.pelvevik.androidcolocator.ec.j> program, int i) {
            j.h(context, "context");
            j.h(program, "program");
            // Keeps at most 500 programs on each side of the selected one.
            int fromIndex = net.pelvevik.androidcolocator.tk.d.c(i - 500, 0);
            int toIndex = net.pelvevik.androidcolocator.tk.d.f(i + 500, program.size());
            // The selected index is rebased onto the trimmed list. Example: i = 700 in a list of
            // 1000 gives fromIndex 200, toIndex 1000 and i2 = 500. subList throws if i is more
            // than 500 past the list size.
            int i2 = i - fromIndex;
            ArrayList<i0> arrayList = new ArrayList<>(net.pelvevik.androidcolocator.dk.k.q(program.subList(fromIndex, toIndex), 10));
            for (net.pelvevik.androidcolocator.ec.j item : program.subList(fromIndex, toIndex)) {
                // Each program is reduced to an i0 holding only these six fields before it goes
                // into the intent.
                arrayList.add(new i0(item.getId(), item.getTitle(), item.O(), item.D(), item.E(), item.H()));
            }
            Intent intent = new Intent(context, ProgramCarouselActivity.class);
            // The rebased index goes both to the bundle and to the factory, which marks that page
            // as the start page.
            intent.putExtras(new net.pelvevik.androidcolocator.eg.l(i2, new ProgramFragmentFactory(arrayList, i2)).c());
            return intent;
        }

        public final Intent createIntentForProgram(Context context, net.pelvevik.androidcolocator.ec.j program) {
            j.h(context, "context");
            j.h(program, "program");
            return createIntentForPrograms(context, net.pelvevik.androidcolocator.dk.k.b(program), 0);
        }

        /**
         * h1 picks the start destination by whether a "viewId" string extra is present.
         */
        public final Intent createIntentForView(Context context, String viewId, String eventId, String label, int i) {
            j.h(context, "context");
            j.h(viewId, "viewId");
            j.h(eventId, "eventId");
            j.h(label, "label");
            Intent intent = new Intent(context, ProgramCarouselActivity.class);
            intent.putExtras(new net.pelvevik.androidcolocator.kg.d(viewId, eventId, label, i).e());
            return intent;
        }
    }

    public ProgramCarouselActivity() {
        i lazy;
        final class ExtrasProvider extends k<Bundle> implements net.pelvevik.androidcolocator.nk.a<Bundle> {
            ExtrasProvider() {
                super(0);
            }

            @Override
            public final Bundle c() {
                // Every intent built by Companion carries extras; starting this activity without
                // any fails here.
                Bundle extras = ProgramCarouselActivity.this.getIntent().getExtras();
                j.f(extras);
                j.g(extras, "intent.extras!!");
                return extras;
            }
        }
        lazy = net.pelvevik.androidcolocator.ck.j.a(new ExtrasProvider());
        this.extrasLazy = lazy;
        this.screenName = "ProgramCarousel";
    }

    @Override
    public void J0(k0 viewState) {
        j.h(viewState, "state");
    }

    @Override
    protected int d1() {
        return this.layoutId;
    }

    @Override
    protected Bundle e1() {
        return (Bundle) this.extrasLazy.getValue();
    }

    @Override
    public o g0() {
        ViewModel viewModel = new ViewModelProvider(this, z0()).get(o.class);
        j.g(viewModel, "ViewModelProvider(this, viewModelFactory)[DefaultViewModel::class.java]");
        return (o) viewModel;
    }

    @Override
    protected void h1(androidx.navigation.j graph) {
        j.h(graph, "graph");
        super.h1(graph);
        // Destination V when a "viewId" extra exists, otherwise W (the program carousel).
        graph.A(getIntent().getStringExtra("viewId") != null ? net.pelvevik.androidcolocator.kh.c.V : net.pelvevik.androidcolocator.kh.c.W);
    }

    public final n getCommunicator() {
        n communicator = this.communicator;
        if (communicator != null) {
            return communicator;
        }
        j.t("communicator");
        throw null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        f1();
        // Closes the activity when it is shown in picture-in-picture mode and the flag is set.
        final class PictureInPictureCloser extends k implements l {
            PictureInPictureCloser() {
                super(1);
            }

            public final void closeIfInPictureInPicture(boolean value) {
                // isInPictureInPictureMode exists only from API 24, so the version check must come
                // first.
                if (Build.VERSION.SDK_INT >= 24 && ProgramCarouselActivity.this.isInPictureInPictureMode() && value) {
                    ProgramCarouselActivity.this.finish();
                }
            }

            @Override
            public Object invoke(Object value) {
                closeIfInPictureInPicture((Boolean) value);
                return x.a;
            }
        }
        // Subscribes to getCommunicator().d(); a true value while in picture-in-picture finishes
        // the activity.
        m0(net.pelvevik.androidcolocator.kj.c.l(getCommunicator().d(), null, null, new PictureInPictureCloser(), 3, null));
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // onUserLeaveHint fires when the user sends the activity to the background, for example
        // with Home, and that is reported to the communicator.
        getCommunicator().b(true);
    }

    @Override
    protected String u0() {
        return this.screenName;
    }
}
