/*
 * Defines Snoc, a Prism that splits a source into everything but its last element plus that
 * element. It builds instances for lists, strings, any type isomorphic to a list, or a prism
 * supplied directly. Matching yields Left with the unchanged source when there is no last element
 * to take.
 */
package arrow.optics.typeclasses

import arrow.core.Either
import arrow.optics.Iso
import arrow.optics.Prism

/** Type class to define a [Prism] from a source to its init and its last element */
interface Snoc<S, A> {

    fun snoc(): Prism<S, Pair<S, A>>

    companion object {
        fun <A, B> fromIso(iso: Iso<A, List<B>>): Snoc<A, B> = object : Snoc<A, B> {
            // Goes from A to its list, splits that list, then maps the init list back to A through
            // the reversed iso while keeping the last element. For example, with A wrapping
            // [1,2,3], the focus is (A of [1,2], 3).
            override fun snoc(): Prism<A, Pair<A, B>> =
                iso compose list<B>().snoc() compose iso.reverse().first<B>()
        }

        operator fun <S, A> invoke(prism: Prism<S, Pair<S, A>>): Snoc<S, A> = object : Snoc<S, A> {
            override fun snoc(): Prism<S, Pair<S, A>> = prism
        }

        fun <A> list(): Snoc<List<A>, A> = object : Snoc<List<A>, A> {
            override fun snoc(): Prism<List<A>, Pair<List<A>, A>> = object : Prism<List<A>, Pair<List<A>, A>> {
                override fun getOrModify(source: List<A>): Either<List<A>, Pair<List<A>, A>> {
                    val init = source.dropLast(1)
                    // lastOrNull returns null both for an empty list and for a list whose last
                    // element is null, so either case produces Left with the source.
                    val pair = source.lastOrNull()?.let { Pair(init, it) }
                    return if (pair != null) Either.Right(pair) else Either.Left(source)
                }

                // Appends the element back onto the init list, so ([1,2], 3) gives [1,2,3].
                override fun reverseGet(focus: Pair<List<A>, A>): List<A> =
                    focus.first + focus.second
            }
        }

        fun string(): Snoc<String, Char> = object : Snoc<String, Char> {
            // For "abc" the focus is ("ab", 'c'). Only a zero-length string produces Left, and
            // reverseGet concatenates the pair back.
            override fun snoc(): Prism<String, Pair<String, Char>> = Prism(
                getOrModify = {
                    if (it.length > 0) Either.Right(Pair(it.dropLast(1), it.last()))
                    else Either.Left(it)
                },
                reverseGet = { (init, last) -> init + last }
            )
        }
    }
}
