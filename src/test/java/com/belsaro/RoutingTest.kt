/*
 * Robolectric tests of where a click on a search result leads. Each test creates accounts for
 * "user-1" on a StubApiServer through direct API calls. It then opens the search with openSearch
 * and uses clickResult to map each clicked item to the name of the navigation destination it
 * reaches. The server and the token are shared between the activity and the direct calls, so
 * accounts made by account() are the ones the search sees. @After finishes the activity, if one
 * was started, and stops the server.
 */
package com.belsaro

import android.view.View
import android.widget.EditText
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.gson.JsonPrimitive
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

/** The destination a click on a search result leads to (navigateToPartner), per item kind and account state. */
@RunWith(RobolectricTestRunner::class)
class RoutingTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own freshly started server,
     * stopped in stop().
     */
    private val api = StubApiServer.start()
    /**
     * Expires an hour after the test instance is made. The same token signs the activity's
     * requests and the direct calls, so both act for "user-1".
     */
    private val token = Tokens.make("client", "user-1", Instant.now().epochSecond + 3600)

    /**
     * A percent allocation with value "20". One test sends it both as each account's dds_config
     * and as the Link's ddsConfig.
     */
    private val PERCENT = """{"bank_account":{"routing_number":"021000021","account_number":"000123456789"},"allocation":{"type":"percent","value":"20"}}"""
    /**
     * Null until openSearch runs; stop() finishes it only when set.
     */
    private var link: ActivityController<BelsaroMainActivity>? = null

    @After
    fun stop() {
        link?.let(::finish)
        api.stop()
    }

    @Test
    fun aGroupingItemOpensTheListOfItsChildren() {
        val nav = openSearch()
        val root = link!!.get().window.decorView
        // A grouping item opens a further listFragment entry. clickResult never pops a list
        // destination, so the children list stays on screen for the checks below.
        assertEquals("listFragment", clickResult(nav, "margie", "Margie's Travel"))
        // The grouping's own item id travels as an argument of the new back stack entry.
        assertEquals("emp_margie", nav.currentBackStackEntry?.arguments?.getString("GROUPING_LINK_ITEM_ID"))
        assertTrue("screen: ${texts(root)}", waitUntil {
            texts(root).containsAll(listOf("Margie's Travel - East Coast", "Margie's Travel - West Coast"))
        })
    }

    @Test
    fun theUsersAccountForAnItemDecidesItsScreen() {
        val login = """{"username":"goodlogin","password":"goodpassword"}"""
        // Accounts are made before the search opens, so the search loads them already in these
        // states.
        account("emp_northwind", login, polls = 2) // connected
        account("emp_proseware", """{"email":"dev@proseware.example","password":"goodpassword"}""", polls = 0) // pending
        account("emp_contoso", """{"email":"driver@contoso.example","password":"goodpassword"}""", polls = 2) // MFA
        account("gig_parceldash", login, polls = 2)
        // Parcel Dash gets a second account whose credentials were changed, and the click on it is
        // expected to reach the error screen.
        account("gig_parceldash", """{"username":"goodlogin","password":"changed"}""", polls = 2) // error after a connection
        val nav = openSearch()
        // Each clickResult pops back to the search afterwards, so the four clicks all start from
        // the same search screen.
        assertEquals("linkItemAlreadySuccessFragment", clickResult(nav, "northwind", "Northwind Traders"))
        assertEquals("linkItemConnectingFragment", clickResult(nav, "proseware", "Proseware"))
        assertEquals("linkItemMfaFragment", clickResult(nav, "contoso", "Contoso Logistics"))
        assertEquals("linkItemErrorFragment", clickResult(nav, "parcel", "Parcel Dash"))
    }

    @Test
    fun aConnectedAccountsPayDistributionStateDecidesItsScreen() {
        val login = """{"username":"goodlogin","password":"goodpassword"}"""
        account("pp_paywave", login, polls = 2, dds = PERCENT) // connected, scanning
        account("emp_northwind", login, polls = 3, dds = PERCENT) // awaiting confirmation, percent and amount
        account("gig_parceldash", login, polls = 3, dds = PERCENT) // awaiting confirmation, percent only
        account("ben_evergreen", """{"username":"member42","password":"goodpassword"}""", polls = 3, dds = PERCENT) // amount only: incompatible
        // The Link gets the same ddsConfig as the accounts. The screen then follows each account's
        // stage and the allocation types its item takes, as noted above.
        val nav = openSearch(PERCENT)
        assertEquals("linkItemConnectingFragment", clickResult(nav, "paywave", "PayWave"))
        assertEquals("payDistributionAllocationTypeSelectionFragment", clickResult(nav, "northwind", "Northwind Traders"))
        assertEquals("payDistributionEditFragment", clickResult(nav, "parcel", "Parcel Dash"))
        // An item that takes only amounts cannot use the percent config, so it falls back to the
        // already-connected screen.
        assertEquals("linkItemAlreadySuccessFragment", clickResult(nav, "evergreen", "Evergreen Pension Fund"))
    }

    @Test
    fun theBadgeCountsTheUsersAccountsAndOpensTheProfileListingThem() {
        val login = """{"username":"goodlogin","password":"goodpassword"}"""
        account("emp_northwind", login, polls = 2)
        account("gig_parceldash", login, polls = 2)
        val nav = openSearch()
        val activity = link!!.get()
        val badge = activity.findViewById<View>(R.id.connectionsBadge)
        // Exactly two texts are expected: the count of the two accounts made above, then the
        // label.
        assertTrue("badge: ${texts(badge)}", waitUntil { texts(badge) == listOf("2", "Connections") })
        // An account added since the search loaded: the profile shows once it has reloaded the accounts.
        account("ben_evergreen", """{"username":"member42","password":"goodpassword"}""", polls = 2)
        // performClick is true only when a click listener ran.
        assertTrue(badge.performClick())
        // Checked without waiting, so the badge must navigate as soon as it is clicked.
        assertEquals(R.id.userProfileFragment, nav.currentDestination?.id)
        val names = listOf("Northwind Traders", "Parcel Dash", "Evergreen Pension Fund")
        // Waits until the list view exists and holds all three names, including the account made
        // after the search had loaded.
        assertTrue(waitUntil { activity.findViewById<View>(R.id.accounts_list)?.let(::texts)?.containsAll(names) == true })
    }

    /** Creates the user's account for [item] on the stand-in and polls it [polls] times (each poll is one step on). */
    private fun account(item: String, credentials: String, polls: Int, dds: String? = null) {
        // JsonPrimitive turns the JSON text into one quoted, escaped JSON string, so dds_config is
        // sent as a string and not as a nested object. With null the fragment is empty and the
        // body has no dds_config key.
        val ddsConfig = dds?.let { ""","dds_config":${JsonPrimitive(it)}""" } ?: ""
        // The credentials are spliced in as raw JSON, so callers pass a full object.
        val created = call("POST", "accounts", """{"user":"user-1","item":"$item","credentials":$credentials$ddsConfig}""")
        // Takes the first "id" value in the response; the !! fails the test when there is none.
        val id = Regex("\"id\":\"([^\"]+)\"").find(created)!!.groupValues[1]
        // With polls = 0 the account stays in its first state.
        repeat(polls) { call("GET", "accounts/$id", null) }
    }

    private fun call(method: String, path: String, body: String?): String = apiCall(api, token, method, path, body)

    private fun openSearch(ddsConfig: String? = null): NavController {
        val link = startToSearch(api, token) { this.ddsConfig = ddsConfig }
        this.link = link
        val activity = link.get()
        val nav = activity.findNavController(R.id.navHost)
        // Both conditions are needed: clickResult types into the search input, which may appear
        // after the destination is set.
        assertTrue(waitUntil { nav.currentDestination?.id == R.id.listFragment && activity.findViewById<View>(R.id.searchInput) != null })
        return nav
    }

    /** Searches [term], clicks the result [name] and returns the name of the destination reached, then goes back to the search. */
    private fun clickResult(nav: NavController, term: String, name: String): String? {
        val activity = link!!.get()
        // The text goes into the EditText with id input inside the searchInput view.
        activity.findViewById<View>(R.id.searchInput).findViewById<EditText>(R.id.input).setText(term)
        val results = activity.findViewById<View>(R.id.linkItemsRecyclerView)
        assertTrue("results: ${texts(results)}", waitUntil { texts(results).contains(name) })
        // The entry before the click lets the wait below tell that navigation happened.
        val search = nav.currentBackStackEntry
        assertTrue(clickText(results, name))
        // The wait's result is ignored. If nothing navigates, the destination read next is still
        // the search's listFragment.
        waitUntil { nav.currentBackStackEntry != search }
        val reached = nav.currentDestination?.id ?: return null
        // Only non-list destinations are popped, so the next search starts from the search screen
        // again. A grouping's list is left in place.
        if (reached != R.id.listFragment) nav.popBackStack()
        // Turns the id into its resource name, e.g. R.id.linkItemMfaFragment gives
        // "linkItemMfaFragment".
        return activity.resources.getResourceEntryName(reached)
    }
}
