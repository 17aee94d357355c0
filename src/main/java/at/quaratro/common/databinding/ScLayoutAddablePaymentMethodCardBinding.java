package at.quaratro.common.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorrilix.core.payment.recurring.option.AddablePaymentMethodsView;

/**
 * The card is the root that getRoot hands out; addablePaymentMethodsView is reachable only through
 * its own field, never through getRoot.
 */
public final class ScLayoutAddablePaymentMethodCardBinding implements ViewBinding {

    public final CardView rootView;

    public final AddablePaymentMethodsView addablePaymentMethodsView;

    public ScLayoutAddablePaymentMethodCardBinding(
        CardView rootView,
        AddablePaymentMethodsView addablePaymentMethodsView
    ) {
        this.rootView = rootView;
        this.addablePaymentMethodsView = addablePaymentMethodsView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
