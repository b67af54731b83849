package parallel.tasks

import k0.C_2

class ParallelExecutor : TaskRunner {

    companion object {

        @JvmField
        var instance: ParallelExecutor? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): ParallelExecutor {
            // Because of @Synchronized, concurrent first calls still create only one instance.
            if (instance == null) {
                instance = ParallelExecutor()
            }
            return instance!!
        }
    }

    /**
     * Lets [api] run over [tasks] while collecting clean-up actions, then runs every clean-up.
     * The first failure is rethrown with the later ones added as suppressed.
     */
    suspend fun runTasks(tasks: List<*>, api: C_2) {
        val cleanups = ArrayList<suspend () -> Unit>()
        api.a(k0.f_2(tasks, cleanups, null))

        var error: Throwable? = null

        // Clean-ups run in the order they were added. Each one runs even if an earlier one threw.
        cleanups.forEach {
            try {
                it()
            } catch (e: Throwable) {
                if (error == null) {
                    error = e
                } else {
                    error!!.addSuppressed(e)
                }
            }
        }
        error?.let { throw it }
    }
}
