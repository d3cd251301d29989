/*
 * Top-of-screen message dialog built through the companion's create, which passes every option to
 * the private constructor. onCreate inflates the layout, fills the title and shows the message,
 * action and cancel views only when their text is non-null, wiring each to its listener. onStart
 * schedules the auto-dismiss on the window's decor view, onStop removes it, and applyColoring
 * recolours the title and buttons.
 */
package com.dravono.apps.core.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.dravono.apps.android.confex.R
import net.pelvevik.androidcolocator.theme.Coloring

/**
 * In-app message shown at the top of the screen: a title, an optional message, an optional action
 * button and an optional cancel button. Tapping the message runs onClickListener. A positive
 * autoDismiss closes it after that many milliseconds; -1 keeps it until it is dismissed.
 */
class MessageDialog private constructor(
    context: Context,
    private val title: String,
    private val message: String?,
    private val onClickListener: View.OnClickListener?,
    private val buttonText: String?,
    private val buttonAction: View.OnClickListener?,
    private val autoDismiss: Long,
    private val cancelAction: View.OnClickListener?,
    private val cancelText: String?
) : Dialog(context) {

    /**
     * A single runnable, so the object posted in onStart is the one onStop can remove.
     */
    private val dismissRunnable = Runnable { dismiss() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature has to be dropped before setContentView, so no title bar sits above
        // the custom layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.in_app_message)
        // Full width and content height, pinned to the top by the gravity set next.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.TOP)
        findViewById<TextView>(R.id.messageTitle).text = title
        findViewById<TextView>(R.id.messageText).apply {
            text = message
            visibility = if (message != null) View.VISIBLE else View.GONE
        }
        findViewById<View>(R.id.messageContent).setOnClickListener(onClickListener)
        findViewById<Button>(R.id.messageAction).apply {
            text = buttonText
            visibility = if (buttonText != null) View.VISIBLE else View.GONE
            setOnClickListener(buttonAction)
        }
        findViewById<Button>(R.id.messageCancel).apply {
            text = cancelText
            visibility = if (cancelText != null) View.VISIBLE else View.GONE
            setOnClickListener(cancelAction)
        }
    }

    override fun onStart() {
        super.onStart()
        // Only a positive autoDismiss is scheduled, so 0 and -1 both leave the dialog open; 3000
        // closes it three seconds after it starts.
        if (autoDismiss > 0) window?.decorView?.postDelayed(dismissRunnable, autoDismiss)
    }

    override fun onStop() {
        // Removing the pending dismiss keeps a stopped dialog from being dismissed again when the
        // delay runs out.
        window?.decorView?.removeCallbacks(dismissRunnable)
        super.onStop()
    }

    fun applyColoring(coloring: Coloring) {
        // create runs onCreate first if it has not run yet, so the views found below exist before
        // the dialog is shown.
        create()
        findViewById<TextView>(R.id.messageTitle).setTextColor(coloring.textColor)
        findViewById<Button>(R.id.messageAction).setTextColor(coloring.accentColor)
        findViewById<Button>(R.id.messageCancel).setTextColor(coloring.textColor)
    }

    companion object {
        fun create(
            context: Context,
            title: String,
            message: String?,
            onClickListener: View.OnClickListener?,
            buttonText: String?,
            buttonAction: View.OnClickListener?,
            autoDismiss: Long,
            cancelAction: View.OnClickListener?,
            cancelText: String?
        ): MessageDialog = MessageDialog(
            context, title, message, onClickListener, buttonText, buttonAction, autoDismiss, cancelAction, cancelText
        )
    }
}
