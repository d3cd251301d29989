/*
 * Extension helpers for Android UI code that parse and adjust colours, fetch resources, inflate
 * and walk views, set dp-based margins, animate visibility, show toasts and snackbars, control the
 * soft keyboard and check permissions. Most are stateless wrappers over platform, AndroidX or
 * Material calls. The colour helpers chain together: withAlpha calls colorWithComponents, which
 * rebuilds the colour with Color.argb. dpToPx is the single conversion behind viewDpToPx,
 * setMargins and setCornerRadius, and makeSnackbarRes resolves its string and then calls
 * makeSnackbar. afterTextChanged keeps one Runnable per call inside its watcher so that a pending
 * debounced run can be cancelled.
 */
@file:JvmName("ViewExtensionsKt")

package net.pelvevik.androidcolocator.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayoutMediator
import net.pelvevik.androidcolocator.logging.Logger
import com.dravono.apps.android.confex.R
import net.pelvevik.androidcolocator.theme.Coloring

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int) = ContextCompat.getDrawable(this, drawableRes)

fun Context.getContextColor(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

/**
 * API 23 and up use the overload that takes a theme, passing null, and older levels fall back to
 * the one-argument form.
 */
fun Resources.getResourceColor(@ColorRes colorRes: Int) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) getColor(colorRes, null)
    else @Suppress("DEPRECATION") getColor(colorRes)

fun String.parseColorOrDefault(default: Int = Color.BLACK): Int {
    return try {
        // A leading '#' is added when missing, so "FF0000" becomes "#FF0000"; any exception from
        // parsing is caught below.
        Color.parseColor(if (startsWith('#')) this else "#$this")
    } catch (e: Exception) {
        // formatColorHex drops the alpha byte, so the logged default shows only its six RGB
        // digits.
        Logger.error(e, "Error parsing color: $this, using default color: ${formatColorHex(default)}")
        default
    }
}

inline val RecyclerView.ViewHolder.itemContext get() = itemView.context

inline fun String.fromHtml(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}

/**
 * Only ConnectionResult.SUCCESS counts as available; every other status returns false.
 */
inline val Context.isPlayServicesAvailable
    get() = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS

/**
 * The application context must implement ScreenConfig, or the cast throws.
 */
inline val Context.coloring: Coloring get() = (applicationContext as ScreenConfig).coloringConfig

inline val View.layoutInflater: LayoutInflater get() = LayoutInflater.from(context)

/**
 * JvmOverloads gives Java callers a one-argument overload. Passing this group as root lets its
 * layout params apply to the inflated view even when it is not attached.
 */
@JvmOverloads
fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): View = inflate2(layoutRes, attachToRoot)

fun ViewGroup.inflate2(layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

val ViewGroup.recursiveChildren: List<View>
    get() {
        // The list is depth-first, with each nested group placed after its own descendants:
        // children A (a group holding a1) and B give [a1, A, B]. The receiver itself is not
        // included.
        return (0 until childCount).map { getChildAt(it) }
            .flatMap { child ->
                if (child is ViewGroup) child.recursiveChildren + child else listOf(child)
            }
    }

inline fun Button.applyColoring(coloring: Coloring) {
    // The background becomes a flat tint of the colouring colour.
    backgroundTintList = coloring.color.toColorStateList()
    // ColorStateList uses the first state set that matches. The empty set matches every state, so
    // it must stay last, leaving the colouring colour for activated buttons and the default text
    // colour otherwise.
    setTextColor(
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_activated), intArrayOf()),
            intArrayOf(coloring.color, this.context.getContextColor(R.color.text_color_default))
        )
    )
}

fun colorWithComponents(color: Int, alpha: Int? = null, red: Int? = null, green: Int? = null, blue: Int? = null): Int {
    // A null component keeps the value from color: alpha = 0x80 on 0xFF112233 gives 0x80112233.
    return Color.argb(alpha ?: Color.alpha(color), red ?: Color.red(color), green ?: Color.green(color), blue ?: Color.blue(color))
}

fun Int.withAlpha(alpha: Int): Int {
    return colorWithComponents(this, alpha = alpha)
}

inline fun Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)

fun formatColorHex(color: Int): String {
    // Masking with 0xFFFFFF removes alpha, so 0x80FF0000 formats as "#FF0000", always six digits.
    return String.format("#%06X", 0xFFFFFF and color)
}

fun Button.setCompoundDrawables(@DrawableRes start: Int? = null, @DrawableRes top: Int? = null, @DrawableRes end: Int? = null, @DrawableRes bottom: Int? = null, @ColorInt color: Int? = null) {
    // A null resource leaves that side with no drawable, which clears it.
    val startDrawable = start?.let { context.getDrawable(it) }
    val topDrawable = top?.let { context.getDrawable(it) }
    val endDrawable = end?.let { context.getDrawable(it) }
    val bottomDrawable = bottom?.let { context.getDrawable(it) }
    // Tinting happens only when a colour is given and covers every drawable that was loaded.
    if (color != null) {
        startDrawable?.setTint(color)
        endDrawable?.setTint(color)
        topDrawable?.setTint(color)
        bottomDrawable?.setTint(color)
    }
    // Intrinsic bounds spare the caller from setting bounds on each drawable.
    setCompoundDrawablesWithIntrinsicBounds(startDrawable, topDrawable, endDrawable, bottomDrawable)
}

/**
 * The result is truncated by toInt: at density 1.5, 3dp gives 4.5 and then 4.
 */
inline fun Context.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

inline fun View.viewDpToPx(dp: Float): Int =
    context.dpToPx(dp)

/**
 * Arguments are in dp and null leaves that margin as it is. Views whose params are not
 * MarginLayoutParams are left unchanged.
 */
fun View.setMargins(left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        left?.let { params.leftMargin = viewDpToPx(it) }
        top?.let { params.topMargin = viewDpToPx(it) }
        right?.let { params.rightMargin = viewDpToPx(it) }
        bottom?.let { params.bottomMargin = viewDpToPx(it) }
    }
}

/**
 * Direction 1 means downward, so a list too short to scroll also counts as at the bottom.
 */
inline val RecyclerView.isAtBottom: Boolean get() = !canScrollVertically(1)

/**
 * Walks the baseContext chain of wrappers and returns null once a context that is not a wrapper is
 * reached without finding an Activity.
 */
fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

inline fun FloatingActionButton.setFabVisible(visible: Boolean) {
    if (visible) show() else hide()
}

inline fun TextView.setTextResOrHide(@StringRes resId: Int?) {
    // A null resource clears the text and uses GONE, so the view takes no layout space.
    if (resId != null) setText(resId) else text = null
    visibility = if (resId != null) View.VISIBLE else View.GONE
}

inline fun TextView.setTextOrHide(text: String?) {
    this.text = text
    visibility = if (text != null) View.VISIBLE else View.GONE
}

fun TabLayout.attachTabs(viewPager: ViewPager2, configure: (tab: TabLayout.Tab, position: Int) -> Unit = { _, _ -> }): TabLayoutMediator {
    // The mediator is attached before it is returned, and the caller keeps it in order to detach
    // it later. The default configure leaves each tab as created.
    return TabLayoutMediator(this, viewPager, configure).apply { attach() }
}

fun View.showSoftKeyboard() {
    // The work is posted to the view's message queue rather than run inline. Focus is requested
    // first because showSoftInput acts on the view that receives input.
    post {
        requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

inline fun Context.showToast(@StringRes stringRes: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, stringRes, duration).show()
}

inline fun Context.showToastText(text: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, duration).show()
}

// Runs the action right away when delay is not positive, otherwise debounces it by delay.
fun TextView.afterTextChanged(delay: Long = 0L, action: (CharSequence) -> Unit) {
    // The runnable reads the view's text when it runs, not the Editable passed to the event. The
    // same instance is reused so removeCallbacks cancels the pending run: with delay 300 and
    // keystrokes 100ms apart, each keystroke reposts it, and the action runs once, 300ms after the
    // last keystroke.
    val runnable = Runnable { action(text) }
    addTextChangedListener(object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            if (delay <= 0L) {
                action.invoke(s)
            } else {
                this@afterTextChanged.removeCallbacks(runnable)
                this@afterTextChanged.postDelayed(runnable, delay)
            }
        }
    })
}

inline fun View.fadeIn(duration: Long): ViewPropertyAnimator {
    // Alpha is not set to 0 first, so a view already at full alpha only becomes visible.
    return animate().withStartAction { visibility = View.VISIBLE }.setDuration(duration).alpha(1F)
}

inline fun View.fadeOut(duration: Long = 250L): ViewPropertyAnimator {
    return animate().alpha(0F).setDuration(duration).withEndAction { visibility = View.GONE }
}

inline fun View.slideInDown(duration: Long = 250L): ViewPropertyAnimator {
    return animate().withStartAction { visibility = View.VISIBLE }.setDuration(duration).translationY(0F)
}

inline fun View.slideOutDown(duration: Long = 250L): ViewPropertyAnimator {
    // Moves the view down by its own height before hiding it; slideInDown brings translationY back
    // to 0.
    return animate().translationY(height.toFloat()).setDuration(duration).withEndAction { visibility = View.GONE }
}

inline fun TextView.animateTextChange(text: String, duration: Long = 300L) {
    // Each half gets half the duration, for example 150ms of 300, and the text is swapped while
    // the view is nearly transparent.
    animate().alpha(0.1F).setDuration(duration / 2).withEndAction {
        setText(text)
        animate().setDuration(duration / 2).alpha(1F)
    }
}

fun makeSnackbar(view: View, message: CharSequence, duration: Int): Snackbar {
    val snackbar = Snackbar.make(view, message, duration).setActionTextColor(Color.WHITE)
    // The message TextView is found by Material's snackbar_text id and given white text and the
    // app's main font.
    snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).let {
        it.setTextColor(Color.WHITE)
        it.typeface = ResourcesCompat.getFont(view.context, R.font.main)
    }
    return snackbar
}

fun makeSnackbarRes(view: View, @StringRes message: Int, duration: Int): Snackbar {
    return makeSnackbar(view, view.context.getString(message), duration)
}

fun Snackbar.setSnackbarBackground(@ColorInt color: Int): Snackbar {
    return this.apply { view.setBackgroundColor(color) }
}

inline fun Context.hasPermissions(vararg permissions: String): Boolean {
    // The check passes unless some permission is PERMISSION_DENIED. With no arguments, all returns
    // true.
    return permissions.all { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_DENIED }
}

inline fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/** This text followed by a space and the icon, tinted with the given colour. */
fun CharSequence.withIcon(context: Context, @DrawableRes icon: Int, iconColor: Int?): CharSequence =
    TextFormatter.appendImage(this, context, icon, iconColor, " ")

/** Rounds this view's corners to radius dp: its outline becomes a rounded rectangle it is clipped to. */
fun View.setCornerRadius(radius: Float) {
    // The radius is converted once here, but width and height are read each time the outline is
    // built, so the rounding follows later size changes.
    val radiusPx = context.dpToPx(radius).toFloat()
    outlineProvider = object : android.view.ViewOutlineProvider() {
        override fun getOutline(view: View, outline: android.graphics.Outline) =
            outline.setRoundRect(0, 0, view.width, view.height, radiusPx)
    }
    clipToOutline = true
}
