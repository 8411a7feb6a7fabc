/*
 * Robolectric tests of the search screen against a StubApiServer. Typing a term filters the
 * results, and a click on a result opens its login. The "can't find" row leads to the popular
 * providers, or in the "popular-manual" flow it hands the typed term to the host and closes. Each
 * test opens the search through openSearch. The view getters re-read the current activity, so they
 * follow link when a test starts a second one.
 */
package com.belsaro

import android.view.View
import android.widget.EditText
import androidx.navigation.NavController
import androidx.navigation.findNavController
import org.junit.After
import org.junit.Assert.assertEquals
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
class SearchTest {

    private val api = StubApiServer.start()
    /**
     * Set by openSearch. stop() reads it, so every test opens the search before it ends.
     */
    private lateinit var link: ActivityController<BelsaroMainActivity>
    private val activity get() = link.get()
    private val root get() = activity.window.decorView
    private val nav: NavController get() = activity.findNavController(R.id.navHost)

    @After
    fun stop() {
        finish(link)
        api.stop()
    }

    /** Starts Link against the stand-in server and goes on from the intro to the search. */
    private fun openSearch(configure: LinkConfig.() -> Unit = {}) {
        link = startToSearch(api, Tokens.make("client", "user-1", Instant.now().epochSecond + 3600), configure)
        // Waits on the search's listFragment before any typing.
        assertTrue("at ${nav.currentDestination}", waitUntil { nav.currentDestination?.id == R.id.listFragment })
    }

    private fun search(term: String): View {
        // The results view is returned at once; callers wait on its contents.
        activity.findViewById<View>(R.id.searchInput).findViewById<EditText>(R.id.input).setText(term)
        return activity.findViewById(R.id.linkItemsRecyclerView)
    }

    private fun assertOpensLoginOf(text: String) {
        assertTrue("at ${nav.currentDestination}", waitUntil { nav.currentDestination?.id == R.id.linkItemLoginFragment })
        assertTrue("screen: ${screenTexts()}", waitUntil { screenTexts().contains(text) })
    }

    @Test
    fun searchingATermListsTheMatchingItemsAndAClickOpensTheLogin() {
        openSearch()
        val results = search("tail")
        assertTrue("screen: ${texts(root)}", waitUntil { texts(results).contains("Tailspin Airlines") })
        // Checked right after the match appears, with no further wait.
        assertFalse(texts(results).contains("Northwind Traders"))

        assertTrue(clickText(results, "Tailspin Airlines"))
        assertOpensLoginOf("Connect")
    }

    @Test
    fun cantFindLeadsToThePopularPayrollProvidersAndAPickOpensItsLogin() {
        openSearch()
        search("no such employer")
        assertTrue("screen: ${screenTexts()}", waitUntil { clickOnScreen("Can't find your employer?") })
        assertTrue("at ${nav.currentDestination}", waitUntil { nav.currentDestination?.id == R.id.popularPayrollProvidersFragment })
        assertTrue("screen: ${screenTexts()}", waitUntil { clickOnScreen("Ledgerly") })
        assertOpensLoginOf("Connect")
    }

    @Test
    fun searchRulesNoResultClearingAndExcludedItems() {
        openSearch()
        val results = search("no such employer")
        // A term with no match leaves the "can't find" row as the only result.
        assertTrue("results: ${texts(results)}", waitUntil { texts(results) == listOf("Can't find your employer?") })
        search("")
        assertTrue("results: ${texts(results)}", waitUntil { texts(results).isEmpty() })
        // With the term cleared the results are empty, and the suggestions grid lists items
        // instead.
        assertTrue(waitUntil { texts(activity.findViewById(R.id.suggestionsGrid)).contains("Northwind Traders") })
        // The first activity is finished before openSearch replaces link with a second one.
        finish(link)

        // The flow "popular-manual" excludes Blue Yonder Airlines and hands "can't find" to the host.
        val terms = mutableListOf<String>()
        // The callback records each term it is given, so the test can check what the host
        // received.
        openSearch { flowId = "popular-manual"; onCantFindItemClicked = { terms += it } }
        search("air")
        // results() is called each time because the view found in the first activity belongs to a
        // finished activity.
        assertTrue("results: ${texts(results())}", waitUntil { texts(results()).contains("Tailspin Airlines") })
        assertFalse(texts(results()).contains("Blue Yonder Airlines"))
        assertTrue(clickText(results(), "Can't find your employer?"))
        assertTrue(waitUntil { activity.isFinishing })
        // The term "air" reaches the host exactly once.
        assertEquals(listOf("air"), terms)
    }

    private fun results(): View = activity.findViewById(R.id.linkItemsRecyclerView)
}
