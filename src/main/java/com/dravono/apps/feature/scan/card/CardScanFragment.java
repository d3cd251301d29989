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

import net.pelvevik.androidcolocator.util.e;
import net.pelvevik.androidcolocator.ui.c0;
import net.pelvevik.androidcolocator.ui.d;
import net.pelvevik.androidcolocator.date.g;
import org.threeten.bp.ZonedDateTime;
import net.pelvevik.androidcolocator.base.n;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.transition.TransitionManager;
import net.pelvevik.androidcolocator.tf.c;
import androidx.camera.core.Preview;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCaptureException;
/**
 * Fragment showing a view with a CameraPreview. We will scan business card with it.
 */
public final class CardScanFragment extends n {

  public static final Factory Companion;
  private final kotlin.Lazy eventId;
  private final String[] permissions = new String[] {"android.permission.CAMERA",
      "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
  private boolean flashOn;
  private ProcessCameraProvider cameraProvider;
  private androidx.camera.core.Camera camera;
  private ImageCapture imageCapture;
  private net.pelvevik.androidcolocator.lc.a coloring;
  private Uri cardUri;
  public g simpleDateFormatter;
  public PreferencesManager preferenceManager;

  public CardScanFragment() {
    super();
    // Lazily reads the event id from the fragment arguments.
    final class EventIdInitializer extends Lambda<String>
        implements kotlin.jvm.functions.Function0<String> {
      EventIdInitializer() {
        super(0);
      }

      @Override
      public final String c() {
        final Bundle arguments = CardScanFragment.this.requireArguments();
        final String value = arguments.getString("event_id");
        return value;
      }
    }
    // The id is read on first use, not here, because newInstance sets the arguments only after the
    // constructor returns. Without newInstance, requireArguments fails at first use.
    this.eventId = kotlin.LazyKt.lazy(new EventIdInitializer());
  }

  private static final void onTakePhotoClicked(final CardScanFragment this$0, final View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.takePhoto();
  }

  private static final void onHintDismissClicked(final View $view, final CardScanFragment this$0,
      final View it) {
    Intrinsics.checkNotNullParameter($view, "$view");
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    ViewGroup parent;
    // This receives the fragment root captured in onViewCreated. q.a runs only when that root is a
    // ViewGroup.
    if ($view instanceof ViewGroup) {
      parent = (ViewGroup) $view;
    } else {
      parent = null;
    }
    if (parent != null) {
      TransitionManager.beginDelayedTransition(parent);
    }
    // The stored flag keeps the hint hidden on later launches, because onViewCreated reads it to
    // pick the hint's visibility.
    this$0.getPreferenceManager().setAlreadyLaunchedCardScanHint(true);
    final View view = this$0.getView();
    View hintLayout;
    if (view != null) {
      hintLayout = view.findViewById(c.C);
    } else {
      hintLayout = null;
    }
    Intrinsics.checkNotNullExpressionValue(hintLayout, "hint");
    // 8 is View.GONE.
    hintLayout.setVisibility(8);
  }

  private final void pickImageFromGallery() {
    final Intent intent = new Intent("android.intent.action.GET_CONTENT");
    intent.setType("image/*");
    this.startActivityForResult(intent, 79);
  }

  private final void initCameraProvider() {
    final ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(
        this.requireContext());
    cameraProviderFuture.addListener(() -> onCameraProviderReady(this, cameraProviderFuture),
        ContextCompat.getMainExecutor(this.requireContext()));
  }

  private static final void onCameraProviderReady(final CardScanFragment this$0, ListenableFuture $it) {
    try {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($it, "$it");
      // The listener runs only after the future completes, so get() does not block the main
      // thread. A failure surfaces here and is rethrown unchecked and unwrapped.
      final Object value = $it.get();
      final Object value2 = value;
      this$0.cameraProvider = (ProcessCameraProvider) value2;
      this$0.startCamera();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private final void updateFlashIcon(final boolean state) {
    final int tintColor;
    final ImageButton flashButton;
    // When on, the icon uses the coloring's color if one has been applied, and otherwise a fixed
    // resource color. When off, it always uses a fixed resource color.
    if (state) {
      final net.pelvevik.androidcolocator.lc.a coloring = this.coloring;
      Integer primaryButtonColor;
      if (coloring == null) {
        primaryButtonColor = null;
      } else {
        primaryButtonColor = coloring.d();
      }
      if (primaryButtonColor == null) {
        tintColor = ContextCompat.getColor(this.requireContext(),
            net.pelvevik.androidcolocator.tf.a.f);
      } else {
        tintColor = primaryButtonColor;
      }
      final View view2 = this.getView();
      FloatingActionButton floatingActionButton;
      if (view2 == null) {
        floatingActionButton = null;
      } else {
        floatingActionButton = (FloatingActionButton) view2.findViewById(c.z);
      }
      floatingActionButton.setImageDrawable(ContextCompat.getDrawable(this.requireContext(),
          net.pelvevik.androidcolocator.tf.b.b));
      final View view3 = this.getView();
      if (view3 != null) {
        flashButton = (FloatingActionButton) view3.findViewById(c.z);
      } else {
        flashButton = null;
      }
    } else {
      final View view4 = this.getView();
      FloatingActionButton floatingActionButton3;
      if (view4 == null) {
        floatingActionButton3 = null;
      } else {
        floatingActionButton3 = (FloatingActionButton) view4.findViewById(c.z);
      }
      floatingActionButton3.setImageDrawable(ContextCompat.getDrawable(this.requireContext(),
          net.pelvevik.androidcolocator.tf.b.a));
      final View view5 = this.getView();
      if (view5 != null) {
        flashButton = (FloatingActionButton) view5.findViewById(c.z);
      } else {
        flashButton = null;
      }
      tintColor = ContextCompat.getColor(this.requireContext(),
          net.pelvevik.androidcolocator.tf.a.b);
    }
    flashButton.setImageTintList(ColorStateList.valueOf(tintColor));
  }

  private final void takePhoto() {
    final ImageCapture imageCapture = this.imageCapture;
    // The capture exists only once startCamera has run, so taps before the camera is ready are
    // ignored.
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
    final g dateFormatter = this.getSimpleDateFormatter();
    final ZonedDateTime now = new e().a();
    Intrinsics.checkNotNullExpressionValue(now, "DateProvider().now()");
    // The file name is the current time formatted as DATETIME_FULL, followed by ".jpg".
    final String format = Intrinsics.stringPlus(dateFormatter.b(now,
        net.pelvevik.androidcolocator.dd.e.DATETIME_FULL), ".jpg");
    final File photoFile = new File(outputDirectory, format);
    final k1.s outputOptions = new k1.s.a(photoFile).a();
    Intrinsics.checkNotNullExpressionValue(outputOptions, "Builder(photoFile).build()");
    imageCapture.S0(outputOptions, ContextCompat.getMainExecutor(this.requireContext()),
        new k1.r() {
      @Override
      public void a(final k1.t output) {
        Intrinsics.checkNotNullParameter(output, "output");
        final Uri fromFile = Uri.fromFile(photoFile);
        Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(photoFile)");
        // cardUri is set before it is read back below, so the navigation action and the log use
        // this capture's file.
        CardScanFragment.access$setCardUri$p(CardScanFragment.this, fromFile);
        final net.pelvevik.androidcolocator.uf.i.d factory =
            net.pelvevik.androidcolocator.uf.i.a;
        final String value = CardScanFragment.access$getCardUri$p(CardScanFragment.this).toString();
        Intrinsics.checkNotNullExpressionValue(value, "cardUri.toString()");
        final androidx.navigation.NavDirections action = factory.a(value,
            CardScanFragment.access$getEventId(CardScanFragment.this),
            CardScanFragment.access$getCardUri$p(CardScanFragment.this).toString());
        net.pelvevik.androidcolocator.e2.a.a(CardScanFragment.this).t(action);
        net.pelvevik.androidcolocator.xm.a.a(Intrinsics.stringPlus("Image is successfully saved, saved URI:: ",
            CardScanFragment.access$getCardUri$p(CardScanFragment.this)));
      }

      @Override
      public void b(final ImageCaptureException exc) {
        Intrinsics.checkNotNullParameter(exc, "exc");
        // A failed capture is only logged. No navigation happens and the user stays on the camera
        // screen.
        net.pelvevik.androidcolocator.xm.a.d(exc,
            Intrinsics.stringPlus("Photo capture failed: ", exc.getMessage()));
      }
    });
  }

  /**
   * These accessors let the anonymous capture callback read and write private state.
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

  private final void requestCameraPermission() {
    // Request code 0 is never checked, because the result handler reacts to any request.
    ActivityCompat.requestPermissions(this.requireActivity(), this.permissions, 0);
  }

  private final void startCamera() {
    final CameraSelector cameraSelector = new o.a().d(1).b();
    Intrinsics.checkNotNullExpressionValue(cameraSelector,
        "Builder()\n                .requireLensFacing(CameraSelector.LENS_FACING_BACK)\n                .build()");
    final Preview preview = new h2.b().c();
    Intrinsics.checkNotNullExpressionValue(preview, "Builder().build()");
    // Flash mode: 1 = on, 2 = off.
    final int flashMode;
    if (this.flashOn) {
      flashMode = 1;
    } else {
      flashMode = 2;
    }
    // A new capture is built on each start from the current flashOn. onResume clears flashOn
    // first, so the camera always starts with flash off.
    this.imageCapture = new k1.j().f(1).g(flashMode).c();
    final ProcessCameraProvider cameraProvider = this.cameraProvider;
    if (cameraProvider != null) {
      // startCamera runs on every resume and again after a permission grant, so earlier use cases
      // are unbound before a freshly built capture is bound.
      cameraProvider.unbindAll();
    }
    final ProcessCameraProvider cameraProvider2 = this.cameraProvider;
    androidx.camera.core.Camera camera;
    if (cameraProvider2 == null) {
      camera = null;
    } else {
      final ImageCapture i = this.imageCapture;
      // Binding to this fragment's lifecycle lets the camera stop and restart with the fragment.
      camera = cameraProvider2.bindToLifecycle(this, cameraSelector, preview, i);
    }
    this.camera = camera;
    final View view = this.getView();
    PreviewView previewView;
    if (view == null) {
      previewView = null;
    } else {
      previewView = (PreviewView) view.findViewById(c.P);
    }
    // The preview renders only after it is given the surface of the PreviewView in the layout.
    preview.S(previewView.getSurfaceProvider());
  }

  private final String getEventId() {
    return (String) this.eventId.getValue();
  }

  private final boolean hasPermissions() {
    final Context requireContext = this.requireContext();
    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
    // All three permissions must be granted for this to be true.
    return c0.L(requireContext, Arrays.copyOf(this.permissions, this.permissions.length));
  }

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
      // A flash toggle applies to the bound capture without rebinding. Before the camera starts,
      // only the flag and the icon change, and the next startCamera picks up the flag.
      imageCapture.R0(flashMode);
    }
  }

  private static final void onGalleryClicked(final CardScanFragment this$0, final View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.pickImageFromGallery();
  }

  @Override
  protected void Z1(final net.pelvevik.androidcolocator.lc.a coloring) {
    Intrinsics.checkNotNullParameter(coloring, "coloring");
    super.Z1(coloring);
    // The coloring is kept so that updateFlashIcon can tint the on state with it later.
    this.coloring = coloring;
    final View view = this.getView();
    ImageView imageView;
    if (view == null) {
      imageView = null;
    } else {
      imageView = (ImageView) view.findViewById(c.i);
    }
    final ColorStateList colorStateList = c0.o0(coloring.d());
    imageView.setImageTintList(colorStateList);
    final View view2 = this.getView();
    View guideline;
    if (view2 == null) {
      guideline = null;
    } else {
      guideline = view2.findViewById(c.h0);
    }
    guideline.setBackgroundColor(coloring.d());
    final View view3 = this.getView();
    TextView textView;
    if (view3 == null) {
      textView = null;
    } else {
      textView = (TextView) view3.findViewById(c.f0);
    }
    textView.setTextColor(coloring.d());
    final View view4 = this.getView();
    View hint;
    if (view4 == null) {
      hint = null;
    } else {
      hint = view4.findViewById(c.A);
    }
    Intrinsics.checkNotNullExpressionValue(hint, "gotIt");
    d.h((TextView) hint, coloring.d());
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    final LayoutInflater layoutInflater = this.getLayoutInflater();
    // attachToRoot is false because the fragment framework adds the returned view to the
    // container.
    return layoutInflater.inflate(net.pelvevik.androidcolocator.tf.d.a, container, false);
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // -1 is Activity.RESULT_OK, so a cancelled pick leaves the screen as it is.
    if (resultCode != -1) {
      return;
    }
    if (data != null) {
      // 79 must match the request code used in pickImageFromGallery. Results for other requests
      // are ignored.
      if (requestCode != 79) {
        return;
      }
      final Uri data2 = data.getData();
      if (data2 == null) {
        return;
      }
      // A picked image replaces any earlier photo URI, and the flow continues exactly as after a
      // capture.
      this.cardUri = data2;
      final net.pelvevik.androidcolocator.uf.i.d factory =
          net.pelvevik.androidcolocator.uf.i.a;
      final String value = data2.toString();
      Intrinsics.checkNotNullExpressionValue(value, "cardUri.toString()");
      // The same URI string goes in as both the first and the third argument, as in the capture
      // callback.
      final androidx.navigation.NavDirections action = factory.a(value, this.getEventId(),
          this.cardUri.toString());
      net.pelvevik.androidcolocator.e2.a.a(this).t(action);
    }
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
    Intrinsics.checkNotNullParameter(permissions, "permissions");
    Intrinsics.checkNotNullParameter(grantResults, "grantResults");
    // The request code and grantResults are ignored. The camera starts only when all three
    // permissions are now held, so a partial grant starts nothing.
    if (this.hasPermissions()) {
      this.initCameraProvider();
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Flash is reset on every resume, so the icon and the next capture configuration agree with
    // the flag.
    this.flashOn = false;
    this.updateFlashIcon(false);
    if (this.hasPermissions()) {
      this.initCameraProvider();
    } else {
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
      floatingActionButton2 = (FloatingActionButton) floatingActionButton.findViewById(c.z);
    }
    floatingActionButton2.setOnClickListener(it -> onFlashClicked(this, it));
    floatingActionButton = this.getView();
    FloatingActionButton floatingActionButton3;
    if (floatingActionButton == null) {
      floatingActionButton3 = null;
    } else {
      floatingActionButton3 = (FloatingActionButton) floatingActionButton.findViewById(c.a0);
    }
    floatingActionButton3.setOnClickListener(it -> onGalleryClicked(this, it));
    floatingActionButton = this.getView();
    Button button;
    if (floatingActionButton == null) {
      button = null;
    } else {
      button = (Button) floatingActionButton.findViewById(c.h);
    }
    button.setOnClickListener(it -> onTakePhotoClicked(this, it));
    floatingActionButton = this.getView();
    if (floatingActionButton == null) {
      floatingActionButton2 = null;
    } else {
      floatingActionButton2 = (FloatingActionButton) floatingActionButton.findViewById(c.z);
    }
    // The flash button is disabled on devices that report no camera flash hardware.
    floatingActionButton2.setEnabled(this.requireContext().getPackageManager().hasSystemFeature("android.hardware.camera.flash"));
    floatingActionButton = this.getView();
    View hintLayout;
    if (floatingActionButton == null) {
      hintLayout = null;
    } else {
      hintLayout = floatingActionButton.findViewById(c.C);
    }
    Intrinsics.checkNotNullExpressionValue(hintLayout, "hint");
    int visibility;
    if (this.getPreferenceManager().getAlreadyLaunchedCardScanHint()) {
      // 8 is View.GONE and 0 is View.VISIBLE. The hint shows until it has been dismissed once.
      visibility = 8;
    } else {
      visibility = 0;
    }
    hintLayout.setVisibility(visibility);
    floatingActionButton = this.getView();
    TextView textView;
    if (floatingActionButton == null) {
      textView = null;
    } else {
      textView = (TextView) floatingActionButton.findViewById(c.f0);
    }
    textView.setText(this.getString(net.pelvevik.androidcolocator.tf.g.s));
    floatingActionButton = this.getView();
    TextView textView2;
    if (floatingActionButton == null) {
      textView2 = null;
    } else {
      textView2 = (TextView) floatingActionButton.findViewById(c.x);
    }
    textView2.setText(this.getString(net.pelvevik.androidcolocator.tf.g.r));
    final View view2 = this.getView();
    ButtonUnderlined button3;
    if (view2 == null) {
      button3 = null;
    } else {
      button3 = (ButtonUnderlined) view2.findViewById(c.A);
    }
    button3.setOnClickListener(it -> onHintDismissClicked(view, this, it));
  }

  public final PreferencesManager getPreferenceManager() {
    final PreferencesManager preferenceManager = this.preferenceManager;
    if (preferenceManager != null) {
      return preferenceManager;
    }
    // This fails instead of returning null when the field has not been set before use.
    Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
    throw null;
  }

  public final g getSimpleDateFormatter() {
    final g simpleDateFormatter = this.simpleDateFormatter;
    if (simpleDateFormatter != null) {
      return simpleDateFormatter;
    }
    // This fails instead of returning null when the field has not been set before use.
    Intrinsics.throwUninitializedPropertyAccessException("simpleDateFormatter");
    throw null;
  }

  // Rethrows checked exceptions unchanged without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    Companion = new Factory(null);
  }

  public static final class Factory {

    private Factory() {
    }

    public Factory(final DefaultConstructorMarker marker) {
      this();
    }

    public final CardScanFragment newInstance(final String getEventId) {
      final CardScanFragment cardScanFragment = new CardScanFragment();
      // The key "event_id" must match the one read by the lazy initializer.
      cardScanFragment.setArguments(net.pelvevik.androidcolocator.g1.b.a(
          net.pelvevik.androidcolocator.ck.t.a("event_id", getEventId)));
      return cardScanFragment;
    }
  }
}
