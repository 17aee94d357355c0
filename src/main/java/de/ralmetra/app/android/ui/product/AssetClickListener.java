/*
 * Click listener that passes its captured asset to the product-details action function on each
 * tap; the tapped view itself is never read.
 */
package de.ralmetra.app.android.ui.product;

import android.view.View;

public final class AssetClickListener implements View.OnClickListener {
    public final int variant;
    public final ProductDetailsActionFunction action;
    public final ProductDetailsModel.TextModel.Asset asset;

    public AssetClickListener(ProductDetailsActionFunction productDetailsActionFunction, ProductDetailsModel.TextModel.Asset asset, int variant) {
        this.variant = variant;
        this.action = productDetailsActionFunction;
        this.asset = asset;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Case 0 and every other variant run the same call, so the variant value does not change
        // what a click does.
        switch (this.variant) {
            case 0:
                this.action.invoke(this.asset);
                break;
            default:
                this.action.invoke(this.asset);
                break;
        }
    }
}
