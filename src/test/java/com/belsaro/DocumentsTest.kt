/*
 * Drives Link's document upload flow end to end in Robolectric against a local StubApiServer. Each
 * test starts Link and follows the intro's secondary button to the documents page. It adds files
 * by answering the picker or camera request directly, then checks both the screens and the forms
 * the server stored. The helpers build on each other in a fixed order: uploadDocumentsInstead sets
 * link, openDocumentsPage reaches the documents page, openUploadChoices and the pick helpers add
 * files, and submitDocuments ends on the success screen. Each test instance gets its own server
 * and token, and @After finishes Link and stops the server.
 */
package com.belsaro

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubserver.StubApiServer
import stubserver.Tokens
import java.io.File
import java.net.URL
import java.time.Instant

/**
 * The 1000dp-tall screen gives the pages room for their rows, since views() only walks views that
 * are attached, and a RecyclerView attaches only the rows that fit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class DocumentsTest {

    private val api = StubApiServer.start()
    private lateinit var link: ActivityController<BelsaroMainActivity>
    /**
     * A getter, not a stored value, so it follows link when a test reassigns it by starting Link a
     * second time.
     */
    private val activity get() = link.get()
    private val nav: NavController get() = activity.findNavController(R.id.navHost)
    private val submitted = mutableListOf<FormData>()
    /**
     * A token for user-1 valid for an hour from construction, shared by Link and by get().
     */
    private val token = Tokens.make("client", "user-1", Instant.now().epochSecond + 3600)

    /**
     * Reads the stub server's API directly with the same bearer token to check what it stored;
     * HttpURLConnection's getInputStream throws on an error status, so a failed request fails the
     * test.
     */
    private fun get(path: String) = URL(api.baseUrl() + "link/v2/" + path).openConnection()
        .apply { setRequestProperty("Authorization", "Bearer $token") }.getInputStream().bufferedReader().readText()

    @After
    fun stop() {
        finish(link)
        api.stop()
    }

    /** Starts Link and taps the intro's "Upload documents instead". */
    private fun uploadDocumentsInstead() {
        // A plain activity acts as the host app: Link is started from it, and the intent it starts
        // is taken from its shadow to build BelsaroMainActivity.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BelsaroLink.start(host, LinkConfig(token, true).apply {
            apiHost = api.baseUrl()
            // Collects each submitted FormData so tests can query the server by its accountId.
            onDocumentsSubmitted = { submitted += it }
        })
        link = Robolectric.buildActivity(BelsaroMainActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // Waits for the intro to load, since the click below needs the secondary button to carry
        // this text.
        assertTrue(waitUntil { activity.findViewById<TextView>(R.id.secondaryButton)?.text?.toString() == "Upload documents instead" })
        activity.findViewById<TextView>(R.id.secondaryButton).performClick()
    }

    /**
     * If waitUntil gives up, the throw replaces assertTrue's bare failure with one listing the
     * screen's texts, so assertTrue itself only ever sees true.
     */
    private fun shows(text: String) = assertTrue(waitUntil { screenTexts().contains(text) } || throw AssertionError("no $text on screen: ${screenTexts()}"))

    private fun reaches(destination: Int) =
        assertTrue(waitUntil { nav.currentDestination?.id == destination } || throw AssertionError("at ${nav.currentDestination}: ${screenTexts()}"))

    /**
     * Returns root and all its descendants in depth-first pre-order, root first; a view that is
     * not a group contributes only itself.
     */
    private fun views(root: View = activity.window.decorView): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Clicks the view that shows [text], or the nearest clickable view around it. */
    private fun clickView(text: String) = shows(text).also {
        // Takes the first TextView whose text equals text exactly, then walks from it up the
        // parent chain to the first clickable view, itself included; first throws
        // NoSuchElementException if nothing in the chain is clickable.
        views().filterIsInstance<TextView>().first { it.text.toString() == text }
            .let { generateSequence(it as View) { v -> v.parent as? View }.first(View::isClickable) }.performClick()
    }

    /** Picks a file through the files launcher: the test hands the launcher the file as the picker's result. */
    private fun pickFile(name: String, content: ByteArray) {
        // Retries until a view showing "Files" could be clicked, since the choice of sources may
        // still be appearing.
        assertTrue("screen: ${screenTexts()}", waitUntil { clickOnScreen("Files") })
        // No picker runs: the intent Link started for a result is taken from the shadow and
        // answered directly.
        val request = checkNotNull(shadowOf(activity).nextStartedActivityForResult) { "no picker launched" }
        val file = File(activity.cacheDir, name).apply { writeBytes(content) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        reaches(R.id.formFilesFragment)
    }

    /** Picks a photo through the photo library launcher, then confirms it on its preview. */
    private fun pickPhoto(name: String) {
        assertTrue("screen: ${screenTexts()}", waitUntil { clickOnScreen("Photo library") })
        val request = checkNotNull(shadowOf(activity).nextStartedActivityForResult) { "no picker launched" }
        val file = File(activity.cacheDir, name).apply {
            // A 4x4 bitmap is enough for a real PNG; PNG is lossless, so the quality of 100 has no
            // effect.
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        reaches(R.id.formPhotoPreviewFragment)
        // The confirm button is awaited before tapping, as the preview may still be building.
        assertTrue(waitUntil { activity.findViewById<View>(R.id.confirmButton) != null })
        assertTrue(tap(activity.findViewById(R.id.confirmButton)))
        reaches(R.id.formFilesFragment)
    }

    /**
     * Each finished file shows one "Uploaded" label, so the count tracks completed files, e.g. 2
     * after the second pick and 1 again after a delete.
     */
    private fun uploaded() = screenTexts().count { it == "Uploaded" }

    /** From the intro: picks the document type and goes on to the documents page. */
    private fun openDocumentsPage() {
        uploadDocumentsInstead()
        reaches(R.id.deepLinkFormFragment)
        shows("Which document?")
        // The document type is chosen in the option picker; picking "Pay stub" returns to the same
        // page, which is then submitted to reach the documents page.
        views().first { it.id == R.id.selectorInput }.performClick()
        reaches(R.id.optionPickerFragment)
        clickView("Pay stub")
        shows("Which document?")
        assertTrue(tap(activity.findViewById(R.id.submitButton)))
        shows("Add your documents")
    }

    /** Opens the documents field, its preview, and picks a first file. */
    private fun addFirstDocument(content: ByteArray = "%PDF march".toByteArray()) {
        openUploadChoices()
        pickFile("paystub-march.pdf", content)
    }

    /** Opens the documents field and its preview, and taps upload for the choice of sources. */
    private fun openUploadChoices() {
        clickView("Documents")
        reaches(R.id.formDocPreviewFragment)
        shows("Make sure the whole page is visible and readable.")
        // Leads to the source choices ("Files", "Photo library", "Take a photo") that the pick
        // helpers and the camera test click.
        assertTrue(tap(activity.findViewById(R.id.docUploadButton)))
    }

    /** Back on the form with the documents listed, submits it. */
    private fun submitDocuments() {
        assertTrue(tap(activity.findViewById(R.id.actionButton)))
        // Requires both the form destination and the documents page title before tapping submit.
        assertTrue("at ${nav.currentDestination}", waitUntil { nav.currentDestination?.id == R.id.formFragment && screenTexts().contains("Add your documents") })
        assertTrue(tap(activity.findViewById(R.id.submitButton)))
        reaches(R.id.formSuccessFragment)
        shows("Your documents were uploaded")
    }

    @Test
    fun submittedDocumentsAreRemovedFromTheUploadedDocumentsScreens() {
        openDocumentsPage()
        addFirstDocument()
        assertTrue("screen: ${screenTexts()}", waitUntil { uploaded() == 1 })
        submitDocuments()
        // Ends this Link run; the next call starts a new one with the same token and server,
        // reassigning link.
        finish(link)
        // The document upload item now holds submitted documents: the same button opens them.
        uploadDocumentsInstead()
        reaches(R.id.uploadedDocumentsInfoFragment)
        shows("Documents submitted")
        assertTrue(tap(activity.findViewById(R.id.deleteAllDocumentsButton)))
        shows("Delete all documents?")
        assertTrue(clickOnScreen("Delete all documents"))
        reaches(R.id.successfullyRemovedFragment)
        shows("Your documents have been deleted")
        // Queries the forms of the first run's account: once all documents are deleted, none of
        // them holds a user_document.
        assertFalse(get("user-forms?account=" + submitted[0].accountId).contains("user_document"))
    }

    @Test
    fun twoFilesUploadedOneDeletedAndSubmitted() {
        openDocumentsPage()
        addFirstDocument()
        assertTrue("screen: ${screenTexts()}", waitUntil { uploaded() == 1 })
        clickView("Add another document")
        pickPhoto("paystub-april.png")
        assertTrue("screen: ${screenTexts()}", waitUntil { uploaded() == 2 })
        // Taps the first removal icon in the list; the test only needs one of the two uploads to
        // remain.
        views().first { it.id == R.id.fileRemovalIconView }.performClick()
        shows("Delete this document?")
        assertTrue(clickOnScreen("Delete"))
        assertTrue("screen: ${screenTexts()}", waitUntil { uploaded() == 1 })
        submitDocuments()
        assertEquals(1, submitted.size)
        val forms = get("user-forms?account=" + submitted[0].accountId)
        // Splitting on "\"user_document\"" yields 2 pieces exactly when the text holds one
        // occurrence, e.g. a"user_document"b gives a and b, so only the kept file was submitted.
        assertTrue(forms, forms.contains("\"status\":\"submitted\"") && forms.contains("\"file_name\"") && forms.split("\"user_document\"").size == 2)
    }

    @Test
    fun aPhotoTakenWithTheCameraIsUploadedAndSubmitted() {
        openDocumentsPage()
        openUploadChoices()
        assertTrue("screen: ${screenTexts()}", waitUntil { clickOnScreen("Take a photo") })
        // The camera is a device: the test writes the photo behind the URI it was handed, as a camera app does.
        val request = checkNotNull(shadowOf(activity).nextStartedActivityForResult) { "no camera launched" }
        // Link hands the camera an output URI in MediaStore.EXTRA_OUTPUT, and the photo must be
        // written there before the result is delivered.
        val photo = checkNotNull(request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT))
        activity.contentResolver.openOutputStream(photo)!!.use {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The result carries no data because the photo is already behind the output URI.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        reaches(R.id.formFilesFragment)
        assertTrue("screen: ${screenTexts()}", waitUntil { uploaded() == 1 })
        submitDocuments()
        val forms = get("user-forms?account=" + submitted.single().accountId)
        // image/jpeg in the stored form shows that the camera's JPEG reached the server.
        assertTrue(forms, forms.contains("\"status\":\"submitted\"") && forms.contains("image/jpeg"))
    }

    @Test
    fun theDocumentsPageAsksForAtLeastOneDocument() {
        openDocumentsPage()
        // Submitting with no document keeps the page on formFragment and shows the minimum-count
        // message.
        assertTrue(tap(activity.findViewById(R.id.submitButton)))
        shows("Add at least 1 document")
        assertEquals(R.id.formFragment, nav.currentDestination?.id)
    }

    @Test
    fun aFileOverTheSizeLimitIsRefusedAndRemovedBeforeGoingBack() {
        openDocumentsPage()
        // 16,000,001 bytes is one more than 16 × 1,000,000, and the test expects Link to refuse it
        // with the size message below.
        addFirstDocument(ByteArray(16_000_001))
        shows("The file is larger than 16 MB")
        // Done with a refused file asks to remove it first.
        assertTrue(tap(activity.findViewById(R.id.actionButton)))
        shows("Remove the documents with errors?")
        assertTrue(clickOnScreen("Remove and go back"))
        assertTrue(waitUntil { nav.currentDestination?.id == R.id.formFragment && screenTexts().contains("Add your documents") })
        // The refused file has been removed, so its error text no longer shows on the documents
        // page.
        assertFalse(screenTexts().contains("The file is larger than 16 MB"))
    }
}
