/*
 * Iterates an array in index order. The cursor a points at the next element of b.
 */
package kotlin.jvm.internal

import java.util.NoSuchElementException

/**
 * Array iterator
 */
internal class a<T>(array: Array<T>): Iterator<T> {

    private var a = 0
    private val b: Array<T> = array

    override fun hasNext(): Boolean {
        return a < b.size
    }

    override fun next(): T {
        try {
            return b[a++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // The cursor steps back so it stays at the size after a failed call.
            a--
            throw NoSuchElementException(e.message)
        }
    }

}
