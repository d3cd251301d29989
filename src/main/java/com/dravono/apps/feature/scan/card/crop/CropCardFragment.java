/*
 * Lets the user mark the four corners of a business-card photo, then cuts out and straightens the
 * card before moving on to the OCR screen. onViewCreated shows the image from the cardUri argument
 * and starts the native library load. The library then reports back through onLoaded or
 * onLoadFailed. onLoaded decodes the same URI off the main thread, detects corners on the main
 * thread and hands them to the CropOverlay; load or decode failures fall back to inset image
 * bounds. On the done item, the overlay's sorted corners drive a mask, a perspective warp to 16:9
 * and a trim, and the saved JPEG's URI is passed to the OCR action. Most steps read the cardImage
 * view's drawable and measured size, so they need that view to exist and be laid out.
 */
package com.dravono.apps.feature.scan.card.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravono.apps.core.ui.base.generic.MessageDialogFragment;
import com.dravono.apps.core.ui.widget.CropOverlay;
import com.dravono.apps.feature.scan.jni.ImageJNI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import androidx.navigation.NavDirections;
import kotlin.Unit;
import net.pelvevik.androidcolocator.base.ToolbarHost;
import net.pelvevik.androidcolocator.base.BaseListFragment;
import kotlin.jvm.functions.Function0;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import com.dravono.apps.android.confex.R;
import net.pelvevik.androidcolocator.wf.CropCardFragmentArgs;
import net.pelvevik.androidcolocator.wf.CropCardFragmentDirections;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.CvType;

/** The user may select a business card image which is not ideally cropped and aligned. This
 *  fragment shows an editable card editor and transforms the image from user input. If the opencv
 *  library can not be loaded, default corners around the image are shown instead. */
public final class CropCardFragment extends BaseListFragment implements ToolbarHost, ImageJNI.LoadCallback {

    /**
     * Holds the navigation arguments, built on the first getArgs call from requireArguments, so
     * the fragment's arguments must be set before that first call.
     */
    private final kotlin.Lazy args$delegate;

    public CropCardFragment() {
        // Parses the arguments Bundle into CropCardFragmentArgs when the lazy value is first read;
        // requireArguments throws if no arguments were set.
        final class ArgsLoader extends kotlin.jvm.internal.Lambda<CropCardFragmentArgs> implements Function0<CropCardFragmentArgs> {
            ArgsLoader() {
                super(0);
            }

            @Override
            public final CropCardFragmentArgs invoke() {
                CropCardFragmentArgs.Companion companion = CropCardFragmentArgs.Companion;
                Bundle bundleRequireArguments = CropCardFragment.this.requireArguments();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bundleRequireArguments, "requireArguments()");
                return companion.fromBundle(bundleRequireArguments);
            }
        }
        args$delegate = kotlin.LazyKt.lazy(new ArgsLoader());
    }

    /**
     * Bridge used by the Rx map step in onLoaded. Because observeOn(mainThread) comes before map,
     * it runs detectCorners on the main thread, where the view may be read.
     */
    private static final List<PointF> detectCornersOf(CropCardFragment cropCardFragment, Bitmap bitmap) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cropCardFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmap, "it");
        return cropCardFragment.detectCorners(bitmap);
    }

    /**
     * Runs on the main thread after the delay posted in onOptionsItemSelected. A null URI means
     * the JPEG could not be written; the progress dialog is then dismissed and the user stays on
     * this screen. On success only navigation happens.
     */
    private static final void cropAndNavigate(CropCardFragment cropCardFragment, MessageDialogFragment progressDialog) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cropCardFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progressDialog, "$progressDialog");
        String croppedImageUri = cropCardFragment.cropAndSave();
        if (croppedImageUri != null) {
            // Passes the cropped file URI, the event ID, false and the original card URI to the
            // crop-to-OCR action, in that order.
            NavDirections directions = CropCardFragmentDirections.Companion.actionFromCropToOcr(croppedImageUri, cropCardFragment.getArgs().getEventId(), false, cropCardFragment.getArgs().getOriginalCardUri());
            androidx.navigation.fragment.NavHostFragment.findNavController(cropCardFragment).navigate(directions);
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Clockwise quarter turn of the displayed bitmap (positive degrees rotate clockwise on
     * screen).
     */
    private static final void rotateRight(CropCardFragment cropCardFragment, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cropCardFragment, "this$0");
        cropCardFragment.rotateImage(90);
    }

    /**
     * Counter-clockwise quarter turn of the displayed bitmap.
     */
    private static final void rotateLeft(CropCardFragment cropCardFragment, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cropCardFragment, "this$0");
        cropCardFragment.rotateImage(-90);
    }

    /**
     * Places the bitmap centred in the image view and returns either the given corners or fallback
     * corners in view coordinates.
     */
    private final List<PointF> normalizeCorners(Bitmap bitmap, List<? extends PointF> corners) {
        View view = getView();
        // Integer division centres the bitmap vertically. A bitmap taller than the view would give
        // a negative offset, which is clamped to 0.
        int top = (((ImageView) (view == null ? null : view.findViewById(R.id.cardImage))).getMeasuredHeight() - bitmap.getHeight()) / 2;
        if (top < 0) {
            top = 0;
        }
        View view2 = getView();
        int left = (((ImageView) (view2 == null ? null : view2.findViewById(R.id.cardImage))).getMeasuredWidth() - bitmap.getWidth()) / 2;
        if (left < 0) {
            left = 0;
        }
        // Example: a 1600-px-high view with a 1080x607 bitmap gives top 496, left 0, bottom 1103
        // and right 1080. The fallback corners are then (40,536), (1040,536), (1040,1063) and
        // (40,1063).
        int bottom = bitmap.getHeight() + top;
        int right = bitmap.getWidth() + left;
        // Fallback corners: the visible image bounds, inset by 40px.
        List<PointF> defaultCorners = new ArrayList<>();
        // Fallback order is top-left, top-right, bottom-right, bottom-left, the same indices
        // drawMaskedCard and warpToCard read.
        defaultCorners.add(new PointF(left + 40.0f, top + 40.0f));
        defaultCorners.add(new PointF(right - 40.0f, top + 40.0f));
        defaultCorners.add(new PointF(right - 40.0f, bottom - 40.0f));
        defaultCorners.add(new PointF(left + 40.0f, bottom - 40.0f));
        // Exactly four corners are returned as given. More than four are cut to the first four.
        // Zero to three fall through to the fallback corners.
        int size = corners.size();
        if (size != 0) {
            if (size == 4) {
                return (List<PointF>) corners;
            }
            boolean atMostFour = size >= 0 && size <= 4;
            if (!atMostFour) {
                // subList is a view backed by the caller's list, not a copy.
                return (List<PointF>) corners.subList(0, 4);
            }
        }
        return defaultCorners;
    }

    /**
     * Renders the current drawable at its intrinsic size and rotates it with a matrix; a quarter
     * turn swaps width and height. Only the image is replaced; the overlay corners are not moved.
     */
    private final void rotateImage(int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        View view = getView();
        Drawable drawable = ((ImageView) (view == null ? null : view.findViewById(R.id.cardImage))).getDrawable();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(drawable, "cardImage.drawable");
        Bitmap cardBitmap = androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
        Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(cardBitmap, cardBitmap.getWidth(), cardBitmap.getHeight(), true);
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmapCreateScaledBitmap, 0, 0, bitmapCreateScaledBitmap.getWidth(), bitmapCreateScaledBitmap.getHeight(), matrix, true);
        View view2 = getView();
        ((ImageView) (view2 != null ? view2.findViewById(R.id.cardImage) : null)).setImageBitmap(bitmapCreateBitmap);
    }

    private final String saveBitmapToTempFile(Bitmap bitmap) {
        try {
            View view = getView();
            String str = null;
            ((ImageView) (view == null ? null : view.findViewById(R.id.cardImage))).setImageBitmap(bitmap);
            // createTempFile and the FileOutputStream constructor can throw IOException. The outer
            // catch rethrows it unchecked rather than returning null.
            File fileCreateTempFile = File.createTempFile("card", ".jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(fileCreateTempFile);
            // The URI is built before any bytes are written; it is returned only when compress,
            // flush and close all complete.
            String string = Uri.fromFile(fileCreateTempFile).toString();
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                return string;
            } catch (Exception exception) {
                try {
                    timber.log.Timber.e(exception, "Error writing bitmap into file!");
                } catch (Throwable ignored) {
                }
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            } catch (Throwable error) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            return str;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Trims the fully transparent border around the card. */
    private final Bitmap cropToContent(Bitmap bitmap) {
        // Scans columns from the left; the labelled break leaves both loops at the first pixel
        // whose ARGB value is not 0.
        int startX = 0;
        int width = bitmap.getWidth();
        findStartX:
        for (int x = 0; x < width; x++) {
            int height = bitmap.getHeight();
            for (int y = 0; y < height; y++) {
                if (bitmap.getPixel(x, y) != 0) {
                    startX = x;
                    break findStartX;
                }
            }
        }
        // Scans rows from the top the same way to find the first non-zero row.
        int startY = 0;
        int height = bitmap.getHeight();
        findStartY:
        for (int y = 0; y < height; y++) {
            int rowWidth = bitmap.getWidth();
            for (int x = 0; x < rowWidth; x++) {
                if (bitmap.getPixel(x, y) != 0) {
                    startY = y;
                    break findStartY;
                }
            }
        }
        // Scans columns from the right to find the last non-zero column.
        int endX = bitmap.getWidth() - 1;
        findEndX:
        for (int x = endX; x >= 0; x--) {
            int columnHeight = bitmap.getHeight();
            for (int y = 0; y < columnHeight; y++) {
                if (bitmap.getPixel(x, y) != 0) {
                    endX = x;
                    break findEndX;
                }
            }
        }
        // Scans rows from the bottom to find the last non-zero row. If the whole bitmap is 0, all
        // four bounds keep their start values and the full bitmap is kept.
        int endY = bitmap.getHeight() - 1;
        findEndY:
        for (int y = endY; y >= 0; y--) {
            int rowWidth = bitmap.getWidth();
            for (int x = 0; x < rowWidth; x++) {
                if (bitmap.getPixel(x, y) != 0) {
                    endY = y;
                    break findEndY;
                }
            }
        }
        // Bounds are inclusive, hence the +1. Example: content in x 10..89 and y 5..54 of a 100x60
        // bitmap gives a region at (10,5) of size 80x50.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmap, startX, startY, (endX - startX) + 1, (endY - startY) + 1);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(bitmap, startX, startY, newWidth, newHeight)");
        return bitmapCreateBitmap;
    }

    /**
     * Public static entry point the function-reference classes in onLoaded use to reach the
     * private handler.
     */
    public static final void notifyBitmapProcessed(CropCardFragment cropCardFragment, List corners) {
        cropCardFragment.onBitmapProcessed(corners);
    }

    /**
     * Public static entry point the error reference in onLoaded uses to reach the private error
     * handler.
     */
    public static final void notifyBitmapProcessingError(CropCardFragment cropCardFragment, Throwable error) {
        cropCardFragment.onBitmapProcessingError(error);
    }

    /**
     * Scales the bitmap to the view's width, runs the native corner search on it, and moves the
     * found points into view coordinates.
     */
    private final List<PointF> detectCorners(Bitmap bitmap) {
        View view = getView();
        // Keeps the aspect ratio at the view's width. Example: a 4000x3000 photo in a 1080-px-wide
        // view gives 1080*3000/4000 = 810. The multiplication is done before the division so
        // integer rounding happens once.
        int scaledHeight = ((ImageView) (view == null ? null : view.findViewById(R.id.cardImage))).getMeasuredWidth() * bitmap.getHeight() / bitmap.getWidth();
        View view2 = getView();
        Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmap, ((ImageView) (view2 == null ? null : view2.findViewById(R.id.cardImage))).getMeasuredWidth(), scaledHeight, true);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmapCreateScaledBitmap, "createScaledBitmap(this, width, height, filter)");
        // Four-channel 8-bit Mat, matching the ARGB_8888 layout Utils.bitmapToMat fills.
        Mat mat = new Mat(bitmapCreateScaledBitmap.getHeight(), bitmapCreateScaledBitmap.getWidth(), CvType.CV_8UC4);
        ArrayList detectedCorners = new ArrayList<>();
        Utils.bitmapToMat(bitmapCreateScaledBitmap, mat);
        // The native search gets the Mat's native address, and shapeOfImage is read right after it
        // on the same thread.
        ImageJNI.findCardCorner(mat.nativeObj);
        detectedCorners.addAll(ImageJNI.shapeOfImage());
        List viewCorners = new ArrayList<>();
        View view3 = getView();
        // The scaled image is vertically centered in the image view.
        int offsetY = (((ImageView) (view3 != null ? view3.findViewById(R.id.cardImage) : null)).getMeasuredHeight() - bitmapCreateScaledBitmap.getHeight()) / 2;
        // Only y is shifted: the scaled bitmap is exactly as wide as the view, so its x
        // coordinates already match.
        for (PointF pointF : (ArrayList<PointF>) detectedCorners) {
            viewCorners.add(new PointF(pointF.x, pointF.y + offsetY));
        }
        // The scaled bitmap is passed so the fallback corners, if used, surround the image as it
        // is displayed.
        return normalizeCorners(bitmapCreateScaledBitmap, kotlin.collections.CollectionsKt.toList(viewCorners));
    }

    /**
     * Builds a view-sized ARGB bitmap holding the card, drawn at view width and centred
     * vertically, with everything outside the four corners masked off. With a corner count other
     * than four, the unmasked drawable is returned at its intrinsic size.
     */
    private final Bitmap drawMaskedCard(List<? extends Point> corners) {
        View view = getView();
        Drawable drawable = ((ImageView) (view == null ? null : view.findViewById(R.id.cardImage))).getDrawable();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(drawable, "cardImage.drawable");
        Bitmap cardBitmap = androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
        if (corners.size() != 4) {
            return cardBitmap;
        }
        View view2 = getView();
        // Same aspect-preserving height as in detectCorners, so the card here lines up with the
        // corners the user moved in view coordinates.
        int scaledHeight = ((ImageView) (view2 == null ? null : view2.findViewById(R.id.cardImage))).getMeasuredWidth() * cardBitmap.getHeight() / cardBitmap.getWidth();
        View view3 = getView();
        Drawable drawable2 = ((ImageView) (view3 == null ? null : view3.findViewById(R.id.cardImage))).getDrawable();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(drawable2, "cardImage.drawable");
        View view4 = getView();
        // copy with mutable true gives an ARGB_8888 bitmap independent of the drawable's own
        // bitmap.
        Bitmap bitmapCopy = androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable2, ((ImageView) (view4 == null ? null : view4.findViewById(R.id.cardImage))).getMeasuredWidth(), scaledHeight, null).copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(2);
        paint.setColor(ContextCompat.getColor(requireContext(), R.color.crop_card_mask));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setStyle(Paint.Style.FILL);
        View view5 = getView();
        int measuredWidth2 = ((ImageView) (view5 == null ? null : view5.findViewById(R.id.cardImage))).getMeasuredWidth();
        View view6 = getView();
        // The output is the full view size, so corner coordinates, which are in view space, can be
        // used directly as canvas coordinates.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(measuredWidth2, ((ImageView) (view6 == null ? null : view6.findViewById(R.id.cardImage))).getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        View view7 = getView();
        // Example: a 1600-px-high view with a card 810 px high puts the card top at 800 - 405 =
        // 395.
        int cardTopPosition = ((ImageView) (view7 != null ? view7.findViewById(R.id.cardImage) : null)).getMeasuredHeight() / 2 - scaledHeight / 2;
        // The four paths cover the area between the image border and the selected corners;
        // drawing the card with SRC_OUT keeps it only inside the corners.
        Path path = new Path();
        // The first quad runs from the left image edge to the edge between corners 0 and 3.
        float cardTop = cardTopPosition;
        path.moveTo(0.0f, cardTop);
        path.lineTo(corners.get(0).x, corners.get(0).y);
        path.lineTo(corners.get(3).x, corners.get(3).y);
        float cardBottom = scaledHeight + cardTop;
        path.lineTo(0.0f, cardBottom);
        path.lineTo(0.0f, cardTop);
        canvas.drawPath(path, paint);
        // The second quad runs from the top image edge to the edge between corners 0 and 1.
        Path path2 = new Path();
        path2.moveTo(0.0f, cardTop);
        path2.lineTo(bitmapCopy.getWidth(), cardTop);
        path2.lineTo(corners.get(1).x, corners.get(1).y);
        path2.lineTo(corners.get(0).x, corners.get(0).y);
        path2.lineTo(0.0f, cardTop);
        canvas.drawPath(path2, paint);
        // The third quad runs from the right image edge to the edge between corners 1 and 2.
        Path path3 = new Path();
        path3.moveTo(bitmapCopy.getWidth(), cardTop);
        path3.lineTo(bitmapCopy.getWidth(), cardBottom);
        path3.lineTo(corners.get(2).x, corners.get(2).y);
        path3.lineTo(corners.get(1).x, corners.get(1).y);
        path3.lineTo(bitmapCopy.getWidth(), cardTop);
        canvas.drawPath(path3, paint);
        // The fourth quad runs from the bottom image edge to the edge between corners 3 and 2.
        Path path4 = new Path();
        path4.moveTo(bitmapCopy.getWidth(), cardBottom);
        path4.lineTo(0.0f, cardBottom);
        path4.lineTo(corners.get(3).x, corners.get(3).y);
        path4.lineTo(corners.get(2).x, corners.get(2).y);
        path4.lineTo(bitmapCopy.getWidth(), cardBottom);
        canvas.drawPath(path4, paint);
        // The card is drawn last, at the same top offset, so the paths already on the canvas
        // decide where it is kept.
        canvas.drawBitmap(bitmapCopy, 0.0f, cardTop, paint);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "output");
        return bitmapCreateBitmap;
    }

    /**
     * Maps the quad given by the four corners onto an upright rectangle with a perspective matrix.
     * A corner count other than four returns the bitmap unchanged.
     */
    private final Bitmap warpToCard(List<? extends Point> list, Bitmap bitmap) {
        if (list.size() != 4) {
            return bitmap;
        }
        // The width comes from the top edge only (corner 1 x minus corner 0 x).
        int cardWidth = list.get(1).x - list.get(0).x;
        // The target shape keeps the top edge width with a 16:9 ratio.
        int cardHeight = cardWidth * 9 / 16;
        int left = list.get(0).x;
        int top = list.get(0).y;
        // Source points in corner order 0..3, as x,y pairs.
        float[] sourcePoints = {list.get(0).x, list.get(0).y, list.get(1).x, list.get(1).y, list.get(2).x, list.get(2).y, list.get(3).x, list.get(3).y};
        float targetLeft = left;
        float targetTop = top;
        float targetRight = cardWidth + targetLeft;
        float targetBottom = targetTop + cardHeight;
        // Example: corners (100,500), (980,520), (990,1000) and (90,980) give width 880 and height
        // 880*9/16 = 495. The target rectangle is then (100,500) to (980,995).
        float[] targetPoints = {targetLeft, targetTop, targetRight, targetTop, targetRight, targetBottom, targetLeft, targetBottom};
        Matrix matrix = new Matrix();
        // With four point pairs, setPolyToPoly builds a perspective mapping that sends each source
        // corner to its target corner.
        matrix.setPolyToPoly(sourcePoints, 0, targetPoints, 0, 4);
        // createBitmap with a matrix sizes the result to the mapped bounds. The transparent space
        // left around the card is later removed by cropToContent.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)");
        return bitmapCreateBitmap;
    }

    /**
     * The first call triggers the lazy parse of the arguments Bundle.
     */
    private final CropCardFragmentArgs getArgs() {
        return (CropCardFragmentArgs) this.args$delegate.getValue();
    }

    /**
     * Receives corners in view coordinates, pushes them to the overlay and hides the loading
     * layout. An empty list leaves both untouched.
     */
    private final void onBitmapProcessed(List<? extends PointF> corners) {
        if (corners.isEmpty()) {
            return;
        }
        // Initial capacity is the list size; float corners are truncated to int, so 40.7 becomes
        // 40.
        ArrayList points = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(corners, 10));
        for (PointF pointF : corners) {
            points.add(new Point((int) pointF.x, (int) pointF.y));
        }
        View view = getView();
        ((CropOverlay) (view == null ? null : view.findViewById(R.id.cropOverlay))).setCorners(points);
        View view2 = getView();
        View lottieLayout = view2 != null ? view2.findViewById(R.id.lottieLayout) : null;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lottieLayout, "lottieLayout");
        // Hiding uses GONE, so the loading layout no longer takes up space.
        lottieLayout.setVisibility(View.GONE);
    }

    /**
     * Decode or detection failures from the Rx chain end here, so the user still gets draggable
     * corners.
     */
    private final void onBitmapProcessingError(Throwable error) {
        timber.log.Timber.e(error, "Error decoding the business card file input stream!");
        showDefaultCorners();
    }

    /**
     * Order matters: the mask is drawn in view space, where the sorted corners are valid, before
     * the warp changes the geometry; the trim runs last.
     */
    private final String cropAndSave() {
        View view = getView();
        List<Point> sortedCorners = ((CropOverlay) (view == null ? null : view.findViewById(R.id.cropOverlay))).getSortedCorners();
        Bitmap maskedCard = drawMaskedCard(sortedCorners);
        Bitmap croppedCard = cropToContent(warpToCard(sortedCorners, maskedCard));
        View view2 = getView();
        ((ImageView) (view2 == null ? null : view2.findViewById(R.id.cardImage))).setImageBitmap(croppedCard);
        View view3 = getView();
        View cropOverlay = view3 != null ? view3.findViewById(R.id.cropOverlay) : null;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cropOverlay, "cropOverlay");
        cropOverlay.setVisibility(View.GONE);
        // Returns null when the JPEG could not be written; cropAndNavigate then dismisses the
        // progress dialog.
        return saveBitmapToTempFile(croppedCard);
    }

    private final void showDefaultCorners() {
        View view = getView();
        Drawable drawable = ((ImageView) (view == null ? null : view.findViewById(R.id.cardImage))).getDrawable();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(drawable, "cardImage.drawable");
        // With an empty list, normalizeCorners returns the inset image bounds, measured from the
        // drawable's bitmap at its intrinsic size and centred in the image view. The library can
        // fail while the view is being created, before it is measured (a 0x0 view would put the
        // corners at its top left, off the card, and the crop would keep only the black mask), so
        // they are placed once the view is laid out.
        view.post(() -> onBitmapProcessed(normalizeCorners(androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null), kotlin.collections.CollectionsKt.emptyList())));
    }

    /**
     * Runs on a computation thread. The descriptor is closed in finally whether or not decoding
     * succeeds. If decodeStream returns null, RxJava 3's fromCallable signals an error, which
     * reaches onBitmapProcessingError.
     */
    private static final Bitmap decodeBitmap(ParcelFileDescriptor parcelFileDescriptor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcelFileDescriptor, "$this_run");
        try {
            return BitmapFactory.decodeStream(new FileInputStream(parcelFileDescriptor.getFileDescriptor()));
        } finally {
            try {
                parcelFileDescriptor.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Besides returning true, pops the back stack to scanSwitcherFragment, keeping that
     * destination (inclusive is false).
     */
    @Override
    public boolean isSwipeBackEnabled() {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack(R.id.scanSwitcherFragment, false);
        return true;
    }

    /**
     * Null before the view is created or after it is destroyed.
     */
    @Override
    public Toolbar getToolbar() {
        View view = getView();
        return view == null ? null : (Toolbar) view.findViewById(R.id.toolbarView);
    }

    /**
     * Opts in to the options menu so onCreateOptionsMenu and onOptionsItemSelected are called.
     */
    @Override
    public void onAttach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_crop_card, menu);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View viewInflate = layoutInflater.inflate(R.layout.fragment_crop_card, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewInflate, "inflater.inflate(R.layout.fragment_crop_card, container, false)");
        return viewInflate;
    }

    /**
     * Handles only cropDone; every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() != R.id.cropDone) {
            return super.onOptionsItemSelected(menuItem);
        }
        MessageDialogFragment progressDialog = MessageDialogFragment.Companion.createMinimal$default(MessageDialogFragment.Companion, false, 1, null);
        // The crop later runs on the same main thread, so the 200 ms delay lets the dialog draw
        // first. Handler() binds to the calling thread's looper.
        progressDialog.show(getChildFragmentManager(), null);
        new Handler().postDelayed(() -> cropAndNavigate(this, progressDialog), 200L);
        return true;
    }

    /**
     * The image is set before the library load starts, so showDefaultCorners, reached through
     * onLoadFailed, finds a drawable to measure.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setTitle("");
        }
        View view2 = getView();
        ((ImageView) (view2 == null ? null : view2.findViewById(R.id.cardImage))).setImageURI(Uri.parse(getArgs().getCardUri()));
        // Registers this fragment as the load callback; the result arrives in onLoaded or
        // onLoadFailed.
        ImageJNI.INSTANCE.init(this);
        View view3 = getView();
        ((FloatingActionButton) (view3 == null ? null : view3.findViewById(R.id.rotateRightButton))).setOnClickListener(clicked -> rotateRight(this, clicked));
        View view4 = getView();
        ((FloatingActionButton) (view4 != null ? view4.findViewById(R.id.rotateLeftButton) : null)).setOnClickListener(clicked -> rotateLeft(this, clicked));
    }

    /**
     * Opens the card URI read-only and runs decode, then detection, asynchronously. If the
     * resolver returns a null descriptor, nothing more happens and the loading layout stays
     * visible.
     */
    @Override
    public void onLoaded() {
        try {
            ParcelFileDescriptor parcelFileDescriptorOpenFileDescriptor = requireContext().getContentResolver().openFileDescriptor(Uri.parse(getArgs().getCardUri()), "r");
            if (parcelFileDescriptorOpenFileDescriptor != null) {
                // Function object passed as the success handler; it forwards the corner list to
                // onBitmapProcessed.
                final class BitmapProcessedReference extends kotlin.jvm.internal.FunctionReferenceImpl
                        implements kotlin.jvm.functions.Function1 {
                    BitmapProcessedReference(CropCardFragment cropCardFragment) {
                        super(1, cropCardFragment, CropCardFragment.class, "onBitmapProcessed",
                                "onBitmapProcessed(Ljava/util/List;)V", 0);
                    }

                    @Override
                    public Object invoke(Object value) {
                        handle((List) value);
                        return Unit.INSTANCE;
                    }

                    public final void handle(List<? extends PointF> corners) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(corners, "p0");
                        CropCardFragment.notifyBitmapProcessed((CropCardFragment) receiver, corners);
                    }
                }
                BitmapProcessedReference onProcessed = new BitmapProcessedReference(this);
                // Function object passed as the error handler; it forwards the throwable to
                // onBitmapProcessingError.
                final class BitmapProcessingErrorReference extends kotlin.jvm.internal.FunctionReferenceImpl
                        implements kotlin.jvm.functions.Function1 {
                    BitmapProcessingErrorReference(CropCardFragment cropCardFragment) {
                        super(1, cropCardFragment, CropCardFragment.class, "onBitmapProcessingError",
                                "onBitmapProcessingError(Ljava/lang/Throwable;)V", 0);
                    }

                    @Override
                    public Object invoke(Object value) {
                        handle((Throwable) value);
                        return Unit.INSTANCE;
                    }

                    public final void handle(Throwable error) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "p0");
                        CropCardFragment.notifyBitmapProcessingError((CropCardFragment) receiver, error);
                    }
                }
                BitmapProcessingErrorReference onError = new BitmapProcessingErrorReference(this);
                // Decoding is subscribed on the computation scheduler. Everything after observeOn,
                // including detectCorners, runs on the main thread because it reads view sizes.
                Single mapFromCallable = Single.fromCallable(() -> decodeBitmap(parcelFileDescriptorOpenFileDescriptor))
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                        .map(bitmap -> detectCornersOf(this, bitmap));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mapFromCallable, "fromCallable { BitmapFactory.decodeStream(FileInputStream(this.fileDescriptor)) }\n                    .subscribeOn(Schedulers.computation())\n                    .observeOn(AndroidSchedulers.mainThread())\n                    .map { autoCropBitmap(it) }");
                // The subscription is handed to addDisposable; the error handler comes before the
                // success handler in subscribeBy's argument order.
                addDisposable(io.reactivex.rxjava3.kotlin.SubscribersKt.subscribeBy(mapFromCallable, onError, onProcessed));
            }
        } catch (Throwable thrown) {
            // A FileNotFoundException from openFileDescriptor is rethrown unchecked from here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Without the library no detection is possible, so fallback corners around the image are
     * shown.
     */
    @Override
    public void onLoadFailed() {
        timber.log.Timber.i("Error loading the opencv library!");
        showDefaultCorners();
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(e)".
        throw (T) thrown;
    }
}
