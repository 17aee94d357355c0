/*
 * Marker interface that ties ProductDetailsPriceView to the view-scoped Hilt component. It
 * declares no inject method; Hilt_ProductDetailsPriceView only casts its component to this type.
 */
package de.ralmetra.app.android.ui.product;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductDetailsPriceView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface ProductDetailsPriceView_GeneratedInjector {
}
