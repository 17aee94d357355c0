/*
 * Captures ten arguments and, when invoked with a Composer, passes them to NavDisplayKt.c in the
 * order they were received. The changed value given to invoke is ignored. The flags always come
 * from the fixed value 3079, so every replay passes the same flags no matter how the object was
 * built.
 */
package androidx.navigation3.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation3.scene.SceneStrategy;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class NavDisplayContentLambda implements Function2 {
    public final /* synthetic */ List sceneEntries;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ Alignment alignment;
    public final /* synthetic */ Function0 onBack;
    public final /* synthetic */ List sceneStrategies;
    public final /* synthetic */ SceneStrategy sceneStrategy;
    public final /* synthetic */ Function1 onSceneChanged;
    public final /* synthetic */ Function1 onBackPressed;
    public final /* synthetic */ Function2 entryContent;
    public final /* synthetic */ androidx.navigation3.runtime.c sceneState;

    /**
     * Stores each value in its own typed field. Invoke forwards the fields in this exact order, so
     * reordering parameters here means changing that call as well.
     */
    public /* synthetic */ NavDisplayContentLambda(List sceneEntries, Modifier modifier, Alignment alignment, Function0 onBack, List sceneStrategies, SceneStrategy sceneStrategy, Function1 onSceneChanged, Function1 onBackPressed, Function2 entryContent, androidx.navigation3.runtime.c sceneState, int changed) {
        this.sceneEntries = sceneEntries;
        this.modifier = modifier;
        this.alignment = alignment;
        this.onBack = onBack;
        this.sceneStrategies = sceneStrategies;
        this.sceneStrategy = sceneStrategy;
        this.onSceneChanged = onSceneChanged;
        this.onBackPressed = onBackPressed;
        this.entryContent = entryContent;
        this.sceneState = sceneState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags are a constant rather than a stored field, so every call computes
        // updateChangedFlags(3079).
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(3079);
        NavDisplayKt.c(this.sceneEntries, this.modifier, this.alignment, this.onBack, this.sceneStrategies, this.sceneStrategy, this.onSceneChanged, this.onBackPressed, this.entryContent, this.sceneState, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
