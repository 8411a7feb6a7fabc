package com.belsaro

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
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
    view is ComposeView && view.childCount > 0 -> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        walk((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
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
        view is ComposeView && view.childCount > 0 ->
            find((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode, null)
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

/** The Compose root of a window that is a Compose view other than ComposeView (M3's ModalBottomSheetWindow). */
private fun sheetRoot(view: View): SemanticsNode? =
    ((view as? androidx.compose.ui.platform.AbstractComposeView)?.takeIf { it !is ComposeView && it.childCount > 0 }
        ?.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode

private fun SemanticsNode.andBelow(): List<SemanticsNode> = listOf(this) + children.flatMap { it.andBelow() }

/** The nodes of the bottom sheet windows, topmost first ([screenTexts] and [clickOnScreen] pass them over). */
private fun sheetNodes(): List<SemanticsNode> =
    WindowManagerGlobal.getInstance().windowViews.asReversed().mapNotNull(::sheetRoot).flatMap { it.andBelow() }

/** [screenTexts] and the texts of the bottom sheets. */
internal fun sheetTexts(): List<String> =
    screenTexts() + sheetNodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Clicks [text] in the topmost bottom sheet that shows it (or its clickable ancestor), else as [clickOnScreen]. */
internal fun clickOnSheet(text: String): Boolean {
    val node = sheetNodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        ?: return clickOnScreen(text)
    val target = generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
    return target?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
}

/**
 * Robolectric drops what a test leaves queued on the main looper, and Compose's main-thread dispatcher
 * (one per JVM) then waits for ever on its dropped callback: later tests never recompose (their bottom
 * sheets never open). Runs that callback by hand; call it before a test that needs recomposition.
 */
internal fun unstickCompose() {
    val main = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor]!!
    val callback = main.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(main)
    (callback as android.view.Choreographer.FrameCallback).doFrame(System.nanoTime())
}
