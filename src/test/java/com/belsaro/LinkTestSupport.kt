package com.belsaro

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Runs the main looper while the SDK's calls to the stand-in server complete. */
internal fun waitUntil(condition: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 15_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
    return condition()
}

/** The texts that [view] shows, from text views and Compose content. */
internal fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is AbstractComposeView && view.childCount > 0 -> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        walk(composeRoot(view))
        out
    }
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Clicks the Compose node in [view] that shows [text], or the nearest clickable node around it. */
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
    return node.config[SemanticsActions.OnClick].action?.invoke() ?: false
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
