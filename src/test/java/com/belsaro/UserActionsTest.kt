/*
 * Robolectric tests of accounts that wait on the user after login: an MFA code, a choice from a
 * list, or a new password. Each test starts the search with onAccountConnected and onAccountError
 * callbacks and logs in to one item. It answers the screen it reaches and checks which callback
 * received the account. The last test also changes the credentials on the StubApiServer and polls
 * it until the account is connected again.
 */
package com.belsaro

import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubserver.StubApiServer
import stubserver.Tokens
import java.time.Instant

/** J9: an account that waits on the user opens the MFA, selection or new-password screen; the answer is sent and polling goes on. */
@RunWith(RobolectricTestRunner::class)
class UserActionsTest {

    private val api = StubApiServer.start()
    private val token = Tokens.make("client", "user-1", Instant.now().epochSecond + 3600)
    private lateinit var link: ActivityController<BelsaroMainActivity>
    private val activity get() = link.get()
    /**
     * Filled by onAccountConnected, so tests can check which items connected and how often.
     */
    private val connected = mutableListOf<AccountData>()
    /**
     * Filled by onAccountError.
     */
    private val errors = mutableListOf<AccountData>()

    @After
    fun stop() {
        finish(link)
        api.stop()
    }

    private fun start() {
        link = startToSearch(api, token) { onAccountConnected = { connected += it }; onAccountError = { errors += it } }
    }

    private fun mfa(code: String) {
        start()
        logIn(activity, "contoso", "Contoso Logistics", "email" to "driver@contoso.example", "password" to "goodpassword")
        reaches(activity, R.id.linkItemMfaFragment)
        // Waits for the code field before typing into it.
        assertTrue(waitUntil { activity.findViewById<EditText>(R.id.inputText) != null })
        // The first code screen shows no error: nothing was answered yet.
        assertFalse("screen: ${screenTexts()}", screenTexts().contains("That code is not right. Try again."))
        activity.findViewById<EditText>(R.id.inputText).setText(code)
        assertTrue("screen: ${screenTexts()}", waitUntil { clickOnScreen("Continue") })
    }

    @Test
    fun rightMfaCodeConnects() {
        mfa("123456")
        reaches(activity, R.id.linkItemSuccessFragment, "Your Contoso Logistics account is connected")
        // The code "123456" connects, and the callback gets exactly one account for emp_contoso.
        assertEquals(listOf("emp_contoso"), connected.map { it.itemId })
    }

    @Test
    fun wrongMfaCodeEndsOnAccountError() {
        mfa("654321")
        reaches(activity, R.id.linkItemErrorFragment, "The code or answer for Contoso Logistics was not right. Sign in again to get a new one.")
        assertEquals(listOf("emp_contoso"), errors.map { it.itemId })
        // A wrong code reports only an error and never a connection.
        assertEquals(emptyList<AccountData>(), connected)
    }

    @Test
    fun selectionConnects() {
        start()
        logIn(activity, "fabrikam", "Fabrikam Foods", "employee_id" to "100200", "password" to "goodpassword")
        reaches(activity, R.id.selectionFragment, "Choose your store")
        assertTrue(clickOnScreen("Store #12 - Springfield"))
        assertTrue(waitUntil { clickOnScreen("Continue") })
        // After the store is chosen the account connects without further input.
        reaches(activity, R.id.linkItemSuccessFragment, "Your Fabrikam Foods account is connected")
        assertEquals(listOf("emp_fabrikam"), connected.map { it.itemId })
    }

    @Test
    fun newPasswordConnectsAndThenLogsIn() {
        start()
        logIn(activity, "tailspin", "Tailspin Airlines", "username" to "crew77", "password" to "oldpassword")
        reaches(activity, R.id.newPasswordFragment, "At least 8 characters, one digit, not your old password")
        // "newpass42" has 9 characters and a digit and differs from "oldpassword", so it meets the
        // rules shown above.
        activity.findViewById<EditText>(R.id.inputText).setText("newpass42")
        assertTrue(waitUntil { clickOnScreen("Continue") })
        reaches(activity, R.id.linkItemSuccessFragment, "Your Tailspin Airlines account is connected")
        // single() fails unless exactly one account connected.
        val id = connected.single().accountId
        apiCall(api, token, "PUT", "accounts/$id", """{"credentials":{"username":"crew77","password":"newpass42"}}""")
        // Each call inside the wait is a fresh GET, so the wait also keeps polling the account
        // until its status reads connected.
        assertTrue(waitUntil { apiCall(api, token, "GET", "accounts/$id").contains("\"status\":\"connected\"") })
    }
}
