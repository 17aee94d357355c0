/*
 * Accepts two Float values and starts asynchronous work with a new
 * NavDisplayKt__NavDisplayKt$NavDisplay$11$1$1$1 object. That object receives the first Float, the
 * captured progress, the transition state and the scene. The scope, progress, transition state and
 * scene are fixed at construction and shared across calls.
 */
package androidx.navigation3.ui;

import androidx.compose.animation.core.SeekableTransitionState;
import androidx.navigation3.scene.Scene;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final /* synthetic */ class SeekTransitionLauncher implements Function2 {
    public final /* synthetic */ CoroutineScope scope;
    public final /* synthetic */ float progress;
    public final /* synthetic */ SeekableTransitionState transitionState;
    public final /* synthetic */ Scene scene;

    public /* synthetic */ SeekTransitionLauncher(CoroutineScope scope, float progress, SeekableTransitionState transitionState, Scene scene) {
        this.scope = scope;
        this.progress = progress;
        this.transitionState = transitionState;
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object firstValue, Object secondValue) {
        // Only the first Float feeds the work. The second is unboxed just to enforce its type.
        float floatValue = ((Float) firstValue).floatValue();
        ((Float) secondValue).floatValue();
        // Each call builds a new work object and hands it, together with the stored scope, to
        // BuildersKt.c. Invoke then returns Unit without using any result.
        BuildersKt.c(this.scope, null, null, new NavDisplayKt__NavDisplayKt$NavDisplay$11$1$1$1(floatValue, this.progress, this.transitionState, this.scene, null), 3);
        return Unit.INSTANCE;
    }
}
