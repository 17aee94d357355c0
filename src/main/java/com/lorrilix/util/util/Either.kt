package com.lorrilix.util.util

/**
 * Holds exactly one of two values: a left or a right one. ifLeft/ifRight run their block only for
 * the side present and return the same Either, so the two can be chained.
 */
sealed class Either<out L, out R> {
    data class Left<out L>(val value: L) : Either<L, Nothing>()
    data class Right<out R>(val value: R) : Either<Nothing, R>()

    val isLeft: Boolean get() = this is Left
    val isRight: Boolean get() = this is Right

    inline fun ifLeft(block: (L) -> Unit): Either<L, R> {
        if (this is Left) block(value)
        return this
    }

    inline fun ifRight(block: (R) -> Unit): Either<L, R> {
        if (this is Right) block(value)
        return this
    }

    /** The result of the mapper of the side present. */
    fun <T> map(leftMapper: (L) -> T, rightMapper: (R) -> T): T =
        if (this is Left) leftMapper(value) else rightMapper((this as Right).value)

    /** The mapped left value, or the given value when the right side is present. */
    fun <T> mapLeft(leftMapper: (L) -> T, rightValue: T): T =
        if (this is Left) leftMapper(value) else rightValue

    companion object {
        @JvmStatic
        fun <L> left(value: L): Either<L, Nothing> = Left(value)

        @JvmStatic
        fun <R> right(value: R): Either<Nothing, R> = Right(value)
    }
}
