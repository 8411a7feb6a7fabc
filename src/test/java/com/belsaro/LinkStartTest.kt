/*
 * Covers starting and ending Link: the intro loaded from the server's config, Continue opening the
 * search, only one Link running at a time, and the intent flags used when starting from the
 * application context. Each test counts onClose calls and records onUIEvent names to check what
 * Link reported to the host.
 */
package com.belsaro

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.navigation.findNavController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubApiServer
import stubserver.Tokens
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class LinkStartTest {

    private lateinit var api: StubApiServer
    private val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private var closed = 0
    private val events = mutableListOf<String>()

    @Before
    fun startServer() {
        api = StubApiServer.start()
    }

    @After
    fun stopServer() {
        api.stop()
    }

    /**
     * Builds a sandbox config with a token valid for expiresIn seconds, pointed at the current
     * server and wired to closed and events.
     */
    private fun config(expiresIn: Long = 3600) =
        LinkConfig(Tokens.make("client", "user-1", Instant.now().epochSecond + expiresIn), sandbox = true).apply {
            apiHost = api.baseUrl()
            onClose = { closed++ }
            onUIEvent = { events += it.name }
        }

    private fun launch(config: LinkConfig): ActivityController<BelsaroMainActivity> {
        BelsaroLink.start(host, config)
        val intent = checkNotNull(shadowOf(host).nextStartedActivity) { "Link did not start" }
        return Robolectric.buildActivity(BelsaroMainActivity::class.java, intent).setup()
    }

    @Test
    fun startShowsTheIntroFromTheServerConfigAndCloseEndsLink() {
        val link = launch(config())
        val activity = link.get()
        assertTrue(waitUntil { activity.findViewById<TextView>(R.id.title)?.text?.toString().orEmpty().isNotEmpty() })
        assertEquals("Acme Lending uses Belsaro to connect your income", activity.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(events.contains("intro - opened"))

        BelsaroLink.close()
        // Runs the main-looper work queued by close, so onClose and the finish have happened
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, closed)
        assertTrue(activity.isFinishing)
        assertTrue(events.contains("link closed"))
        finish(link)
        // Once the activity has finished, isRunning is false again.
        assertEquals(false, BelsaroLink.isRunning)
    }

    @Test
    fun continueWithNothingElseConfiguredOpensTheSearchAsRoot() {
        val link = launch(config())
        val activity = link.get()
        assertTrue(waitUntil { activity.findViewById<TextView>(R.id.primaryButton)?.text?.toString() == "Continue" })
        activity.findViewById<TextView>(R.id.primaryButton).performClick()
        val nav = activity.findNavController(R.id.navHost)
        assertTrue(waitUntil { nav.currentDestination?.id == R.id.listFragment })
        assertEquals(true, nav.currentBackStackEntry?.arguments?.getBoolean("IS_ROOT"))
        finish(link)
    }

    @Test
    fun aSecondStartWhileLinkRunsIsIgnoredAndStartWorksAgainAfterClose() {
        val link = launch(config())
        BelsaroLink.start(host, config())
        // The second start is dropped: the host started no activity.
        assertNull(shadowOf(host).nextStartedActivity)

        // closeLink accounts for the one close; the relaunched Link is only finished, so closed
        // stays at 1.
        link.get().closeLink("x")
        finish(link)
        finish(launch(config()))
        assertEquals(1, closed)
    }

    @Test
    fun aStartFromTheApplicationContextOpensLinkInANewTask() {
        val app = RuntimeEnvironment.getApplication()
        BelsaroLink.start(app, config())
        val intent = checkNotNull(shadowOf(app).nextStartedActivity) { "Link did not start" }
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        finish(Robolectric.buildActivity(BelsaroMainActivity::class.java, intent).setup())
    }
}
