/*
 * Checks how Link handles failures: bad start parameters, tokens that expire before or during a
 * session, an unreachable server, OkHttp retries, and the error screen's details, copy and close
 * buttons. Each test launches Link from a plain host activity against a local StubApiServer. The
 * tests wait on the navigation destination together with the errors that onError collects, so a
 * test passes only when the screen and the reported type agree.
 */
package com.belsaro

import android.app.Activity
import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import com.belsaro.di.KoinHolder
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubserver.StubApiServer
import stubserver.Tokens
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class LinkErrorsTest {

    /**
     * A var because tryAgainRunsTheStartAgainAndReachesTheIntro stops it and starts a new server
     * on the same port.
     */
    private var api = StubApiServer.start()
    /**
     * Built for each test instance; BelsaroLink.start is called on it, and the activity it starts
     * is taken from its shadow.
     */
    private val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun stopServer() = api.stop()

    /**
     * A negative expiresIn gives a token that has already expired, e.g. -60 makes it a minute old.
     */
    private fun token(expiresIn: Long) = Tokens.make("client", "user-1", Instant.now().epochSecond + expiresIn)

    private fun launch(config: LinkConfig): ActivityController<BelsaroMainActivity> {
        // Overwrites apiHost so every launched config talks to the current server.
        config.apiHost = api.baseUrl()
        BelsaroLink.start(host, config)
        val intent = checkNotNull(shadowOf(host).nextStartedActivity) { "Link did not start" }
        return Robolectric.buildActivity(BelsaroMainActivity::class.java, intent).setup()
    }

    @Test
    fun unknownItemsEndOnTheErrorScreenAndTellTheHost() {
        val errors = mutableListOf<LinkError.Type>()
        val link = launch(LinkConfig(token(3600), true).apply {
            items = listOf("no_such_item")
            onError = { errors += it.errorType }
        })
        val activity = link.get()
        val nav = activity.findNavController(R.id.navHost)
        // Both conditions are awaited, since the error screen and the onError call need not arrive
        // together.
        assertTrue("at ${nav.currentDestination} errors $errors", waitUntil { nav.currentDestination?.id == R.id.errorFragment && errors.isNotEmpty() })
        assertEquals(listOf(LinkError.Type.INVALID_ITEMS), errors)
        finish(link)
    }

    @Test
    fun anExpiredTokenAsksTheHostForANewOneAndTheIntroLoadsWithIt() {
        var asked = 0
        val link = launch(LinkConfig(token(-60), true).apply {
            // The handler is given a fresh hour-long token, and asked counts how often Link asked
            // for one.
            onTokenExpired = { handler -> asked++; handler(token(3600)) }
        })
        val activity = link.get()
        val nav = activity.findNavController(R.id.navHost)
        assertTrue(waitUntil { texts(activity.window.decorView).contains("Acme Lending uses Belsaro to connect your income") })
        assertEquals(1, asked)
        assertEquals(R.id.introFragment, nav.currentDestination?.id)
        // After renewal, the intro is the root of the back stack.
        assertEquals(true, nav.currentBackStackEntry?.arguments?.getBoolean("IS_ROOT"))
        finish(link)
    }

    private fun errorFor(config: LinkConfig): List<LinkError.Type> {
        val errors = mutableListOf<LinkError.Type>()
        config.onError = { errors += it.errorType }
        val link = launch(config)
        val nav = link.get().findNavController(R.id.navHost)
        // The wait's result is ignored: the caller compares the returned list, so an empty or
        // wrong list fails there.
        waitUntil { nav.currentDestination?.id == R.id.errorFragment && errors.isNotEmpty() }
        finish(link)
        return errors
    }

    @Test
    fun startFailuresReachTheHostAsTheirErrorTypes() {
        // Each config causes one start failure: a malformed token, an unknown account, an
        // unparsable DDS config, and an expired token with no onTokenExpired handler.
        assertEquals(listOf(LinkError.Type.INVALID_USER_TOKEN), errorFor(LinkConfig("not-a-token", true)))
        assertEquals(listOf(LinkError.Type.INVALID_ACCOUNT_ID),
            errorFor(LinkConfig(token(3600), true).apply { accountId = "no_such_account" }))
        assertEquals(listOf(LinkError.Type.INVALID_DDS_CONFIG),
            errorFor(LinkConfig(token(3600), true).apply { ddsConfig = "not a config" }))
        assertEquals(listOf(LinkError.Type.EXPIRED_USER_TOKEN), errorFor(LinkConfig(token(-60), true)))
    }

    @Test
    fun tryAgainRunsTheStartAgainAndReachesTheIntro() {
        // The port is saved so the restarted server sits at the address already in the config.
        val port = api.port()
        api.stop()
        // With the server stopped, the start fails and ends on the error screen.
        val link = launch(LinkConfig(token(3600), true))
        val activity = link.get()
        val nav = activity.findNavController(R.id.navHost)
        assertTrue(waitUntil { nav.currentDestination?.id == R.id.errorFragment })
        api = StubApiServer.start(port)
        assertTrue(tap(activity.findViewById(R.id.btnTryAgain)))
        assertTrue(waitUntil { texts(activity.window.decorView).contains("Acme Lending uses Belsaro to connect your income") })
        assertEquals(R.id.introFragment, nav.currentDestination?.id)
        finish(link)
    }

    @Test
    fun aRequestThatRanOutOfRetriesLeavesTheNextRequestItsOwnRetries() {
        val link = launch(LinkConfig(token(3600), true))
        assertTrue(waitUntil { texts(link.get().window.decorView).contains("Acme Lending uses Belsaro to connect your income") })
        // The SDK's own client, with a last interceptor in place of a server that refuses the
        // first [refusals] attempts of a request.
        var refusals = 0
        var attempts = 0
        // The added interceptor answers without calling proceed, so no request reaches the network
        // and each attempt made through the chain is counted here.
        val client = KoinHolder.instance.koin().get<OkHttpClient>().newBuilder().addInterceptor { chain ->
            attempts++
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).message("")
                .code(if (attempts <= refusals) 400 else 200).body("".toResponseBody()).build()
        }.build()
        fun get(refused: Int): Int {
            // Both counters are reset so each request starts at zero attempts with its own number
            // of refusals.
            attempts = 0
            refusals = refused
            return client.newCall(Request.Builder().url(api.baseUrl() + "probe").build()).execute().use { it.code }
        }
        // The first attempt, three retries and one last call, all refused.
        assertEquals(400, get(99))
        assertEquals(5, attempts)
        // Two refusals, then success on the third attempt, so the retries used up by the previous
        // request were not carried over.
        assertEquals(200, get(2))
        assertEquals(3, attempts)
        finish(link)
    }

    @Test
    fun theErrorDetailsAreShownAndCopiedAndCloseEndsLink() {
        var closed = 0
        val link = launch(LinkConfig(token(3600), true).apply { items = listOf("no_such_item"); onClose = { closed++ } })
        val activity = link.get()
        val nav = activity.findNavController(R.id.navHost)
        assertTrue(waitUntil { nav.currentDestination?.id == R.id.errorFragment })
        // The user id comes from the token and the reason from the invalid items.
        val details = "User ID: user-1\nReason: invalid custom items"
        assertTrue(tap(activity.findViewById(R.id.errorDetailsButton)))
        assertTrue(waitUntil { activity.findViewById<TextView>(R.id.detailsBox)?.text?.toString() == details })
        assertTrue(tap(activity.findViewById(R.id.copyToClipboardButton)))
        assertEquals(details, activity.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text)
        assertTrue(waitUntil { activity.findViewById<View>(R.id.copiedToClipboard).isShown })

        // Back from the details returns to the error screen with its close button shown.
        activity.findViewById<View>(R.id.navBackButton).performClick()
        assertTrue(waitUntil { nav.currentDestination?.id == R.id.errorFragment && activity.findViewById<View>(R.id.navCloseButton)?.isShown == true })
        activity.findViewById<View>(R.id.navCloseButton).performClick()
        assertEquals(1, closed)
        // Close calls onClose once and finishes the activity.
        assertTrue(activity.isFinishing)
        finish(link)
    }

    @Test
    fun aTokenThatExpiresDuringTheSessionIsRenewedThroughTheHostAndLinkRestartsAtTheIntro() {
        // The token expires 15 seconds after launch, leaving time to reach the search first.
        val expiry = Instant.now().epochSecond + 15
        var asked = 0
        val link = launch(LinkConfig(Tokens.make("client", "user-1", expiry), true).apply {
            onTokenExpired = { handler -> asked++; handler(token(3600)) }
        })
        val activity = link.get()
        val nav = activity.findNavController(R.id.navHost)
        assertTrue(waitUntil { activity.findViewById<TextView>(R.id.primaryButton)?.text?.toString() == "Continue" })
        activity.findViewById<TextView>(R.id.primaryButton).performClick()
        assertTrue(waitUntil { activity.findViewById<View>(R.id.searchInput) != null })
        // No renewal yet, as the token was still valid.
        assertEquals(0, asked)

        // Sleeps until the expiry second has passed, so the next request meets an expired token.
        while (Instant.now().epochSecond <= expiry) Thread.sleep(200)
        val destinations = mutableListOf<Int>()
        // NavController calls a new listener at once with the current destination, which is why
        // listFragment heads the expected list.
        nav.addOnDestinationChangedListener { _, destination, _ -> destinations += destination.id }
        // Typing in the search is what sends the next request, the one that meets the expired
        // token.
        activity.findViewById<View>(R.id.searchInput).findViewById<EditText>(R.id.input).setText("tail")
        assertTrue(waitUntil { texts(activity.window.decorView).contains("Acme Lending uses Belsaro to connect your income") })
        assertEquals(1, asked)
        // The expiry screen comes in between, then the intro once the token is renewed.
        assertEquals(listOf(R.id.listFragment, R.id.tokenExpireFragment, R.id.introFragment), destinations)
        assertEquals(true, nav.currentBackStackEntry?.arguments?.getBoolean("IS_ROOT"))
        finish(link)
    }
}
