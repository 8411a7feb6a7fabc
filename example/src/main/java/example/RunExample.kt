/*
 * Drives the example host end to end under Robolectric against a local StubApiServer. It starts
 * the server, builds a token and opens ExampleHostActivity, whose start call asks for the SDK's
 * activity. The test then builds that activity from the recorded intent and polls its view tree
 * until the visible texts stop changing. Finally it prints the texts, saves a screenshot, closes
 * Link and stops the server.
 */
package example

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.belsaro.BelsaroLink
import com.belsaro.BelsaroMainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubApiServer
import stubserver.Tokens
import java.io.File
import java.time.Duration
import java.time.Instant

/**
 * Runs the example host under Robolectric against the stand-in API server on this machine:
 * `mvn -B test -Dtest=RunExample -Dsurefire.failIfNoSpecifiedTests=false`.
 * Prints what the SDK's screen shows and saves target/example-screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunExample {

    @Test
    fun run() {
        val api = StubApiServer.start()
        try {
            // The token's last argument is an expiry one hour ahead, in epoch seconds.
            val token = Tokens.make("example-client", "example-user", Instant.now().epochSecond + 3600)
            val hostIntent = Intent(ApplicationProvider.getApplicationContext(), ExampleHostActivity::class.java)
                .putExtra(ExampleHostActivity.EXTRA_TOKEN, token)
                .putExtra(ExampleHostActivity.EXTRA_API_HOST, api.baseUrl())
            // setup() runs onCreate, so BelsaroLink.start has already recorded its intent by the
            // time this returns.
            val host = Robolectric.buildActivity(ExampleHostActivity::class.java, hostIntent).setup().get()

            // The host's start opened the SDK's activity; Robolectric hands over its intent.
            val linkIntent = shadowOf(host).nextStartedActivity
            // Robolectric only records started activities and never launches them, so the SDK
            // activity is built here by hand.
            val link = Robolectric.buildActivity(BelsaroMainActivity::class.java, linkIntent).setup()
            val root = link.get().window.decorView

            // Wait while the intro loads its config from the server, until the screen settles.
            var shown = emptyList<String>()
            // The loop breaks once two polls in a row read the same non-empty text list. For
            // example, ["A"], then ["A","B"], then ["A","B"] breaks on the third poll. After 20
            // seconds, shown keeps the last read.
            val deadline = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                // idleFor only runs the main looper, so the real sleep gives background work time
                // to finish.
                Thread.sleep(50)
                val now = texts(root)
                if (now.isNotEmpty() && now == shown) break
                shown = now
            }
            println("screen shows:")
            shown.forEach { println("  $it") }

            val file = File("target/example-screenshot.png")
            screenshot(root, file)
            println("screenshot: ${file.absolutePath}")

            BelsaroLink.close()
            // Idling runs the work that close posted before the activity is destroyed.
            shadowOf(Looper.getMainLooper()).idle()
            link.destroy()
        } finally {
            // Stopping here releases the server even when a step above throws.
            api.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        // Skipping a view that is not VISIBLE also skips its whole subtree.
        view.visibility != View.VISIBLE -> emptyList()
        // Compose text is not in TextViews, so it is read from semantics. A ComposeView with no
        // children falls through to the ViewGroup branch and yields nothing.
        view is ComposeView && view.childCount > 0 -> composeTexts(view)
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeTexts(view: ComposeView): List<String> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        // The unmerged tree lists each text node on its own.
        walk((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun screenshot(root: View, file: File) {
        // Both sizes are raised to at least 1 because createBitmap rejects a zero width or height,
        // as on an unmeasured view.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
