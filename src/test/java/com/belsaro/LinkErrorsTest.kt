package com.belsaro

import android.app.Activity
import androidx.navigation.findNavController
import org.junit.After
import org.junit.Assert.assertEquals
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
class LinkErrorsTest {

    private val api = StubApiServer.start()
    private val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun stopServer() = api.stop()

    private fun token(expiresIn: Long) = Tokens.make("client", "user-1", Instant.now().epochSecond + expiresIn)

    private fun launch(config: LinkConfig): BelsaroMainActivity {
        config.apiHost = api.baseUrl()
        BelsaroLink.start(host, config)
        return Robolectric.buildActivity(BelsaroMainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun unknownItemsEndOnTheErrorScreenAndTellTheHost() {
        val errors = mutableListOf<LinkError.Type>()
        val activity = launch(LinkConfig(token(3600), true).apply {
            items = listOf("no_such_item")
            onError = { errors += it.errorType }
        })
        val nav = activity.findNavController(R.id.navHost)
        assertTrue("at ${nav.currentDestination} errors $errors", waitUntil { nav.currentDestination?.id == R.id.errorFragment && errors.isNotEmpty() })
        assertEquals(listOf(LinkError.Type.INVALID_ITEMS), errors)
        activity.closeLink(null)
    }
}
