/*
 * View binding for a banner layout with a RelativeLayout root. bind requires two children, a
 * FrameLayout with id frameLayout and a view with id shortProfileAdvantages, and stores the second
 * as bannerView. The constructor also looks up three more children by id directly on the root
 * without checking them, so bannerLayout, bannerContainer and secondaryView are null whenever the
 * layout lacks those ids.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class BabyworldBannerViewBinding implements ViewBinding {

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final View secondaryView;

    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final View bannerView;

    /**
     * Public constructor, so its three extra lookups also run for bindings built without bind.
     */
    public BabyworldBannerViewBinding(@NonNull RelativeLayout rootView,
        @NonNull FrameLayout frameLayout, @NonNull View bannerView) {
    // Each of these three lookups is cast on assignment, so a view found with an unexpected type
    // throws ClassCastException during construction.
    this.bannerLayout = ViewBindings.findChildViewById(rootView, R.id.banner_layout);
    this.bannerContainer = ViewBindings.findChildViewById(rootView, R.id.banner_container);
    this.secondaryView = ViewBindings.findChildViewById(rootView, R.id.secondary_view);
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.bannerView = bannerView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BabyworldBannerViewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId:
        {
            id = R.id.frameLayout;
            FrameLayout frameLayout;
            frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // Found under the id shortProfileAdvantages but stored in the bannerView field.
            id = R.id.shortProfileAdvantages;
            View shortProfileAdvantages;
            shortProfileAdvantages = ViewBindings.findChildViewById(rootView, id);
            if (shortProfileAdvantages == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout is the last step, so a root of another type
            // throws ClassCastException even after both lookups passed.
            return new BabyworldBannerViewBinding((RelativeLayout) rootView, frameLayout, shortProfileAdvantages);
        }
        // Example: if frameLayout is absent, the block exits before shortProfileAdvantages is
        // tried, so only frameLayout is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
