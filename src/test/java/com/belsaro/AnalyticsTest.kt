/*
 * Checks that the analytics calls made during Link's start carry the expected screens, events and
 * properties. The tracker's network service is swapped by reflection for a recorder that appends
 * each identify, track and screen request to sent. The activity is then launched from a plain host
 * and Continue is tapped on the intro. Finally, the recorded batches are read back while holding
 * the list's lock.
 */
package com.belsaro

import android.app.Activity
import android.widget.TextView
import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.analytics.internal.AnalyticsApi
import com.belsaro.analytics.internal.RequestDispatcher
import com.belsaro.analytics.internal.request.EventBatch
import com.belsaro.analytics.internal.request.EventBatchPayload
import com.belsaro.analytics.internal.request.ScreenBatch
import com.belsaro.di.KoinHolder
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
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    private val api = StubApiServer.start()
    private lateinit var link: ActivityController<BelsaroMainActivity>

    /** What reached the analytics requests, in order: the request and its batch. */
    private val sent: MutableList<Pair<String, Any>> = Collections.synchronizedList(mutableListOf())

    @After
    fun stop() {
        finish(link)
        api.stop()
    }

    /** The analytics endpoint can't be reached here: the session's requests are recorded in its place. */
    private fun recordAnalytics() {
        val tracker = KoinHolder.instance.koin().get<AnalyticsTracker>()
        // Reads the tracker's private api field, then the next step replaces that object's private
        // service field. Renaming either field breaks the lookup with NoSuchFieldException.
        val analyticsApi = AnalyticsTracker::class.java.getDeclaredField("api").apply { isAccessible = true }.get(tracker)
        val recorder = object : RequestDispatcher {
            override suspend fun identify(request: EventBatch) { sent += "identify" to request }
            override suspend fun track(request: EventBatchPayload) { sent += "track" to request }
            override suspend fun screen(request: ScreenBatch) { sent += "screen" to request }
        }
        // This runs after BelsaroLink.start and before the activity is built, so the Splash
        // screen's request already reaches the recorder.
        AnalyticsApi::class.java.getDeclaredField("service").apply { isAccessible = true }.set(analyticsApi, recorder)
    }

    @Test
    fun theScreensAndEventsOfTheStartReachTheAnalyticsRequestsWithTheirProperties() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BelsaroLink.start(host, LinkConfig(Tokens.make("client-7", "user-1", Instant.now().epochSecond + 3600), true)
            .apply { apiHost = api.baseUrl() })
        recordAnalytics()
        // The Intent that start issued from the host is taken from the host's shadow and used to
        // build the activity.
        link = Robolectric.buildActivity(BelsaroMainActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val activity = link.get()
        assertTrue(waitUntil { activity.findViewById<TextView>(R.id.primaryButton)?.text?.toString() == "Continue" })
        activity.findViewById<TextView>(R.id.primaryButton).performClick()
        assertTrue("sent: $sent", waitUntil { screens().contains("Search") })

        // distinct drops repeats while keeping first-seen order, so a screen reported twice still
        // passes.
        assertEquals(listOf("Splash", "Intro", "Search"), screens().distinct())
        // Iterating a synchronized list needs its lock held, since the recorder's suspend methods
        // may append while the filter runs.
        val intro = synchronized(sent) { sent.filter { it.first == "screen" } }
            .map { (it.second as ScreenBatch).records.single().value }.first { it.name == "Intro" }
        assertEquals("Splash", intro.properties?.get("origin"))
        // clientId matches the first argument given to Tokens.make.
        assertEquals("client-7", intro.properties?.get("clientId"))
        val events = synchronized(sent) { sent.filter { it.first == "track" } }
            .map { (it.second as EventBatchPayload).records.single().value }
        assertTrue(events.map { it.event }.containsAll(listOf("Link Initialized", "Continue Clicked")))
        // The click event is tagged with the screen it happened on.
        assertEquals("Intro", events.first { it.event == "Continue Clicked" }.properties?.get("screen"))
        assertTrue(sent.any { it.first == "identify" })
    }

    private fun screens(): List<String> =
        synchronized(sent) { sent.filter { it.first == "screen" } }.map { (it.second as ScreenBatch).records.single().value.name }
}
