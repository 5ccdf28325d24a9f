package com.tools.countdown

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.tools.countdown.ui.main.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import unnamed.SpHelper

/** Shared steps of the tests: start the app's screens and wait for their background work. */
object AppSteps {
    private val controllers = ArrayList<ActivityController<out Activity>>()

    /** Starts MainActivity as a returning user (guide and agreement done) unless [firstRun]. */
    fun startMain(firstRun: Boolean = false, freeUses: Int = 3): MainActivity {
        if (!firstRun) {
            SpHelper.put("IS_TOUCH_GUIDE_DIALOG", true)
            SpHelper.put("is_accept_agreement", true)
        }
        SpHelper.put("FREE_USE_COUNT", freeUses)
        return start(MainActivity::class.java, null)
    }

    /** Starts the screen [intent] names, as the app's startActivity would. */
    fun <T : Activity> start(type: Class<T>, intent: Intent?): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers.add(controller)
        idle()
        return controller.get()
    }

    /** Starts the screen that [from] asked for last. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> startNext(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        return start(Class.forName(intent.component!!.className) as Class<T>, intent)
    }

    /** Recreates the screen started last, as a rotation does, and returns the new one. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> recreate(): T {
        val controller = controllers.last().recreate()
        idle()
        return controller.get() as T
    }

    /** Runs the main looper until [done] holds, letting IO coroutines finish in between. */
    fun idle(timeoutMs: Long = 5000, done: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + timeoutMs
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while (!done() && System.currentTimeMillis() < end)
        check(done()) { "condition not reached in $timeoutMs ms" }
    }

    /** The text of the last toast; the app's toasts carry it in a view of their own. */
    fun latestToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Destroys every screen started, so their view models' loops end with the test. */
    fun stopAll() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
    }
}
