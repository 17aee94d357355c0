/*
 * Holds every argument of a collection campaign gallery call so the gallery can be drawn again
 * later with the same inputs: the items, the slot content, the item callbacks, the refresh and
 * header/footer handlers, and the modifier. invoke takes the Composer as its first argument and
 * ignores the second. It then forwards all stored values in the gallery function's parameter order
 * and keeps no other state.
 */
package de.ralmetra.app.feature.campaign.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CollectionCampaignGalleryContent implements Function2 {
    public final int changedFlags;
    public final Modifier modifier;
    public final ComposableLambdaImpl content;
    public final Function1 onHeaderClick;
    public final Function1 onItemClick;
    public final Function2 onItemAction;
    public final Function1 onItemSelect;
    public final Function2 onSecondaryAction;
    public final Function0 onRefresh;
    public final NonEmptyList items;
    public final Function1 onFooterClick;

    /**
     * Callbacks are matched by position, and the types alternate as Function1, Function2,
     * Function1, Function2 for the item click, item action, item select and secondary action.
     * Swapping two arguments of the same type therefore still compiles but wires the wrong
     * handler.
     */
    public CollectionCampaignGalleryContent(NonEmptyList nonEmptyList, ComposableLambdaImpl composableLambdaImpl, Function1 function1, Function2 function2, Function1 function12, Function2 function22, Function0 function0, Function1 function13, Modifier modifier, Function1 function14, int i) {
        super();
        this.items = nonEmptyList;
        this.content = composableLambdaImpl;
        this.onItemClick = function1;
        this.onItemAction = function2;
        this.onItemSelect = function12;
        this.onSecondaryAction = function22;
        this.onRefresh = function0;
        this.onHeaderClick = function13;
        this.modifier = modifier;
        this.onFooterClick = function14;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Forwards the fields in the order the constructor received them and appends the Composer
        // and the saved flags with bit 0 set. Because items is a NonEmptyList, the gallery never
        // gets an empty collection from this call.
        CollectionCampaignGalleryKt.CollectionCampaignGallery(this.items, this.content, this.onItemClick, this.onItemAction, this.onItemSelect, this.onSecondaryAction, this.onRefresh, this.onHeaderClick, this.modifier, this.onFooterClick, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
