// Stand-in for the maker's ad SDK com.jallenia.ad (taskchain.listener.TaskChainListener), which may
// not be fetched.
package com.jallenia.ad.taskchain.listener

import com.jallenia.ad.taskchain.TaskType

interface TaskChainListener {
    /** Runs the app's step [type]; it calls TaskChain.nextTask when done. */
    fun task(type: TaskType)

    /** Every step has run. */
    fun taskComplete()
}
