package kotlin.jvm.internal

/**
 * The return type is Nothing because every call throws, so no code after a call can run.
 */
fun a(): Nothing {
    throw UnsupportedOperationException("Not supported for local property reference.")
}

/**
 * An iterator over an array.
 */
fun <T> b(array: Array<T>): Iterator<T> = ArrayIterator(array)

/**
 * An iterator over a primitive boolean array.
 */
fun c(array: BooleanArray): BooleanIterator = ArrayBooleanIterator(array)

/**
 * An iterator over a primitive byte array.
 */
fun d(array: ByteArray): ByteIterator = ArrayByteIterator(array)

/**
 * An iterator over a primitive char array.
 */
fun e(array: CharArray): CharIterator = ArrayCharIterator(array)

/**
 * An iterator over a primitive double array.
 */
fun f(array: DoubleArray): DoubleIterator = ArrayDoubleIterator(array)

/**
 * An iterator over a primitive float array.
 */
fun g(array: FloatArray): FloatIterator = ArrayFloatIterator(array)

/**
 * An iterator over a primitive int array.
 */
fun h(array: IntArray): IntIterator = ArrayIntIterator(array)

/**
 * An iterator over a primitive long array.
 */
fun i(array: LongArray): LongIterator = ArrayLongIterator(array)

/**
 * An iterator over a primitive short array.
 */
fun j(array: ShortArray): ShortIterator = ArrayShortIterator(array)
