/*
 * Shows one promotion's details in a list, with the presenter driving the screen through the
 * display callbacks. onCreate reads either a parcelled promotion or an EAN from the arguments,
 * hands it and the optional origin to the presenter, and posts an analytics event. onCreateView
 * binds the views and wires the toolbar. The presenter then calls showLoadingIndicator, which
 * prepares the placeholder controller, and hideLoadingIndicator, which builds the adapter, before
 * any result arrives, because setFavorite and showPromotionDetails use them. showStorePosition
 * tracks add and remove steps in shoppingListAction and primaryId, which carry over between calls
 * and go out in each shopping list event.
 */
package de.ralmetra.app.android.promotion;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.bottomnavigation.OpenFragmentEvent;
import de.ralmetra.app.android.bottomnavigation.WithScreenName;
import de.ralmetra.app.android.core.CustomerCardFloatingActionButton;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.PresenterFragment;
import de.ralmetra.app.android.core.firebase.ScreenName;
import de.ralmetra.app.android.business.dao.model.Position;
import de.ralmetra.app.android.dao.model.PromotionV2;
import de.ralmetra.app.android.dao.model.PromotionV2OriginConverter;
import de.ralmetra.app.android.main.NoBackToScanAndGoFragment;
import de.ralmetra.app.android.main.WithBottomInset;
import de.ralmetra.app.android.util.AnimationHelper;
import de.ralmetra.app.android.util.PlaceholderViewController;
import de.ralmetra.app.android.util.StringUtils;
import de.ralmetra.app.android.util.ViewUtils;
import de.ralmetra.app.android.ui.view.LoadingView;

import io.reactivex.internal.functions.Functions;

import javax.inject.Inject;

import org.parceler.Parcels;

public class PromotionDetailFragment extends PresenterFragment implements PromotionDetailDisplay,
        WithScreenName, WithBottomInset, NoBackToScanAndGoFragment {

    public static final int DEFAULT_INT = 0;
    /**
     * Primary id of the last known shopping list position, -1 until one is seen. It is kept after
     * a removal, so the removal event still names the entry that went away.
     */
    private long primaryId = -1;
    /**
     * Last add or remove step from showStorePosition. It stays NONE until the first toggle, and
     * getShoppingListAction then works out the state from the display model.
     */
    private ShoppingListAction shoppingListAction = ShoppingListAction.NONE;

    @Inject
    Picasso picasso;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.placeholder_view)
    View placeholderView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private PlaceholderViewController placeholderViewController;
    private PromotionDetailDisplayModel displayModel;
    private PromotionDetailAdapter adapter;
    /**
     * Origin code handed to the adapter when hideLoadingIndicator builds it. The presenter keeps a
     * separate origin read from the arguments.
     */
    private int origin = 0;

    @NonNull
    public static OpenFragmentEvent createOpenEvent(@NonNull final String ean, @NonNull PromotionV2.Origin origin) {
        final Bundle bundle = new Bundle();
        bundle.putString("ean", ean);
        bundle.putSerializable("origin", origin.value());
        return new OpenFragmentEvent(PromotionDetailFragment.class, bundle);
    }

    @Override
    public void showLoadingIndicator() {
        // Renders the error placeholder config (title, message, fallback image 111 dp tall) into a
        // new controller. setFavorite uses this controller, so this has to run first.
        final PlaceholderViewController.Config.Builder builder =
                new PlaceholderViewController.Config.Builder();
        builder.setTitleText(getString(R.string.first_app_start_title));
        builder.setMessageText(getString(R.string.promotion_detail_error_message));
        builder.setImageResId(R.drawable.fallback_hoppla);
        builder.setImageSize(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewUtils.dpToPx(requireActivity(), 111.0F));
        final PlaceholderViewController.Config config = builder.build();
        placeholderViewController = new PlaceholderViewController(placeholderView);
        placeholderViewController.render(config);
    }

    @Override
    public void hideLoadingIndicator() {
        // Builds a fresh adapter and list setup on each call from the current origin field, with
        // the presenter for item actions. showPromotionDetails needs this adapter.
        adapter = new PromotionDetailAdapter(requireActivity(), picasso,
                (PromotionDetailPresenter) getPresenter(),
                origin, recyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        CustomerCardFloatingActionButton.Events.Companion.attachScrollObserver(recyclerView);
    }

    @Override
    public void setFavorite(final boolean favorite) {
        // true shows the placeholder and false hides it. The presenter passes true when nothing
        // was found or loading failed.
        if (favorite) {
            placeholderViewController.show();
        } else {
            placeholderViewController.hide();
        }
    }

    @Override
    public void setLoading(final boolean loading) {
        if (loading) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showStorePosition(final Position result,
                                  final Runnable animationEndAction) {
        // displayModel must already be set by showPromotionDetails. The new position, or null
        // after a removal, replaces the old one.
        displayModel = displayModel.toBuilder().setPosition(result).build();
        final ShoppingListAction action;
        // A non-null result means added: ADDED_AGAIN if the step before was a removal, otherwise
        // ADDED. A null result means REMOVED. For example, add, remove, add gives ADDED, REMOVED,
        // ADDED_AGAIN.
        if (result != null) {
            if (shoppingListAction == ShoppingListAction.REMOVED) {
                action = ShoppingListAction.ADDED_AGAIN;
            } else {
                action = ShoppingListAction.ADDED;
            }
        } else {
            action = ShoppingListAction.REMOVED;
        }
        shoppingListAction = action;
        // Only an add animates toward the shopping list menu item and updates primaryId. After a
        // removal, primaryId keeps the old id.
        if (result != null) {
            AnimationHelper.animateToView((Activity) getContext(), recyclerView,
                    R.id.menu_shopping_list, 400, Functions.EMPTY_ACTION);
            primaryId = result.getPrimaryId();
        }
        // The caller's end action runs here right away, not from the animation, which gets an
        // empty end action.
        if (animationEndAction != null) {
            animationEndAction.run();
        }
        // With primaryId 42 from an add, a later removal posts REMOVED with 42 as well, since
        // primaryId is not cleared.
        final TogglePromotionOnShoppingListEvent event =
                new TogglePromotionOnShoppingListEvent(action,
                        displayModel.getPromotion(), primaryId);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills picasso before anything else uses it.
        Injector.getAppComponent().injectPromotionDetailFragment(this);
        setHasOptionsMenu(true);
        String ean = null;
        PromotionV2 promotion = null;
        final Bundle arguments = getArguments();
        // A parcelled promotion wins over the EAN. With neither, a toast appears and onCreate
        // returns before the origin and the analytics event, so arguments is non-null past this
        // branch.
        if (arguments != null) {
            ean = arguments.getString("ean");
            promotion = Parcels.unwrap(arguments.getParcelable("promotion"));
        }
        if (promotion != null) {
            final PromotionDetailPresenter presenter =
                    (PromotionDetailPresenter) getPresenter();
            presenter.setPromotion(promotion);
        } else if (StringUtils.isNotNullOrEmpty(ean)) {
            final PromotionDetailPresenter presenter =
                    (PromotionDetailPresenter) getPresenter();
            presenter.ean = ean;
        } else {
            Toast.makeText(getActivity(),
                    "Fehler beim Laden von Produktdetails (keine EAN)",
                    Toast.LENGTH_LONG).show();
            return;
        }
        final String key = "origin";
        // A stored origin is read and converted to the presenter's enum only when present; without
        // it the presenter keeps PROMOTIONS.
        if (arguments.containsKey(key)) {
            final int integerOrigin = arguments.getInt(key,
                    PromotionV2.Origin.PROMOTIONS.value());
            final PromotionV2OriginConverter converter = new PromotionV2OriginConverter();
            final PromotionV2.Origin convertedOrigin = converter.convertToEntityProperty(
                    integerOrigin);
            final PromotionDetailPresenter presenter =
                    (PromotionDetailPresenter) getPresenter();
            presenter.setOrigin(convertedOrigin);
        }
        final String eanToOpen;
        if (promotion != null) {
            eanToOpen = promotion.getEan();
        } else {
            eanToOpen = ean;
        }
        // Posts the opened event with the parcelled promotion's EAN if there is one, otherwise
        // with the argument EAN.
        EventBus.getDefault().post(new PromotionDetailsOpenedEvent(eanToOpen));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.promotion_detail_fragment,
                container, false);
        // Binding must come before the toolbar is used below.
        ButterKnife.bind(this, rootView);
        toolbar.setTitle(R.string.coupon_detail_header);
        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }
        // The navigation icon acts like the back button, guarded because getActivity returns null
        // when the fragment is not attached.
        final View.OnClickListener listener = v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        };
        toolbar.setNavigationOnClickListener(listener);
        return rootView;
    }

    @Override
    public void showPromotionDetails(final PromotionDetailDisplayModel model) {
        displayModel = model;
        // Takes primaryId from a position already on the list, so a later removal can name it.
        if (displayModel.getPosition() != null) {
            primaryId = displayModel.getPosition().getPrimaryId();
        }
        // Needs the adapter from hideLoadingIndicator. The last flag is true when the promotion
        // has a shopping list position.
        adapter.updateData(displayModel.getPromotion(), displayModel.getTitle(),
                displayModel.isHighlighted(), displayModel.getCoupons(),
                displayModel.getPosition() != null);
    }

    @NonNull
    @Override
    public ScreenName getScreenName() {
        return ScreenName.Produktdetails;
    }

    @Override
    protected Presenter createPresenter() {
        return new PromotionDetailPresenter();
    }

    @Override
    public void setBottomInset(final int inset) {
        recyclerView.setPadding(0, 0, 0, inset);
    }

    ShoppingListAction getShoppingListAction() {
        // Before any toggle (NONE), a position in the display model means ADDED and no position
        // means REMOVED. This needs displayModel to be set.
        ShoppingListAction action = shoppingListAction;
        if (action == ShoppingListAction.NONE) {
            if (displayModel.getPosition() != null) {
                action = ShoppingListAction.ADDED;
            } else {
                action = ShoppingListAction.REMOVED;
            }
        }
        return action;
    }

    /**
     * Only reaches an adapter built afterwards, since hideLoadingIndicator copies the value into
     * each new adapter.
     */
    public void setOrigin(final int origin) {
        this.origin = origin;
    }
}
