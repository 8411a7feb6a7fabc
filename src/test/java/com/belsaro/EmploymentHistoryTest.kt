/*
 * Starts Link with the flow id "employment-history" and checks that this flow opens on its own
 * intro, which states the required length of history. It then checks that the intro's primary
 * button opens the search list as the root of the back stack.
 */
package com.belsaro

import android.app.Activity
import android.view.View
import androidx.navigation.findNavController
import org.junit.After
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
class EmploymentHistoryTest {

    private val api = StubApiServer.start()
    private lateinit var link: ActivityController<BelsaroMainActivity>

    @After
    fun stop() {
        finish(link)
        api.stop()
    }

    @Test
    fun theFlowOpensItsOwnIntroWithTheMinimumLengthAndContinueLeadsToTheSearch() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The token is valid for an hour; apiHost points Link at the local server and flowId
        // selects the flow.
        BelsaroLink.start(host, LinkConfig(Tokens.make("client", "user-1", Instant.now().epochSecond + 3600), true)
            .apply { apiHost = api.baseUrl(); flowId = "employment-history" })
        link = Robolectric.buildActivity(BelsaroMainActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val activity = link.get()
        val nav = activity.findNavController(R.id.navHost)
        assertTrue("at ${nav.currentDestination}", waitUntil { nav.currentDestination?.id == R.id.employmentHistoryIntroFragment })
        val intro = listOf(
            "Share your employment history of the last 2 years",
            "Acme Lending needs at least 2 years of employment history.",
            "Get started"
        )
        // containsAll waits until all three intro texts are on screen at once, so a partly drawn
        // intro does not pass.
        assertTrue("screen: ${screenTexts()}", waitUntil { screenTexts().containsAll(intro) })

        assertTrue(tap(activity.findViewById<View>(R.id.primary_button)))
        assertTrue("at ${nav.currentDestination}", waitUntil { nav.currentDestination?.id == R.id.listFragment })
        // The list's back stack entry carries IS_ROOT true, as when Continue opens the search in
        // LinkStartTest.
        assertEquals(true, nav.currentBackStackEntry?.arguments?.getBoolean("IS_ROOT"))
    }
}
