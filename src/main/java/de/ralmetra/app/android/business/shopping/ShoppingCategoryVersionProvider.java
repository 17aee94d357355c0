/*
 * A no-argument function that, each time it is invoked, returns the kotlinx serialization
 * serializer for ShoppingCategorySearchVersionDto, taken from that class's companion.
 */
package de.ralmetra.app.android.business.shopping;

import de.ralmetra.app.web.content.model.ShoppingCategorySearchVersionDto;

import kotlin.jvm.functions.Function0;

public final class ShoppingCategoryVersionProvider implements Function0 {
    @Override
    public final Object invoke() {
        final TreeContainer.Companion companion = TreeContainer.Companion;
        return ShoppingCategorySearchVersionDto.Companion.serializer();
    }

    public ShoppingCategoryVersionProvider() {
    }
}
