package app.util

/**
 * One shared empty array is returned for every empty collection.
 */
val EMPTY: Array<Any?> = arrayOf()

fun Collection<*>.toArray(): Array<Any?> {
    val size: Int = this.size
    if (size == 0) {
        return EMPTY
    }
    // The size may not match what the iterator yields, so the iterator is checked too.
    val iterator: Iterator<*> = iterator()
    if (!iterator.hasNext()) {
        return EMPTY
    }

    var index = 0
    // Sized from size; the loop trims if fewer elements arrive and grows if more do.
    var result: Array<Any?> = kotlin.arrayOfNulls(size)
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            // The array is full; done if no elements are left.
            if (!iterator.hasNext()) {
                return result
            }

            // Grow by about half; clamp to the largest size when that overflows.
            val newSize = (index * 3) + 1 ushr 1

            // For index 10, newSize is 31 ushr 1 = 15; a product past Int.MAX_VALUE leaves it at
            // or below index.
            if (newSize <= index) {
                // Already at the cap, no larger array is possible.
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                result = result.copyOf(Int.MAX_VALUE - 2)
            } else {
                result = result.copyOf(newSize)
            }
        } else if (!iterator.hasNext()) {
            // Fewer elements than size: keep only those read.
            return result.copyOf(index)
        }
    }
}

/**
 * Fills [array] when it is large enough, otherwise a new array of the same component type.
 */
fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
    val size = this.size
    if (size == 0) {
        // A null after the last element marks the end; with no elements that is slot 0.
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    val iterator = iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }

    var index = 0
    var result: Array<Any?> = if (size <= array.size) array else {
        // Reflection keeps the caller's component type, so the cast holds.
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            // The array is full; done if no elements are left.
            if (!iterator.hasNext()) {
                return result
            }

            // Grow by about half; clamp to the largest size when that overflows.
            val newSize = (index * 3) + 1 ushr 1

            if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                result = result.copyOf(Int.MAX_VALUE - 2)
            } else {
                result = result.copyOf(newSize)
            }
        } else if (!iterator.hasNext()) {
            // Mark the end of the elements inside the caller's array.
            if (result === array) {
                array[index] = null
                return array
            }

            // copyOf keeps the runtime component type of the array.
            return result.copyOf(index)
        }
    }
}
