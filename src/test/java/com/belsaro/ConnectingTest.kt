package com.belsaro

import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.navigation.findNavController
import com.belsaro.data.network.responses.Account
import com.belsaro.ui.utils.AccountStatusNotifier
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubApiServer
import stubserver.Tokens
import java.time.Duration
import java.time.Instant

/** J8/J10: connecting polls the account until it connects; the success screen's button closes Link. */
@RunWith(RobolectricTestRunner::class)
class ConnectingTest {

    private val api = StubApiServer.start()
    private val token = Tokens.make("client", "user-1", Instant.now().epochSecond + 3600)
    private lateinit var link: ActivityController<BelsaroMainActivity>
    private val activity get() = link.get()
    private val connected = mutableListOf<AccountData>()
    private var closed = 0

    @After
    fun stop() {
        finish(link)
        api.stop()
    }

    private fun start() {
        link = startToSearch(api, token) { onAccountConnected = { connected += it }; onClose = { closed++ } }
    }

    @Test
    fun goodCredentialsConnectAndDoneClosesLink() {
        start()
        logIn(activity, "northwind", "Northwind Traders", "username" to "goodlogin", "password" to "goodpassword")
        reaches(activity, R.id.linkItemSuccessFragment, "Your Northwind Traders account is connected")
        assertEquals(listOf("emp_northwind"), connected.map { it.itemId })
        assertTrue(tap(activity.findViewById<View>(R.id.doneButton)))
        assertTrue(waitUntil { activity.isFinishing })
        assertEquals(1, closed)
    }

    /**
     * J19: closing while it connects asks first, and Cancel stays on the connecting screen. The account connects
     * within a few polls, so the main looper runs one task at a time here (waitUntil's steps pass the screen at once).
     */
    @Test
    fun closingWhileConnectingAsksFirst() {
        connectAndClose()
        assertTrue("screen: ${screenTexts()}", taskByTask { clickOnScreen("Cancel") })
        assertEquals(R.id.linkItemConnectingFragment, activity.findNavController(R.id.navHost).currentDestination?.id)
    }

    /** J19: confirming the close returns to the search; the tap lands once the sheet has opened, as a user's does. */
    @Test
    fun confirmingTheCloseReturnsToSearch() {
        connectAndClose()
        val opened = SystemClock.uptimeMillis() + 600
        taskByTask { SystemClock.uptimeMillis() >= opened }
        assertTrue("screen: ${screenTexts()}", taskByTask { clickOnScreen("Return to search") })
        assertTrue(taskByTask { activity.findNavController(R.id.navHost).currentDestination?.id == R.id.listFragment })
        assertEquals(0, closed)
    }

    private fun connectAndClose() {
        start()
        logIn(activity, "northwind", "Northwind Traders", "username" to "goodlogin", "password" to "goodpassword")
        assertTrue(taskByTask { activity.findViewById<View>(R.id.loaderView) != null })
        assertTrue(activity.findViewById<View>(R.id.navCloseButton).performClick())
        assertTrue("screen: ${screenTexts()}", taskByTask { screenTexts().contains("Leave while connecting?") })
    }

    private fun taskByTask(condition: () -> Boolean): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(2000) {
            if (condition()) return true
            if (!looper.isIdle) looper.runOneTask() else { Thread.sleep(5); looper.idleFor(Duration.ofMillis(10)) }
        }
        return false
    }

    /** AccountStatusNotifier: a host callback on each step into connected, error, pay-distribution success or error, once until a new attempt re-arms it. */
    @Test
    fun statusNotifierFiresOnTransitionsOnce() {
        link = startToSearch(api, token)
        val events = mutableListOf<String>()
        val session = LinkSession(LinkConfig(token, true).apply {
            onAccountConnected = { events += "connected" }; onAccountError = { events += "error" }
            onDDSSuccess = { events += "dds success" }; onDDSError = { events += "dds error" }
        })
        val id = "notifier-${System.nanoTime()}" // the notifier's flags last for the process
        fun account(status: String, dds: String? = null) = Gson().fromJson(
            """{"id":"$id","user":"user-1","item":"emp_northwind","connection":{"status":"$status"},""" +
                (dds?.let { """"dds":{"status":"$it"},""" } ?: "") + """"user_actions":[]}""", Account::class.java)
        fun step(to: Account, from: Account?) = AccountStatusNotifier.notifyStatusChanges(session, to, from)
        step(account("pending"), null)
        step(account("connected"), account("pending"))
        step(account("connected"), null) // the same connection again
        step(account("authenticating"), account("connected")) // a new attempt
        step(account("error"), account("authenticating"))
        step(account("error"), account("authenticating"))
        step(account("connected", "success"), account("connected", "updating"))
        step(account("connected", "error"), account("connected", "updating"))
        assertEquals(listOf("connected", "error", "dds success", "dds error"), events)
    }
}
