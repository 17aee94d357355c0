/*
 * Declares an experimental motion marker class holding only an empty companion object.
 */
package androidx.constraintlayout.compose

@ExperimentalMotionApi
class Arc {
    companion object
}
