/*
 * Fills in and submits the no-item-form income source form, which is reached from the provider
 * search through its "not listed" option. Tests type into text fields found by their title and
 * choose values through the option picker. They submit page by page, then check the success
 * screen, the onFormSubmitted callback and the form the local StubApiServer stored. Validation is
 * checked along the way: a page with required fields left empty stays put and shows one message
 * per field.
 */
package com.belsaro

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.ui.components.BelsaroFloatingHintEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubserver.StubApiServer
import stubserver.Tokens
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class FormsTest {

    private val api = StubApiServer.start()
    private lateinit var link: ActivityController<BelsaroMainActivity>
    private val activity get() = link.get()
    private val nav: NavController get() = activity.findNavController(R.id.navHost)
    private val submitted = mutableListOf<FormData>()
    private val token = Tokens.make("client", "user-1", Instant.now().epochSecond + 3600)

    @After
    fun stop() {
        finish(link)
        api.stop()
    }

    /** Starts Link in the flow no-item-form and opens its income source form: can't find, all payroll providers, not listed. */
    private fun openIncomeSourceForm() {
        // startToProviderSearch returns the controller, assigned to link so stop() can finish it;
        // its block sets the flow and collects each submitted FormData.
        link = startToProviderSearch(api, token, "no such provider") { flowId = "no-item-form"; onFormSubmitted = { submitted += it } }
        assertTrue("screen: ${screenTexts()}", waitUntil { clickOnScreen("My payroll provider is not listed") })
        shows("Where does your income come from?")
    }

    private fun shows(text: String) = assertTrue(waitUntil { screenTexts().contains(text) } || throw AssertionError("no $text on screen: ${screenTexts()}"))

    private fun views(root: View = activity.window.decorView): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Types [value] into the form's text field titled [title]. */
    private fun type(title: String, value: String) {
        // The field is found by a title text inside it, and the value goes into the first EditText
        // of its subtree in pre-order.
        val field = views().filterIsInstance<BelsaroFloatingHintEditText>().first { texts(it).contains(title) }
        views(field).filterIsInstance<EditText>().first().setText(value)
    }

    /** Taps the form's select field titled [title] and picks [option] in the option picker, after searching [search] there if given. */
    private fun pick(title: String, option: String, search: String? = null) {
        // Waits for the select field, as it may appear only after the previous pick or page
        // change.
        assertTrue("screen: ${screenTexts()}", waitUntil { views().any { it.id == R.id.selectorInput && texts(it).contains(title) } })
        views().first { it.id == R.id.selectorInput && texts(it).contains(title) }.performClick()
        assertTrue(waitUntil { nav.currentDestination?.id == R.id.optionPickerFragment })
        shows(option)
        // With a search, the typed text must stay in the field and cut the list to exactly one
        // row, e.g. "self" leaves only Self-employed.
        search?.let {
            val input = activity.findViewById<EditText>(R.id.searchEditText)
            input.setText(it)
            // What is typed first stays in the field and narrows the list to the matching option.
            assertEquals(it, input.text.toString())
            assertEquals(1, activity.findViewById<RecyclerView>(R.id.list).adapter?.itemCount)
        }
        // Same click as in DocumentsTest: an exact text match, then the nearest clickable view up
        // the parent chain.
        views().filterIsInstance<TextView>().first { it.text.toString() == option }
            .let { generateSequence(it as View) { v -> v.parent as? View }.first(View::isClickable) }.performClick()
        // Picking an option closes the picker and returns to the form.
        assertTrue(waitUntil { nav.currentDestination?.id == R.id.formFragment })
    }

    /**
     * Returns tap's result so callers can assert that the tap went through.
     */
    private fun submitPage() = tap(activity.findViewById(R.id.submitButton))

    @Test
    fun theIncomeSourceFormFilledWrongThenRightIsSubmitted() {
        openIncomeSourceForm()
        // Required fields left empty block the page, each with its own message.
        type("Job title", "Driver")
        // Only the job title is filled, so both the employer and the start date messages show.
        assertTrue(submitPage())
        shows("Please enter your employer")
        shows("Please enter your start date")
        type("Employer or income source", "Corner Bakery")
        type("Start date (YYYY-MM-DD)", "2021-04-01")
        // With every required field filled, the form moves on to the pay page.
        assertTrue(submitPage())
        shows("Your pay")
        // The pay page is submitted empty, so the pay frequency message shows.
        assertTrue(submitPage())
        shows("Please select your pay frequency")
        pick("How often are you paid?", "Every two weeks")
        pick("Type of income", "Self-employed", search = "self")
        // Self-employed brings in the business name, which the schema then requires.
        shows("Business name")
        assertTrue(submitPage())
        shows("Please enter your business name")
        type("Business name", "Bakery LLC")
        assertTrue(submitPage())
        assertTrue("at ${nav.currentDestination}", waitUntil { nav.currentDestination?.id == R.id.formSuccessFragment })
        shows("Thanks, your income details were sent")
        shows("Return to Acme Lending")
        // Exactly one submission reached the callback, and its accountId keys the server query.
        assertEquals(1, submitted.size)
        // The stand-in server holds the submitted form with the answers.
        val forms = apiCall(api, token, "GET", "user-forms?account=" + submitted[0].accountId)
        // business_name holds the value typed after its validation message.
        assertTrue(forms, forms.contains("\"status\":\"submitted\"") && forms.contains("\"business_name\":\"Bakery LLC\""))
    }

    @Test
    fun anHourlyIncomeIsSubmittedWithoutABusinessName() {
        openIncomeSourceForm()
        type("Employer or income source", "Harbor Cafe")
        type("Job title", "Barista")
        type("Start date (YYYY-MM-DD)", "2023-02-15")
        assertTrue(submitPage())
        shows("Your pay")
        pick("How often are you paid?", "Weekly")
        // Hourly adds no business name field, so one submit reaches the success screen.
        pick("Type of income", "Hourly")
        shows("Submit") // the form again, not the closing picker
        assertTrue(submitPage())
        shows("Thanks, your income details were sent")
        assertEquals(1, submitted.size)
        val forms = apiCall(api, token, "GET", "user-forms?account=" + submitted[0].accountId)
        // income_type holds the label of the picked option.
        assertTrue(forms, forms.contains("\"status\":\"submitted\"") && forms.contains("\"income_type\":\"Hourly\""))
    }
}
