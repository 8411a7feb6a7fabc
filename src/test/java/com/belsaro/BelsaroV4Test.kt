/*
 * Exercises the v4 entry point: a BelsaroConfig built by its Builder goes to
 * Belsaro.instance.init, and startSDK launches the activity from a host. Every listener callback
 * is recorded as a short string in heard for the assertions. Two tests run full flows against the
 * stub server. The others only build configs and read the LinkSession made by toLinkConfig(),
 * checking how setters, defaults, the JSON configuration and the error-type mapping reach the
 * session.
 */
package com.belsaro

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubApiServer
import stubserver.Tokens
import com.belsaro.di.toLinkConfig
import java.time.Instant

/** The v4 start: Belsaro.instance.init(BelsaroConfig) then startSDK, heard through its BelsaroResultListener. */
@RunWith(RobolectricTestRunner::class)
class BelsaroV4Test {

    private val api = StubApiServer.start()
    /**
     * The host is a plain Activity, and its started Intent is later used to build
     * BelsaroMainActivity.
     */
    private val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Each callback appends one string, so tests can assert both which callbacks ran and in what
     * order.
     */
    private val heard = mutableListOf<String>()
    private val listener = object : Belsaro.BelsaroResultListener {
        override fun onAccountCreated(accountId: String, userId: String, linkItemId: String) { heard += "created $linkItemId" }
        override fun onAccountConnected(accountId: String, userId: String, linkItemId: String) { heard += "connected $linkItemId" }
        override fun onError(error: BelsaroErrorType) { heard += "onError $error" }
        // The handler is never invoked, so no new token is passed back.
        override fun onTokenExpired(handler: (String) -> Unit) { heard += "token expired" }
        override fun onUIEvent(name: String, properties: Map<String, Any>) { heard += name }
        override fun onClose() { heard += "close" }
    }
    private lateinit var link: ActivityController<BelsaroMainActivity>

    @After
    fun stop() {
        // Only start assigns link, so the config-only tests skip finishing and stopSDK.
        if (::link.isInitialized) {
            finish(link)
            Belsaro.stopSDK()
        }
        api.stop()
    }

    private fun token() = Tokens.make("client", "user-1", Instant.now().epochSecond + 3600)

    private fun start(builder: BelsaroConfig.Builder): BelsaroMainActivity {
        // init runs before startSDK, and the base URL points the session at the stub server.
        Belsaro.instance.init(builder.loginWith("link-key", api.baseUrl(), token()).setCallbackListener(listener).build())
        Belsaro.instance.startSDK(host)
        link = Robolectric.buildActivity(BelsaroMainActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        return link.get()
    }

    @Test
    fun aBuilderConfigConnectsNorthwindAndTheListenerHearsItAndTheClose() {
        val activity = start(BelsaroConfig.Builder())
        assertTrue("intro: ${texts(activity.window.decorView)}",
            waitUntil { activity.findViewById<TextView>(R.id.primaryButton)?.text?.toString() == "Continue" })
        // No company name is set on this builder.
        assertEquals("Acme Lending uses Belsaro to connect your income", activity.findViewById<TextView>(R.id.title).text.toString())
        // UI events reach onUIEvent by name, and intro - opened is the one recorded for the intro
        // screen.
        assertTrue(heard.contains("intro - opened"))
        activity.findViewById<TextView>(R.id.primaryButton).performClick()
        assertTrue(waitUntil { activity.findViewById<View>(R.id.searchInput) != null })
        openItem(activity, "northwind", "Northwind Traders")
        reaches(activity, R.id.linkItemLoginFragment, "Connect")
        type(activity.window.decorView, "username-auth-field", "goodlogin")
        type(activity.window.decorView, "password-auth-field", "goodpassword")
        assertTrue(waitUntil { clickOnScreen("Connect") })
        assertTrue("heard $heard", waitUntil { heard.contains("connected emp_northwind") })
        // created comes before connected, and each arrives once for the item.
        assertEquals(listOf("created emp_northwind", "connected emp_northwind"), heard.filter { it.startsWith("created") || it.startsWith("connected") })

        Belsaro.instance.close()
        // close finishes the activity, and close is the last callback heard.
        assertTrue(activity.isFinishing)
        assertEquals("close", heard.last())
    }

    @Test
    fun aFlowThatHandsCantFindToTheHostWithoutItsCallbackReachesTheListenerAsCallbackUndefined() {
        // No onCantFindLinkItemClicked is set on this builder, so the popular-manual flow ends on
        // the error screen.
        val activity = start(BelsaroConfig.Builder().customizationId("popular-manual"))
        val nav = activity.findNavController(R.id.navHost)
        assertTrue("at ${nav.currentDestination} heard $heard",
            waitUntil { nav.currentDestination?.id == R.id.errorFragment && heard.any { it.startsWith("onError") } })
        // There is exactly one onError, with the CALLBACK_UNDEFINED type.
        assertEquals(listOf("onError CALLBACK_UNDEFINED"), heard.filter { it.startsWith("onError") })
    }

    @Test
    fun builderSettingsReachTheSessionWhereItHasAPlaceForThem() {
        // This is compared by identity with assertSame, so the same lambda instance must reach the
        // session.
        val onCantFind: (String) -> Unit = {}
        val config = BelsaroConfig.Builder()
            .loginWith("key", "http://127.0.0.1:1/", "tok")
            .linkItems(arrayOf("emp_northwind", "pp_paywave"))
            .payDistributionConfig("dds")
            .customizationId("pd-only")
            .onCantFindLinkItemClicked(onCantFind)
            .setCallbackListener(listener)
            .build()
        val session = LinkSession(config.toLinkConfig())
        assertEquals("http://127.0.0.1:1/", session.apiHost)
        assertEquals("tok", session.userToken)
        // customizationId lands in flowId, linkItems in items as a list, and payDistributionConfig
        // in ddsConfig.
        assertEquals("pd-only", session.flowId)
        assertEquals(listOf("emp_northwind", "pp_paywave"), session.items)
        assertEquals("dds", session.ddsConfig)
        assertSame(onCantFind, session.onCantFindItemClicked)

        // No host, no items (an empty array counts as none), no flow: the defaults.
        val bare = BelsaroConfig.Builder().loginWith("key").linkItems(arrayOf()).setCallbackListener(listener).build()
        // When loginWith is given no host, the config keeps this default API host.
        assertEquals("https://api.service.example/v1/", bare.apiHost)
        assertEquals("00000000", LinkSession(bare.toLinkConfig()).flowId)
        // An empty linkItems array becomes null items, not an empty list.
        assertNull(bare.toLinkConfig().items)

        // The session's errors reach the listener as their v4 types.
        val session4 = LinkSession(bare.toLinkConfig())
        // The error types map as follows: INCOMPATIBLE_DDS_CONFIG becomes INVALID_PD_CONFIG,
        // INVALID_ITEMS becomes INVALID_LINK_ITEMS, EXPIRED_USER_TOKEN stays the same, and
        // GIG_ITEMS_NOT_SUPPORTED becomes GENERIC.
        session4.onError?.invoke(LinkError(LinkError.Type.INCOMPATIBLE_DDS_CONFIG, "", null))
        session4.onError?.invoke(LinkError(LinkError.Type.INVALID_ITEMS, "", null))
        session4.onError?.invoke(LinkError(LinkError.Type.EXPIRED_USER_TOKEN, "", null))
        session4.onError?.invoke(LinkError(LinkError.Type.GIG_ITEMS_NOT_SUPPORTED, "", null))
        // heard holds only these four, since this test never starts a flow.
        assertEquals(listOf("onError INVALID_PD_CONFIG", "onError INVALID_LINK_ITEMS", "onError EXPIRED_USER_TOKEN", "onError GENERIC"), heard)

        // The listener is required.
        assertTrue(runCatching { BelsaroConfig.Builder().loginWith("key").build() }.exceptionOrNull() is UninitializedPropertyAccessException)
    }

    @Test
    fun theJsonConfigurationWinsOverTheSettersAndInstallsTheCallbackOnlyWhenAskedTo() {
        val onCantFind: (String) -> Unit = {}
        // The JSON is given first, yet it overrides the later loginWith, excludeCategories and
        // companyName setters.
        val config = BelsaroConfig.Builder()
            .internalJsonConfiguration(
                """{"link_key":"json-key","api_host":"http://127.0.0.1:2/","user_token":"json-tok","customization_id":"F1",
                   "link_items":["a","b"],"exclude_categories":"gig","company_name":"Json Co","show_categories":false,
                   "pay_distribution_config":"json-dds","on_cant_find_link_item_clicked":true}""",
                onCantFind
            )
            .loginWith("key", "http://127.0.0.1:1/", "tok")
            .excludeCategories(arrayOf("benefits"))
            .companyName("Setter Co")
            .setCallbackListener(listener)
            .build()
        assertEquals("json-key", config.linkKey)
        assertEquals("Json Co", config.companyName)
        assertEquals(false, config.showCategories)
        // The JSON gives exclude_categories as a string, and the result is empty even though the
        // setter passed one category.
        assertEquals(0, config.excludeCategories.size)
        // The callback passed with the JSON is installed because on_cant_find_link_item_clicked is
        // true.
        assertSame(onCantFind, config.onCantFindLinkItemClicked)
        val session = LinkSession(config.toLinkConfig())
        assertEquals("http://127.0.0.1:2/", session.apiHost)
        assertEquals("json-tok", session.userToken)
        assertEquals("F1", session.flowId)
        assertEquals(listOf("a", "b"), session.items)
        assertEquals("json-dds", session.ddsConfig)

        val setterCallback: (String) -> Unit = {}
        val notAsked = BelsaroConfig.Builder()
            .internalJsonConfiguration("""{"on_cant_find_link_item_clicked":false}""", onCantFind)
            .onCantFindLinkItemClicked(setterCallback).setCallbackListener(listener).build()
        // With the JSON flag false, the setter's callback stays in place.
        assertSame(setterCallback, notAsked.onCantFindLinkItemClicked)

        // A non-boolean show_categories makes build throw org.json's JSONException.
        assertTrue(runCatching {
            BelsaroConfig.Builder().internalJsonConfiguration("""{"show_categories":"yes"}""").setCallbackListener(listener).build()
        }.exceptionOrNull() is org.json.JSONException)
    }
}
