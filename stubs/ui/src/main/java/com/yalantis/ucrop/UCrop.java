// Stand-in for uCrop (com.yalantis.ucrop, served only as a support-library AAR): builds the crop
// request and hands it to UCropActivity, which returns the picture unchanged as the result.
// Only what the app calls.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public class UCrop {
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Intent cropIntent = new Intent();

    private UCrop(Uri source, Uri destination) {
        cropIntent.putExtra(EXTRA_INPUT_URI, source);
        cropIntent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /**
     * The options and aspect ratio ride along in the intent, but UCropActivity in this stub never
     * reads them, whereas uCrop's screen applies them to the crop and its output.
     */
    public UCrop withOptions(Options options) {
        cropIntent.putExtras(options.extras);
        return this;
    }

    public UCrop withAspectRatio(float x, float y) {
        cropIntent.putExtra("com.yalantis.ucrop.AspectRatioX", x);
        cropIntent.putExtra("com.yalantis.ucrop.AspectRatioY", y);
        return this;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        cropIntent.setClass(context, UCropActivity.class);
        fragment.startActivityForResult(cropIntent, requestCode);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static class Options {
        final android.os.Bundle extras = new android.os.Bundle();

        public void setToolbarColor(int color) {
            extras.putInt("com.yalantis.ucrop.ToolbarColor", color);
        }

        public void setCircleDimmedLayer(boolean circle) {
            extras.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", circle);
        }

        public void setHideBottomControls(boolean hide) {
            extras.putBoolean("com.yalantis.ucrop.HideBottomControls", hide);
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            extras.putString("com.yalantis.ucrop.CompressionFormatName", format.name());
        }

        public void withMaxResultSize(int width, int height) {
            extras.putInt("com.yalantis.ucrop.MaxSizeX", width);
            extras.putInt("com.yalantis.ucrop.MaxSizeY", height);
        }

        public void setShowCropGrid(boolean show) {
            extras.putBoolean("com.yalantis.ucrop.ShowCropGrid", show);
        }
    }
}
