package sequences

/**
 * A sequence that starts with the value [c] gives and goes on with the value [b] gives for the
 * one before; it ends at the first null. Each iteration starts anew from [c].
 */
class GeneratorSequence(@JvmField val c: () -> Any?, @JvmField val b: (Any) -> Any?) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = GeneratorIterator(this)
}
