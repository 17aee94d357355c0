package at.quaratro.common.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Payment success card rooted at a CardView; titleTextView and messageTextView share one type, so
 * their constructor arguments must stay in declared order.
 */
public final class ScLayoutPaymentSuccessCardBinding implements ViewBinding {

    public final CardView rootCardView;

    public final AppCompatTextView titleTextView;

    public final AppCompatTextView messageTextView;

    public ScLayoutPaymentSuccessCardBinding(
        CardView rootCardView,
        ConstraintLayout containerLayout,
        AppCompatTextView titleTextView,
        AppCompatTextView messageTextView
    ) {
        this.rootCardView = rootCardView;
        this.titleTextView = titleTextView;
        this.messageTextView = messageTextView;
    }

    @Override
    public final View getRoot() {
        return rootCardView;
    }

}
