/*
 * Shows a live back-camera preview for photographing a business card, or lets the user pick an
 * existing image, then navigates to a crop screen with that image's URI and the event id read from
 * the fragment arguments. onResume resets the flash, then either fetches the camera provider when
 * the camera permission is held or requests permissions once per fragment instance;
 * onRequestPermissionsResult retries that start. onCameraProviderReady stores the provider and
 * calls startCamera, which binds preview and capture use cases and keeps the ImageCapture that
 * takePhoto and the flash toggle later use. A hint overlay stays visible until dismissed, with the
 * dismissal stored in PreferencesManager, and theme colors arrive through onColoringChanged.
 */
package com.dravono.apps.feature.scan.card;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.util.concurrent.ListenableFuture;
import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import java.io.File;
import java.util.Arrays;

import net.pelvevik.androidcolocator.util.DateProvider;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.date.DateFormatter;
import org.threeten.bp.ZonedDateTime;
import net.pelvevik.androidcolocator.base.BaseListFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.transition.TransitionManager;
import com.dravono.apps.android.confex.R;
import androidx.camera.core.Preview;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCaptureException;
/**
 * Fragment showing a view with a CameraPreview. We will scan business card with it.
 */
public final class CardScanFragment extends BaseListFragment {

  /**
   * Holder of newInstance, created eagerly in the static initializer when the class loads.
   */
  public static final Factory Companion;
  /**
   * Resolved on the first getEventId call, so the arguments must be set before then; newInstance
   * sets them under the "event_id" key.
   */
  private final kotlin.Lazy eventId;
  /**
   * Order matters: hasPermissions checks only the first entry, while requestCameraPermission asks
   * for all three at once.
   */
  private final String[] permissions = new String[] {"android.permission.CAMERA",
      "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
  /**
   * Current torch choice. It is reset to false on each resume, flipped by the flash button, and
   * read by startCamera when it builds the capture use case.
   */
  private boolean flashOn;
  /**
   * Makes onResume ask for permissions at most once per fragment instance, so a denial does not
   * prompt again on each later resume.
   */
  private boolean permissionsRequested;
  /**
   * Assigned on the main thread once the provider future completes; while it is null, startCamera
   * binds nothing.
   */
  private ProcessCameraProvider cameraProvider;
  private androidx.camera.core.Camera camera;
  /**
   * Rebuilt on each startCamera call; takePhoto returns early and the flash toggle skips it while
   * it is null.
   */
  private ImageCapture imageCapture;
  /**
   * Last theme received; updateFlashIcon uses its primary color for the on state and falls back to
   * a resource color while it is null.
   */
  private net.pelvevik.androidcolocator.theme.Coloring coloring;
  /**
   * URI of the captured or picked image, passed twice to the crop action.
   */
  private Uri cardUri;
  /**
   * Public and assigned from outside this class; the getter throws if it is read before
   * assignment.
   */
  public DateFormatter simpleDateFormatter;
  public PreferencesManager preferenceManager;

  /**
   * Only sets up the lazy event id; the arguments are not read here, so they may be attached after
   * construction.
   */
  public CardScanFragment() {
    super();
    // Lazily reads the event id from the fragment arguments.
    final class EventIdInitializer extends Lambda<String>
        implements kotlin.jvm.functions.Function0<String> {
      EventIdInitializer() {
        super(0);
      }

      @Override
      public final String invoke() {
        final Bundle arguments = CardScanFragment.this.requireArguments();
        return arguments.getString("event_id");
      }
    }
    this.eventId = kotlin.LazyKt.lazy(new EventIdInitializer());
  }

  private static final void onTakePhotoClicked(final CardScanFragment this$0, final View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.takePhoto();
  }

  /**
   * Hides the hint with an animated transition on the root view and saves the dismissal flag, so
   * onViewCreated keeps the hint hidden on later visits.
   */
  private static final void onHintDismissClicked(final View $view, final CardScanFragment this$0,
      final View it) {
    Intrinsics.checkNotNullParameter($view, "$view");
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    ViewGroup parent;
    // This receives the fragment root captured in onViewCreated. TransitionManager.beginDelayedTransition runs only when that root is a
    // ViewGroup.
    if ($view instanceof ViewGroup) {
      parent = (ViewGroup) $view;
    } else {
      parent = null;
    }
    if (parent != null) {
      TransitionManager.beginDelayedTransition(parent);
    }
    this$0.getPreferenceManager().setAlreadyLaunchedCardScanHint(true);
    final View view = this$0.getView();
    View hintLayout;
    if (view != null) {
      hintLayout = view.findViewById(R.id.hint);
    } else {
      hintLayout = null;
    }
    Intrinsics.checkNotNullExpressionValue(hintLayout, "hint");
    hintLayout.setVisibility(View.GONE);
  }

  /**
   * Opens a picker that accepts any image type; the result returns to onActivityResult under
   * request code 79, which must match the check there.
   */
  private final void pickImageFromGallery() {
    final Intent intent = new Intent("android.intent.action.GET_CONTENT");
    intent.setType("image/*");
    this.startActivityForResult(intent, 79);
  }

  /**
   * Getting the provider is asynchronous. The listener runs on the main executor, so startCamera
   * can touch views and bind to this fragment's lifecycle. Each resume with permission calls this
   * again, and startCamera's unbindAll clears the earlier binding.
   */
  private final void initCameraProvider() {
    final ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(
        this.requireContext());
    cameraProviderFuture.addListener(() -> onCameraProviderReady(this, cameraProviderFuture),
        ContextCompat.getMainExecutor(this.requireContext()));
  }

  /**
   * Runs only after the future has completed, so get() returns without blocking. Any failure it
   * raises, such as an ExecutionException, is rethrown unchecked from the listener.
   */
  private static final void onCameraProviderReady(final CardScanFragment this$0, ListenableFuture $it) {
    try {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($it, "$it");
      final Object value = $it.get();
      final Object value2 = value;
      this$0.cameraProvider = (ProcessCameraProvider) value2;
      this$0.startCamera();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * On: uses ic_flash_on, tinted with the theme primary color, or with scan_torch_on if no theme
   * has arrived yet. Off: uses ic_flash_off tinted with scan_torch_off. Each branch looks the
   * button up from the root view again for the final tint, so the fragment view is expected to
   * exist.
   */
  private final void updateFlashIcon(final boolean state) {
    final int tintColor;
    final ImageButton flashButton;
    if (state) {
      final net.pelvevik.androidcolocator.theme.Coloring coloring = this.coloring;
      Integer primaryButtonColor;
      if (coloring == null) {
        primaryButtonColor = null;
      } else {
        primaryButtonColor = coloring.getPrimaryColor();
      }
      if (primaryButtonColor == null) {
        tintColor = ContextCompat.getColor(this.requireContext(),
            R.color.scan_torch_on);
      } else {
        tintColor = primaryButtonColor;
      }
      final View view2 = this.getView();
      FloatingActionButton floatingActionButton;
      if (view2 == null) {
        floatingActionButton = null;
      } else {
        floatingActionButton = (FloatingActionButton) view2.findViewById(R.id.flashButton);
      }
      floatingActionButton.setImageDrawable(ContextCompat.getDrawable(this.requireContext(),
          R.drawable.ic_flash_on));
      final View view3 = this.getView();
      if (view3 != null) {
        flashButton = (FloatingActionButton) view3.findViewById(R.id.flashButton);
      } else {
        flashButton = null;
      }
    } else {
      final View view4 = this.getView();
      FloatingActionButton floatingActionButton3;
      if (view4 == null) {
        floatingActionButton3 = null;
      } else {
        floatingActionButton3 = (FloatingActionButton) view4.findViewById(R.id.flashButton);
      }
      floatingActionButton3.setImageDrawable(ContextCompat.getDrawable(this.requireContext(),
          R.drawable.ic_flash_off));
      final View view5 = this.getView();
      if (view5 != null) {
        flashButton = (FloatingActionButton) view5.findViewById(R.id.flashButton);
      } else {
        flashButton = null;
      }
      tintColor = ContextCompat.getColor(this.requireContext(),
          R.color.scan_torch_off);
    }
    flashButton.setImageTintList(ColorStateList.valueOf(tintColor));
  }

  /**
   * Writes a JPEG into the app-specific external Pictures directory, named from the current time
   * formatted with DATETIME_FULL plus ".jpg"; a formatted time T becomes the file T.jpg. Returns
   * without doing anything while the camera is not bound yet.
   */
  private final void takePhoto() {
    final ImageCapture imageCapture = this.imageCapture;
    if (imageCapture == null) {
      return;
    }
    final Context context = this.getContext();
    File outputDirectory;
    if (context == null) {
      outputDirectory = null;
    } else {
      outputDirectory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }
    final DateFormatter dateFormatter = this.getSimpleDateFormatter();
    final ZonedDateTime now = new DateProvider().now();
    Intrinsics.checkNotNullExpressionValue(now, "DateProvider().now()");
    final String format = Intrinsics.stringPlus(dateFormatter.format(now,
        net.pelvevik.androidcolocator.date.DatePattern.DATETIME_FULL), ".jpg");
    final File photoFile = new File(outputDirectory, format);
    final ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).build();
    Intrinsics.checkNotNullExpressionValue(outputOptions, "Builder(photoFile).build()");
    // Both callbacks run on the main executor, so navigation from onImageSaved happens on the UI
    // thread.
    imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(this.requireContext()),
        new ImageCapture.OnImageSavedCallback() {
      @Override
      public void onImageSaved(final ImageCapture.OutputFileResults output) {
        Intrinsics.checkNotNullParameter(output, "output");
        // Builds a file URI from the known path of photoFile; the output results object is not
        // consulted.
        final Uri fromFile = Uri.fromFile(photoFile);
        Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(photoFile)");
        CardScanFragment.access$setCardUri$p(CardScanFragment.this, fromFile);
        final net.pelvevik.androidcolocator.scan.ScanActionDirections.ActionFactory factory =
            net.pelvevik.androidcolocator.scan.ScanActionDirections.factory;
        final String value = CardScanFragment.access$getCardUri$p(CardScanFragment.this).toString();
        Intrinsics.checkNotNullExpressionValue(value, "cardUri.toString()");
        // The URI string is passed as both the first and the third argument of
        // actionFromScanToCrop, with the event id between them, the same way onActivityResult does
        // for a picked image.
        final androidx.navigation.NavDirections action = factory.actionFromScanToCrop(value,
            CardScanFragment.access$getEventId(CardScanFragment.this),
            CardScanFragment.access$getCardUri$p(CardScanFragment.this).toString());
        androidx.navigation.fragment.NavHostFragment.findNavController(CardScanFragment.this).navigate(action);
        timber.log.Timber.d(Intrinsics.stringPlus("Image is successfully saved, saved URI:: ",
            CardScanFragment.access$getCardUri$p(CardScanFragment.this)));
      }

      @Override
      public void onError(final ImageCaptureException exc) {
        Intrinsics.checkNotNullParameter(exc, "exc");
        timber.log.Timber.e(exc,
            Intrinsics.stringPlus("Photo capture failed: ", exc.getMessage()));
      }
    });
  }

  /**
   * Static accessors that let the anonymous capture callback read and write cardUri and read the
   * lazy event id.
   */
  public static final Uri access$getCardUri$p(final CardScanFragment fragment) {
    return fragment.cardUri;
  }

  public static final String access$getEventId(final CardScanFragment fragment) {
    return fragment.getEventId();
  }

  public static final void access$setCardUri$p(final CardScanFragment fragment, final Uri cardUri) {
    fragment.cardUri = cardUri;
  }

  /**
   * Asks for all three permissions in one request with request code 0; onRequestPermissionsResult
   * does not check that code.
   */
  private final void requestCameraPermission() {
    ActivityCompat.requestPermissions(this.requireActivity(), this.permissions, 0);
  }

  /**
   * Builds a preview and an image capture use case whose flash mode follows flashOn, then binds
   * both on the back camera to this fragment's lifecycle, so they start and stop with it. Last, it
   * attaches the preview to the PreviewView surface. Only onCameraProviderReady calls it, after
   * cameraProvider is set.
   */
  private final void startCamera() {
    final CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(1).build();
    Intrinsics.checkNotNullExpressionValue(cameraSelector,
        "Builder()\n                .requireLensFacing(CameraSelector.LENS_FACING_BACK)\n                .build()");
    final Preview preview = new Preview.Builder().build();
    Intrinsics.checkNotNullExpressionValue(preview, "Builder().build()");
    // Flash mode: 1 = on, 2 = off.
    final int flashMode;
    if (this.flashOn) {
      flashMode = 1;
    } else {
      flashMode = 2;
    }
    this.imageCapture = new ImageCapture.Builder().setCaptureMode(1).setFlashMode(flashMode).build();
    final ProcessCameraProvider cameraProvider = this.cameraProvider;
    if (cameraProvider != null) {
      // Clears use cases from an earlier start, so repeated resumes leave only the newly built
      // preview and capture bound.
      cameraProvider.unbindAll();
    }
    final ProcessCameraProvider cameraProvider2 = this.cameraProvider;
    androidx.camera.core.Camera camera;
    if (cameraProvider2 == null) {
      camera = null;
    } else {
      final ImageCapture i = this.imageCapture;
      camera = cameraProvider2.bindToLifecycle(this, cameraSelector, preview, i);
    }
    this.camera = camera;
    final View view = this.getView();
    PreviewView previewView;
    if (view == null) {
      previewView = null;
    } else {
      previewView = (PreviewView) view.findViewById(R.id.previewView);
    }
    preview.setSurfaceProvider(previewView.getSurfaceProvider());
  }

  /**
   * The first call runs the lazy initializer; requireArguments throws an IllegalStateException if
   * no arguments were set.
   */
  private final String getEventId() {
    return (String) this.eventId.getValue();
  }

  private final boolean hasPermissions() {
    final Context requireContext = this.requireContext();
    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
    // The camera permission must be granted for this to be true.
    return ViewExtensionsKt.hasPermissions(requireContext, Arrays.copyOf(this.permissions, 1));
  }

  /**
   * Flips the flag, updates the icon, and sets the new mode on the current capture use case at
   * once, with no rebind needed. If the camera is not bound yet, startCamera reads flashOn when it
   * builds the use case.
   */
  private static final void onFlashClicked(final CardScanFragment this$0, final View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.flashOn = !this$0.flashOn;
    this$0.updateFlashIcon(this$0.flashOn);
    final int flashMode;
    if (this$0.flashOn) {
      flashMode = 1;
    } else {
      flashMode = 2;
    }
    final ImageCapture imageCapture = this$0.imageCapture;
    if (imageCapture != null) {
      imageCapture.setFlashMode(flashMode);
    }
  }

  private static final void onGalleryClicked(final CardScanFragment this$0, final View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.pickImageFromGallery();
  }

  /**
   * Stores the theme for later flash icon tinting, and applies its primary color to the card frame
   * tint, the hint line, the hint title and the dismiss button text. Each lookup expects the
   * fragment view to exist.
   */
  @Override
  protected void onColoringChanged(final net.pelvevik.androidcolocator.theme.Coloring coloring) {
    Intrinsics.checkNotNullParameter(coloring, "coloring");
    super.onColoringChanged(coloring);
    this.coloring = coloring;
    final View view = this.getView();
    ImageView imageView;
    if (view == null) {
      imageView = null;
    } else {
      imageView = (ImageView) view.findViewById(R.id.cardFrame);
    }
    final ColorStateList colorStateList = ColorStateList.valueOf(coloring.getPrimaryColor());
    imageView.setImageTintList(colorStateList);
    final View view2 = this.getView();
    View guideline;
    if (view2 == null) {
      guideline = null;
    } else {
      guideline = view2.findViewById(R.id.hintLine);
    }
    guideline.setBackgroundColor(coloring.getPrimaryColor());
    final View view3 = this.getView();
    TextView textView;
    if (view3 == null) {
      textView = null;
    } else {
      textView = (TextView) view3.findViewById(R.id.hintTitle);
    }
    textView.setTextColor(coloring.getPrimaryColor());
    final View view4 = this.getView();
    View hint;
    if (view4 == null) {
      hint = null;
    } else {
      hint = view4.findViewById(R.id.gotIt);
    }
    Intrinsics.checkNotNullExpressionValue(hint, "gotIt");
    ViewColoringKt.tintTextView((TextView) hint, coloring.getPrimaryColor());
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    final LayoutInflater layoutInflater = this.getLayoutInflater();
    return layoutInflater.inflate(R.layout.fragment_card_scan, container, false);
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick leaves the screen as it is.
    if (resultCode != android.app.Activity.RESULT_OK) {
      return;
    }
    if (data != null) {
      if (requestCode != 79) {
        return;
      }
      final Uri data2 = data.getData();
      if (data2 == null) {
        return;
      }
      this.cardUri = data2;
      final net.pelvevik.androidcolocator.scan.ScanActionDirections.ActionFactory factory =
          net.pelvevik.androidcolocator.scan.ScanActionDirections.factory;
      final String value = data2.toString();
      Intrinsics.checkNotNullExpressionValue(value, "cardUri.toString()");
      final androidx.navigation.NavDirections action = factory.actionFromScanToCrop(value, this.getEventId(),
          this.cardUri.toString());
      androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(action);
    }
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
    Intrinsics.checkNotNullParameter(permissions, "permissions");
    Intrinsics.checkNotNullParameter(grantResults, "grantResults");
    // The request code and grantResults are ignored. The camera starts only when the camera
    // permission is now held.
    if (this.hasPermissions()) {
      this.initCameraProvider();
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onResume() {
    super.onResume();
    this.flashOn = false;
    this.updateFlashIcon(false);
    if (this.hasPermissions()) {
      this.initCameraProvider();
    } else if (!this.permissionsRequested) {
      this.permissionsRequested = true;
      this.requestCameraPermission();
    }
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    this.updateFlashIcon(this.flashOn);
    View floatingActionButton = this.getView();
    FloatingActionButton floatingActionButton2;
    if (floatingActionButton == null) {
      floatingActionButton2 = null;
    } else {
      floatingActionButton2 = (FloatingActionButton) floatingActionButton.findViewById(R.id.flashButton);
    }
    floatingActionButton2.setOnClickListener(it -> onFlashClicked(this, it));
    floatingActionButton = this.getView();
    FloatingActionButton floatingActionButton3;
    if (floatingActionButton == null) {
      floatingActionButton3 = null;
    } else {
      floatingActionButton3 = (FloatingActionButton) floatingActionButton.findViewById(R.id.galleryButton);
    }
    floatingActionButton3.setOnClickListener(it -> onGalleryClicked(this, it));
    floatingActionButton = this.getView();
    Button button;
    if (floatingActionButton == null) {
      button = null;
    } else {
      button = (Button) floatingActionButton.findViewById(R.id.takePhotoButton);
    }
    button.setOnClickListener(it -> onTakePhotoClicked(this, it));
    floatingActionButton = this.getView();
    if (floatingActionButton == null) {
      floatingActionButton2 = null;
    } else {
      floatingActionButton2 = (FloatingActionButton) floatingActionButton.findViewById(R.id.flashButton);
    }
    // Disables the flash toggle when the device reports no camera flash feature; flashOn then
    // stays false, so capture uses the off mode.
    floatingActionButton2.setEnabled(this.requireContext().getPackageManager().hasSystemFeature("android.hardware.camera.flash"));
    floatingActionButton = this.getView();
    View hintLayout;
    if (floatingActionButton == null) {
      hintLayout = null;
    } else {
      hintLayout = floatingActionButton.findViewById(R.id.hint);
    }
    Intrinsics.checkNotNullExpressionValue(hintLayout, "hint");
    int visibility;
    if (this.getPreferenceManager().getAlreadyLaunchedCardScanHint()) {
      // The hint shows until it has been dismissed once.
      visibility = View.GONE;
    } else {
      visibility = View.VISIBLE;
    }
    hintLayout.setVisibility(visibility);
    floatingActionButton = this.getView();
    TextView textView;
    if (floatingActionButton == null) {
      textView = null;
    } else {
      textView = (TextView) floatingActionButton.findViewById(R.id.hintTitle);
    }
    textView.setText(this.getString(R.string.card_scan_hint_title));
    floatingActionButton = this.getView();
    TextView textView2;
    if (floatingActionButton == null) {
      textView2 = null;
    } else {
      textView2 = (TextView) floatingActionButton.findViewById(R.id.hintMessage);
    }
    textView2.setText(this.getString(R.string.card_scan_hint_message));
    final View view2 = this.getView();
    ButtonUnderlined button3;
    if (view2 == null) {
      button3 = null;
    } else {
      button3 = (ButtonUnderlined) view2.findViewById(R.id.gotIt);
    }
    button3.setOnClickListener(it -> onHintDismissClicked(view, this, it));
  }

  /**
   * Throws UninitializedPropertyAccessException if read before injection, so preferenceManager
   * must be assigned before onViewCreated runs.
   */
  public final PreferencesManager getPreferenceManager() {
    final PreferencesManager preferenceManager = this.preferenceManager;
    if (preferenceManager != null) {
      return preferenceManager;
    }
    Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
    throw null;
  }

  /**
   * Same rule as getPreferenceManager; this formatter must be assigned before the first takePhoto
   * call.
   */
  public final DateFormatter getSimpleDateFormatter() {
    final DateFormatter simpleDateFormatter = this.simpleDateFormatter;
    if (simpleDateFormatter != null) {
      return simpleDateFormatter;
    }
    Intrinsics.throwUninitializedPropertyAccessException("simpleDateFormatter");
    throw null;
  }

  // Rethrows checked exceptions unchanged without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable propagates unchanged; the
    // RuntimeException return type only lets callers write throw in front of the call.
    throw (T) thrown;
  }

  static {
    Companion = new Factory(null);
  }

  /**
   * Creates fragments whose event id is stored under the "event_id" key, which the lazy
   * initializer later reads back.
   */
  public static final class Factory {

    private Factory() {
    }

    /**
     * The marker argument is ignored; the static initializer calls this constructor with null.
     */
    public Factory(final DefaultConstructorMarker marker) {
      this();
    }

    /**
     * The given id becomes the only argument in the bundle, which getEventId reads back on first
     * use.
     */
    public final CardScanFragment newInstance(final String getEventId) {
      final CardScanFragment cardScanFragment = new CardScanFragment();
      cardScanFragment.setArguments(androidx.core.os.BundleKt.bundleOf(
          kotlin.TuplesKt.to("event_id", getEventId)));
      return cardScanFragment;
    }
  }
}
