package sequences

import java.util.NoSuchElementException

class GeneratorIterator(private val sequence: GeneratorSequence) : Iterator<Any?> {
    private var nextValue: Any? = null

    // -2: nothing computed yet, -1: value handed out, 0: finished, 1: value ready
    private var state: Int = -2

    private fun computeNext() {
        // getInitialValue yields the first value, getNextValue the value that follows a given one
        if (state == -2) {
            nextValue = sequence.getInitialValue()
        } else {
            // This is only reached after next() has handed out a non-null value, so the !! cannot
            // fail here.
            nextValue = sequence.getNextValue(nextValue!!)
        }
        // A null ends the sequence, so null can never be yielded as an element.
        state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        // Repeated hasNext calls do not advance the sequence; they only compute a value once it
        // has been consumed.
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next(): Any? {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        val result = nextValue
        state = -1
        return result
    }
}
