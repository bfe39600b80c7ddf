package com.prinonex

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * The program started as Android starts it, for the start command and the job tests: Robolectric has
 * built PrinonexApplication from the manifest; [start] launches the activity the launcher intent names
 * (MainActivity) and lets it draw; [shown] reads what the window shows from the semantics tree.
 */
class Window(private val rule: ComposeTestRule) {
    val app: PrinonexApplication get() = ApplicationProvider.getApplicationContext()
    private var scenario: ActivityScenario<Activity>? = null

    fun start(): Window {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("the manifest names no launcher activity")
        // Android creates the manifest's content providers as the process starts (androidx.startup's starts the
        // process lifecycle); Robolectric creates one only when it is asked for.
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers
            ?.forEach { context.contentResolver.acquireContentProviderClient(it.authority)?.close() }
        scenario = ActivityScenario.launch(launcher)
        rule.waitForIdle()
        return this
    }

    /** The process starts again on the same files: the window closes and the application builds its model anew. */
    fun restart(): Window {
        scenario?.close()
        app.onCreate()
        return start()
    }

    /** Each text and control the window shows, one a line, indented as the (merged) semantics tree nests them. */
    fun shown(): List<String> {
        rule.waitForIdle()
        val lines = mutableListOf<String>()
        fun walk(node: SemanticsNode, depth: Int) {
            val line = describe(node)?.also { lines += "  ".repeat(depth) + it }
            node.children.forEach { walk(it, if (line == null) depth else depth + 1) }
        }
        rule.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { walk(it, 0) }
        return lines
    }

    private fun describe(node: SemanticsNode): String? {
        val c = node.config
        val parts = mutableListOf<String>()
        c.getOrNull(SemanticsProperties.Heading)?.let { parts += "heading" }
        c.getOrNull(SemanticsProperties.Text)?.let { t -> parts += t.joinToString(" ") { "\"${it.text}\"" } }
        c.getOrNull(SemanticsProperties.EditableText)?.let { parts += "field [${it.text}]" }
        c.getOrNull(SemanticsProperties.ContentDescription)?.let { d -> parts += d.joinToString(" ") { "($it)" } }
        c.getOrNull(SemanticsProperties.ToggleableState)?.let { parts += "${it.name.lowercase()}" }
        c.getOrNull(SemanticsProperties.Selected)?.let { if (it) parts += "selected" }
        val role = c.getOrNull(SemanticsProperties.Role)
        val control = role != null || c.getOrNull(SemanticsActions.OnClick) != null
        if (parts.isEmpty() && !control) return null
        if (control) parts.add(0, "[${role?.toString()?.lowercase() ?: "control"}]")
        if (c.getOrNull(SemanticsProperties.Disabled) != null) parts += "disabled"
        return parts.joinToString(" ")
    }

    /** The activity goes to the background for [time] on the main looper's clock, then comes back. */
    fun away(time: Duration) {
        scenario!!.moveToState(Lifecycle.State.CREATED)
        shadowOf(Looper.getMainLooper()).idleFor(time)
        scenario!!.moveToState(Lifecycle.State.RESUMED)
    }

    /** Runs [block] on the activity the window started (to answer a picker it opened, say). */
    fun <T> onActivity(block: (Activity) -> T): T {
        var result: Result<T>? = null
        scenario!!.onActivity { result = runCatching { block(it) } }
        return result!!.getOrThrow()
    }
}
