/*
 * Keeps the columns, title, modifier, paddings and content of one table call. invoke sets the
 * lowest bit of the first changed mask, runs it through updateChangedFlags and passes the second
 * mask through unchanged; its own second argument is ignored.
 */
package de.ralmetra.designsystem.core.molecule;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays a TableKt.TableView call with the arguments captured at construction, using the Composer
 * passed to invoke.
 */
public final class TableLambda implements Function2 {

    public final int changed;

    public final int changed1;

    public final int columns;

    public final ComposableLambdaImpl content;

    public final float endPadding;
    public final Modifier modifier;
    public final float startPadding;

    public final String title;

    /**
     * startPadding and endPadding are both floats, so swapping them compiles without any error.
     */
    public TableLambda(int columns, String title, Modifier modifier, float startPadding, float endPadding,
            ComposableLambdaImpl content, int changed, int changed1) {
        this.columns = columns;
        this.title = title;
        this.modifier = modifier;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // content is declared as ComposableLambdaImpl but TableView receives it cast to Function5,
        // so an instance that does not also implement Function5 throws ClassCastException here.
        TableKt.TableView(columns, title, modifier, startPadding, endPadding, (kotlin.jvm.functions.Function5) content, composer, updatedChanged, changed1);
        return Unit.INSTANCE;
    }
}
