// Stand-in for the maker's ad SDK com.jallenia.ad (taskchain.TaskChain), which may not be fetched.
package com.jallenia.ad.taskchain

import android.app.Activity
import com.jallenia.ad.taskchain.listener.TaskChainListener

/**
 * Runs queued steps in order. The app's steps go to the listener, which moves on with [nextTask];
 * interstitial steps show nothing and move on by themselves.
 */
object TaskChain {
    private var tasks: List<TaskType> = emptyList()
    private var listener: TaskChainListener? = null

    fun setTask(activity: Activity, types: List<TaskType>, listener: TaskChainListener) {
        tasks = types.toList()
        this.listener = listener
    }

    fun startTask(activity: Activity) {
        run(activity, 0)
    }

    /** Moves on to the step after [type]. */
    fun nextTask(activity: Activity, type: TaskType) {
        run(activity, tasks.indexOf(type) + 1)
    }

    private fun run(activity: Activity, index: Int) {
        val type = tasks.getOrNull(index)
        when {
            type == null -> listener?.taskComplete()
            type.name.startsWith("INTERSTITIAL") -> nextTask(activity, type)
            else -> listener?.task(type)
        }
    }
}
