package at.quaratro.common.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * offerImageView and offerBadgeImageView share one type, so the compiler accepts them in either
 * constructor order; fields bind in the order given.
 */
public final class ScLayoutOfferImageViewBinding implements ViewBinding {

    public final View rootView;

    public final AppCompatImageView offerImageView;

    public final AppCompatImageView offerBadgeImageView;

    public ScLayoutOfferImageViewBinding(
        View rootView,
        AppCompatImageView offerImageView,
        AppCompatImageView offerBadgeImageView
    ) {
        this.rootView = rootView;
        this.offerImageView = offerImageView;
        this.offerBadgeImageView = offerBadgeImageView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
