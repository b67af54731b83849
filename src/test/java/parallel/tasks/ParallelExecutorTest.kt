/*
 * Runs ParallelExecutor.runTasks with DataStore DataMigration objects over a small InitializerApi
 * store. The Suppress annotation lets the test reach members that Kotlin would otherwise hide.
 * Migrations that want to run change the data in list order, and only those that ran are cleaned
 * up. Every clean-up runs even when one fails: the first failure is thrown, and later ones are
 * added to it as suppressed exceptions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package parallel.tasks

import androidx.datastore.core.DataMigration
import androidx.datastore.core.InitializerApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

class ParallelExecutorTest {
    private val log = ArrayList<String>()

    /**
     * migrate appends "+name" to the current data, so the final string shows which migrations ran
     * and in what order. cleanUp logs its name and can then throw.
     */
    private fun migration(name: String, wants: Boolean, failOnCleanUp: Boolean = false) = object : DataMigration<Any?> {
        override suspend fun shouldMigrate(currentData: Any?) = wants
        override suspend fun migrate(currentData: Any?): Any? = "$currentData+$name"
        override suspend fun cleanUp() {
            log.add("clean $name")
            if (failOnCleanUp) throw IllegalStateException(name)
        }
    }

    private class Store(var data: Any?) : InitializerApi<Any?> {
        /**
         * The store applies the transform to its current data and keeps the result, like a
         * one-value DataStore.
         */
        override suspend fun updateData(transform: suspend (t: Any?) -> Any?): Any? = transform(data).also { data = it }
    }

    @Test
    fun migratesInOrderThenCleansUpThoseThatRan() = runBlocking {
        val store = Store("v1")
        ParallelExecutor.getInstance().runTasks(listOf(migration("a", true), migration("b", false), migration("c", true)), store)
        // "b" does not want to migrate, so it is skipped: "v1" becomes "v1+a" and then "v1+a+c".
        assertEquals("v1+a+c", store.data)
        assertEquals(listOf("clean a", "clean c"), log)
    }

    @Test
    fun everyCleanUpRunsAndTheFirstFailureIsThrown() = runBlocking {
        try {
            // Both migrations run and both clean-ups throw.
            ParallelExecutor.getInstance().runTasks(listOf(migration("a", true, true), migration("b", true, true)), Store(""))
            fail("clean-up failure not thrown")
        } catch (e: IllegalStateException) {
            assertEquals("a", e.message)
            // The second clean-up's exception is added to the first one as a suppressed exception.
            assertEquals("b", e.suppressed.single().message)
        }
        assertEquals(listOf("clean a", "clean b"), log)
    }
}
