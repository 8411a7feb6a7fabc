/*
 * Drives the account-error journey against the stub API server under Robolectric. Helpers first
 * put an account into a failed sign-in state through raw API calls, then start Link, open the item
 * and land on its error screen. The two UI tests continue from there to reconnect or remove the
 * account. A third test checks error-code mapping on AppState alone, without an activity. The
 * connected list collects each account handed to onAccountConnected.
 */
package com.belsaro

import android.widget.EditText
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.ErrorState
import com.belsaro.ui.global.models.DataPartnerAccount
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubserver.StubApiServer
import stubserver.Tokens
import java.time.Instant

/** J13: a failed connection shows the account error with the config's message; reconnect re-authenticates. */
@RunWith(RobolectricTestRunner::class)
class AccountErrorTest {

    private val api = StubApiServer.start()
    /**
     * The third argument is the current time plus one hour, in epoch seconds.
     */
    private val token = Tokens.make("client", "user-1", Instant.now().epochSecond + 3600)
    private lateinit var link: ActivityController<BelsaroMainActivity>
    /**
     * Reading this before link is assigned throws, because link is lateinit and only
     * openFailedAccount assigns it.
     */
    private val activity get() = link.get()
    private val connected = mutableListOf<AccountData>()

    @After
    fun stop() {
        // errorCodeSelectsTheConfigMessage never assigns link, so finishing is skipped there,
        // while the server is stopped in every case.
        if (::link.isInitialized) finish(link)
        api.stop()
    }

    /** Moves the account on the stand-in until it waits on the MFA code, and answers [code]. */
    private fun answerMfa(id: String, code: String) {
        var account: JsonObject
        // Polls with no limit on tries, so the loop ends only once the account lists a user
        // action.
        do account = Gson().fromJson(apiCall(api, token, "GET", "accounts/$id"), JsonObject::class.java)
        while (account.getAsJsonArray("user_actions").isEmpty)
        // Only the first pending action is answered.
        val action = account.getAsJsonArray("user_actions")[0].asJsonObject.get("id").asString
        apiCall(api, token, "POST", "user-actions/$action/submit", """{"mfa_token":"$code"}""")
        // Reads the account once more after the answer; the response is not used.
        apiCall(api, token, "GET", "accounts/$id")
    }

    /** Opens the account error of a Contoso account that was connected, then failed to sign in again (a wrong code); returns its id. */
    private fun openFailedAccount(): String {
        // The sequence creates the account with good credentials, answers the right code, asks to
        // re-authenticate, then answers a wrong code. This leaves the account failed before Link
        // opens.
        val created = apiCall(api, token, "POST", "accounts",
            """{"item":"emp_contoso","credentials":{"email":"driver@contoso.example","password":"goodpassword"}}""")
        val id = Gson().fromJson(created, JsonObject::class.java).get("id").asString
        answerMfa(id, "123456")
        apiCall(api, token, "POST", "accounts/$id/reauthenticate", "{}")
        answerMfa(id, "000000")
        // The lambda adds each account handed to onAccountConnected to connected.
        link = startToSearch(api, token) { onAccountConnected = { connected += it } }
        openItem(activity, "contoso", "Contoso Logistics")
        reaches(activity, R.id.linkItemErrorFragment, "Contoso Logistics needs you to sign in again.")
        return id
    }

    @Test
    fun reconnectEndsConnected() {
        val id = openFailedAccount()
        assertTrue(clickOnScreen("Reconnect"))
        reaches(activity, R.id.linkItemMfaFragment)
        // The input field may not exist yet when the MFA screen is reached, so the test waits
        // before typing.
        assertTrue(waitUntil { activity.findViewById<EditText>(R.id.inputText) != null })
        activity.findViewById<EditText>(R.id.inputText).setText("123456")
        assertTrue(waitUntil { clickOnScreen("Continue") })
        reaches(activity, R.id.linkItemSuccessFragment, "Your Contoso Logistics account is connected")
        // The list holds exactly the failed account's id, so reconnecting reports that same
        // account rather than a new one.
        assertEquals(listOf(id), connected.map { it.accountId })
    }

    @Test
    fun removeDeletesTheAccount() {
        val id = openFailedAccount()
        // The first click opens the confirmation. The second click, on the same label inside the
        // confirmation, deletes the account.
        assertTrue(clickOnScreen("Remove account"))
        assertTrue("screen: ${screenTexts()}", waitUntil { screenTexts().contains("Remove Contoso Logistics?") })
        assertTrue(clickOnScreen("Remove account"))
        reaches(activity, R.id.successfullyRemovedFragment, "Your Contoso Logistics account has been removed")
        // The stub answers a deleted account's id with a Not found. body.
        assertTrue(apiCall(api, token, "GET", "accounts/$id").contains("Not found."))
    }

    /** The error code picks the config's mapping, with the item's name put in; an unmapped code selects nothing. */
    @Test
    fun errorCodeSelectsTheConfigMessage() {
        val appState = AppState(LinkSession(LinkConfig(token, true)))
        // The \$ keeps the $partner placeholder literal in the Kotlin string. The nulls fill
        // ErrorMapping's other fields.
        appState.errorMapping.value = mapOf("invalid_mfa" to ErrorMapping("the code for \$partner was not right", null, null, null, null, null, null))
        val item = Gson().fromJson("""{"id":"emp_contoso","name":"Contoso Logistics"}""", ListResponse.DataPartner::class.java)
        appState.selectedItem.value = DataPartnerAccount(item, null, null, null, null, null, null)
        appState.selectCode("invalid_mfa")
        // The expected text shows the placeholder replaced by the item's name and the first letter
        // capitalised, so "the code for" becomes "The code for".
        assertEquals(ErrorState("invalid_mfa", "The code for Contoso Logistics was not right"), appState.selection)
        appState.selectCode("unknown_code")
        // The earlier selection is not kept: an unmapped code resets it to null.
        assertNull(appState.selection)
    }
}
