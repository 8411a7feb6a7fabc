package com.belsaro

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubApiServer
import stubserver.Tokens
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private val api = StubApiServer.start()

    @After
    fun stopServer() = api.stop()

    @Test
    fun searchingATermListsTheMatchingItemsAndAClickOpensTheLogin() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BelsaroLink.start(host, LinkConfig(Tokens.make("client", "user-1", Instant.now().epochSecond + 3600), true)
            .apply { apiHost = api.baseUrl() })
        val link = Robolectric.buildActivity(BelsaroMainActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val activity = link.get()
        assertTrue("intro: ${texts(activity.window.decorView)}", waitUntil { activity.findViewById<TextView>(R.id.primaryButton)?.text?.toString() == "Continue" })
        activity.findViewById<TextView>(R.id.primaryButton).performClick()
        val nav = activity.findNavController(R.id.navHost)
        assertTrue("at ${nav.currentDestination}", waitUntil { nav.currentDestination?.id == R.id.listFragment })

        val root = activity.window.decorView
        assertTrue("screen: ${texts(root)}", waitUntil { activity.findViewById<View>(R.id.searchInput) != null })
        val input = activity.findViewById<View>(R.id.searchInput).findViewById<EditText>(R.id.input)
        input.setText("tail")
        val results = activity.findViewById<View>(R.id.linkItemsRecyclerView)
        assertTrue("screen: ${texts(root)}", waitUntil { texts(results).contains("Tailspin Airlines") })
        assertFalse(texts(results).contains("Northwind Traders"))

        assertTrue(clickText(results, "Tailspin Airlines"))
        assertTrue("at ${nav.currentDestination}", waitUntil { nav.currentDestination?.id == R.id.linkItemLoginFragment })
        assertTrue("screen: ${texts(root)}", waitUntil { texts(root).contains("Connect") })
        link.destroy()
    }
}
