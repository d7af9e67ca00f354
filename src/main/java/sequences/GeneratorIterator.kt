package sequences

import java.util.NoSuchElementException

internal class GeneratorIterator<T : Any>(private val generator: Generator<T>) : Iterator<T> {
    private var nextValue: T? = null
    private var state = -2 // -2 before the first item, -1 when the next item is not computed yet, 0 when done, 1 when an item is ready

    private fun calcNext() {
        // step receives the previous value; a null from initializer or step ends the sequence.
        nextValue = if (state == -2) generator.initializer() else generator.step(nextValue!!)
        state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) calcNext()
        return state == 1
    }

    override fun next(): T {
        if (state < 0) calcNext()
        if (state == 0) throw NoSuchElementException()
        val result = nextValue
        // Marks the value as consumed so the next call computes the following item.
        state = -1
        return result as T
    }
}
