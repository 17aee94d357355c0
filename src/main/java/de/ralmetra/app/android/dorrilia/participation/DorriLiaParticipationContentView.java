/*
 * A coordinator layout that carries the participation screen's views. When it is attached to a
 * window, Dagger injects its Picasso instance and ButterKnife binds its child views; the activity
 * then fills those fields. The acceptance checkbox enables or disables the participate button, and
 * clicks on that button go to the listener the activity has set. A one-shot pre-draw listener sets
 * the legal notes scroll view's bottom padding to the footer's measured height.
 */
package de.ralmetra.app.android.dorrilia.participation;

import de.ralmetra.app.android.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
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

import de.ralmetra.app.android.core.Injector;

import javax.inject.Inject;

/**
 * Dorrilia participation content view.
 */
public class DorriLiaParticipationContentView extends CoordinatorLayout {

   /**
    * Set by injection in onAttachedToWindow, so it is null until the view is attached; the
    * activity loads both toolbar images through it.
    */
   @Inject
   Picasso picasso;

   @BindView(R.id.appbar)
   AppBarLayout appBar;

   @BindView(R.id.dorrilia_flow)
   ViewGroup dorriliaFlow;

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

   @BindView(R.id.threshold)
   TextView threshold;

   @BindView(R.id.toolbar)
   Toolbar toolbar;

   @BindView(R.id.toolbar_background_image)
   ImageView toolbarBackgroundImage;

   @BindView(R.id.toolbar_lottery_image)
   ImageView toolbarLotteryImage;

   @BindView(R.id.toolbar_lottery_image_container)
   FrameLayout toolbarLotteryImageContainer;

   boolean legalNotesAccepted = false;
   /**
    * Null until the activity calls setParticipateClickListener.
    */
   private OnClickListener participateClickListener;

   public DorriLiaParticipationContentView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /**
    * Injection and binding happen on attach rather than in the constructor, so every bound field
    * is null before that. The order matters: the pre-draw listener reads participationFooter,
    * which must already be bound.
    */
   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();

      Injector.getAppComponent().injectDorriLiaParticipationContentView(this);

      ButterKnife.bind(this, this);

      // Add a one time ViewTreeObserver that measures the height of the footer and adds appropriate
      // padding to the scroll view, then removes itself from the ViewTree
      participationFooter.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
   }

   // Update the padding of the scroll view in onPreDraw
   private ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
      // Only the bottom padding changes. With a 120 px tall footer, the bottom padding becomes 120
      // while left, top and right keep their values. The listener runs in the pre-draw pass, after
      // layout, so getHeight returns the laid-out height.
      legalNotesScrollView
            .setPadding(legalNotesScrollView.getPaddingLeft(), legalNotesScrollView.getPaddingTop(),
                  legalNotesScrollView.getPaddingRight(), participationFooter.getHeight());

      // Removing itself makes the listener run once per registration; returning true lets the
      // current draw go ahead.
      participationFooter.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
      return true;
   };

   /**
    * Legal notes accepted checkbox listener.
    */
   @OnCheckedChanged
   public void onAcceptLegalNotesChecked(final boolean checked) {
      // The button's enabled state follows the box on every change, so unchecking disables it
      // again.
      participateButton.setEnabled(checked);
   }

   /**
    * Participate button listener.
    */
   @OnClick
   public void onParticipateButtonClicked(final View view) {
      // A click before setParticipateClickListener has been called does nothing.
      if (participateClickListener != null) {
         participateClickListener.onClick(view);
      }
   }

   /**
    * Set this {@link View.OnClickListener} for the participation button.
    *
    * @param listener Listener instance.
    */
   public void setParticipateClickListener(final OnClickListener listener) {
      participateClickListener = listener;
   }
}
