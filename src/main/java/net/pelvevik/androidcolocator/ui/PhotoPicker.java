/*
 * Gets a photo for a fragment, either from the camera or from the gallery. It can crop the photo
 * to a square and reports the outcome to a Callback. captureImage checks permissions and either
 * starts the camera or asks for permissions. The fragment must forward onRequestPermissionsResult
 * and onActivityResult to this same instance. Those calls route by request code into startCrop and
 * then deliverResult. The camera's output file is kept in tempFile between launchCamera and the
 * later result.
 */
package net.pelvevik.androidcolocator.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import net.pelvevik.androidcolocator.coloring.AppColoringManager;
import net.pelvevik.androidcolocator.fileprovider.FileProviderUriGenerator;
import net.pelvevik.androidcolocator.logging.Logger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.tempfile.TempFileManager;

public final class PhotoPicker {
    static {
        new Companion(null);
    }

    /**
     * The same array is used both to check permissions and to request them, so both always cover
     * the same set.
     */
    private static final String[] requiredPermissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private final AppColoringManager appColoringManager;
    private final Context context;
    private boolean cropEnabled;
    /**
     * While no listener is set, results and errors are dropped without notice.
     */
    private Callback listener;
    /**
     * Holds the camera's output file until its result comes back. It is still null if no capture
     * started, or if creating the file failed.
     */
    private File tempFile;
    private final TempFileManager tempFileManager;
    private final FileProviderUriGenerator uriGenerator;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public interface Callback {
        void onError(Exception exc);

        void onImageReady(Uri uri);
    }

    public PhotoPicker(Context context, FileProviderUriGenerator uriGenerator, AppColoringManager appColoringManager, TempFileManager tempFileManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uriGenerator, "uriGenerator");
        Intrinsics.checkNotNullParameter(appColoringManager, "appColoringManager");
        Intrinsics.checkNotNullParameter(tempFileManager, "tempFileManager");
        this.context = context;
        this.uriGenerator = uriGenerator;
        this.appColoringManager = appColoringManager;
        this.tempFileManager = tempFileManager;
        this.cropEnabled = true;
    }

    /**
     * A null uri is reported to onError and a non-null one to onImageReady, but only when a
     * listener is set.
     */
    private final void deliverResult(Uri uri) {
        if (uri == null) {
            Callback callback = this.listener;
            if (callback == null) {
                return;
            }
            callback.onError(new IllegalStateException("Cropping action didn't attach any file uri"));
            return;
        }
        Callback callback2 = this.listener;
        if (callback2 == null) {
            return;
        }
        callback2.onImageReady(uri);
    }

    /**
     * Turns the temp file into a URI from the file provider generator, which the camera app can
     * write to. It returns null when no capture has created a file.
     */
    private final Uri getTempUri() {
        File file = this.tempFile;
        if (file == null) {
            return null;
        }
        return this.uriGenerator.getUri(this.context, file);
    }

    private final boolean hasPermissions() {
        Context context = this.context;
        String[] strArr = requiredPermissions;
        return ViewExtensionsKt.hasPermissions(context, Arrays.copyOf(strArr, strArr.length));
    }

    private final void launchCamera(Fragment fragment) {
        try {
            // Mask 2 leaves the second argument at its default, so the false passed here has no
            // effect.
            this.tempFile = TempFileManager.createPictureTempFile$default(this.tempFileManager, ".jpg", false, 2, null);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The "output" extra tells the camera to save the full image into the temp file.
            intent.putExtra("output", getTempUri());
            fragment.startActivityForResult(intent, 241);
        } catch (ActivityNotFoundException e) {
            // When no camera app exists, the error is only logged and the listener is not told.
            Logger.logError(e, "no image capture activity available");
        } catch (IOException e2) {
            Logger.logError(e2, "Error creating temp file!");
            Callback callback = this.listener;
            if (callback == null) {
                return;
            }
            callback.onError(new IllegalStateException("Error capturing the image!", e2));
        }
    }

    /**
     * A detached fragment cannot request permissions, so the failure goes to onError instead.
     * Otherwise the answer comes back through onRequestPermissionsResult.
     */
    private final void requestRequiredPermissions(Fragment fragment, int requestCode) {
        if (fragment.getActivity() == null) {
            Callback callback = this.listener;
            if (callback == null) {
                return;
            }
            callback.onError(new IllegalStateException("Fragment not attached to activity"));
            return;
        }
        fragment.requestPermissions(requiredPermissions, requestCode);
    }

    /**
     * With cropping off, the source URI is delivered as it is. Otherwise the cropper shows a
     * circular overlay on a 1:1 frame in the app's main colour. It writes a JPEG of at most 1024
     * by 1024 into a new temp file and returns under request code 243. An exception, including an
     * IOException from creating the file, reaches the caller unchecked.
     */
    private final void startCrop(Fragment fragment, Uri uri) {
        try {
            if (!this.cropEnabled) {
                deliverResult(uri);
                return;
            }
            UCrop.Options options = new UCrop.Options();
            options.setToolbarColor(this.appColoringManager.getColoring().getMainColor());
            options.setCircleDimmedLayer(true);
            options.setHideBottomControls(true);
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
            options.withMaxResultSize(1024, 1024);
            options.setShowCropGrid(false);
            Uri fromFile = Uri.fromFile(TempFileManager.createPictureTempFile$default(this.tempFileManager, ".jpg", false, 2, null));
            Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(this)");
            UCrop.of(uri, fromFile).withOptions(options).withAspectRatio(1.0f, 1.0f).start(this.context, fragment, 243);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void captureImage(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        if (hasPermissions()) {
            launchCamera(fragment);
        } else {
            // The permission request reuses the camera code 241.
            requestRequiredPermissions(fragment, 241);
        }
    }

    // Request codes: 241 camera capture, 242 gallery pick, 243 crop.
    public final void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent intent) {
        // Any result code other than RESULT_OK, including a user cancel, is reported through
        // onError whatever the request code.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        if (resultCode != Activity.RESULT_OK) {
            Callback callback4 = this.listener;
            if (callback4 == null) {
                return;
            }
            callback4.onError(new IllegalStateException(Intrinsics.stringPlus("Activity returned error code: ", Integer.valueOf(resultCode))));
            return;
        }
        // After startCrop the camera path also reaches the checks below. A null intent returns at
        // once, and 241 is neither 242 nor 243, so it goes no further in either case.
        if (requestCode == 241) {
            Uri tempUri = getTempUri();
            if (tempUri == null) {
                Callback callback5 = this.listener;
                if (callback5 != null) {
                    callback5.onError(new IllegalStateException("Output file is null!"));
                }
                return;
            }
            startCrop(fragment, tempUri);
        }
        // A result with no intent ends here. For a crop result (243) that means neither callback
        // runs.
        if (intent == null) {
            return;
        }
        if (requestCode != 242) {
            if (requestCode == 243) {
                deliverResult(UCrop.getOutput(intent));
            }
            return;
        }
        // For a gallery pick, the chosen image's URI is carried in the intent's data.
        Uri data = intent.getData();
        if (data == null) {
            Callback callback2 = this.listener;
            if (callback2 == null) {
                return;
            }
            callback2.onError(new IllegalStateException("Intent doesn't contain any file information!"));
            return;
        }
        startCrop(fragment, data);
    }

    public final void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // The request code and grant results are ignored, and the permissions are checked again.
        // When they are held, the camera starts on any permission result.
        if (hasPermissions()) {
            launchCamera(fragment);
            return;
        }
        Callback callback = this.listener;
        if (callback == null) {
            return;
        }
        callback.onError(new IllegalStateException("User didn't grant required permissions"));
    }

    public final void pickImage(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // No permission check comes first. The result returns under request code 242.
        fragment.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 242);
    }

    public final void setCropEnabled(boolean cropEnabled) {
        // The new value is read at the next startCrop, so it can be changed while a capture is
        // under way.
        this.cropEnabled = cropEnabled;
    }

    public final void setListener(Callback callback) {
        this.listener = callback;
    }

    // Rethrows checked exceptions from temp file creation without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
