package com.dravono.apps.feature.myvisits.export;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravono.apps.core.ui.base.BaseDialogFragment;
import com.dravono.apps.core.ui.base.FragmentViewBindingDelegate;

import java.util.Arrays;

import net.pelvevik.androidcolocator.ui.c0;
import net.pelvevik.androidcolocator.ck.t;
import net.pelvevik.androidcolocator.g1.b;
import net.pelvevik.androidcolocator.ok.a0;
import net.pelvevik.androidcolocator.ok.s;
import net.pelvevik.androidcolocator.ok.x;
import net.pelvevik.androidcolocator.myvisits.f;
import net.pelvevik.androidcolocator.viewbinding.c;
import net.pelvevik.androidcolocator.xe.e;
import net.pelvevik.androidcolocator.xe.g;

/**
 * Bottom-sheet dialog that exports one event's visits either as a download or by email. It reads
 * the event id and name from its arguments.
 */
public final class ExportMyVisitsFragment extends BaseDialogFragment<g, e> {
    static final net.pelvevik.androidcolocator.uk.i[] delegatedProperties;
    public static final Companion Companion;
    public net.pelvevik.androidcolocator.ab.i downloadManager;
    private final net.pelvevik.androidcolocator.ck.i eventId;
    private final net.pelvevik.androidcolocator.ck.i eventName;
    private final FragmentViewBindingDelegate binding;

    static {
        // Only slot 2 is filled, and getBinding reads exactly that slot. Keep the two indexes in
        // step.
        net.pelvevik.androidcolocator.uk.i[] properties = new net.pelvevik.androidcolocator.uk.i[3];
        properties[2] = x.f(new s(x.b(ExportMyVisitsFragment.class), "binding",
                "getBinding()Lcom/dravono/apps/feature/myvisits/databinding/FragmentExportMyvisitBinding;"));
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    public ExportMyVisitsFragment() {
        final class EventIdInitializer extends net.pelvevik.androidcolocator.ok.k<String>
                implements net.pelvevik.androidcolocator.nk.a<String> {
            EventIdInitializer() {
                super(0);
            }

            @Override
            public final String c() {
                String string = ExportMyVisitsFragment.this.requireArguments().getString("event_id");
                net.pelvevik.androidcolocator.ok.j.f(string);
                return string;
            }
        }
        eventId = net.pelvevik.androidcolocator.ck.j.a(new EventIdInitializer());
        final class EventNameInitializer extends net.pelvevik.androidcolocator.ok.k<String>
                implements net.pelvevik.androidcolocator.nk.a<String> {
            EventNameInitializer() {
                super(0);
            }

            @Override
            public final String c() {
                String string = ExportMyVisitsFragment.this.requireArguments().getString("event_name");
                net.pelvevik.androidcolocator.ok.j.f(string);
                return string;
            }
        }
        // The event name is also read lazily and is only needed when the email branch of render
        // formats its description. Its "event_name" key must match newInstance.
        eventName = net.pelvevik.androidcolocator.ck.j.a(new EventNameInitializer());
        // The view binding delegate uses BindingFunction to bind the root view, so getBinding is
        // valid only while the view exists.
        binding = net.pelvevik.androidcolocator.mc.s.a(this, BindingFunction.INSTANCE);
    }

    private final c getBinding() {
        return (c) binding.c(this, delegatedProperties[2]);
    }

    private final String getEventId() {
        return (String) eventId.getValue();
    }

    private final String getEventName() {
        return (String) eventName.getValue();
    }

    private static final void closeClicked(ExportMyVisitsFragment this$0, View view) {
        net.pelvevik.androidcolocator.ok.j.h(this$0, "this$0");
        Dialog dialog = this$0.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private static final void downloadClicked(ExportMyVisitsFragment this$0, View view) {
        net.pelvevik.androidcolocator.ok.j.h(this$0, "this$0");
        this$0.getViewModel().p0(true, true);
    }

    private static final void emailClicked(ExportMyVisitsFragment this$0, View view) {
        net.pelvevik.androidcolocator.ok.j.h(this$0, "this$0");
        this$0.getViewModel().q0();
    }

    @Override
    public e createViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(e.class);
        net.pelvevik.androidcolocator.ok.j.g(viewModel,
                "ViewModelProviders.of(this, viewModelFactory)[ExportMyVisitsViewModel::class.java]");
        return (e) viewModel;
    }

    public final net.pelvevik.androidcolocator.ab.i getDownloadManager() {
        net.pelvevik.androidcolocator.ab.i manager = downloadManager;
        if (manager == null) {
            net.pelvevik.androidcolocator.ok.j.t("downloadManager");
            throw null;
        }
        return manager;
    }

    @Override
    public void render(g state) {
        net.pelvevik.androidcolocator.ok.j.h(state, "state");
        // A non-null download URL starts the hand-off to the download manager, shows the started
        // message, and closes the sheet. Both branches run if the state carries both URLs.
        String downloadUrl = state.i();
        if (downloadUrl != null) {
            net.pelvevik.androidcolocator.ab.i manager = getDownloadManager();
            int downloadStartedRes = net.pelvevik.androidcolocator.ue.h.u;
            String string = getString(downloadStartedRes);
            net.pelvevik.androidcolocator.ok.j.g(string, "getString(R.string.my_visit_export_download_started)");
            // The same string resource feeds both this call and the message below.
            manager.a(downloadUrl, string);
            Context context = getContext();
            // The message is skipped when the fragment is no longer attached to a context.
            if (context != null) {
                c0.e0(context, downloadStartedRes, 1);
            }
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        String emailUrl = state.h();
        if (emailUrl != null) {
            net.pelvevik.androidcolocator.ab.i manager = getDownloadManager();
            a0 stringCompanion = a0.a;
            String string = getString(net.pelvevik.androidcolocator.ue.h.t);
            net.pelvevik.androidcolocator.ok.j.g(string,
                    "getString(R.string.my_visit_export_download_description)");
            // Fills the event name into the description format. For example, the format "Visits of
            // %s" with the name "Expo" gives "Visits of Expo".
            String description = String.format(string, Arrays.copyOf(new Object[]{getEventName()}, 1));
            net.pelvevik.androidcolocator.ok.j.g(description, "java.lang.String.format(format, *args)");
            manager.a(emailUrl, description);
            Context context = getContext();
            if (context != null) {
                // The email branch shows the same started message as the download branch.
                c0.e0(context, net.pelvevik.androidcolocator.ue.h.u, 1);
            }
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        net.pelvevik.androidcolocator.ok.j.h(context, "context");
        super.onAttach(context);
        e viewModel = getViewModel();
        String id = getEventId();
        net.pelvevik.androidcolocator.ok.j.g(id, "eventId");
        // The view model gets the event id on attach, before the view is created.
        viewModel.r0(id);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Replaces the plain dialog with a bottom sheet that uses this fragment's theme.
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        net.pelvevik.androidcolocator.ok.j.h(inflater, "inflater");
        // attachToRoot is false because the dialog places the view itself.
        return inflater.inflate(f.c, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The view with this id inside the dialog window is made transparent, so only the
                // inflated layout's own background shows.
                View view = window.findViewById(net.pelvevik.androidcolocator.ue.e.k);
                if (view != null) {
                    view.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
        // This runs after super.onStart, so the size is applied to the window of the dialog
        // already shown, making it fill the screen both ways.
        Dialog layoutDialog = getDialog();
        if (layoutDialog != null) {
            Window window = layoutDialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        net.pelvevik.androidcolocator.ok.j.h(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ExportMyVisitsFragment fragment = this;
        // Listeners are wired here because the binding is only available once the view exists.
        // They are close, download and email, in that order.
        getBinding().b_3.setOnClickListener(clicked -> closeClicked(fragment, clicked));
        getBinding().d.setOnClickListener(clicked -> downloadClicked(fragment, clicked));
        getBinding().c.setOnClickListener(clicked -> emailClicked(fragment, clicked));
    }

    public static final class Companion {
        private Companion() {}

        public Companion(net.pelvevik.androidcolocator.ok.f marker) {
            this();
        }

        /**
         * Both values are required. They are stored under the keys the lazy initializers read.
         */
        public final ExportMyVisitsFragment newInstance(String eventId, String eventName) {
            net.pelvevik.androidcolocator.ok.j.h(eventId, "eventId");
            net.pelvevik.androidcolocator.ok.j.h(eventName, "eventName");
            ExportMyVisitsFragment fragment = new ExportMyVisitsFragment();
            fragment.setArguments(b.a(t.a("event_id", eventId), t.a("event_name", eventName)));
            return fragment;
        }
    }
}
