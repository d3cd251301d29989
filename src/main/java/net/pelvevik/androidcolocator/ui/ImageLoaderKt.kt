/*
 * Extension functions that load an image URL into an ImageView through Glide. Every path ends in
 * loadImageInternal, which shows the placeholder for a null URL, skips the request when the
 * hosting activity is finishing or destroyed, and otherwise builds one Glide request with
 * placeholder, error image, size, listener and transformations. The sized and optimized variants
 * first rewrite the URL with ImageUrlBuilder and mark the request as optimized, which wraps it in
 * a GlideUrl carrying client headers. loadOptimizedImage reads the view's own size, so it waits
 * with post until the view has been laid out.
 */
@file:JvmName("ImageLoaderKt")

package net.pelvevik.androidcolocator.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Size
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import net.pelvevik.androidcolocator.auth.ImageUrlBuilder
import net.pelvevik.androidcolocator.logging.Logger

@JvmOverloads
fun ImageView.loadSizedImage(
    url: String?,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes errorImage: Int? = null,
    size: Size? = null,
    transformations: List<Transformation<Bitmap>> = emptyList()
) {
    // The URL is rebuilt with the display width and a height of 0, and any non-null URL counts as
    // optimized, so the request carries the headers from optimizedUrlHeaders. Here errorImage is
    // passed as is and does not fall back to the placeholder.
    loadImageInternal(
        url?.let {
            ImageUrlBuilder.INSTANCE.buildUrl(
                it,
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.width,
                0
            )
        },
        placeholder,
        errorImage,
        url != null,
        size,
        transformations
    )
}

@JvmOverloads
fun ImageView.loadImage(
    url: String?,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes errorImage: Int? = null,
    transformations: List<Transformation<Bitmap>> = emptyList(),
    listener: RequestListener<Drawable>? = null
) = loadImageWithListener(url, placeholder, errorImage, transformations, listener)

@SuppressLint("CheckResult")
fun ImageView.loadImageWithListener(
    url: String?,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes errorImage: Int? = null,
    transformations: List<Transformation<Bitmap>> = emptyList(),
    listener: RequestListener<Drawable>? = null
) {
    // A null errorImage falls back to the placeholder, so a failed load shows the pending image;
    // isOptimized stays false, so the URL is loaded as given, without headers.
    loadImageInternal(url, placeholder, errorImage ?: placeholder, transformations = transformations, listener = listener)
}

private fun ImageView.loadImageInternal(
    url: String?,
    @DrawableRes placeholder: Int?,
    @DrawableRes errorImage: Int?,
    isOptimized: Boolean = false,
    size: Size? = null,
    transformations: List<Transformation<Bitmap>> = emptyList(),
    listener: RequestListener<Drawable>? = null,
) {
    // A null URL never reaches Glide: the placeholder is shown, or the image is cleared when there
    // is none.
    if (url == null) {
        if (placeholder != null) {
            setImageResource(placeholder)
        } else {
            setImageDrawable(null)
        }
        return
    }

    val activity = context?.findActivity()
    // The load goes ahead when the context resolves to no activity, or to one that is neither
    // destroyed nor finishing.
    if (activity == null || !activity.isDestroyed && !activity.isFinishing) {
        var placeholderOption: RequestOptions = RequestOptions()

        if (placeholder != null) {
            placeholderOption = placeholderOption.placeholder(placeholder)
        }
        if (transformations.isNotEmpty()) {
            placeholderOption = placeholderOption.transform(*transformations.toTypedArray())
        }
        var requestBuilder = if (isOptimized) {
            Glide.with(this).load(optimizedUrlHeaders(this, url))
        } else {
            Glide.with(this).load(url)
        }
        if (placeholder != null) {
            requestBuilder = requestBuilder.placeholder(placeholder)
        }
        if (errorImage != null) {
            requestBuilder = requestBuilder.error(errorImage)
        }
        // A given size makes Glide decode to exactly that width and height instead of the view's
        // measured size.
        size?.run {
            requestBuilder = requestBuilder.override(this.width, this.height)
        }
        requestBuilder = listener?.let { requestBuilder.addListener(it) } ?: requestBuilder
        // These options, applied last, repeat the placeholder and add the transformations as one
        // combined transformation, in list order.
        requestBuilder.apply(placeholderOption).into(this)
    } else {
            Logger.warn("Trying to load image when the UI is not alive anymore! Url: $url")
    }

}

fun ImageView.loadOptimizedImage(
    url: String?,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes errorImage: Int? = null,
    transformations: List<Transformation<Bitmap>> = emptyList()
) {
    // A null URL goes straight to loadImageInternal, which shows the placeholder without measuring
    // anything.
    if (url == null) {
        loadImageInternal(url, placeholder, errorImage)
        return
    }

    val fixedError = (errorImage ?: placeholder)
    val measureAndLoad = Runnable {
        val width = this.width
        val height = this.height
        // Check that we can measure the view
        val wrapWidth = if (width >= height) width else 0
        val wrapHeight = if (width >= height) 0 else height
        val isOptimized = if (wrapHeight != 0 || wrapWidth != 0) true else {
            Logger.info("Can't measure the view, will NOT load optimized URL.")
            false
        }
        loadImageInternal(
            if (isOptimized) ImageUrlBuilder.INSTANCE.buildUrl(url, wrapWidth, wrapHeight) else url,
            placeholder,
            fixedError,
            isOptimized,
            transformations = transformations
        )
    }
    // Before layout the view has no size yet, so the measurement is posted to the view's message
    // queue and runs later on the UI thread.
    if (isLaidOut) {
            measureAndLoad.run()
    } else {
            post(measureAndLoad)
    }
}

@SuppressLint("CheckResult")
private fun optimizedUrlHeaders(view: ImageView, url: String): GlideUrl {
    // The application context must implement ScreenConfig, or these casts throw.
    val clientVersion = (view.context.applicationContext as ScreenConfig).getTitle2()
    val clientBundle = (view.context.applicationContext as ScreenConfig).getSubtitle()

    // The headers are attached to the GlideUrl, so Glide sends them with the network request for
    // this URL.
    val glideHeaders = LazyHeaders.Builder()
        .addHeader("X-client-version", clientVersion)
        .addHeader("X-client-bundle", clientBundle)
        .addHeader("X-client-app", "android")
        .build()

    return GlideUrl(url, glideHeaders)
}
