/*
 * Extension functions that recolor views with the colors of a Coloring. applyColoring walks the
 * descendants from recursiveChildren and picks a treatment by view type plus a tag string read
 * from resources, so a view is recolored only when its layout tags it; rating bars are colored
 * whatever their tag. The EditText cursor and selection handle are recolored by writing TextView's
 * private fields through reflection, with any failure logged and swallowed. The other helpers tint
 * a search field, a refresh spinner or pressed-state text.
 */
@file:JvmName("ViewColoringKt")

package net.pelvevik.androidcolocator.ui

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dravono.apps.core.ui.widget.ColorableTextInputLayout
import java.lang.reflect.Field
import net.pelvevik.androidcolocator.logging.Logger
import com.dravono.apps.android.confex.R
import net.pelvevik.androidcolocator.theme.Coloring

fun ViewGroup.applyColoring(coloring: Coloring) {
    val textTag = context.getString(R.string.tagColorableText)
    val buttonTag = context.getString(R.string.tagColorableButton)
    val textButtonTag = context.getString(R.string.tagColorableTextButton)
    val editTextTag = context.getString(R.string.tagColorableEditText)
    val imageTag = context.getString(R.string.tagColorableImageTextColor)

    val items = recursiveChildren
    items.forEach { item ->
        when {
            item is TextView && item.tag == textTag -> {
                item.setTextColor(coloring.textColor())
                item.setLinkTextColor(coloring.accentColor())
            }

            item is Button && item.tag == buttonTag -> {
                item.backgroundTintList = ColorStateList.valueOf(coloring.accentColor())
                // Toggling pressed on and off makes the button refresh its drawable state so the
                // new tint is drawn, and leaves it unpressed.
                item.isPressed = true
                item.isPressed = false
            }

            item is Button && item.tag == textButtonTag -> item.setTextColor(coloring.accentColor())

            item is EditText && item.tag == editTextTag -> {
                item.setTextColor(coloring.textColor())
                item.setSelectHandleColor(coloring.accentColor())
                item.setCursorDrawableColor(coloring.accentColor())
                // mutate keeps the color filter off other views whose backgrounds share the same
                // drawable state.
                val background = item.background.mutate().apply {
                    setColorFilter(coloring.accentColor(), PorterDuff.Mode.SRC_ATOP)
                }
                item.background = background
            }

            item is ColorableTextInputLayout && item.tag == editTextTag -> {
                item.setHintColor(coloring.accentColor())
            }

            item is ImageView && item.tag == imageTag -> {
                item.imageTintList = ColorStateList.valueOf(coloring.textColor())
            }

            item is RatingBar -> {
                item.colorRatingBar(coloring)
            }
        }
    }
}
fun EditText.colorEditText(coloring: Coloring) {
    setSelectHandleColor(coloring.accentColor())
    setCursorDrawableColor(coloring.accentColor())
    setTextColor(coloring.textColor())
}

/**
 * progressDrawable must be a LayerDrawable or the cast throws; its first layer takes the secondary
 * color.
 */
fun RatingBar.colorRatingBar(coloring: Coloring) {
    progressTintList = ColorStateList.valueOf(coloring.accentColor())
    secondaryProgressTintList = ColorStateList.valueOf(coloring.accentColor().withAlpha(17))
    (progressDrawable as LayerDrawable)
        .getDrawable(0)
        .setTint(coloring.secondaryColor().withAlpha(17))
}

fun SearchView.tintSearchViewText(color: Int) {
    findViewById<EditText>(androidx.appcompat.R.id.search_src_text).run {
        // The style is applied before setTextColor, so the explicit color overrides any color the
        // style sets.
        TextViewCompat.setTextAppearance(this, R.style.SearchViewTextAppearance)
        setTextColor(color)
    }
}

fun SwipeRefreshLayout.colorSwipeRefresh(coloring: Coloring) {
    // The spinner cycles through the secondary color, then the accent color.
    setColorSchemeColors(*intArrayOf(coloring.secondaryColor(), coloring.accentColor()))
    setProgressBackgroundColorSchemeResource(R.color.swipeRefreshBackground)
}

private fun EditText.setCursorDrawableColor(@ColorInt color: Int) {
    try {
        // The cursor resource id is read from TextView, but the tinted drawable is written into
        // the editor object held in mEditor, once in each of the array's two slots.
        val gEditorDrawableField: Field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
        gEditorDrawableField.isAccessible = true
        val drawableResId: Int = gEditorDrawableField.getInt(this)
        val editorField: Field = TextView::class.java.getDeclaredField("mEditor")
        editorField.isAccessible = true
        val editor: Any = editorField.get(this)
        val drawable: Drawable? = ContextCompat.getDrawable(this.context, drawableResId)
        drawable?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        val drawables = arrayOf(drawable, drawable)
        val cursorDrawable: Field = editor.javaClass.getDeclaredField("mCursorDrawable")
        cursorDrawable.isAccessible = true
        cursorDrawable.set(editor, drawables)
    } catch (ignored: Exception) {
        Logger.error(ignored, "Error using reflection on EditText!")
    }
}

private fun EditText.setSelectHandleColor(@ColorInt color: Int) {
    try {
        val textSelectHandleRes = TextView::class.java.getDeclaredField("mTextSelectHandleRes")
        textSelectHandleRes.isAccessible = true
        val selectHandleRes = textSelectHandleRes.getInt(this)
        val gEditor = TextView::class.java.getDeclaredField("mEditor")
        gEditor.isAccessible = true
        val editor = gEditor[this]
        val drawable = ContextCompat.getDrawable(context, selectHandleRes)
        // A null drawable throws here and lands in the catch below, like any other reflection
        // failure.
        drawable!!.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        val mSelectHandleCenterField = editor.javaClass.getDeclaredField("mSelectHandleCenter")
        mSelectHandleCenterField.isAccessible = true
        mSelectHandleCenterField[editor] = drawable
    } catch (e: Exception) {
        Logger.error(e, "Error using reflection on EditText!")
    }
}

@SuppressLint("NewApi")
fun TextView.tintTextView(@ColorInt color: Int) {
    val unselectedTextColor = textColors.defaultColor
    // ColorStateList uses the first spec that matches, so pressed gets the new color, unpressed
    // keeps the current default, and the empty spec covers every other state.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_pressed),
        intArrayOf(-android.R.attr.state_pressed),
        intArrayOf()
    )

    val colors = intArrayOf(
        color,
        unselectedTextColor,
        unselectedTextColor
    )
    val list = ColorStateList(states, colors)
    setTextColor(list)
    // Compound drawable tint lists exist only from API 23, so older devices tint the text alone.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        compoundDrawableTintList = list
    }
}
