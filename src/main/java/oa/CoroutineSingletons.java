// Stands for kotlin.coroutines.intrinsics.CoroutineSingletons (an enum, so not extendable): the callers
// only read COROUTINE_SUSPENDED into an unused local.
package oa;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
