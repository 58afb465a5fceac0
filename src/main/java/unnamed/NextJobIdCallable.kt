/*
 * Hands out the next job id from a stored preference and keeps returned ids within minId..maxId.
 */
package unnamed

import androidx.work.impl.model.Preference
import androidx.work.impl.utils.IdGenerator
import java.util.concurrent.Callable

class NextJobIdCallable(private val generator: IdGenerator, val maxId: Int) : Callable<Int> {

    val minId = 0

    override fun call(): Int {
        val database = generator.a
        val storedId: Long? = database.preferenceDao().getLongValue("next_job_scheduler_id")
        val current: Int = storedId?.toInt() ?: 0
        // Stores current + 1 and wraps to 0 at Integer.MAX_VALUE. A missing stored value counts as
        // 0, so the first call stores 1 and returns 0.
        val next: Int = if (current == Integer.MAX_VALUE) 0 else current + 1
        database.preferenceDao().insertPreference(Preference("next_job_scheduler_id", next.toLong()))
        // An id outside the range restarts the sequence at minId
        val result = if (minId <= current && current <= maxId) current else minId.also {
            database.preferenceDao().insertPreference(Preference("next_job_scheduler_id", (minId + 1).toLong()))
        }
        return result
    }
}
