package sequences

/**
 * The two functions of a generated sequence: the first value, and each next value from the
 * previous one; null ends the sequence.
 */
interface Generator<T : Any> {
    fun initializer(): T?
    fun step(previous: T): T?
}
