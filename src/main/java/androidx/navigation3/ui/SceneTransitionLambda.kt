/*
 * Chooses the ContentTransform for a scene change in one of three cases, checked in order: a
 * predictive-back pop, an ordinary pop, then a forward transition. In each case a spec stored
 * under a fixed key in the scene's metadata is tried before the matching default passed in.
 */
package androidx.navigation3.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.navigation3.scene.Scene

class SceneTransitionLambda<T : Any>(
    val predictivePop: Boolean,
    val scene: Scene<T>,
    val predictiveIndex: Int,
    val defaultPredictiveSpec: Function2<AnimatedContentTransitionScope<Any>, Int, ContentTransform>,
    val popping: Boolean,
    val defaultPopSpec: Function1<AnimatedContentTransitionScope<Any>, ContentTransform>,
    val defaultSpec: Function1<AnimatedContentTransitionScope<Any>, ContentTransform>,
) : Function1<AnimatedContentTransitionScope<Any>, ContentTransform> {

    // a spec from the scene's metadata wins over the default unless it yields null
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(scope: AnimatedContentTransitionScope<Any>): ContentTransform {
        // predictivePop is tested before popping, so when both are true only the predictive specs
        // are used.
        return if (predictivePop) {
            val predictivePopTransitionSpec =
                scene.metadata["predictivePopTransitionSpec"]
                    as? Function2<AnimatedContentTransitionScope<Any>, Int, ContentTransform?>
            // A missing entry, or one that is not a Function2, makes the as? cast yield null; a
            // spec that returns null also falls through to the default.
            predictivePopTransitionSpec?.invoke(scope, predictiveIndex)
                ?: defaultPredictiveSpec(scope, predictiveIndex)
        } else if (popping) {
            val popTransitionSpec =
                scene.metadata["popTransitionSpec"]
                    as? Function1<AnimatedContentTransitionScope<Any>, ContentTransform?>
            popTransitionSpec?.invoke(scope) ?: defaultPopSpec(scope)
        } else {
            val transitionSpec =
                scene.metadata["transitionSpec"]
                    as? Function1<AnimatedContentTransitionScope<Any>, ContentTransform?>
            transitionSpec?.invoke(scope) ?: defaultSpec(scope)
        }
    }
}
