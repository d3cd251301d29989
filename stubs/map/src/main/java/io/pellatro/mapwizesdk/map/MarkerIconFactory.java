// Stand-in for the indoor-map SDK's floor-change marker drawing (vendor repo, not served): a round
// badge in the map's color with the label and an arrow up or down.
package io.pellatro.mapwizesdk.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

final class MarkerIconFactory {
    private MarkerIconFactory() {
    }

    static Bitmap createFloorChangeIcon(Context context, boolean withArrow, String label, boolean goingUp, String connectorType,
            String color) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, context.getResources().getDisplayMetrics());
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color != null ? Color.parseColor(color) : Color.DKGRAY);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 3f);
        String text = withArrow ? (goingUp ? "\u2191" : "\u2193") + label : label;
        canvas.drawText(text, size / 2f, size / 2f + paint.getTextSize() / 3f, paint);
        return bitmap;
    }
}
