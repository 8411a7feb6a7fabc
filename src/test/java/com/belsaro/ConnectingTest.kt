package com.belsaro

import android.view.View
import com.belsaro.data.network.responses.Account
import com.belsaro.ui.utils.AccountStatusNotifier
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubserver.StubApiServer
import stubserver.Tokens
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
