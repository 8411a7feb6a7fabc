package com.belsaro

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.findNavController
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import stubserver.StubApiServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Runs the main looper while the SDK's calls to the stand-in server complete; [condition] runs until it holds (a click in it happens once).
 * On the connecting screen Robolectric's Choreographer is paused, so that its frames follow the clock: unpaused, each frame moves
 * the clock on and runs at once, and one step ran the screen's circles to the item's timeout (60 s) while the stand-in's answers
 * to its polling came in real time, so the pending screen came before the account connected. A step that leaves the screen is
 * followed by an unpaused one, which runs the frames left waiting.
 */
internal fun waitUntil(condition: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 15_000
    while (!condition()) {
        if (System.currentTimeMillis() >= deadline) return false
        do {
            val connecting = onConnectingScreen()
            ShadowChoreographer.setPaused(connecting)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        } while (connecting && !onConnectingScreen())
        Thread.sleep(20)
    }
    return true
}

/** Whether Link's destination is the connecting screen. */
private fun onConnectingScreen(): Boolean = WindowManagerGlobal.getInstance().windowViews.any { window ->
    runCatching { window.findViewById<View>(R.id.navHost)?.findNavController()?.currentDestination?.id }.getOrNull() ==
        R.id.linkItemConnectingFragment
}

/** The texts that [view] shows, from text views and Compose content with the views inside it. */
internal fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is AbstractComposeView && view.childCount > 0 -> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        walk(composeRoot(view))
        out + texts(view.getChildAt(0) as ViewGroup) // views inside the Compose content (AndroidView)
    }
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Clicks the Compose node in [view] that shows [text], or the nearest clickable node around it; a disabled one takes no click. */
internal fun clickText(view: View, text: String): Boolean {
    fun find(node: SemanticsNode, clickable: SemanticsNode?): SemanticsNode? {
        val here = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return here
        return node.children.firstNotNullOfOrNull { find(it, here) }
    }
    val node = when {
        view.visibility != View.VISIBLE -> null
        view is AbstractComposeView && view.childCount > 0 ->
            find(composeRoot(view), null)
        view is ViewGroup -> return (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
        else -> null
    } ?: return false
    if (node.config.contains(SemanticsProperties.Disabled)) return false
    return node.config[SemanticsActions.OnClick].action?.invoke() ?: false
}

/** Types [text] into the text field described as [description] as a user does: focuses it, types, then leaves it. */
internal fun type(root: View, description: String, text: String) {
    fun find(view: View): EditText? = (view as? EditText)?.takeIf { it.contentDescription == description }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    waitUntil { find(root) != null }
    val field = checkNotNull(find(root)) { "no field $description; screen: ${screenTexts()}" }
    field.requestFocus()
    field.setText(text)
    field.clearFocus()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The texts of every window on screen (bottom sheets and dialogs have their own). */
internal fun screenTexts(): List<String> = WindowManagerGlobal.getInstance().windowViews.flatMap(::texts)

/** Clicks [text] in the topmost window that shows it. */
internal fun clickOnScreen(text: String): Boolean =
    WindowManagerGlobal.getInstance().windowViews.asReversed().any { clickText(it, text) }

/** The semantics of [view]'s content, laid out first: Robolectric draws no frames, and a lazy list lays its items out in one. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
private fun composeRoot(view: AbstractComposeView): SemanticsNode =
    (view.getChildAt(0) as ViewRootForTest).apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode

/** Clicks [view]; a view drawn by Compose (such as BelsaroButton) through its clickable node. */
internal fun tap(view: View): Boolean {
    val compose = (view as? AbstractComposeView)?.takeIf { it.childCount > 0 } ?: return view.performClick()
    fun find(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else node.children.firstNotNullOfOrNull(::find)
    return find(composeRoot(compose))?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
}

/**
 * Destroys Link's activity and runs what it left on the main looper: Robolectric drops what a test
 * leaves queued, and Compose's main-thread dispatcher (one per JVM) would then wait for ever.
 */
internal fun finish(link: ActivityController<*>) {
    link.destroy()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** Starts Link against [api] as the user of [token] and goes on from the intro to the search. */
internal fun startToSearch(api: StubApiServer, token: String, configure: LinkConfig.() -> Unit = {}): ActivityController<BelsaroMainActivity> {
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    BelsaroLink.start(host, LinkConfig(token, true).apply { apiHost = api.baseUrl() }.apply(configure))
    val link = Robolectric.buildActivity(BelsaroMainActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    val activity = link.get()
    assertTrue(waitUntil { activity.findViewById<TextView>(R.id.primaryButton)?.text?.toString() == "Continue" })
    activity.findViewById<TextView>(R.id.primaryButton).performClick()
    assertTrue(waitUntil { activity.findViewById<View>(R.id.searchInput) != null })
    return link
}

/** Starts Link, goes from the search's "can't find" through the popular providers to their search of all providers, and searches [term]. */
internal fun startToProviderSearch(api: StubApiServer, token: String, term: String, configure: LinkConfig.() -> Unit = {}): ActivityController<BelsaroMainActivity> {
    val link = startToSearch(api, token, configure)
    val activity = link.get()
    activity.findViewById<EditText>(R.id.input).setText("no such employer")
    assertTrue("screen: ${screenTexts()}", waitUntil { clickOnScreen("Can't find your employer?") })
    assertTrue("screen: ${screenTexts()}", waitUntil { clickOnScreen("Search all payroll providers") })
    reaches(activity, R.id.payrollProvidersSearchFragment, "Search for your payroll provider")
    activity.findViewById<EditText>(R.id.input).setText(term)
    return link
}

/** Searches [term] on the search screen and clicks the result [name]. */
internal fun openItem(activity: Activity, term: String, name: String) {
    activity.findViewById<View>(R.id.searchInput).findViewById<EditText>(R.id.input).setText(term)
    val results = activity.findViewById<View>(R.id.linkItemsRecyclerView)
    assertTrue("results: ${texts(results)}", waitUntil { texts(results).contains(name) })
    assertTrue(clickText(results, name))
}

/** Opens the login of the search result [name] for [term], fills its [fields] (field key to text) and taps Connect. */
internal fun logIn(activity: Activity, term: String, name: String, vararg fields: Pair<String, String>) {
    openItem(activity, term, name)
    reaches(activity, R.id.linkItemLoginFragment, "Connect")
    fields.forEach { (key, text) -> type(activity.window.decorView, "$key-auth-field", text) }
    assertTrue("screen: ${screenTexts()}", waitUntil { clickOnScreen("Connect") })
}

/** Waits until Link shows [destination] and, when given, [text] on screen. */
internal fun reaches(activity: Activity, destination: Int, text: String? = null) {
    val nav = activity.findNavController(R.id.navHost)
    assertTrue("at ${nav.currentDestination}, screen: ${screenTexts()}", waitUntil {
        nav.currentDestination?.id == destination && (text == null || screenTexts().contains(text))
    })
}

/** Calls the stand-in API at link/v2/[path] as the user of [token]; returns the body, empty when there is none. */
internal fun apiCall(api: StubApiServer, token: String, method: String, path: String, body: String? = null): String {
    val c = URL(api.baseUrl() + "link/v2/" + path).openConnection() as HttpURLConnection
    c.requestMethod = method
    c.setRequestProperty("Authorization", "Bearer $token")
    if (body != null) {
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
    }
    return (if (c.responseCode < 400) c.inputStream else c.errorStream)?.bufferedReader()?.use { it.readText() } ?: ""
}
