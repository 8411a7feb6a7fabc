package com.belsaro

import androidx.navigation.NavController
import androidx.navigation.findNavController
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubserver.StubApiServer
import stubserver.Tokens
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class PayrollProvidersTest {

    private val api = StubApiServer.start()
    private lateinit var link: ActivityController<BelsaroMainActivity>
    private val activity get() = link.get()
    private val nav: NavController get() = activity.findNavController(R.id.navHost)

    @After
    fun stop() {
        finish(link)
        api.stop()
    }

    /** Starts Link, goes from the search's "can't find" to the popular providers, their search of all providers, and searches [term]. */
    private fun searchAllProviders(term: String, configure: LinkConfig.() -> Unit = {}) {
        link = startToProviderSearch(api, Tokens.make("client", "user-1", Instant.now().epochSecond + 3600), term, configure)
    }

    private fun shows(text: String) = assertTrue("screen: ${screenTexts()}", waitUntil { screenTexts().contains(text) })

    private fun reaches(destination: Int) =
        assertTrue("at ${nav.currentDestination}", waitUntil { nav.currentDestination?.id == destination })

    @Test
    fun searchingAllProvidersListsTheServersMatchesAndAPickOpensItsLogin() {
        searchAllProviders("wave")
        shows("PayWave")
        assertFalse(screenTexts().contains("Ledgerly"))
        assertTrue(clickOnScreen("PayWave"))
        // PayWave has several sign-in methods, so its login starts with the choice of one.
        shows("Sign in with your PayWave employee account.")
        assertTrue(clickOnScreen("Username and password"))
        reaches(R.id.linkItemLoginFragment)
        shows("Connect")
    }

    @Test
    fun notListedOpensTheDocumentUploadOrTheFlowsForm() {
        // The default flow's providers come with document upload: "not listed" opens the upload form.
        searchAllProviders("no such provider")
        assertTrue("screen: ${screenTexts()}", waitUntil { clickOnScreen("My payroll provider is not listed") })
        reaches(R.id.formFragment)
        shows("Which document?")
        finish(link)

        // Without document upload (no_link_item_flow doc_upload_form) it opens the flow's form template.
        searchAllProviders("no such provider") { flowId = "no-item-form" }
        assertTrue("screen: ${screenTexts()}", waitUntil { clickOnScreen("My payroll provider is not listed") })
        reaches(R.id.formFragment)
        shows("Where does your income come from?")
    }
}
