/*
 * Connects DorriLiaParticipationContentView to its child views. The constructor looks up each
 * required id under the source view, casts the view to the field's type and stores it on the
 * target. It also wires the participate button's clicks and the checkbox's changes to the target's
 * handlers. unbind reverses all of this once, nulling the fields and detaching both listeners; a
 * second call throws.
 */
package de.ralmetra.app.android.dorrilia.participation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import de.ralmetra.app.android.R;

/**
 * Dorrilia participation content view view binding.
 */
public class DorriLiaParticipationContentView_ViewBinding implements Unbinder {
   /**
    * Held until unbind; once it is null, the bindings count as cleared.
    */
   private DorriLiaParticipationContentView target;

   /**
    * Kept only so unbind can remove its change listener, because no field on the target holds the
    * checkbox.
    */
   private View acceptCheckboxView;
   /**
    * Kept so unbind can remove the click listener from the same view that received it.
    */
   private View participateButtonView;

   @UiThread
   public DorriLiaParticipationContentView_ViewBinding(DorriLiaParticipationContentView target,
         View source) {
      this.target = target;

      // Every lookup is required. A layout without the id, or with a view of another type there,
      // makes binding fail with an exception that names the field.
      target.appBar = Utils.castView(Utils.findRequiredView(source, R.id.appbar, "field 'appBar'"), R.id.appbar,
            "field 'appBar'", AppBarLayout.class);
      target.dorriliaFlow = Utils.castView(Utils.findRequiredView(source, R.id.dorrilia_flow, "field 'dorriliaFlow'"),
            R.id.dorrilia_flow, "field 'dorriliaFlow'", ViewGroup.class);
      target.legalNotesScrollView =
            Utils.castView(Utils.findRequiredView(source, R.id.legal_notes_scroll_view, "field 'legalNotesScrollView'"),
                  R.id.legal_notes_scroll_view, "field 'legalNotesScrollView'",
                  NestedScrollView.class);
      target.legalNotesText = Utils.castView(Utils.findRequiredView(source, R.id.legal_notes_text, "field 'legalNotesText'"),
            R.id.legal_notes_text, "field 'legalNotesText'", TextView.class);

      // The button is looked up once and serves both as the field value and as the click source,
      // which is why the description names both the field and the method.
      participateButtonView = Utils.findRequiredView(source, R.id.participate_button,
            "field 'participateButton' and method 'onParticipateButtonClicked'");
      target.participateButton = Utils.castView(participateButtonView, R.id.participate_button, "field 'participateButton'",
            Button.class);
      ((View) participateButtonView).setOnClickListener(new DebouncingOnClickListener() {
         // DebouncingOnClickListener drops repeated clicks that come in quick succession before
         // forwarding a click to onParticipateButtonClicked.
         @Override
         public void doClick(View view) {
            target.onParticipateButtonClicked(view);
         }
      });
      target.participationAcceptText =
            Utils.castView(Utils.findRequiredView(source, R.id.participation_accept_text, "field 'participationAcceptText'"),
                  R.id.participation_accept_text, "field 'participationAcceptText'", TextView.class);
      target.participationFooter =
            Utils.castView(Utils.findRequiredView(source, R.id.participation_footer, "field 'participationFooter'"),
                  R.id.participation_footer, "field 'participationFooter'", LinearLayout.class);
      target.threshold = Utils.castView(Utils.findRequiredView(source, R.id.threshold, "field 'threshold'"), R.id.threshold,
            "field 'threshold'", TextView.class);
      target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'",
            Toolbar.class);
      target.toolbarBackgroundImage =
            Utils.castView(Utils.findRequiredView(source, R.id.toolbar_background_image, "field 'toolbarBackgroundImage'"),
                  R.id.toolbar_background_image, "field 'toolbarBackgroundImage'", ImageView.class);
      target.toolbarLotteryImage =
            Utils.castView(Utils.findRequiredView(source, R.id.toolbar_lottery_image, "field 'toolbarLotteryImage'"),
                  R.id.toolbar_lottery_image, "field 'toolbarLotteryImage'", ImageView.class);
      target.toolbarLotteryImageContainer =
            Utils.castView(Utils.findRequiredView(source, R.id.toolbar_lottery_image_container, "field 'toolbarLotteryImageContainer'"),
                  R.id.toolbar_lottery_image_container, "field 'toolbarLotteryImageContainer'", FrameLayout.class);

      // The description names only the method, because no field holds the checkbox. The cast below
      // requires the view with R.id.accept_checkbox to be a CompoundButton.
      acceptCheckboxView = Utils.findRequiredView(source, R.id.accept_checkbox, "method 'onAcceptLegalNotesChecked'");
      ((CompoundButton) acceptCheckboxView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton view, boolean checked) {
            // Passes only the new checked state on; the view argument is not forwarded.
            target.onAcceptLegalNotesChecked(checked);
         }
      });
   }

   /**
    * Subclasses that override unbind must call this version so the fields and listeners are still
    * cleared.
    */
   @CallSuper
   @Override
   public void unbind() {
      DorriLiaParticipationContentView target = this.target;
      // Any second unbind lands here, because the first one set target to null.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;

      target.appBar = null;
      target.dorriliaFlow = null;
      target.legalNotesScrollView = null;
      target.legalNotesText = null;
      target.participateButton = null;
      target.participationAcceptText = null;
      target.participationFooter = null;
      target.threshold = null;
      target.toolbar = null;
      target.toolbarBackgroundImage = null;
      target.toolbarLotteryImage = null;
      target.toolbarLotteryImageContainer = null;

      // The listeners are removed from the stored views first, so those views stop calling into
      // the target; only then are the references dropped.
      participateButtonView.setOnClickListener(null);
      participateButtonView = null;
      ((CompoundButton) acceptCheckboxView).setOnCheckedChangeListener(null);
      acceptCheckboxView = null;
   }
}
