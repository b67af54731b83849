// DataStore declares InitializerApi internal to its module; the runner takes it as DataStore hands it out.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package parallel.tasks

import androidx.datastore.core.DataMigration
import androidx.datastore.core.InitializerApi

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
    suspend fun runTasks(tasks: List<*>, api: InitializerApi<Any?>) {
        val cleanups = ArrayList<suspend () -> Unit>()
        api.updateData { start ->
            // Each task that wants the data migrates it in turn; its clean-up is kept for later.
            var data = start
            for (task in tasks) {
                @Suppress("UNCHECKED_CAST")
                val migration = task as DataMigration<Any?>
                if (migration.shouldMigrate(data)) {
                    cleanups.add { migration.cleanUp() }
                    data = migration.migrate(data)
                }
            }
            data
        }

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
