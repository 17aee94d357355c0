/*
 * Binds the presenter's sale price, cent and currency TextViews inside the given view and clears
 * them on unbind; the view must contain all three ids.
 */
package de.ralmetra.app.android.promotion;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class PricePresenter_ViewBinding implements Unbinder {
    private PricePresenter target;

    @UiThread
    public PricePresenter_ViewBinding(PricePresenter target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not a TextView, so a layout
        // without one fails at construction rather than when setPrice runs.
        target.salePrice = Utils.castView(Utils.findRequiredView(source, R.id.sale_price, "field 'salePrice'"), R.id.sale_price, "field 'salePrice'", TextView.class);
        target.salePriceCent = Utils.castView(Utils.findRequiredView(source, R.id.sale_price_cent, "field 'salePriceCent'"), R.id.sale_price_cent, "field 'salePriceCent'", TextView.class);
        target.salePriceCurrency = Utils.castView(Utils.findRequiredView(source, R.id.sale_price_currency, "field 'salePriceCurrency'"), R.id.sale_price_currency, "field 'salePriceCurrency'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PricePresenter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, a second unbind throws.
        this.target = null;

        target.salePrice = null;
        target.salePriceCent = null;
        target.salePriceCurrency = null;
    }
}
