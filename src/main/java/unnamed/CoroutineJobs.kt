package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Creates and cancels the job that an owner's coroutines run under.
 */
object CoroutineJobs {
    fun create(): Job = SupervisorJob()

    fun cancel(job: Job) {
        job.cancel()
    }
}
