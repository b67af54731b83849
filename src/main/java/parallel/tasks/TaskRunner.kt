package parallel.tasks

/** Marks a runner of data migrations: ParallelExecutor. */
interface TaskRunner
