/*
 * A Glide bitmap transformation that gives each corner of an image its own radius and can inset
 * the whole result by a margin. transform ignores the requested output size and redraws the source
 * at its own size into a pooled bitmap. The source is painted through a shader only inside corner
 * circles, edge strips and a center block, so everything outside them stays transparent. The radii
 * and margin feed the disk cache key, equals and hashCode, so Glide keeps results of different
 * shapes apart.
 */
package net.pelvevik.androidcolocator.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest
import jp.wasabeef.glide.transformations.BitmapTransformation
import kotlin.text.Charsets.UTF_8

@SuppressLint("CheckResult")
class RoundedCornersTransformation(
    private val topLeftRadius: Float,
    private val topRightRadius: Float,
    private val bottomRightRadius: Float,
    private val bottomLeftRadius: Float,
    private val margin: Float = 0F
) : BitmapTransformation() {
    private val id = this.javaClass.name
    private val topLeftDiameter = topLeftRadius * 2
    private val topRightDiameter = topRightRadius * 2
    private val bottomRightDiameter = bottomRightRadius * 2
    private val bottomLeftDiameter = bottomLeftRadius * 2
    private val maxRadius = maxOf(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$id;$topLeftRadius;$topRightRadius;$bottomRightRadius;$bottomLeftRadius;$margin".toByteArray(UTF_8))
    }

    override fun transform(context: Context, pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int) =
        roundCorners(pool, toTransform)

    private fun roundCorners(pool: BitmapPool, source: Bitmap): Bitmap {
        val width = source.width
        val height = source.height
        // The pool returns a bitmap of fully transparent pixels, and setHasAlpha keeps unpainted
        // pixels transparent.
        val bitmap = pool[width, height, Bitmap.Config.ARGB_8888]
        bitmap.setHasAlpha(true)
        bitmap.density = source.density
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        // With no shader matrix and CLAMP tiling, each shape shows the source pixels at the same
        // coordinates, so the shapes together rebuild the image.
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        // Draw the four rounded corners
        canvas.drawRoundRect(RectF(margin, margin, topLeftDiameter + margin, topLeftDiameter + margin), topLeftRadius, topLeftRadius, paint)
        // Each corner is a square as wide as its diameter, drawn with its own radius, which makes
        // a full circle whose outer quarter forms the corner.
        canvas.drawRoundRect(RectF(width - margin - topRightDiameter, margin, width - margin, topRightDiameter + margin), topRightRadius, topRightRadius, paint)
        canvas.drawRoundRect(RectF(width - margin - bottomRightDiameter, height - margin - bottomRightDiameter, width - margin, height - margin), bottomRightRadius, bottomRightRadius, paint)
        canvas.drawRoundRect(RectF(margin, height - margin - bottomLeftDiameter, bottomLeftDiameter + margin, height - margin), bottomLeftRadius, bottomLeftRadius, paint)

        // Fill the edges between the corners
        canvas.drawRect(RectF(margin, topLeftRadius + margin, maxRadius + margin, height - margin - bottomLeftRadius), paint)
        // Strips reach maxRadius in from each edge and the center is inset by maxRadius. With
        // radii 10, 20, 20, 10, margin 0 and a 200 by 100 source, the center covers (20, 20) to
        // (180, 80), and a margin of 5 would leave a transparent 5-pixel border.
        canvas.drawRect(RectF(topLeftRadius + margin, margin, width - margin - topRightRadius, maxRadius + margin), paint)
        canvas.drawRect(RectF(bottomLeftRadius + margin, height - margin - maxRadius, width - margin - bottomRightRadius, height - margin), paint)
        canvas.drawRect(RectF(width - margin - maxRadius, topRightRadius + margin, width - margin, height - margin - bottomRightRadius), paint)

        // Draw the center of the image
        canvas.drawRect(RectF(margin + maxRadius, margin + maxRadius, width - margin - maxRadius, height - margin - maxRadius), paint)

        return bitmap
    }

    override fun equals(other: Any?) = other is RoundedCornersTransformation
            && other.topLeftRadius == topLeftRadius
            && other.topRightRadius == topRightRadius
            && other.bottomRightRadius == bottomRightRadius
            && other.bottomLeftRadius == bottomLeftRadius
            && other.margin == margin

    /**
     * Each value is weighted and summed as a float, then truncated to Int; equal transformations
     * share class name and values, so their hashes match.
     */
    override fun hashCode() =
        (id.hashCode() + topLeftRadius * 10000 + topRightRadius * 1000 + bottomRightRadius * 1000 + bottomLeftRadius * 1000 + margin * 100).toInt()
}
