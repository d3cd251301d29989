/*
 * Runs the QR scan screen: camera setup, a torch toggle, a one-time hint and dispatch of scan
 * results. On each onResume the torch resets. The fragment then either requests the camera
 * permission, whose grant comes back through onRequestPermissionsResult, or initCameraProvider
 * waits for the provider on the main executor. After that, bindCamera unbinds everything and binds
 * a preview and the analyzer to this fragment's lifecycle. States that carry a result go to
 * handleScanResult, which dismisses the progress dialog, stops analysis and opens a screen or
 * activity chosen by result type. The navigator and preferenceManager fields must be assigned
 * before use, or their getters throw.
 */
package com.dravono.apps.feature.scan.qrcode;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.util.concurrent.ListenableFuture;
import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.core.ui.base.BaseFragment;
import com.dravono.apps.core.ui.base.generic.MessageDialogFragment;
import com.dravono.apps.core.ui.widget.ButtonUnderlined;
import com.dravono.apps.feature.scan.dialog.ScanError;

import java.util.Arrays;

import net.pelvevik.androidcolocator.qrcode.QrCodeScanPresenter;
import net.pelvevik.androidcolocator.qrcode.QrCodeViewState;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import androidx.navigation.NavDirections;
import net.pelvevik.androidcolocator.barcode.BarcodeAnalyzer;
import androidx.transition.TransitionManager;
import com.dravono.apps.android.confex.R;
import net.pelvevik.androidcolocator.scan.UserScanResult;
import androidx.camera.core.Preview;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.CameraSelector;
/**
 * Scans QR codes from the back camera. The analyzer passes decoded text to onBarcodeScanned, which hands it to
 * the view model. Results come back through onRenderState.
 */
public final class QrCodeScanFragment extends BaseFragment<QrCodeViewState, QrCodeScanPresenter> implements BarcodeAnalyzer.Listener {
   public static final QrCodeScanFragment.Companion Companion = new QrCodeScanFragment.Companion(null);
   /**
    * Set by bindCamera and null while no provider is bound; onTorchClicked skips the torch call
    * when it is null.
    */
   private androidx.camera.core.Camera camera;
   /**
    * Flipped by onTorchClicked, and reset to false together with the icon on each onResume.
    */
   private boolean torchOn;
   /**
    * Last coloring from onColoringChanged; updateTorchIcon uses its primary color for the on tint,
    * or the scan_torch_on color while it is null.
    */
   private net.pelvevik.androidcolocator.theme.Coloring coloring;
   /**
    * Written on the main thread by onCameraProviderReady; while it is null, bindCamera binds
    * nothing and camera stays null.
    */
   private ProcessCameraProvider cameraProvider;
   /**
    * Use case from the latest bind. handleScanResult clears its analyzer, and only the next
    * bindCamera, on a later onResume, installs a new one.
    */
   private ImageAnalysis imageAnalysis;
   public net.pelvevik.androidcolocator.scanner.Navigator navigator;
   public PreferencesManager preferenceManager;
   /**
    * One analyzer with this fragment as its listener, reused by every bind.
    */
   private final BarcodeAnalyzer analyzer = new BarcodeAnalyzer(this);
   private final kotlin.Lazy eventName$delegate;
   private final kotlin.Lazy progressDialog$delegate;
   private final String[] permissions;

   public QrCodeScanFragment() {
      final class EventNameInitializer extends kotlin.jvm.internal.Lambda<String>
              implements kotlin.jvm.functions.Function0<String> {
         EventNameInitializer() {
            super(0);
         }

         @Override
         public final String invoke() {
            return QrCodeScanFragment.this.requireArguments().getString("event_name");
         }
      }
      // Read lazily because arguments only become available after construction; a missing key
      // gives null.
      this.eventName$delegate = kotlin.LazyKt.lazy(new EventNameInitializer());
      // One dialog per fragment, created on first use, so show and dismiss always act on the same
      // instance.
      this.progressDialog$delegate = kotlin.LazyKt.lazy(ProgressDialogFactory.INSTANCE);
      // hasCameraPermissions checks every entry, so a missing entry keeps the camera unbound.
      this.permissions = new String[]{"android.permission.CAMERA"};
   }

   private final void bindCamera() {
      // Lens facing 1 selects the back camera, the LENS_FACING_BACK named in the check message.
      CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(1).build();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cameraSelector, "Builder()\n                .requireLensFacing(CameraSelector.LENS_FACING_BACK)\n                .build()");
      Preview preview = new Preview.Builder().build();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(preview, "Builder().build()");
      // Keep-only-latest drops frames that arrive while the analyzer is still busy and hands it
      // the newest one instead.
      ImageAnalysis analysis = new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
      // Analysis callbacks run on the main thread, so onBarcodeScanned and onScanFailed can touch views and the view model
      // directly.
      analysis.setAnalyzer(ContextCompat.getMainExecutor(this.requireContext()), this.analyzer);
      this.imageAnalysis = analysis;
      ProcessCameraProvider provider = this.cameraProvider;
      if (provider != null) {
         // Clears the use cases from an earlier bind, since onResume can reach this again while
         // the previous binding is still held.
         provider.unbindAll();
      }

      ProcessCameraProvider currentProvider = this.cameraProvider;
      // Bound to the fragment's own lifecycle, so the camera stops and starts with it.
      this.camera = currentProvider == null ? null : currentProvider.bindToLifecycle(this, cameraSelector, preview, this.imageAnalysis);
      View view = this.getView();
      // Needs the view to exist, because the PreviewView that receives the camera frames is looked
      // up through getView.
      preview.setSurfaceProvider(((PreviewView)(view != null ? view.findViewById(R.id.previewView) : null)).getSurfaceProvider());
   }

   private final String getEventName() {
      return (String)this.eventName$delegate.getValue();
   }

   private final MessageDialogFragment getProgressDialog() {
      return (MessageDialogFragment)this.progressDialog$delegate.getValue();
   }

   private final boolean hasCameraPermissions() {
      Context context = this.requireContext();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      String[] requiredPermissions = this.permissions;
      return ViewExtensionsKt.hasPermissions(context, Arrays.copyOf(requiredPermissions, requiredPermissions.length));
   }

   private final void initCameraProvider() {
      ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this.requireContext());
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(future, "getInstance(requireContext())");
      // The listener runs on the main executor, so cameraProvider is written and bindCamera runs
      // on the main thread; each call adds one more listener.
      future.addListener(() -> onCameraProviderReady(this, future), ContextCompat.getMainExecutor(this.requireContext()));
   }

   /**
    * get cannot block here because the listener runs only after the future completes; a checked
    * ExecutionException or InterruptedException is rethrown unwrapped through sneakyThrow.
    */
   private static final void onCameraProviderReady(QrCodeScanFragment fragment, ListenableFuture<ProcessCameraProvider> processCameraProvider) {
      try {
         fragment.cameraProvider = processCameraProvider.get();
         fragment.bindCamera();
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   /**
    * The transition must begin before the visibility change so that the hint's removal is
    * animated, which happens only when the root is a ViewGroup. The stored flag makes
    * onViewCreated hide the hint on later visits.
    */
   private static final void onHintDismissed(View rootView, QrCodeScanFragment fragment, View clicked) {
      ViewGroup group;
      if (rootView instanceof ViewGroup) {
         group = (ViewGroup)rootView;
      } else {
         group = null;
      }

      if (group != null) {
         TransitionManager.beginDelayedTransition(group);
      }

      fragment.getPreferenceManager().setAlreadyLaunchedQrScanHint(true);
      View view = fragment.getView();
      View hint = view == null ? null : view.findViewById(R.id.hint);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hint, "hint");
      hint.setVisibility(View.GONE);
   }

   private static final void onTorchClicked(QrCodeScanFragment fragment, View clicked) {
      // The state and icon flip even with no camera bound; the torch itself changes only once
      // camera is set.
      fragment.torchOn = !fragment.torchOn;
      fragment.updateTorchIcon(fragment.torchOn);
      androidx.camera.core.Camera currentCamera = fragment.camera;
      if (currentCamera != null) {
         androidx.camera.core.CameraControl cameraControl = currentCamera.getCameraControl();
         if (cameraControl != null) {
            cameraControl.enableTorch(fragment.torchOn);
         }
      }
   }

   private final void requestCameraPermission() {
      // The outcome arrives in onRequestPermissionsResult, which starts the camera provider only
      // if the permission is now held.
      this.requestPermissions(this.permissions, 0);
   }

   /**
    * When on, shows ic_flash_on tinted with the theme's primary color, or scan_torch_on before any
    * coloring arrives; when off, shows ic_flash_off tinted scan_torch_off. The button is found
    * through getView, so the view must exist.
    */
   private final void updateTorchIcon(boolean enabled) {
      int tint;
      FloatingActionButton button;
      if (enabled) {
         net.pelvevik.androidcolocator.theme.Coloring currentColoring = this.coloring;
         Integer accentColor = currentColoring == null ? null : currentColoring.getPrimaryColor();
         tint = accentColor == null
                 ? ContextCompat.getColor(this.requireContext(), R.color.scan_torch_on)
                 : accentColor.intValue();
         View view = this.getView();
         ((FloatingActionButton)(view == null ? null : view.findViewById(R.id.flashButton)))
                 .setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_flash_on));
         View buttonParent = this.getView();
         button = (FloatingActionButton)(buttonParent == null ? null : buttonParent.findViewById(R.id.flashButton));
      } else {
         View view = this.getView();
         ((FloatingActionButton)(view == null ? null : view.findViewById(R.id.flashButton)))
                 .setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_flash_off));
         View buttonParent = this.getView();
         button = (FloatingActionButton)(buttonParent == null ? null : buttonParent.findViewById(R.id.flashButton));
         tint = ContextCompat.getColor(this.requireContext(), R.color.scan_torch_off);
      }

      button.setImageTintList(ColorStateList.valueOf(tint));
   }

   /**
    * Dismisses the progress dialog and clears the analyzer first, so no further codes reach the
    * view model while the screen is being left. Manual-entry, unknown-code and not-available
    * results navigate through the nav controller. User, person and link results start an activity
    * and return early. Any other result type does nothing more.
    */
   private final void handleScanResult(net.pelvevik.androidcolocator.scan.ScanOutcome result) {
      this.getProgressDialog().dismiss();
      ImageAnalysis analysis = this.imageAnalysis;
      if (analysis != null) {
         analysis.clearAnalyzer();
      }

      NavDirections directions;
      if (result instanceof net.pelvevik.androidcolocator.scan.ManualEntryScanResult) {
         // Passes the scanned content, the event_id argument and the event name to the offline
         // dialog.
         directions = net.pelvevik.androidcolocator.scan.ScanActionDirections.factory.actionFromScanToOfflineDialog(((net.pelvevik.androidcolocator.scan.ManualEntryScanResult)result).getContent(),
                 this.requireArguments().getString("event_id"), this.getEventName());
      } else if (result instanceof UserScanResult) {
         Context context = this.requireContext();
         Intent intent = net.pelvevik.androidcolocator.scanner.Navigator.DefaultImpls.createProfileIntent$default(this.getNavigator(), context, ((UserScanResult)result).getUserId(), null, 4, null);
         this.startActivity(intent);
         return;
      } else if (result instanceof net.pelvevik.androidcolocator.scan.UnknownCodeError) {
         // Unknown codes carry no redirect URL, so null is passed in its place.
         directions = net.pelvevik.androidcolocator.scan.ScanActionDirections.factory.actionFromScanToScanError(ScanError.UNKNOWN_CODE, null,
                 ((net.pelvevik.androidcolocator.scan.UnknownCodeError)result).getContent(), this.getEventName());
      } else if (result instanceof net.pelvevik.androidcolocator.scan.ScanNotAvailable) {
         net.pelvevik.androidcolocator.scan.ScanNotAvailable notAvailable = (net.pelvevik.androidcolocator.scan.ScanNotAvailable)result;
         // Not-available results pass their redirect URL along with the content.
         directions = net.pelvevik.androidcolocator.scan.ScanActionDirections.factory.actionFromScanToScanError(ScanError.NOT_AVAILABLE, notAvailable.getRedirectUrl(),
                 notAvailable.getContent(), this.getEventName());
      } else if (result instanceof net.pelvevik.androidcolocator.scan.PersonScanResult) {
         Context context = this.requireContext();
         Intent intent = net.pelvevik.androidcolocator.scanner.Navigator.DefaultImpls.createPersonIntent$default(this.getNavigator(), context,
                 ((net.pelvevik.androidcolocator.scan.PersonScanResult)result).getPerson(), null, 4, null);
         this.startActivity(intent);
         return;
      } else if (result instanceof net.pelvevik.androidcolocator.scan.LinkScanResult) {
         // Uses getContext instead of requireContext, so a detached fragment skips opening the
         // link instead of throwing.
         Context context = this.getContext();
         if (context == null) {
            return;
         }

         net.pelvevik.androidcolocator.scanner.Navigator currentNavigator = this.getNavigator();
         Uri uri = Uri.parse(((net.pelvevik.androidcolocator.scan.LinkScanResult)result).getUrl());
         this.startActivity(currentNavigator.createLinkIntent(context, uri));
         return;
      } else {
         return;
      }

      // Reached only by the branches that set directions.
      androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(directions);
   }

   /**
    * Throws UninitializedPropertyAccessException until navigator is assigned.
    */
   public final net.pelvevik.androidcolocator.scanner.Navigator getNavigator() {
      net.pelvevik.androidcolocator.scanner.Navigator current = this.navigator;
      if (current != null) {
         return current;
      } else {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigator");
         throw null;
      }
   }

   /**
    * Throws UninitializedPropertyAccessException until preferenceManager is assigned.
    */
   public final PreferencesManager getPreferenceManager() {
      PreferencesManager current = this.preferenceManager;
      if (current != null) {
         return current;
      } else {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
         throw null;
      }
   }

   /**
    * Keeps the coloring for later torch icons, then tints the hint line, title and got-it button
    * with its primary color; all three are looked up through getView, so the view must exist.
    */
   @Override
   protected void onColoringChanged(net.pelvevik.androidcolocator.theme.Coloring coloring) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coloring, "coloring");
      super.onColoringChanged(coloring);
      this.coloring = coloring;
      View view = this.getView();
      (view == null ? null : view.findViewById(R.id.hintLine)).setBackgroundColor(coloring.getPrimaryColor());
      View titleParent = this.getView();
      ((TextView)(titleParent == null ? null : titleParent.findViewById(R.id.hintTitle))).setTextColor(coloring.getPrimaryColor());
      View buttonParent = this.getView();
      View gotIt = buttonParent == null ? null : buttonParent.findViewById(R.id.gotIt);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(gotIt, "gotIt");
      net.pelvevik.androidcolocator.ui.ViewColoringKt.tintTextView((TextView)gotIt, coloring.getPrimaryColor());
   }

   /**
    * Only shows a short toast; nothing here stops analysis, so a later frame can still produce a
    * code.
    */
   @Override
   public void onScanFailed() {
      Context context = this.requireContext();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      ViewExtensionsKt.showToast(context, R.string.scan_failed, android.widget.Toast.LENGTH_SHORT);
   }

   @Override
   public void onBarcodeScanned(String code) {
      // Forwards the decoded text; the outcome comes back through onRenderState.
      this.getViewModel().onCodeScanned(code);
   }

   @Override
   public QrCodeScanPresenter createViewModel() {
      // Scoped to this fragment, so the same presenter instance is returned across configuration
      // changes for as long as the fragment lives.
      ViewModel viewModel = new ViewModelProvider(this, this.getViewModelFactory()).get(QrCodeScanPresenter.class);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, viewModelFactory)[QrCodeScanViewModel::class.java]");
      return (QrCodeScanPresenter)viewModel;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_qr_code_scan, container, false);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.fragment_qr_code_scan, container, false)");
      return view;
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissions, "permissions");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(grantResults, "grantResults");
      // Re-checks the granted state instead of reading grantResults or requestCode, since all
      // listed permissions are needed before binding.
      if (this.hasCameraPermissions()) {
         this.initCameraProvider();
      }

      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
   }

   /**
    * Each resume starts with the torch off and a matching icon, then either starts the camera
    * provider or asks for the permission.
    */
   @Override
   public void onResume() {
      super.onResume();
      this.torchOn = false;
      this.updateTorchIcon(false);
      if (this.hasCameraPermissions()) {
         this.initCameraProvider();
      } else {
         this.requestCameraPermission();
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // The icon follows torchOn, which is false on first creation.
      this.updateTorchIcon(this.torchOn);
      View torchParent = this.getView();
      ((FloatingActionButton)(torchParent == null ? null : torchParent.findViewById(R.id.flashButton)))
              .setOnClickListener(clicked -> onTorchClicked(this, clicked));
      View hintParent = this.getView();
      View hint = hintParent == null ? null : hintParent.findViewById(R.id.hint);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hint, "hint");
      // The hint shows only until it has been dismissed once.
      hint.setVisibility(!this.getPreferenceManager().getAlreadyLaunchedQrScanHint() ? View.VISIBLE : View.GONE);
      View titleParent = this.getView();
      ((TextView)(titleParent == null ? null : titleParent.findViewById(R.id.hintTitle))).setText(this.getString(R.string.qr_scan_hint_title));
      View messageParent = this.getView();
      ((TextView)(messageParent == null ? null : messageParent.findViewById(R.id.hintMessage))).setText(this.getString(R.string.qr_scan_hint_message));
      // Passes the view given to onViewCreated as the root for the dismiss transition.
      View buttonParent = this.getView();
      ((ButtonUnderlined)(buttonParent != null ? buttonParent.findViewById(R.id.gotIt) : null))
              .setOnClickListener(clicked -> onHintDismissed(view, this, clicked));
   }

   /**
    * The four checks are independent, so one state can trigger several of them. For example, a
    * state with a result and the loading flag first dismisses the dialog in handleScanResult and
    * then shows it again. An error message only dismisses the dialog; its text is not shown here.
    */
   @Override
   public void onRenderState(QrCodeViewState state) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
      net.pelvevik.androidcolocator.scan.ScanOutcome result = state.getResult();
      // A result is handled before clearState is called on the view model.
      if (result != null) {
         this.handleScanResult(result);
         this.getViewModel().clearState();
      }

      if (state.getSuccessMessage() != null) {
         Context context = this.requireContext();
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         ViewExtensionsKt.showToastText(context, state.getSuccessMessage(), android.widget.Toast.LENGTH_SHORT);
      }

      if (state.getErrorMessage() != null) {
         this.getProgressDialog().dismiss();
      }

      if (state.isLoadingState()) {
         this.getProgressDialog().show(this.getChildFragmentManager(), null);
      }
   }

   // Rethrows checked exceptions from the camera provider future without wrapping them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable is thrown as it is; the
      // RuntimeException return type lets callers write throw sneakyThrow(...) and the compiler
      // sees that path end.
      throw (T)thrown;
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Takes the marker argument only to reach the private constructor.
       */
      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }

      /**
       * The name is stored under "event_name", the key the eventName delegate reads; the id under
       * "event_id", which an offline scan keeps.
       */
      public final QrCodeScanFragment newInstance(String eventName, String eventId) {
         QrCodeScanFragment fragment = new QrCodeScanFragment();
         fragment.setArguments(androidx.core.os.BundleKt.bundleOf(kotlin.TuplesKt.to("event_name", eventName), kotlin.TuplesKt.to("event_id", eventId)));
         return fragment;
      }
   }
}
