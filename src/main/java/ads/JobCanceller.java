/*
 * Cancels a job without a cause; a null job, one never assigned, is ignored.
 */
package ads;

import kotlinx.coroutines.Job;

/** Cancels a coroutine job that may not have been started yet. */
public final class JobCanceller {

    private JobCanceller() {
    }

    public static void cancel(Job job) {
        if (job != null) {
            job.cancel(null);
        }
    }
}
