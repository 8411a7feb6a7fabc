/*
 * Covers an account that is already connected before Link opens. The helper creates it through the
 * API, then Link opens on the item's already-connected screen. revoke walks through removing it
 * and checks both the server and onAccountRemoved. The two tests then leave the removal
 * confirmation either back to search or by closing Link, with closes counted in closed.
 */
package com.belsaro

import android.view.View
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

/** J11/J12: an item already connected opens its status screen; revoking access removes the account and confirms it. */
@RunWith(RobolectricTestRunner::class)
class ConnectedAccountTest {

    private val api = StubApiServer.start()
    private val token = Tokens.make("client", "user-1", Instant.now().epochSecond + 3600)
    private lateinit var link: ActivityController<BelsaroMainActivity>
    private val activity get() = link.get()
    private val removed = mutableListOf<AccountData>()
    private var closed = 0

    @After
    fun stop() {
        finish(link)
        api.stop()
    }

    /** Connects the user's account for Proseware on the stand-in before Link starts; returns its id. */
    private fun connectedProseware(): String {
        val created = apiCall(api, token, "POST", "accounts",
            """{"user":"user-1","item":"emp_proseware","credentials":{"email":"dev@proseware.example","password":"goodpassword"}}""")
        // Takes the first id field from the raw response, and !! fails the test if none is found.
        val id = Regex("\"id\":\"([^\"]+)\"").find(created)!!.groupValues[1]
        // The account is read twice before Link starts, after which the item opens on its
        // already-connected screen.
        repeat(2) { apiCall(api, token, "GET", "accounts/$id") }
        return id
    }

    private fun revoke(): String {
        val id = connectedProseware()
        link = startToSearch(api, token) { onAccountRemoved = { removed += it }; onClose = { closed++ } }
        openItem(activity, "proseware", "Proseware")
        reaches(activity, R.id.linkItemAlreadySuccessFragment, "Revoke access")
        assertTrue(tap(activity.findViewById<View>(R.id.revokeAccessButton)))
        assertTrue("screen: ${screenTexts()}", waitUntil { screenTexts().contains("Remove Proseware?") })
        assertTrue(clickOnScreen("Remove account"))
        reaches(activity, R.id.successfullyRemovedFragment, "Your Proseware account has been removed")
        // A removed account's id now returns an error body with a detail field.
        assertTrue(apiCall(api, token, "GET", "accounts/$id").contains("\"detail\""))
        // There is exactly one removal, carrying the account id and its item id.
        assertEquals(listOf(id to "emp_proseware"), removed.map { it.accountId to it.itemId })
        return id
    }

    @Test
    fun revokeAccessRemovesTheAccountAndReturnsToSearch() {
        revoke()
        assertTrue(tap(activity.findViewById<View>(R.id.returnToSearchButton)))
        reaches(activity, R.id.listFragment)
        assertTrue(waitUntil { activity.findViewById<View>(R.id.searchInput) != null })
    }

    @Test
    fun theRemovalConfirmationsDoneClosesLink() {
        revoke()
        assertTrue(tap(activity.findViewById<View>(R.id.doneButton)))
        assertTrue(waitUntil { activity.isFinishing })
        // Done closes Link and calls onClose exactly once.
        assertEquals(1, closed)
    }
}
