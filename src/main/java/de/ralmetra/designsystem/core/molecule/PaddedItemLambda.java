/*
 * Wraps one grid cell's content in a box layout node. The box modifier gets spacing that depends
 * on the cell's row and column, plus a tag built from keyPrefix, column and row. content is then
 * invoked with the box scope, the column and the row.
 */
package de.ralmetra.designsystem.core.molecule;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import de.ralmetra.designsystem.util.ModifierExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaddedItemLambda implements Function2 {

    /**
     * Used only to find the last column, columnCount - 1, which gets 0 instead of bottomSpacing.
     */
    public final int columnCount;

    public final int columnIndex;
    public final ComposableLambdaImpl content;

    public final String keyPrefix;

    public final int rowIndex;

    public final float topSpacing;

    public final float bottomSpacing;

    public PaddedItemLambda(int rowIndex, float topSpacing, int columnIndex, int columnCount, float bottomSpacing,
            String keyPrefix, ComposableLambdaImpl content) {
        this.rowIndex = rowIndex;
        this.topSpacing = topSpacing;
        this.columnIndex = columnIndex;
        this.columnCount = columnCount;
        this.bottomSpacing = bottomSpacing;
        this.keyPrefix = keyPrefix;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int changed = (Integer) o2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier fillWidth = SizeKt.c(Modifier.Companion.a, 1.0F);
            int row = this.rowIndex;
            // Rows below 1 get topSpacing and all others 0: with topSpacing 8, row 0 gives 8, row
            // 2 gives 0, and a negative row also gives 8.
            float endPadding = row < 1 ? this.topSpacing : 0;
            int lastIndex = columnCount - 1;
            int column = this.columnIndex;
            // Every column before the last gets bottomSpacing as the fourth float and the last
            // gets 0. With columnCount 3, columns 0 and 1 get it and column 2 does not; with
            // columnCount 0 or less, no column from 0 up gets it. The tag is keyPrefix_column_row,
            // so "cell" with column 2 and row 0 gives cell_2_0, and a null keyPrefix gives
            // null_2_0 through Java string concatenation.
            Modifier itemModifier = ModifierExtKt.tagged(
                    PaddingKt.j(fillWidth, 0.0F, 0.0F, endPadding, column < lastIndex ? bottomSpacing : 0, 3),
                    this.keyPrefix + "_" + column + "_" + row);
            MeasurePolicy policy = BoxKt.d(Alignment.Companion.a, false);
            int keyHash = Long.hashCode(composer.l());
            PersistentCompositionLocalMap localMap = composer.n();
            Modifier materialized = ComposedModifierKt.d(composer, itemModifier);
            Function0 factory = ComposeUiNode.Companion.b;
            if (composer.j() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.D();
            if (composer.f()) {
                composer.E(factory);
            } else {
                composer.o();
            }
            Updater.d(composer, policy, ComposeUiNode.Companion.f);
            Updater.d(composer, localMap, ComposeUiNode.Companion.e);
            Updater.a(composer, keyHash, ComposeUiNode.Companion.g);
            Updater.c(composer, ComposeUiNode.Companion.h);
            Updater.d(composer, materialized, ComposeUiNode.Companion.d);
            // content receives the column before the row, the reverse of the constructor's order,
            // together with BoxScopeInstance.a, the composer and 6.
            Integer boxedColumn = column;
            Integer boxedRow = row;
            Integer contentChanged = 6;
            content.o(BoxScopeInstance.a, boxedColumn, boxedRow, composer, contentChanged);
            composer.r();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
