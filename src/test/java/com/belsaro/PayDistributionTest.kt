package com.belsaro

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.navigation.findNavController
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubApiServer
import stubserver.Tokens
import java.time.Instant
import java.util.Locale
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import com.belsaro.data.network.responses.Account
import com.belsaro.ui.features.common.AccountStatusLambda
import com.belsaro.ui.features.common.ChangeResult
import com.belsaro.ui.features.common.OptionPickerState
import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginFragment
import com.belsaro.ui.model.AccountStatus
import com.belsaro.ui.model.CompletedState
import com.belsaro.ui.model.LoadingState
import com.belsaro.ui.model.Success
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

/** J14: after connecting with a ddsConfig, the suggested allocation is reviewed, edited, submitted and polled to its outcome. */
@RunWith(RobolectricTestRunner::class)
class PayDistributionTest {

    private val api = StubApiServer.start()
    private val token = Tokens.make("client", "user-1", Instant.now().epochSecond + 3600)
    private lateinit var link: ActivityController<BelsaroMainActivity>
    private val activity get() = link.get()
    private val root get() = activity.window.decorView
    private val succeeded = mutableListOf<AccountData>()
    private val failed = mutableListOf<AccountData>()

    @After
    fun stop() {
        finish(link)
        api.stop()
    }

    private fun config(allocation: String, card: Boolean = false) =
        """{"bank_account":{"label":"Acme Bank","routing_number":"021000021","account_number":"000123456789"},"allocation":$allocation""" +
            (if (card) ""","card":{"label":"Acme debit","last4":"4242"}}""" else "}")

    private fun connect(term: String, name: String, ddsConfig: String, vararg fields: Pair<String, String>) {
        link = startToSearch(api, token) { this.ddsConfig = ddsConfig; onDDSSuccess = { succeeded += it }; onDDSError = { failed += it } }
        openItem(activity, term, name)
        reaches(activity, R.id.linkItemLoginFragment, "Connect")
        fields.forEach { (field, value) -> type(root, "$field-auth-field", value) }
        assertTrue(waitUntil { clickOnScreen("Connect") })
    }

    /** The text fields on screen (on the edit screen, the bank rows' values in list order). */
    private fun valueInputs(): List<EditText> {
        fun find(view: View): List<EditText> = when {
            view is EditText -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
            else -> emptyList()
        }
        return find(root)
    }

    private fun enter(row: Int, value: String) = valueInputs()[row].run { requestFocus(); setText(value); clearFocus() }

    /** The success screen, onDDSSuccess, and the account's dds status success on the stand-in. */
    private fun endsInSuccess() {
        reaches(activity, R.id.payDistributionSuccessFragment, "Your pay distribution is updated")
        assertTrue(waitUntil { succeeded.isNotEmpty() })
        val account = apiCall(api, token, "GET", "accounts/${succeeded.single().accountId}")
        assertTrue(account, account.contains("\"status\":\"success\""))
    }

    @Test
    fun percentAllocationIsEditedConfirmedAndSucceeds() {
        connect("northwind", "Northwind Traders", config("""{"type":"percent","value":"20"}"""),
            "username" to "goodlogin", "password" to "goodpassword")
        // Northwind suggests both amounts and percents: the user picks the type first.
        reaches(activity, R.id.payDistributionAllocationTypeSelectionFragment, "How would you like to split your paycheck?")
        assertTrue(tap(activity.findViewById(R.id.percentageAllocationButton)))
        reaches(activity, R.id.payDistributionEditFragment, "Update your direct deposit with Northwind Traders")
        assertEquals(listOf("20", "0"), valueInputs().map { it.text.toString() })
        assertTrue(screenTexts().contains("Your allocations add up to less than 100%"))
        enter(1, "80")
        assertTrue(waitUntil { tap(activity.findViewById(R.id.confirmButton)) })
        endsInSuccess()
        assertEquals("emp_northwind", succeeded.single().itemId)
        assertTrue(failed.isEmpty())
    }

    @Test
    fun anAllocationAboveTheItemsLimitEndsWithOnDDSError() {
        // Contoso connected earlier (MFA 123456); its update with 60% goes over its 50% limit.
        val created = apiCall(api, token, "POST", "accounts",
            """{"user":"user-1","item":"emp_contoso","credentials":{"email":"driver@contoso.example","password":"goodpassword"}}""")
        val id = Regex("\"id\":\"(acc_[^\"]+)\"").find(created)!!.groupValues[1]
        apiCall(api, token, "GET", "accounts/$id")
        val action = Regex("\"id\":\"(ua_[^\"]+)\"").find(apiCall(api, token, "GET", "accounts/$id"))!!.groupValues[1]
        apiCall(api, token, "POST", "user-actions/$action/submit", """{"mfa_token":"123456"}""")
        assertTrue(apiCall(api, token, "GET", "accounts/$id").contains("\"connected\""))
        link = startToSearch(api, token) {
            ddsConfig = config("""{"type":"percent","value":"60"}"""); onDDSSuccess = { succeeded += it }; onDDSError = { failed += it }
        }
        openItem(activity, "contoso", "Contoso Logistics")
        reaches(activity, R.id.linkItemAlreadySuccessFragment)
        assertTrue(waitUntil { activity.findViewById<View>(R.id.ddsUpdateButton)?.isShown == true })
        assertTrue(tap(activity.findViewById(R.id.ddsUpdateButton)))
        reaches(activity, R.id.linkItemErrorFragment, "Contoso Logistics does not accept this pay distribution.")
        assertEquals(listOf(id), failed.map { it.accountId })
        assertTrue(succeeded.isEmpty())
        assertTrue(apiCall(api, token, "GET", "accounts/$id").contains("\"error_code\":\"allocation_rejected\""))
    }

    /** A card-only config on Parcel Dash (it allows "entire"): the entire paycheck goes to the card on its own screen. */
    @Test
    fun theEntirePaycheckGoesToACard() {
        connect("parcel", "Parcel Dash", """{"card":{"label":"Acme debit","last4":"4242"}}""",
            "username" to "goodlogin", "password" to "goodpassword")
        reaches(activity, R.id.payDistributionEntireAllocFragment, "Get paid to your card")
        assertTrue(screenTexts().containsAll(listOf("Your entire paycheck from Parcel Dash will be paid to this card.", "Acme debit", "••4242")))
        assertTrue(tap(activity.findViewById(R.id.secondaryButton)))
        // The card flow submits and offers its done button at once ("Return to ..." of the config), which closes Link;
        // nothing polls the account, so no pay-distribution callback comes.
        assertTrue(waitUntil { screenTexts().contains("Return to Acme Lending") })
        assertTrue(tap(activity.findViewById(R.id.secondaryButton)))
        assertTrue(activity.isFinishing)
        assertTrue(succeeded.isEmpty() && failed.isEmpty())
    }

    /** A first link whose bank part is made and whose card is declined ends as a partial success. */
    @Test
    fun aDeclinedCardInAFirstLinkIsAPartialSuccess() {
        connect("parcel", "Parcel Dash",
            """{"bank_account":{"routing_number":"021000021","account_number":"000123456789"},"allocation":{"type":"percent","value":"100"},"card":{"last4":"0002"}}""",
            "username" to "goodlogin", "password" to "goodpassword")
        reaches(activity, R.id.payDistributionEditFragment, "Confirm")
        assertTrue(waitUntil { tap(activity.findViewById(R.id.confirmButton)) })
        reaches(activity, R.id.payDistributionSuccessFragment, "Your pay distribution was partly updated")
        assertTrue(screenTexts().containsAll(listOf("Your bank account was updated.", "Your card could not be updated.")))
        assertEquals(listOf("gig_parceldash"), failed.map { it.itemId })
        assertTrue(succeeded.isEmpty())
    }

    /** A user action on the way (Fabrikam's store), then the entire paycheck to the bank on its own screen. */
    @Test
    fun afterTheUserActionTheEntirePaycheckGoesToTheBank() {
        connect("fabrikam", "Fabrikam Foods", config("""{"type":"entire"}"""),
            "employee_id" to "100200", "password" to "goodpassword")
        reaches(activity, R.id.selectionFragment, "Choose your store")
        assertTrue(clickOnScreen("Store #12 - Springfield"))
        assertTrue(waitUntil { clickOnScreen("Continue") })
        reaches(activity, R.id.payDistributionEntireAllocFragment, "Send your entire paycheck to Acme Lending")
        assertTrue(screenTexts().containsAll(listOf("Acme Bank", "Confirm")))
        assertTrue(tap(activity.findViewById(R.id.secondaryButton)))
        endsInSuccess()
    }

    /** An amount split on Evergreen, whose pension is paid to its current account: that account takes the remainder. */
    @Test
    fun anAmountSplitLeavesTheRemainderToTheCurrentAccount() {
        connect("evergreen", "Evergreen Pension Fund", config("""{"type":"amount","value":"700"}"""),
            "username" to "member42", "password" to "goodpassword")
        reaches(activity, R.id.payDistributionEditFragment, "Remainder")
        enter(0, "900")
        assertTrue(waitUntil { tap(activity.findViewById(R.id.confirmButton)) })
        endsInSuccess()
    }

    /** The account status mapping of the connecting screen: each connection and pay-distribution status leads to its screen. */
    @Test
    fun accountStatusesMapToTheirSteps() {
        link = startToSearch(api, token) { ddsConfig = config("""{"type":"percent","value":"20"}""") }
        openItem(activity, "northwind", "Northwind Traders")
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        assertTrue(waitUntil { all(activity.supportFragmentManager).any { it is LinkItemLoginFragment } })
        val global = all(activity.supportFragmentManager).filterIsInstance<LinkItemLoginFragment>().single().globalViewModel
        val results = MediatorLiveData<ChangeResult>()
        val mapping = AccountStatusLambda(OptionPickerState(global.appState, global), Ref.BooleanRef(), activity.lifecycleScope, results)
        fun step(connection: String, dds: String? = null): AccountStatus? {
            mapping(Gson().fromJson("""{"id":"acc_1","user":"user-1","item":"emp_northwind","connection":{"status":"$connection"},""" +
                (dds?.let { """"dds":{"status":"$it","error_code":"card_update_failed"},""" } ?: "") + """"user_actions":[]}""", Account::class.java))
            return results.value?.status
        }
        assertEquals(LoadingState.INSTANCE, step("error"))
        assertEquals(CompletedState.INSTANCE, step("connected", "awaiting_confirmation")) // the review
        assertEquals(Success(null), step("connected", "success"))
        assertEquals(CompletedState.INSTANCE, step("connected", "awaiting_confirmation"))
        assertEquals(Success(null), step("connected", "idle")) // nothing left to change
        // A partial error code outside a first link: the error screen (a partial success needs a link in progress).
        assertEquals(LoadingState.INSTANCE, step("connected", "error"))
    }

    /** The edit screen's rules: an amount above the row's maximum, decimals beyond the precision (with the locale's separator), percents over 100. */
    @Test
    fun editRulesLimitPrecisionAndTotal() {
        connect("northwind", "Northwind Traders", config("""{"type":"amount","value":"250"}"""),
            "username" to "goodlogin", "password" to "goodpassword")
        reaches(activity, R.id.payDistributionAllocationTypeSelectionFragment)
        assertTrue(tap(activity.findViewById(R.id.amountAllocationButton)))
        reaches(activity, R.id.payDistributionEditFragment, "Confirm")
        // Amounts: the other account takes the remainder; a row is bounded by its maximum, decimals are cut at cents.
        assertTrue(screenTexts().containsAll(listOf("250", "Remainder")))
        fun values() = valueInputs().map { it.text.toString() }
        enter(0, "12000")
        tap(activity.findViewById(R.id.confirmButton))
        assertTrue("screen: ${screenTexts()}", waitUntil { screenTexts().contains("Cannot exceed $10,000") })
        assertEquals("12,000", values()[0])
        enter(0, "250.129")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("250.12", values()[0])
        assertFalse(screenTexts().contains("Cannot exceed $10,000"))
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            enter(0, "250,5")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("250,5", values()[0])
        } finally {
            Locale.setDefault(locale)
        }

        // Percents: a row is capped at 100, and the rows must add up to 100.
        activity.onBackPressedDispatcher.onBackPressed()
        reaches(activity, R.id.payDistributionAllocationTypeSelectionFragment)
        assertTrue(waitUntil { activity.findViewById<View>(R.id.percentageAllocationButton)?.let(::tap) == true })
        reaches(activity, R.id.payDistributionEditFragment, "Must be at least 1%")
        enter(0, "150")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("100", "0"), values())
        enter(0, "60")
        enter(1, "50")
        tap(activity.findViewById(R.id.confirmButton))
        assertTrue(waitUntil { screenTexts().contains("Your allocations add up to more than 100%") })
        assertEquals(R.id.payDistributionEditFragment, activity.findNavController(R.id.navHost).currentDestination?.id)
    }
}
