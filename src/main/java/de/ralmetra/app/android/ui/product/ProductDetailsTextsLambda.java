/*
 * Zero-argument callbacks for the details texts view, keyed by a content id. Variant 0 builds a
 * ContentWebViewClient whose callback is a variant 1 lambda for the same view and id, and variant
 * 1 marks that content as loaded.
 */
package de.ralmetra.app.android.ui.product;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductDetailsTextsLambda implements Function0 {
    public final int variant;
    public final ProductDetailsTextsView textsView;
    public final String contentId;

    public ProductDetailsTextsLambda(ProductDetailsTextsView productDetailsTextsView, String contentId, int variant) {
        this.variant = variant;
        this.textsView = productDetailsTextsView;
        this.contentId = contentId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new ProductDetailsTextsView.ContentWebViewClient(new ProductDetailsTextsLambda(this.textsView, this.contentId, 1));
            default: {
                ProductDetailsTextsView textsView = this.textsView;
                Set loadedContents = textsView.getVisibleItems();
                String contentId = this.contentId;
                // Adding to a set makes repeated calls harmless, because the id is recorded only
                // once.
                loadedContents.add(contentId);
                // Run the callback that was waiting for this content, if any
                Function0 function = (Function0) textsView.getItemsById().remove(contentId);
                // The callback is removed before it is invoked, so a waiting callback runs at most
                // once, even if the content reports loaded again.
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
