package at.quaratro.common.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Carousel binding exposing productCarouselList and carouselTitleTextView as separate fields;
 * getRoot returns rootView, which is typed only as View.
 */
public final class ScLayoutHomeProductCarouselBinding implements ViewBinding {

    public final View rootView;

    public final RecyclerView productCarouselList;

    public final AppCompatTextView carouselTitleTextView;

    public ScLayoutHomeProductCarouselBinding(
        View rootView,
        RecyclerView productCarouselList,
        AppCompatTextView carouselTitleTextView
    ) {
        this.rootView = rootView;
        this.productCarouselList = productCarouselList;
        this.carouselTitleTextView = carouselTitleTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
