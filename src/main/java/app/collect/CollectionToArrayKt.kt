/*
 * Copies a collection's elements into an array by iterating rather than trusting size alone. If
 * the iterator yields more than size, the array grows by about half each time it fills. If it
 * yields fewer, the result is trimmed. toTypedArray writes into the caller's array when it is
 * large enough and marks the end with a null when there is room left.
 */
@file:JvmName("CollectionToArrayKt")

package app.collect

/**
 * Returned for every empty collection, so the same instance is shared by all such callers.
 */
@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

public fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    if (size == 0) return EMPTY_ARRAY

    val iter = iterator()
    if (!iter.hasNext()) return EMPTY_ARRAY

    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = iter.next()
        if (i >= result.size) {
            if (!iter.hasNext()) return result
            // Grows by about half: with i = 10 the new size is (31) ushr 1 = 15.
            var newSize = (i * 3 + 1).ushr(1)
            // When i * 3 + 1 overflows Int, newSize falls to i or below, so the size is capped at
            // 2147483645 instead.
            if (newSize <= i) {
                if (i >= 2147483645) {
                    throw OutOfMemoryError()
                }
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else if (!iter.hasNext()) {
            // Fewer elements arrived than size reported, so the array is cut to the i elements
            // actually read.
            return result.copyOf(i)
        }
    }
}

@Suppress("UNCHECKED_CAST")
public fun <T> Collection<*>.toTypedArray(array: Array<T>): Array<T> {

    val target = array as Array<Any?>
    val size = this.size

    // An empty collection null-terminates the given array when it has room
    if (size == 0) {
        if (target.size > 0) target[0] = null
        return array
    }

    val iter = iterator()

    if (!iter.hasNext()) {
        if (target.size > 0) target[0] = null
        return array
    }

    // A too-small caller array is replaced by a new array of the same component type sized to the
    // collection.
    var result = if (size <= array.size) target else
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>

    var i = 0
    while (true) {

        result[i++] = iter.next()

        if (i >= result.size) {
            if (!iter.hasNext()) return result as Array<T>
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                if (i >= 2147483645)
                    throw OutOfMemoryError()

                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else if (!iter.hasNext()) {
            return if (result !== target) {
                result.copyOf(i) as Array<T>
            } else {
                // The else branch means i is below target.size, so this slot exists and the null
                // marks the end of the copied elements.
                target[i] = null
                array
            }
        }
    }
}
