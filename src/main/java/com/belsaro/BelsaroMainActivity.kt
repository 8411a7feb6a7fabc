/*
 * Hosts a Link session: startOnTop launches it, onCreate sets a navigation graph whose start entry
 * carries IS_ROOT, and analytics and config are fetched lazily from Koin once ClientAppHolder has
 * been loaded. Back presses, the close event from BelsaroLink and the pop helpers move through the
 * back stack until the IS_ROOT entry. closeLink records the close, runs the client callback and
 * finishes. onDestroy unloads the holder and clears BelsaroLink.isRunning so a later start can
 * run.
 */
package com.belsaro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.belsaro.analytics.ConnectionEventLogger as Analytics
import com.belsaro.analytics.tracker
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.di.AppKoinComponent
import com.belsaro.di.ClientAppHolder
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

public class BelsaroMainActivity : AppCompatActivity(), AppKoinComponent {

    private val analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<Analytics>() }
    /**
     * Resolved on first use, so it reads the InternalLinkConfig that BelsaroLink.start loaded
     * before launching this activity.
     */
    private val config by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<InternalLinkConfig>() }
    internal val navController: NavController by lazy {
        findNavController(R.id.navHost)
    }

    internal companion object {
        var instanceCounter: Int = 0
        private const val IS_CREATED: String = "isCreated"

        fun startOnTop(context: Context) {
            val intent = Intent(context, BelsaroMainActivity::class.java)
            // Starting an activity from a non-Activity context, such as an Application, needs
            // FLAG_ACTIVITY_NEW_TASK or Android rejects the start.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Puts an entry in the saved state, so a recreated activity receives a non-null bundle and
        // closes in onCreate.
        outState.putByte(IS_CREATED, 1)
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity is closed instead of restoring its state
        if (savedInstanceState != null) {
            savedInstanceState.getByte(IS_CREATED)
            finish()
            return
        }

        // The v4 API's Belsaro.close() finishes the screen it presents.
        Belsaro.instance.presentedActivity = this
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.arg_main_activity)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // IS_ROOT in the start arguments marks the entry where popToRoot and popToTopLevel stop.
        navController.setGraph(R.navigation.arg_navigation, bundleOf("IS_ROOT" to true))
        BelsaroLink.closeSdkEvent.observe(this, ObserverAdapter(ResultNullHandler(this)))
        // Back closes Link at the root entry; elsewhere it returns to the root entry (BackPressHandler).
        onBackPressedDispatcher.addCallback(this, onBackPressed = BackPressHandler(this))
    }

    internal fun closeLink(button: String?) {
        analytics.tracker.track(event = UserActionEvent.LINK_CLOSED, properties = mapOf("button" to button))
        analytics.uiEventsDispatcher.dispatch(event = "link closed")
        // onClose is optional; when it is null the activity still finishes.
        config.onClose?.invoke()

        finish()
    }

    /**
     * Pops one entry at a time and stops at a listed top-level screen, the IS_ROOT entry or the
     * bottom of the stack. With a stack of root, listFragment, A, B it pops B, sees A and
     * continues, pops A, then stops on listFragment.
     */
    internal fun popToTopLevel() {
        val fragments = listOf(R.id.listFragment, R.id.payrollProvidersSearchFragment, R.id.popularPayrollProvidersFragment)
        while (navController.previousBackStackEntry != null) {
            navController.popBackStack()
            val isRoot = navController.currentBackStackEntry?.arguments?.getBoolean("IS_ROOT") == true
            val isTopLevel = fragments.firstOrNull {
                it == navController.currentBackStackEntry?.destination?.id
            } != null
            if (isTopLevel) return
            if (isRoot) return
        }
    }

    /**
     * Goes back one screen; on the first screen it closes Link.
     */
    internal fun navigateBack() {
        if (navController.previousBackStackEntry != null) navController.popBackStack() else closeLink("back")
    }

    internal fun popToRoot() {
        while (navController.previousBackStackEntry != null) {
            navController.popBackStack()
            val isRoot = navController.currentBackStackEntry?.arguments?.getBoolean("IS_ROOT") == true
            if (isRoot) return
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clearing isRunning here lets BelsaroLink.start launch a new session.
        ClientAppHolder.unload()
        BelsaroLink.isRunning = false
        // The identity check keeps a reference to a different, newer activity from being cleared.
        if (Belsaro.instance.presentedActivity === this) Belsaro.instance.presentedActivity = null
    }

    override fun onPostResume() {
        try {
            super.onPostResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
