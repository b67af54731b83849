/*
 * A restartable, lazy sequence. Each iterator call creates a fresh GeneratorIterator over this
 * sequence, so separate iterations never share a position.
 */
package sequences

/**
 * A sequence that starts with the value [getInitialValue] gives and goes on with the value
 * [getNextValue] gives for the one before; it ends at the first null. Each iteration starts anew
 * from [getInitialValue].
 */
class GeneratorSequence(@JvmField val getInitialValue: () -> Any?, @JvmField val getNextValue: (Any) -> Any?) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = GeneratorIterator(this)
}
