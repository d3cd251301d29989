/*
 * Shows a bottom sheet from which the user exports their visits for one event, either as a
 * calendar file to download or as a PDF link sent by mail. newInstance stores the event id and
 * name in the arguments, and onAttach passes the id to the view model. The download and email
 * buttons ask the view model for the matching export. The results come back as view states to
 * onRenderState, which hands a calendar URL to the download manager or opens a mail chooser for a
 * PDF URL, closing the sheet after either. onStart makes the sheet's container transparent and
 * stretches the window to the full screen.
 */
package com.dravono.apps.feature.myvisits.export;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.TuplesKt;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.feature.myvisits.databinding.FragmentExportMyvisitBinding;
import net.pelvevik.androidcolocator.helpers.DownloadHelper;
import net.pelvevik.androidcolocator.base.ViewBindingExtensions;
import net.pelvevik.androidcolocator.xe.ExportMyVisitsViewModel;
import net.pelvevik.androidcolocator.xe.ExportMyVisitsViewState;

public final class ExportMyVisitsFragment extends BaseDialogFragment<ExportMyVisitsViewState, ExportMyVisitsViewModel> {
    /**
     * Holds the descriptors for the delegated properties. Only slot 2, the binding property, is
     * filled, and getBinding passes that slot to the delegate's getValue.
     */
    static final kotlin.reflect.KProperty[] delegatedProperties;
    public static final Companion Companion;
    /**
     * Must be assigned before a calendar URL is rendered. getDownloadManager throws
     * UninitializedPropertyAccessException while this field is null.
     */
    public DownloadHelper downloadManager;
    private final kotlin.Lazy eventId;
    private final kotlin.Lazy eventName;
    private final FragmentViewBindingDelegate binding;

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[3];
        properties[2] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExportMyVisitsFragment.class), "binding",
                "getBinding()Lcom/dravono/apps/feature/myvisits/databinding/FragmentExportMyvisitBinding;"));
        delegatedProperties = properties;
        Companion = new Companion(null);
    }

    public ExportMyVisitsFragment() {
        final class EventIdInitializer extends kotlin.jvm.internal.Lambda<String>
                implements kotlin.jvm.functions.Function0<String> {
            EventIdInitializer() {
                super(0);
            }

            @Override
            public final String invoke() {
                String eventId = ExportMyVisitsFragment.this.requireArguments().getString("event_id");
                kotlin.jvm.internal.Intrinsics.checkNotNull(eventId);
                return eventId;
            }
        }
        // Both lazies read their argument once, on first access, and throw if the key is missing.
        // The fragment therefore needs the arguments that newInstance sets.
        eventId = kotlin.LazyKt.lazy(new EventIdInitializer());
        final class EventNameInitializer extends kotlin.jvm.internal.Lambda<String>
                implements kotlin.jvm.functions.Function0<String> {
            EventNameInitializer() {
                super(0);
            }

            @Override
            public final String invoke() {
                String eventName = ExportMyVisitsFragment.this.requireArguments().getString("event_name");
                kotlin.jvm.internal.Intrinsics.checkNotNull(eventName);
                return eventName;
            }
        }
        eventName = kotlin.LazyKt.lazy(new EventNameInitializer());
        // BindingFunction binds the fragment's root view, so getBinding is used only from
        // onViewCreated on, once that view exists.
        binding = ViewBindingExtensions.viewBinding(this, BindingFunction.INSTANCE);
    }

    private final FragmentExportMyvisitBinding getBinding() {
        return (FragmentExportMyvisitBinding) binding.getValue(this, delegatedProperties[2]);
    }

    private final String getEventId() {
        return (String) eventId.getValue();
    }

    private final String getEventName() {
        return (String) eventName.getValue();
    }

    /**
     * getDialog is null when the fragment is not shown as a dialog, and the close button then does
     * nothing.
     */
    private static final void closeClicked(ExportMyVisitsFragment this$0, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        Dialog dialog = this$0.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private static final void downloadClicked(ExportMyVisitsFragment this$0, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only requests the export; the resulting calendar URL arrives later through
        // onRenderState.
        this$0.getViewModel().exportCalendar(true, true);
    }

    private static final void emailClicked(ExportMyVisitsFragment this$0, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only requests the PDF; its URL reaches onRenderState, which opens the mail chooser.
        this$0.getViewModel().exportPdf();
    }

    @Override
    public ExportMyVisitsViewModel createViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(ExportMyVisitsViewModel.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModel,
                "ViewModelProviders.of(this, viewModelFactory)[ExportMyVisitsViewModel::class.java]");
        return (ExportMyVisitsViewModel) viewModel;
    }

    public final DownloadHelper getDownloadManager() {
        DownloadHelper manager = downloadManager;
        if (manager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
            throw null;
        }
        return manager;
    }

    @Override
    public void onRenderState(ExportMyVisitsViewState state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        // A non-null download URL starts the hand-off to the download manager, shows the started
        // message, and closes the sheet; a PDF URL is mailed. Both branches run if the state carries both URLs.
        String downloadUrl = state.getCalendarUrl();
        if (downloadUrl != null) {
            DownloadHelper manager = getDownloadManager();
            int downloadStartedRes = R.string.my_visit_export_download_started;
            String downloadStartedText = getString(downloadStartedRes);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(downloadStartedText, "getString(R.string.my_visit_export_download_started)");
            // The started text goes to the download manager along with the URL. The same resource
            // is then shown as a long toast, but only while the fragment still has a context.
            manager.enqueueDownload(downloadUrl, downloadStartedText);
            Context context = getContext();
            if (context != null) {
                ViewExtensionsKt.showToast(context, downloadStartedRes, android.widget.Toast.LENGTH_LONG);
            }
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        String emailUrl = state.getPdfUrl();
        if (emailUrl != null) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String descriptionFormat = getString(R.string.my_visit_export_download_description);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(descriptionFormat,
                    "getString(R.string.my_visit_export_download_description)");
            // The format string gets exactly one argument, the event name from the arguments, so
            // its first placeholder becomes that name.
            String description = String.format(descriptionFormat, Arrays.copyOf(new Object[]{getEventName()}, 1));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(description, "java.lang.String.format(format, *args)");
            // The user's mail app opens with the link to the PDF, the description as its subject.
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, description).putExtra(Intent.EXTRA_TEXT, emailUrl);
            // A chooser is shown so the user picks the mail app each time; its title comes from a
            // string resource.
            startActivity(Intent.createChooser(mail, getString(R.string.send_email_chooser_title)));
            // The sheet closes once the chooser has started, just as it does after a download.
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        ExportMyVisitsViewModel viewModel = getViewModel();
        String id = getEventId();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "eventId");
        // The event id reaches the view model at attach time, before any button can request an
        // export, so both exports apply to this event.
        viewModel.setEvent(id);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A BottomSheetDialog using the fragment's own theme replaces the default dialog. This
        // gives the sheet the design_bottom_sheet container that onStart looks up.
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the dialog, not this call, places the view in its window.
        return inflater.inflate(R.layout.fragment_export_myvisit, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The sheet's container gets a transparent background so that only the inflated
                // layout's own background is drawn.
                View view = window.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (view != null) {
                    view.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
        Dialog layoutDialog = getDialog();
        if (layoutDialog != null) {
            Window window = layoutDialog.getWindow();
            if (window != null) {
                // The window fills the screen in both directions. This runs after super.onStart,
                // when the dialog and its window exist.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ExportMyVisitsFragment fragment = this;
        // Listeners are set after super.onViewCreated, once the view the binding is made from
        // exists. Each listener passes this fragment to a static handler.
        getBinding().close.setOnClickListener(clicked -> closeClicked(fragment, clicked));
        getBinding().download.setOnClickListener(clicked -> downloadClicked(fragment, clicked));
        getBinding().email.setOnClickListener(clicked -> emailClicked(fragment, clicked));
    }

    public static final class Companion {
        private Companion() {}

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final ExportMyVisitsFragment newInstance(String eventId, String eventName) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventId, "eventId");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventName, "eventName");
            ExportMyVisitsFragment fragment = new ExportMyVisitsFragment();
            // The keys must match the ones the eventId and eventName lazies read, and both values
            // are checked to be non-null.
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("event_id", eventId), TuplesKt.to("event_name", eventName)));
            return fragment;
        }
    }
}
