/*
 * Robolectric tests of items that open bottom sheets from the search: a redirect to another item,
 * a custom question with options, and an unsupported item. Each test opens the search with the
 * default flow and picks a result with search(term, name). It then checks the sheet's texts with
 * shows and the navigation destination with reaches.
 */
package com.belsaro

import android.view.View
import android.widget.EditText
import androidx.navigation.findNavController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubserver.StubApiServer
import stubserver.Tokens
import java.time.Instant

/** J5: in search, redirect, unsupported and custom-behaviour items open bottom sheets with their outcome. */
@RunWith(RobolectricTestRunner::class)
class SpecialItemsTest {

    private val api = StubApiServer.start()
    /**
     * Set by openSearch; stop() finishes it, so every test calls openSearch first.
     */
    private lateinit var link: ActivityController<BelsaroMainActivity>

    @After
    fun stop() {
        finish(link)
        api.stop()
    }

    private fun openSearch() {
        link = startToSearch(api, Tokens.make("client", "user-1", Instant.now().epochSecond + 3600))
    }

    /** Searches [term] and clicks the result [name]. */
    private fun search(term: String, name: String) {
        link.get().findViewById<View>(R.id.searchInput).findViewById<EditText>(R.id.input).setText(term)
        val results = link.get().findViewById<View>(R.id.linkItemsRecyclerView)
        // Waits until the named result appears, since results load after the text is set.
        assertTrue("results: ${texts(results)}", waitUntil { texts(results).contains(name) })
        assertTrue(clickText(results, name))
    }

    private fun shows(text: String) = assertTrue("screen: ${screenTexts()}", waitUntil { screenTexts().contains(text) })

    /**
     * Looks up the NavController on each call, so it follows the current activity.
     */
    private fun reaches(destination: Int) = link.get().findNavController(R.id.navHost).let { nav ->
        assertTrue("at ${nav.currentDestination}", waitUntil { nav.currentDestination?.id == destination })
    }

    @Test
    fun aRedirectedItemLeadsToItsAlternate() {
        openSearch()
        search("adventure", "Adventure Works")
        // The redirect sheet names the item the user is sent to.
        shows("Adventure Works uses PayWave")
        shows("Log in to PayWave")
        assertTrue(clickOnScreen("Log in to PayWave"))
        // PayWave has several sign-in methods, so its login starts with the choice of one.
        shows("Sign in with your PayWave employee account.")
        assertTrue(clickOnScreen("Username and password"))
        shows("Connect")
        // The "Connect" button shows before the destination check, which only confirms the login
        // screen.
        reaches(R.id.linkItemLoginFragment)
    }

    @Test
    fun aCustomBehaviourItemAsksItsQuestionAndActsOnTheOptionPicked() {
        openSearch()
        search("woodgrove", "Woodgrove Hospital")
        shows("How does Woodgrove Hospital pay you?")
        shows("I don't know")
        assertTrue(clickOnScreen("I don't know"))
        shows("Find your payroll provider")
        shows("Open the staff intranet")
        assertTrue(clickOnScreen("OK"))
        // After "OK" closes the sheet, the same item is searched again to reach its question once
        // more.
        search("woodgrove", "Woodgrove Hospital")
        shows("Through Ledgerly")
        assertTrue(clickOnScreen("Through Ledgerly"))
        // The option "Through Ledgerly" leads straight to Ledgerly's login.
        reaches(R.id.linkItemLoginFragment)
        shows("Sign in with your phone number and date of birth.")
    }

    @Test
    fun anUnsupportedItemSaysSoAndStaysInSearch() {
        openSearch()
        search("blue yonder", "Blue Yonder Airlines")
        shows("Blue Yonder Airlines is not supported yet")
        // Read without waiting: the unsupported sheet leaves the search as the current
        // destination.
        assertEquals(R.id.listFragment, link.get().findNavController(R.id.navHost).currentDestination?.id)
    }
}
