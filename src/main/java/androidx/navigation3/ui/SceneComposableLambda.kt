package androidx.navigation3.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.rememberLifecycleOwner
import androidx.navigation3.scene.Scene
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.ui.dorrilia.DorriLiaLambda
import de.ralmetra.app.android.ui.wallet.PackageCard
import de.ralmetra.app.android.ui.wallet.WalletFragment
import kotlin.reflect.KClass

/**
 * Mode 0 renders a scene inside animated content, with p1 as the content scope and p2 as the
 * scene. Any other mode renders a coupon card, with p2 as the coupon.
 */
class SceneComposableLambda(
    val mode: Int,
    val first: Any?,
    val second: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (mode) {
            0 -> {
                val transition = first as Transition<*>
                val hierarchicalItems = second as Map<KClass<*>, Any>
                val contentScope = p1 as AnimatedContentScope
                val scene = p2 as Scene<*>
                // only the settled scene may reach RESUMED
                val state = if (transition.currentState == transition.targetState) {
                    Lifecycle.State.RESUMED
                } else {
                    Lifecycle.State.STARTED
                }
                // The owner is capped at state, so it drops to STARTED while the transition runs
                // and returns to RESUMED once it settles.
                val lifecycleOwner = rememberLifecycleOwner(state)
                // The scene's class is mapped to its key on top of hierarchicalItems. An inherited
                // entry for the same class is replaced, because Map plus lets the right side win.
                CompositionLocalProvider(
                    LocalLifecycleOwner provides lifecycleOwner,
                    LocalNavAnimatedContentScope provides contentScope,
                    androidx.navigation3.scene.a provides
                        (hierarchicalItems + Pair<KClass<*>, Any>(scene::class, scene.key)),
                ) {
                    scene.content()
                }
            }
            else -> {
                val view = first as ComposeView
                val fragment = second as WalletFragment
                val coupon = p2 as Coupon
                PackageCard(
                    coupon,
                    remember(view, fragment) { DorriLiaLambda(19, view, fragment) } as Function1<Coupon, Unit>,
                    null,
                )
            }
        }
        return Unit
    }
}
