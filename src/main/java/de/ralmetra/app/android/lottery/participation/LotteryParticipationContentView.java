/*
 * A CoordinatorLayout for the participation content: a collapsing header, scrollable legal notes,
 * an accept checkbox and a participate footer. When it is attached to a window, Dagger injects
 * Picasso, ButterKnife binds the views, and a one-time pre-draw listener pads the legal notes by
 * the footer height. The checkbox state turns the participate button on and off. A click on that
 * button reaches the listener the activity sets with setParticipateClickListener.
 */
package de.ralmetra.app.android.lottery.participation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.Injector;

import javax.inject.Inject;

/**
 * A content view for the lottery participation.
 */
@SuppressWarnings("WeakerAccess")
public class LotteryParticipationContentView extends CoordinatorLayout {

    /**
     * These views are bound in onAttachedToWindow and are null before that.
     */
    @BindView(R.id.appbar)
    AppBarLayout appBar;
    @BindView(R.id.legal_notes_scroll_view)
    NestedScrollView legalNotesScrollView;
    @BindView(R.id.legal_notes_text)
    TextView legalNotesText;
    @BindView(R.id.participate_button)
    Button participateButton;
    @BindView(R.id.participation_accept_text)
    TextView participationAcceptText;
    @BindView(R.id.participation_footer)
    LinearLayout participationFooter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_background_image)
    ImageView toolbarBackgroundImage;
    @BindView(R.id.toolbar_lottery_image)
    ImageView toolbarLotteryImage;
    @BindView(R.id.toolbar_lottery_image_container)
    FrameLayout toolbarLotteryImageContainer;

    /**
     * Injected on attach and used by the activity to load the header and logo images.
     */
    @Inject
    Picasso picasso;

    /**
     * Stays null until setParticipateClickListener is called; clicks before then do nothing.
     */
    private OnClickListener participateListener;

    boolean legalNotesAccepted = false;

    /**
     * Kept in a field so that updatePadding can remove this same instance. Returning true lets the
     * frame draw.
     */
    private ViewTreeObserver.OnPreDrawListener preDrawListener = () -> updatePadding(this);

    public LotteryParticipationContentView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    // Pads the legal notes by the footer height so their end stays visible above the footer.
    public static boolean updatePadding(final LotteryParticipationContentView view) {
        // Left, top and right padding are kept and only the bottom changes. For example, a footer
        // 72 px tall gives a bottom padding of 72 px.
        view.legalNotesScrollView.setPadding(view.legalNotesScrollView.getPaddingLeft(),
                view.legalNotesScrollView.getPaddingTop(),
                view.legalNotesScrollView.getPaddingRight(),
                view.participationFooter.getHeight());
        // Removing the listener makes the padding run only on the first pre-draw after attach,
        // when the footer has been measured.
        view.participationFooter.getViewTreeObserver().removeOnPreDrawListener(view.preDrawListener);
        return true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Injection and binding happen here, not in the constructor. The pre-draw listener must be
        // added after binding, because it needs participationFooter.
        Injector.getAppComponent().injectLotteryParticipationContentView(this);
        ButterKnife.bind(this, this);
        participationFooter.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    public void setParticipateClickListener(final OnClickListener listener) {
        this.participateListener = listener;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.participate_button)
    public void onParticipateButtonClicked(final View view) {
        // The null check makes a click before any listener is set a no-op.
        if (participateListener != null) {
            participateListener.onClick(view);
        }
    }

    /**
     * The binding wires this to the accept checkbox. The participate button is enabled only while
     * the checkbox is checked.
     */
    @OnCheckedChanged
    public void onAcceptLegalNotesChecked(final boolean checked) {
        participateButton.setEnabled(checked);
    }
}
