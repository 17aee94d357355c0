/*
 * Binds a tier card whose root is a MaterialCardView holding an icon and ViewStubs for later
 * inflation. bind casts the root before any lookup and then requires the icon and three numbered
 * stubs in order. The constructor separately looks up three more stubs by id. bind passes the same
 * card as both root and card.
 */
package de.ralmetra.app.android.databinding;

import androidx.annotation.NonNull;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.ralmetra.app.android.R;

public final class DorriliaTierCardBinding implements ViewBinding {

  @NonNull
  public final ViewStub helpStub;

  @NonNull
  public final ViewStub discountStub;

  @NonNull
  public final ViewStub mainPrizeStub;
    public final MaterialCardView root;

    public final MaterialCardView card;

    public final ImageView icon;

    public final ViewStub stubOne;

    public final ViewStub stubTwo;

    public final ViewStub stubThree;

    /**
     * The help, discount and main prize stubs are searched here and not checked by bind. An
     * inflated ViewStub removes itself from its parent, so these lookups find only stubs that have
     * not been inflated yet.
     */
    public DorriliaTierCardBinding(final MaterialCardView root, final MaterialCardView card,
            final ImageView icon, final ViewStub stubOne, final ViewStub stubTwo,
            final ViewStub stubThree) {
    this.helpStub = ViewBindings.findChildViewById(root, R.id.help_stub);
    this.discountStub = ViewBindings.findChildViewById(root, R.id.discount_stub);
    this.mainPrizeStub = ViewBindings.findChildViewById(root, R.id.main_prize_stub);
        this.root = root;
        this.card = card;
        this.icon = icon;
        this.stubOne = stubOne;
        this.stubTwo = stubTwo;
        this.stubThree = stubThree;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static DorriliaTierCardBinding bind(final View rootView) {
        // The cast comes first, so a root that is not a MaterialCardView throws ClassCastException
        // before any id is checked.
        final MaterialCardView root = (MaterialCardView) rootView;
        final ImageView icon;
        final ViewStub stubOne;
        final ViewStub stubTwo;
        final ViewStub stubThree;
        int id;
        // The order is icon, stub one, stub two, stub three. For example, if stub two is missing,
        // the message names dorrilia_tier_card_stub_two and stub three is not looked up.
        missingId: {
            id = R.id.dorrilia_tier_card_icon;
            icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.dorrilia_tier_card_stub_one;
            stubOne = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (stubOne == null) {
                break missingId;
            }
            id = R.id.dorrilia_tier_card_stub_two;
            stubTwo = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (stubTwo == null) {
                break missingId;
            }
            id = R.id.dorrilia_tier_card_stub_three;
            stubThree = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (stubThree == null) {
                break missingId;
            }
            // The root is passed twice, so root and card are the same view.
            return new DorriliaTierCardBinding(root, root, icon, stubOne, stubTwo, stubThree);
        }
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
