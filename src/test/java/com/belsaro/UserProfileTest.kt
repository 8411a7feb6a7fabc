/*
 * Robolectric tests of the user profile in the "employment-history" flow. Accounts are prepared on
 * a StubApiServer through direct API calls. startToProfile then launches Link through
 * BelsaroLink.start from a plain host activity and goes past the flow's intro to the profile. The
 * tests check the accounts listed, the employment analysis against a two-year requirement, the
 * status card over time, and the onClose and onError callbacks. The last test has no accounts, so
 * after the intro it lands on the search instead.
 */
package com.belsaro

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.navigation.findNavController
import com.belsaro.ui.components.CardState
import com.belsaro.ui.features.userprofile.UserProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubApiServer
import stubserver.Tokens
import java.time.Instant

/** J16: in the employment-history flow the profile lists the user's accounts and the analysis of their employment. */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {

    private val api = StubApiServer.start()
    private val token = Tokens.make("client", "user-1", Instant.now().epochSecond + 3600)
    private lateinit var link: ActivityController<BelsaroMainActivity>
    private val activity get() = link.get()
    /**
     * Set by the onClose callback; tests wait on it to see that Link closed.
     */
    private var closed = false

    @After
    fun stop() {
        finish(link)
        api.stop()
    }

    /** Starts Link in the employment-history flow; the user, who has accounts, goes on from the flow's intro. */
    private fun startToProfile(configure: LinkConfig.() -> Unit = {}) {
        // A plain host activity receives BelsaroLink.start, as an app would.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // configure is applied after the flow settings, so a test can change or add to them.
        BelsaroLink.start(host, LinkConfig(token, true).apply { apiHost = api.baseUrl(); flowId = "employment-history" }.apply(configure))
        // The intent the host was asked to start builds BelsaroMainActivity, so Link runs with the
        // config it was started with.
        link = Robolectric.buildActivity(BelsaroMainActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        reaches(activity, R.id.employmentHistoryIntroFragment, "Get started")
        assertTrue(tap(activity.findViewById<View>(R.id.primary_button)))
        // With accounts already present, the intro's button leads to the profile.
        reaches(activity, R.id.userProfileFragment)
    }

    /** Connects the user's Contoso account (19 months of employment) on the stand-in: login, MFA code. */
    private fun connectContoso() {
        val created = apiCall(api, token, "POST", "accounts", """{"user":"user-1","item":"emp_contoso","credentials":{"email":"driver@contoso.example","password":"goodpassword"}}""")
        val id = Regex("\"id\":\"([^\"]+)\"").find(created)!!.groupValues[1]
        // This first poll moves the account on so that the next read lists its user action.
        apiCall(api, token, "GET", "accounts/$id")
        // Takes the id of the first entry in user_actions.
        val action = Regex("\"user_actions\":\\[\\{\"id\":\"([^\"]+)\"").find(apiCall(api, token, "GET", "accounts/$id"))!!.groupValues[1]
        apiCall(api, token, "POST", "user-actions/$action/submit", """{"mfa_token":"123456"}""")
        // The account must read connected before Link starts.
        assertTrue(apiCall(api, token, "GET", "accounts/$id").contains("\"connected\""))
    }

    @Test
    fun oneShortEmploymentIsInsufficientAndASecondConnectionMakesItSufficient() {
        // Connected before Link starts, so the profile loads it on opening.
        connectContoso()
        startToProfile { onClose = { closed = true } }
        val root = activity.window.decorView
        // 19 months show as "1 year 7 months" (12 + 7), short of the 24 months required.
        assertTrue("screen: ${screenTexts()}", waitUntil { screenTexts().containsAll(listOf(
            "Your employment history", "Contoso Logistics", "Dispatcher at Contoso Logistics",
            "Acme Lending requires 2 years of employment history", "You have connected 1 year 7 months", "Find more employers",
        )) })
        assertTrue(clickOnScreen("Find more employers"))
        reaches(activity, R.id.listFragment)
        assertTrue(waitUntil { activity.findViewById<View>(R.id.searchInput) != null })
        // The search reached from the profile is the same one used for any item.
        openItem(activity, "northwind", "Northwind Traders")
        reaches(activity, R.id.linkItemLoginFragment, "Connect")
        // Fills the login fields by these keys, then waits for "Connect" to be clickable.
        type(root, "username-auth-field", "goodlogin")
        type(root, "password-auth-field", "goodpassword")
        assertTrue("screen: ${screenTexts()}", waitUntil { clickOnScreen("Connect") })
        // After the connection the profile, not the success screen, lists both and finds the history sufficient.
        reaches(activity, R.id.userProfileFragment, "You have connected enough employment history")
        assertTrue("screen: ${screenTexts()}", screenTexts().containsAll(listOf(
            "Northwind Traders", "Warehouse associate at Northwind Traders", "Dispatcher at Contoso Logistics", "Back to Acme Lending",
        )))
        assertTrue(clickOnScreen("Back to Acme Lending"))
        // "Back to Acme Lending" ends Link through onClose.
        assertTrue(waitUntil { closed })
    }

    /** Creates the user's account for [item] on the stand-in and polls it [polls] times (each poll is one step on). */
    private fun account(item: String, polls: Int, credentials: String = """{"username":"goodlogin","password":"goodpassword"}""") {
        // The default credentials suit the items these tests use; Proseware needs its own.
        val created = apiCall(api, token, "POST", "accounts", """{"user":"user-1","item":"$item","credentials":$credentials}""")
        val id = Regex("\"id\":\"([^\"]+)\"").find(created)!!.groupValues[1]
        // Each GET moves the account one step on. With polls = 0 it stays pending.
        repeat(polls) { apiCall(api, token, "GET", "accounts/$id") }
    }

    @Test
    fun anAccountStillConnectingAtTheConfigsTimeoutMakesTheAnalysisTakeLongerAndTheUserCanStop() {
        account("pp_paywave", polls = 2) // connected, no employment data
        // Left pending, so it is still connecting when the profile opens.
        account("emp_proseware", polls = 0, credentials = """{"email":"dev@proseware.example","password":"goodpassword"}""") // pending
        startToProfile { onClose = { closed = true } }
        assertTrue("screen: ${screenTexts()}", waitUntil { screenTexts().containsAll(listOf(
            "PayWave", "Proseware", "Connecting…", "The analysis is taking longer than expected", "I can't connect more employers",
        )) })
        // The card follows the time polled: analyzing until the flow's timeout of 3 seconds (the default is 10).
        val profile = activity.supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.fragments.single() as UserProfileFragment
        // Sets the elapsed time by hand, recomputes the profile state and reads the card's state,
        // so no real waiting is needed.
        fun cardAfter(elapsed: Long) = profile.viewModel.run { elapsedTime = elapsed; updateProfileState(); statusCardLive.value!!.state }
        assertEquals(CardState.ANALYSIS, cardAfter(2_000))
        // The card turns to TIMEOUT when the elapsed time equals the 3000 ms timeout, not only
        // after it.
        assertEquals(CardState.TIMEOUT, cardAfter(3_000))
        assertTrue(clickOnScreen("I can't connect more employers"))
        assertTrue(waitUntil { closed })
    }

    @Test
    fun connectedAccountsWithoutEmploymentDataNeedMoreAndATappedAccountOpensItsItem() {
        account("pp_paywave", polls = 2)
        startToProfile()
        assertTrue("screen: ${screenTexts()}", waitUntil { screenTexts().containsAll(listOf(
            "PayWave", "Acme Lending requires 2 years of employment history", "Find more employers", "I can't connect more employers",
        )) })
        // A connected account with no employment data gives neither a duration line nor an
        // analysing state.
        assertFalse(screenTexts().any { it.startsWith("You have connected") || it == "Analyzing…" })
        val list = activity.findViewById<ViewGroup>(R.id.accounts_list)
        // performClick returns true only when the row has a click listener.
        assertTrue(list.children.first { "PayWave" in texts(it) }.performClick())
        // Tapping a connected account opens its item's already-connected screen.
        reaches(activity, R.id.linkItemAlreadySuccessFragment)
        // The profile's "Find more employers" is gone once the item screen replaces it.
        assertTrue(waitUntil { "Find more employers" !in screenTexts() })
    }

    @Test
    fun gigAndBenefitsItemsGetTheUnsupportedSheetWhichReportsTheirType() {
        val errors = mutableListOf<LinkError>()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BelsaroLink.start(host, LinkConfig(token, true).apply {
            apiHost = api.baseUrl(); flowId = "employment-history"; onError = { errors += it }
        })
        link = Robolectric.buildActivity(BelsaroMainActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        reaches(activity, R.id.employmentHistoryIntroFragment, "Get started")
        assertTrue(tap(activity.findViewById<View>(R.id.primary_button)))
        // No accounts exist here, so the intro's button leads to the search rather than the
        // profile.
        assertTrue("at ${activity.findNavController(R.id.navHost).currentDestination} screen: ${screenTexts()}", waitUntil { activity.findViewById<View>(R.id.searchInput) != null })
        openItem(activity, "swift", "Swift Rides")
        assertTrue("screen: ${screenTexts()}", waitUntil {
            screenTexts().containsAll(listOf("Gig platforms are not supported", "Swift Rides cannot be used to share your employment history."))
        })
        // onError fires when the gig sheet opens, before any button on it is pressed.
        assertTrue(waitUntil { errors.isNotEmpty() })
        assertTrue(clickOnScreen("Return to search"))
        openItem(activity, "state", "State Unemployment Office")
        assertTrue("screen: ${screenTexts()}", waitUntil { screenTexts().contains("Benefits are not supported") })
        // A second error arrives for the benefits item, making two in all.
        assertTrue(waitUntil { errors.size == 2 })
        // The errors arrive in the order the items were opened, each with the type of its item.
        assertEquals(listOf(LinkError.Type.GIG_ITEMS_NOT_SUPPORTED, LinkError.Type.BENEFITS_ITEMS_NOT_SUPPORTED), errors.map { it.errorType })
        assertEquals("Swift Rides cannot be used to share your employment history.", errors[0].errorMessage)
        // Both sheets leave the search as the current destination.
        assertEquals(R.id.listFragment, activity.findNavController(R.id.navHost).currentDestination?.id)
    }
}
