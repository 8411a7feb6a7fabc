package com.belsaro

import android.widget.EditText
import com.belsaro.data.network.responses.AuthFieldType
import com.belsaro.data.network.responses.ListResponse.DataPartner.AuthField
import com.belsaro.di.KoinHolder
import com.belsaro.ui.features.connection.authentication.login.LoginFormViewModel
import com.belsaro.ui.features.connection.authentication.login.handleBlur
import com.belsaro.ui.features.connection.authentication.login.setFieldValue
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.model.OptionPickerItem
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

/** J6/J7: the login form checks its fields, creates the account and opens the connecting screen. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * JUnit makes a new instance per test method, so each test gets its own server and its own
     * accounts.
     */
    private val api = StubApiServer.start()
    /**
     * The token is valid for an hour from now; "user-1" is the userId that the first test expects
     * on the created account.
     */
    private val token = Tokens.make("client", "user-1", Instant.now().epochSecond + 3600)
    /**
     * A lateinit property: if a test ends before assigning it, stop throws here instead of
     * cleaning up.
     */
    private lateinit var link: ActivityController<BelsaroMainActivity>
    /**
     * These getters read the controller on every use, so they always follow the activity that link
     * currently holds.
     */
    private val activity get() = link.get()
    private val root get() = activity.window.decorView
    /**
     * Filled by onAccountCreated in call order; tests use single() to require that exactly one
     * account was created.
     */
    private val created = mutableListOf<AccountData>()

    @After
    fun stop() {
        finish(link)
        api.stop()
    }

    private fun openLogin(term: String, name: String, configure: LinkConfig.() -> Unit = {}) {
        // configure runs after onAccountCreated is set, so a test's own settings are added to the
        // recording callback rather than replacing it.
        link = startToSearch(api, token) { onAccountCreated = { created += it }; configure() }
        openItem(activity, term, name)
        // Only PayWave asks for a login method before showing its form.
        if (term == "paywave") assertTrue(waitUntil { clickOnScreen("Username and password") })
        reaches(activity, R.id.linkItemLoginFragment, "Connect")
    }

    @Test
    fun wrongThenRightFieldsCreateTheAccountAndOpenConnecting() {
        openLogin("northwind", "Northwind Traders")
        // clickText returns false for a node marked Disabled, so this proves Connect is disabled
        // while the fields are empty.
        assertFalse("empty fields: Connect is disabled", clickOnScreen("Connect"))
        type(root, "username-auth-field", "g")
        // The error shows only after type leaves the field, because validation is reported on
        // blur.
        assertTrue("screen: ${screenTexts()}", waitUntil { screenTexts().contains("Enter at least 2 characters") })
        assertFalse(clickOnScreen("Connect"))

        type(root, "username-auth-field", "goodlogin")
        type(root, "password-auth-field", "goodpassword")
        // waitUntil retries the click until Connect becomes enabled and the click is accepted.
        assertTrue("screen: ${screenTexts()}", waitUntil { clickOnScreen("Connect") })
        reaches(activity, R.id.linkItemConnectingFragment)
        assertTrue(waitUntil { created.isNotEmpty() })
        val account = created.single()
        // Comparing a pair reports both values in one failure message.
        assertEquals("user-1" to "emp_northwind", account.userId to account.itemId)
        assertTrue(apiCall(api, token, "GET", "accounts/${account.accountId}").contains("\"item\":\"emp_northwind\""))
    }

    @Test
    fun loginHelpVerifiesTheUserWithItsOwnFormAndConnects() {
        openLogin("paywave", "PayWave")
        assertTrue(clickOnScreen("Forgot password?"))
        reaches(activity, R.id.userVerificationFragment)
        type(root, "email-auth-field", "user@paywave.example")
        assertTrue("screen: ${screenTexts()}", waitUntil { clickOnScreen("Continue") })
        reaches(activity, R.id.linkItemConnectingFragment)
        assertTrue(waitUntil { created.isNotEmpty() })
        assertEquals(listOf("pp_paywave_verify"), created.map { it.itemId })
    }

    @Test
    fun aWrongPasswordReturnsToTheLoginWhoseRetryUpdatesTheAccount() {
        // Without the failed-login document upload, the login stays open for another try.
        openLogin("proseware", "Proseware") { flowId = "no-failed-login-form" }
        type(root, "email-auth-field", "dev@proseware.example")
        type(root, "password-auth-field", "wrong")
        assertTrue(waitUntil { clickOnScreen("Connect") })
        // A rejected password leads back to the login screen, which shows the error message.
        reaches(activity, R.id.linkItemLoginFragment, "The username or password for Proseware is not right.")
        type(root, "email-auth-field", "dev@proseware.example")
        type(root, "password-auth-field", "goodpassword")
        assertTrue("screen: ${screenTexts()}", waitUntil { clickOnScreen("Connect") })
        reaches(activity, R.id.linkItemSuccessFragment)
        // The retry is PUT accounts/{id}: the one account created by the first attempt is now connected.
        val id = created.single().accountId
        // single() also checks that the retry did not create a second account.
        assertTrue(apiCall(api, token, "GET", "accounts/$id").contains("\"connected\""))
    }

    /** Ledgerly: a phone number (sent with its +1) and a birth date, then the code it emails. */
    @Test
    fun ledgerlysPhoneLoginAndEmailedCodeConnect() {
        val connected = mutableListOf<AccountData>()
        link = startToSearch(api, token) { onAccountConnected = { connected += it } }
        logIn(activity, "ledgerly", "Ledgerly", "phone" to "201 555 0100", "birth_date" to "1990-01-31")
        reaches(activity, R.id.linkItemMfaFragment, "Enter the 4-digit code we emailed you.")
        activity.findViewById<EditText>(R.id.inputText).setText("0000")
        assertTrue(waitUntil { clickOnScreen("Continue") })
        reaches(activity, R.id.linkItemSuccessFragment)
        assertTrue(waitUntil { connected.isNotEmpty() })
        assertEquals("pp_ledgerly", connected.single().itemId)
    }

    /** LoginFormViewModel's rules: at least 2 characters, email and phone formats, a chosen select option, fields shown by show_when. */
    @Test
    fun fieldRulesLengthEmailPhoneSelectAndShowWhen() {
        link = startToSearch(api, token)
        // The view model is built outside any screen, with its dependency taken from KoinHolder
        // once Link has started.
        val form = LoginFormViewModel(KoinHolder.instance.koin().get())
        fun field(type: AuthFieldType, showWhen: Map<String, List<String>>? = null) = AuthField(type, type.name, 0, null, showWhen)
        form.updateFields("US", null, listOf("method" to field(AuthFieldType.SELECT), "user" to field(AuthFieldType.USERNAME),
            "email" to field(AuthFieldType.EMAIL, mapOf("method" to listOf("mail"))), "phone" to field(AuthFieldType.PHONE)))
        // "email" is hidden: its show_when needs "method" to be "mail", and no method is chosen
        // yet.
        assertEquals(listOf("method", "user", "phone"), form.fieldsState.value.map { it.key })
        assertFalse(form.submitEnabled.value)
        // Sets the value, then returns the validation result without waiting for a blur.
        fun error(id: String, value: String) = form.setFieldValue(id, value).let { form.validateField(id) }
        // " a " fails the 2-character minimum even though it is three characters long, so
        // surrounding spaces are not counted.
        assertEquals(Resource(R.string.arg_login_validation_minimum_characters), error("user", " a "))
        // validateField alone leaves the UI state without an error until handleBlur runs on the
        // next line.
        assertEquals("shown once the user leaves the field", null, form.getFieldUiState("user").error)
        assertEquals(Resource(R.string.arg_login_validation_minimum_characters), form.handleBlur("user").error)
        assertEquals(null, error("user", "jo"))
        assertEquals(Resource(R.string.arg_login_validation_invalid_phone), error("phone", "555"))
        assertEquals(null, error("phone", "201 555 0123"))
        assertFalse("no option chosen", form.submitEnabled.value)

        form.updateVerifiedField("method", OptionPickerItem("mail", "Mail"))
        // Recomputes which fields are visible after the select changed, which makes "email"
        // appear.
        form.updateFieldsState(false)
        assertEquals(listOf("method", "user", "email", "phone"), form.fieldsState.value.map { it.key })
        assertFalse("email still empty", form.submitEnabled.value)
        assertEquals(Resource(R.string.arg_login_validation_invalid_email), error("email", "jo@"))
        assertEquals(null, error("email", "jo@example.com"))
        assertTrue(form.submitEnabled.value)
        // The select contributes its option's value "mail", not its label "Mail".
        assertEquals(mapOf("user" to "jo", "phone" to "201 555 0123", "email" to "jo@example.com", "method" to "mail"), form.collectFieldValues())
    }
}
