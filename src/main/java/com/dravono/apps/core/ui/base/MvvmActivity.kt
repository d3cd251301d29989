/*
 * Base activity for MVVM screens. It injects dependencies through Dagger, lazily builds the view
 * model with createViewModel, and watches that view model's state and error LiveData, storing each
 * state before passing it to onRenderState. Coloring from AppColoringManager is pushed to the
 * toolbar title, the menu icon tint, an animated navigation bar color and any open message dialog.
 * Notifications and showMessage share one MessageDialog slot: a new message waits until the
 * current dialog is dismissed. Login and registration errors open confirmation dialogs, which
 * either navigate elsewhere or call the view model's join methods, and Rx subscriptions are
 * collected and cleared in onDestroy.
 */
package com.dravono.apps.core.ui.base

import com.dravono.apps.android.confex.R
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.firebase.analytics.FirebaseAnalytics
import com.dravono.apps.core.data.db.room.model.event.Event
import com.dravono.apps.core.ui.web.web.WebViewActivity
import com.dravono.apps.core.ui.widget.MessageDialog
import com.dravono.apps.data.SessionMode
import javax.inject.Inject
import net.pelvevik.androidcolocator.auth.AccessRepository
import net.pelvevik.androidcolocator.coloring.AppColoringManager
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.config.EnvironmentConfig
import net.pelvevik.androidcolocator.common.IntentFactory
import net.pelvevik.androidcolocator.dialogs.AnimatedDialogFragment
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.pelvevik.androidcolocator.errors.AppError
import net.pelvevik.androidcolocator.errors.LoginRequiredError
import net.pelvevik.androidcolocator.errors.RegistrationRequiredError
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.AndroidInjector
import net.pelvevik.androidcolocator.logging.Logger
import net.pelvevik.androidcolocator.base.NotificationNavigator
import net.pelvevik.androidcolocator.base.ViewModelInitializer
import net.pelvevik.androidcolocator.base.ViewState
import net.pelvevik.androidcolocator.notification.IncomingVideoNotification
import net.pelvevik.androidcolocator.notification.Notification
import io.reactivex.rxjava3.kotlin.subscribeBy
import net.pelvevik.androidcolocator.ui.ScreenConfig
import net.pelvevik.androidcolocator.viewmodel.ViewModelFactory
import net.pelvevik.androidcolocator.ui.showToast
import net.pelvevik.androidcolocator.ui.showToastText
import net.pelvevik.androidcolocator.ui.tintSearchViewText
import net.pelvevik.androidcolocator.util.CrashReporter

/**
 * Subclasses provide the view model in createViewModel and draw each emitted state of type S in
 * onRenderState.
 */
abstract class MvvmActivity<S : ViewState, VM : BaseEventViewModel<S>> : AppCompatActivity(),
    HasAndroidInjector {

    /**
     * Reported to analytics in onCreate. It defaults to the runtime class's simple name, so each
     * subclass is logged under its own name.
     */
    protected open val screenName: String
        get() = javaClass.simpleName

    /**
     * Returned from androidInjector, so fragments and other objects hosted by this activity are
     * injected from this graph.
     */
    @Inject
    protected lateinit var injector: DispatchingAndroidInjector<Any>

    /**
     * The feature is only checked on API 26 (O) and above. Older devices get false, which makes
     * isInPictureInPictureMode return false without asking the platform.
     */
    val isPictureInPictureSupported: Boolean
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val pm = packageManager
                return pm.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
            }
            return false
        }

    @Inject
    protected lateinit var viewModelFactory: ViewModelFactory

    @Inject
    protected lateinit var appColoringManager: AppColoringManager

    @Inject
    protected lateinit var analytics: FirebaseAnalytics

    @Inject
    protected lateinit var accessRepository: AccessRepository

    @Inject
    protected lateinit var config: EnvironmentConfig

    @Inject
    lateinit var coreUINavigator: IntentFactory

    private var colorAnimator: ValueAnimator? = null
    /**
     * The setter invalidates the options menu so onPrepareOptionsMenu tints the icons again. When
     * null, the coloring's default color is used.
     */
    protected var menuIconColor: Int? = null
        set(value) {
            field = value
            invalidateOptionsMenu()
        }
    /**
     * Only one message dialog is tracked at a time. Its own dismiss listener clears this field,
     * and so does dismissMessageDialog.
     */
    private var messageDialog: MessageDialog? = null
    /**
     * Set just before the registration web page opens. onResume shows the success toast once and
     * then resets it.
     */
    private var showMessageOnResume: Boolean = false

    /**
     * Assigned in renderState. Reading it before the first state has arrived throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var state: S
    /**
     * Replaces the coloring's default color for the toolbar title. A non-null value is applied at
     * once; null only takes effect on the next applyColoring.
     */
    protected var coloringOverride: Int? = null
        set(value) {
            field = value
            if (value != null) {
                toolbar?.setTitleTextColor(appColoringManager.resolveColor(value))
            }
        }

    /**
     * Subclasses override this to expose their toolbar. Null skips every title tinting step.
     */
    open val toolbar: Toolbar?
        get() = null

    /**
     * Created on first access, which onCreate triggers after AndroidInjection has filled the
     * injected fields.
     */
    protected val viewModel: VM by lazy { createViewModel() }

    private val disposables = CompositeDisposable()

    /**
     * Lazy so the injected coreUINavigator exists before the navigator is built.
     */
    protected val notificationManager by lazy { NotificationNavigator(this, coreUINavigator) }

    /**
     * Accept button of an incoming video notification.
     */
    private fun onNotificationTapped(
        notification: Notification, view: View
    ) = markNotificationRead(notification)

    /**
     * Dismiss button of an incoming video notification; it only closes the dialog.
     */
    private fun onNotificationCancelTapped(
        view: View
    ) = dismissMessageDialog()

    /**
     * Tap on the message body, wired for every notification type.
     */
    private fun onNotificationActionTapped(
        notification: Notification, view: View
    ) = markNotificationRead(notification)

    /**
     * The error is shown before the state is stored and rendered. Every state with a non-null
     * errorMessage shows it again, even if the same message was shown before.
     */
    private fun renderState(newState: S) {
        Logger.info("Rendering state: $newState")
        val errorMessage = newState.errorMessage
        if (errorMessage != null)
            showErrorMessage(errorMessage)
        this.state = newState
        onRenderState(newState)
    }

    private fun showRegistrationDialog(
        event: Event?
    ) {
        // A null event cannot be registered for, so it is only logged to the crash reporter and no
        // dialog appears.
        if (event == null) {
            CrashReporter.instance
                .logMessage("MvvmActivity can't request event registration because event data is null.")
            return
        }

        val registrationUrl = event.registrationUrl
        // Admins get their own wording and the join-event title on the button; other users get the
        // register text.
        val registrationMessage =
            getString(if (event.isAdmin) R.string.registration_admin_alert_message else R.string.registration_alert_message)
        val registrationButton =
            getString(if (event.isAdmin) R.string.join_event_activity_title else R.string.common_register)

        // Shown without a fragment tag. The listener captures the event and its URL for
        // onRegistrationConfirmed.
        AnimatedDialogFragment.FACTORY.newInstance(
            getString(R.string.registration_alert_title),
            registrationMessage,
            registrationButton
        ).apply {
            setActionListener {
                onRegistrationConfirmed(event, registrationUrl)
            }
        }.show(supportFragmentManager, null)
    }

    private fun onRegistrationConfirmed(
        event: Event,
        registrationUrl: String?
    ) {
        // Order of choices: admin joins through the view model; otherwise a registration URL opens
        // the web page; otherwise canRegister joins directly; otherwise the login screen opens.
        // Example: a non-admin event with a null URL and canRegister false goes to the login
        // intent.
        if (event.isAdmin) {
            viewModel.joinPublicEventAsAdmin(event.id)
        } else {
            val intent = if (registrationUrl != null) {
                // Flagged so the success toast appears when the user returns from the web page.
                showMessageOnResume = true
                WebViewActivity.createIntent(this, registrationUrl, null)
            } else if (event.canRegister) {
                viewModel.joinPublicEvent(event.id)
                // Returning here skips startActivity, since joining stays in this screen and no
                // intent was built.
                return
            } else {
                coreUINavigator.newLoginIntent(this)
            }
            startActivity(intent)
        }
    }

    private fun showLoginDialog(
        chatUrl: String?
    ) {
        AnimatedDialogFragment.FACTORY.newInstance(
            getString(R.string.login_alert_title),
            getString(R.string.login_alert_description),
            getString(R.string.common_login)
        ).apply {
            setActionListener {
                onLoginConfirmed(chatUrl)
            }
        }.show(supportFragmentManager, null)
    }

    private fun onLoginConfirmed(
        chatUrl: String?
    ) {
        // The chat URL is the value showLoginDialog received, which is null when the request came
        // from errorState in onCreate.
        startActivity(coreUINavigator.newChatIntent(this, config, chatUrl, true))
    }

    protected fun setNavigationBarColor(
        color: Int,
        duration: Long = 250
    ) {
        // Cancelling first keeps two animators from writing navigationBarColor at once. The new
        // animation starts from the current, possibly half-animated, color.
        colorAnimator?.cancel()

        // ofArgb interpolates each ARGB channel separately, so colors blend smoothly instead of
        // jumping through unrelated integers.
        colorAnimator = ValueAnimator.ofArgb(window.navigationBarColor, color).apply {
            addUpdateListener { onNavigationBarColorAnimated(it) }
            this.duration = duration
            start()
        }
    }

    private fun onNavigationBarColorAnimated(
        animator: ValueAnimator
    ) {
        // The cast holds because the animator was built with ofArgb, which produces Int values.
        window.navigationBarColor = animator.animatedValue as Int
    }

    abstract fun createViewModel(): VM

    abstract fun onRenderState(newState: S)

    /** Whether the fragment or one of its child fragments handles the back press itself. */
    private fun consumesBackPress(
        fragment: Fragment
    ): Boolean =
        fragment.let { it as? BaseFragment<*, *> }?.isSwipeBackEnabled == true ||
                fragment.childFragmentManager.fragments.any { consumesBackPress(it) }

    /**
     * runOnUiThread runs the block at once when already on the UI thread, as happens when this is
     * called from a dismiss listener.
     */
    private fun showMessageDialogOnUiThread(
        title: String,
        message: String?,
        onClickListener: View.OnClickListener?,
        buttonText: String?,
        buttonAction: View.OnClickListener?,
        autoDismiss: Long,
        cancelAction: View.OnClickListener?,
        cancelText: String?
    ) = runOnUiThread {
        createMessageDialog(
            title,
            message,
            onClickListener,
            buttonText,
            buttonAction,
            autoDismiss,
            cancelAction,
            cancelText
        )
    }

    private fun createMessageDialog(
        title: String,
        message: String?,
        onClickListener: View.OnClickListener?,
        buttonText: String?,
        buttonAction: View.OnClickListener?,
        autoDismiss: Long,
        cancelAction: View.OnClickListener?,
        cancelText: String?
    ) {
        // Overwrites the tracked dialog. showMessage calls this only once the slot is empty or the
        // old dialog is dismissing.
        messageDialog = MessageDialog.create(
            context = this,
            title = title,
            message = message,
            onClickListener = onClickListener,
            buttonText = buttonText,
            buttonAction = buttonAction,
            autoDismiss = autoDismiss,
            cancelAction = cancelAction,
            cancelText = cancelText
        ).apply {
            // Colored before show so the dialog first appears in the current coloring.
            applyColoring(appColoringManager.coloring)
            show()
            // Frees the slot for the next message. showMessage replaces this listener when it
            // chains a new dialog.
            setOnDismissListener { this@MvvmActivity.messageDialog = null }
        }
    }

    /**
     * Only LoginRequiredError and RegistrationRequiredError open dialogs; any other AppError is
     * ignored here. The message is passed on as the chat URL for the login flow.
     */
    fun showError(exception: AppError, message: String?) {
        when (exception) {
            is LoginRequiredError -> showLoginDialog(message)
            is RegistrationRequiredError -> showRegistrationDialog(exception.event)
        }
    }

    open fun showNotification(
        notification: Notification
    ): Boolean {
        Logger.info("Activity [${javaClass.simpleName}] received new notification: $notification")

        // Below RESUMED the notification is not shown and false is returned, so the caller knows
        // it went undisplayed.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            Logger.error("Activity is not resumed, ignoring notification: $notification")
            return false
        }

        // Incoming video notifications get accept and dismiss buttons and an autoDismiss of -1L.
        // All others are plain messages with a 3000 ms autoDismiss.
        val isMeetingsNotification = notification is IncomingVideoNotification
        val nullButtonText: String? = if (isMeetingsNotification) {
            getString(R.string.notification_accept)
        } else {
            null
        }
        val nullButtonAction = if (isMeetingsNotification) {
            View.OnClickListener { view -> onNotificationTapped(notification, view) }
        } else {
            null
        }
        val cancelAction: View.OnClickListener? = if (isMeetingsNotification) {
            View.OnClickListener { view -> onNotificationCancelTapped(view) }
        } else {
            null
        }
        val cancelText: String? = if (isMeetingsNotification) {
            getString(R.string.notification_dismiss)
        } else {
            null
        }

        val autoDismiss = if (isMeetingsNotification) -1L else 3000L

        showMessage(
            notification.title,
            notification.message,
            { onNotificationActionTapped(notification, it) },
            nullButtonText,
            nullButtonAction,
            autoDismiss,
            cancelAction,
            cancelText = cancelText
        )

        return true
    }

    /**
     * Opens the notification's target through NotificationNavigator and then closes the dialog.
     * Used by both the accept button and a tap on the body.
     */
    open fun markNotificationRead(
        notification: Notification
    ) {
        notificationManager.openNotification(notification)
        dismissMessageDialog()
    }

    /**
     * Reading viewModel here creates it if it does not exist yet.
     */
    fun injectViewModel(
        viewModelInjector: ViewModelInitializer
    ) {
        viewModelInjector.initialize(viewModel)
    }

    /**
     * Open so subclasses can show errors in another way than a toast.
     */
    open fun showErrorMessage(
        errorMessage: String
    ) {
        showToastText(errorMessage)
    }

    fun requestRegistrationIfNeeded(
        event: Event?
    ): Boolean {
        // Prompts only for a known event the user is not attending. True tells the caller
        // registration was requested and it should stop.
        if (event != null && !event.isAttending) {
            showRegistrationDialog(event)
            return true
        } else {
            return false
        }
    }

    fun requireLogin(
        chatUrl: String?
    ): Boolean {
        // Any session mode other than LOGGED_IN counts as not logged in and opens the login
        // dialog.
        if (viewModel.getSessionMode() != SessionMode.LOGGED_IN) {
            showLoginDialog(chatUrl)
            return true
        } else {
            return false
        }
    }

    /**
     * Adds the receiver to the activity's CompositeDisposable and returns it, so calls can be
     * chained after subscribe.
     */
    protected fun Disposable.addDisposable(): Disposable = apply { disposables.add(this) }

    override fun androidInjector(): AndroidInjector<Any> {
        return injector
    }

    override fun onBackPressed() {
        // any stops at the first fragment tree that consumes the press. The default back handling
        // runs only when none does.
        supportFragmentManager.fragments
            .any { consumesBackPress(it) }
            .apply {
                if (!this)
                    super.onBackPressed()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so the injected fields are set when restored
        // fragments attach and ask androidInjector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        analytics.setCurrentScreen(this, screenName, null /* class override */)
        // These observers are bound to the activity lifecycle, so they stop when it is destroyed.
        appColoringManager.getColoringLiveData().observe(this) {
            applyColoring(it)
        }
        viewModel.stateLiveData.observe(this) { renderState(it) }
        // Errors reach showError with a null message, so a login dialog raised here has no chat
        // URL. The logout subscription below takes only the first emission.
        viewModel.errorState.observe(this) { showError(it, null) }

        //Observe log out
        accessRepository.observeLoggedOut().firstElement()
            .subscribeBy(onSuccess = this::onLoggedOut)
            .addDisposable()
    }

    override fun onDestroy() {
        // Disposes the logout subscription and any others added through addDisposable.
        disposables.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Search action views get their text tinted with the default color whenever their item is
        // selected.
        val searchView = item.actionView as? SearchView
        searchView?.run {
            tintSearchViewText(appColoringManager.coloring.defaultColor)
        }

        return when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                // Up/Home goes through onBackPressed so fragments can still consume it.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val result = super.onPrepareOptionsMenu(menu)
        // menuIconColor takes priority; the coloring's default color is used only when it is null.
        val color = menuIconColor ?: appColoringManager.coloring.defaultColor

        val size = menu.size()
        for (i in 0 until size) {
            // SRC_ATOP paints the color over the icon's opaque pixels and keeps its transparency.
            // Items without an icon are skipped.
            menu.getItem(i).icon?.colorFilter = BlendModeColorFilterCompat
                .createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
        }

        return result
    }

    override fun onResume() {
        super.onResume()
        if (showMessageOnResume) {
            showMessageOnResume = false
            showToast(R.string.registration_success, Toast.LENGTH_LONG)
        }
    }

    fun dismissMessageDialog() {
        // The listener is detached and the field cleared after dismissing, so the slot is empty no
        // matter whether the dismiss listener has run.
        messageDialog?.dismiss()
        messageDialog?.setOnDismissListener(null)
        messageDialog = null
    }

    /**
     * The application context must implement ScreenConfig, or this cast throws
     * ClassCastException. The base context is wrapped before being attached.
     */
    override fun attachBaseContext(newBase: Context?) {
        // With a null base the method returns without attaching any context.
        if (newBase == null) return
        // Existing note aside, the wrapped context comes from scanRepository.localizeContext on
        // the application's ScreenConfig.
        val setupProvider = newBase.applicationContext as ScreenConfig
        super.attachBaseContext(setupProvider.scanRepository.localizeContext(newBase))
    }

    /**
     * The title uses coloringOverride when set; menu icons and the navigation bar use the
     * coloring's iconColor. An open message dialog is recolored too.
     */
    protected open fun applyColoring(coloring: Coloring) {
        val color = coloringOverride ?: coloring.defaultColor
        this.menuIconColor = coloring.iconColor
        invalidateOptionsMenu()
        toolbar?.setTitleTextColor(appColoringManager.resolveColor(color))
        setNavigationBarColor(coloring.iconColor)

        messageDialog?.applyColoring(coloring)

    }

    override fun isInPictureInPictureMode(): Boolean {
        // Returns false on devices without picture-in-picture support, without calling the
        // platform.
        if (!isPictureInPictureSupported) return false

        return super.isInPictureInPictureMode()
    }

    /**
     * If no dialog is open, the new one is shown at once. Otherwise the open dialog's dismiss
     * listener is replaced by one that clears the slot and shows the new message, and then that
     * dialog is dismissed, so messages appear one after another.
     */
    fun showMessage(
        title: String,
        message: String?,
        onClickListener: View.OnClickListener?,
        buttonText: String?,
        buttonAction: View.OnClickListener?,
        autoDismiss: Long,
        cancelAction: View.OnClickListener?,
        cancelText: String?
    ) = runOnUiThread {
        val dialog = messageDialog
        if (dialog == null) {
            showMessageDialogOnUiThread(
                title,
                message,
                onClickListener,
                buttonText,
                buttonAction,
                autoDismiss,
                cancelAction,
                cancelText
            )
            return@runOnUiThread
        }
        // This listener replaces the one set in createMessageDialog, so it has to clear
        // messageDialog itself.
        dialog.setOnDismissListener {
            messageDialog = null
            showMessageDialogOnUiThread(
                title,
                message,
                onClickListener,
                buttonText,
                buttonAction,
                autoDismiss,
                cancelAction,
                cancelText
            )
        }
        dialog.dismiss()
    }

    /**
     * Local app data is cleared before navigating. A true value opens the home screen and false
     * opens settings.
     */
    protected open fun onLoggedOut(isLoggedOut: Boolean) {
        accessRepository.clearAppData()
        startActivity(if (isLoggedOut) coreUINavigator.newHomeIntent(this) else coreUINavigator.newSettingsIntent(
            this
        ))
    }

}
