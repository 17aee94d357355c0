/*
 * Renders the three row kinds of the children screen: child, Babywelt shortcut and newsletter box.
 * It picks a view holder for view type 0, 1 or 2 and throws for any other type. A child row opens
 * the edit screen when the child's edit status allows it; otherwise it shows a dialog explaining
 * the limit, with a customer-service option. The newsletter box shows the subscription status as a
 * switch and reports toggles and link clicks to the host through NewsletterSwitchControl. The
 * listener classes hold their view holder and read its context at click time; only the dialog
 * listener stores a context of its own.
 */
package de.ralmetra.app.android.babyworld.children;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.BabyweltActivity;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.DialogBuilder;
import de.ralmetra.app.android.core.GenericAdapter;
import de.ralmetra.app.android.core.GenericBindingViewHolder;
import de.ralmetra.app.android.core.ListItem;
import de.ralmetra.app.android.databinding.BabyweltChildrenListGotobabyweltItemBinding;
import de.ralmetra.app.android.databinding.BabyweltChildrenListNewsletterBoxBinding;
import de.ralmetra.app.android.databinding.BabyworldChildrenListChildItemBinding;
import de.ralmetra.app.android.settings.FeedbackController;
import de.ralmetra.app.android.util.NewsletterUtils;
import de.ralmetra.app.android.webservices.model.newsletter.NewsletterStatus;
import de.ralmetra.app.android.webservices.model.profile.Child;

import java.text.DateFormat;

import org.parceler.Parcels;

class ChildrenAdapter extends GenericAdapter<ChildrenListItem> {

	private final LayoutInflater inflater;
	/**
	 * Package-visible host callback; NewsletterBoxViewHolder and its two listeners are inner
	 * classes so they can reach it through the adapter.
	 */
	final NewsletterSwitchControl switchControl;

	ChildrenAdapter(Context context, NewsletterSwitchControl switchControl) {
		this.inflater = LayoutInflater.from(context);
		this.switchControl = switchControl;
	}

	@NonNull
	@Override
	public GenericBindingViewHolder<? extends ChildrenListItem> createBindingViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Each bind casts its item to one ChildrenListItem type, so a row whose view type points
		// to the wrong holder fails with a ClassCastException.
		switch (viewType) {
			case 0:
				return new ChildViewHolder(BabyworldChildrenListChildItemBinding.inflate(inflater, parent, false));

			case 1:
				return new GoToBabyweltButtonViewHolder(BabyweltChildrenListGotobabyweltItemBinding.inflate(inflater, parent, false));

			case 2:
				return new NewsletterBoxViewHolder(BabyweltChildrenListNewsletterBoxBinding.inflate(inflater, parent, false));

			default:
				throw new UnsupportedOperationException("ViewType " + viewType + " not implemented");
		}
	}

	/**
	 * The click listener is attached once, in the constructor, because the shortcut's action does
	 * not depend on the bound item.
	 */
	static class GoToBabyweltButtonViewHolder extends GenericBindingViewHolder {

		GoToBabyweltButtonViewHolder(@NonNull ViewBinding binding) {
			super(binding);
			((BabyweltChildrenListGotobabyweltItemBinding) binding).goToBabyweltButton.setOnClickListener(new GoToBabyweltClickListener(this));
		}

		@Override
		public void bind(@NonNull ListItem dataItem) {
			ChildrenListItem.BabyweltShortcut data = (ChildrenListItem.BabyweltShortcut) dataItem;
			onButtonClick();
		}

		public void onButtonClick() {
		}
	}

	/**
	 * Host callbacks for the newsletter box: a link click asks for the legal texts, and a switch
	 * toggle passes on the new state.
	 */
	interface NewsletterSwitchControl {

		void showBabyweltLegals();

		void setNewsletterSubscribed(boolean isSubscribed);
	}

	class NewsletterBoxViewHolder extends GenericBindingViewHolder {

		TextView newsletterText;
		SwitchCompat newsletterSwitch;

		NewsletterBoxViewHolder(@NonNull ViewBinding binding) {
			super(binding);
			BabyweltChildrenListNewsletterBoxBinding b = (BabyweltChildrenListNewsletterBoxBinding) binding;
			newsletterSwitch = b.newsletterSwitch;
			newsletterText = b.newsletterText;
		}

		@Override
		public void bind(@NonNull ListItem item) {
            ChildrenListItem.NewsletterBox newsletter = (ChildrenListItem.NewsletterBox) item;
			// PENDING counts as subscribed, so a subscription still waiting to complete shows the
			// switch on; every other status, including UNKNOWN, shows it off.
			final boolean isSubscribed = newsletter.getNewsletterStatus() == NewsletterStatus.SubscriptionStatus.SUBSCRIBED
					|| newsletter.getNewsletterStatus() == NewsletterStatus.SubscriptionStatus.PENDING;
			// The checked state is applied while no listener is attached, so no listener fires
			// for the initial value.
			newsletterSwitch.setOnCheckedChangeListener(null);
			newsletterSwitch.setChecked(isSubscribed);
			// A new listener is set on every bind; the switch keeps only one listener, so a
			// recycled holder replaces its old listener instead of stacking another.
			newsletterSwitch.setOnCheckedChangeListener(new NewsletterCheckedChangeListener(this));
			// The text and its link handling are set again on every bind; a link click ends up in
			// the host's showBabyweltLegals.
			NewsletterUtils.setHtmlWithLinks(itemView.getContext(), newsletterText,
					new NewsletterLinkClickListener(this), R.string.babywelt_newsletter_box_text);
		}

	}

	static class ChildViewHolder extends GenericBindingViewHolder {

		private final TextView birthDateText;
		private final TextView firstNameText;

		private Child.EditStatus editStatus;
		private Runnable editAction;

		ChildViewHolder(@NonNull ViewBinding binding) {
			super(binding);
			BabyworldChildrenListChildItemBinding b = (BabyworldChildrenListChildItemBinding) binding;
			birthDateText = b.birthDate;
			firstNameText = b.firstName;
			b.childContainer.setOnClickListener(this::onItemClick);
		}

		/**
		 * A refused edit shows the limit dialog only when the row sits in a ChildrenActivity,
		 * because the feedback controller comes from that activity's presenter. In any other
		 * context the click does nothing.
		 */
		public void onItemClick(View view) {
			if (!editStatus.isEditable()) {
				if (itemView.getContext() instanceof ChildrenActivity) {
					Context context = itemView.getContext();
					ChildrenActivity childrenActivity = (ChildrenActivity) itemView.getContext();
					FeedbackController feedbackController = ((ChildrenPresenter) childrenActivity.getPresenter()).feedbackController;
					showUpdateLimitError(context, feedbackController);
				}
			} else if (editAction != null) {
				editAction.run();
			}
		}

		void showUpdateLimitError(Context context, FeedbackController feedbackController) {
			// we have editStatus.isEditable() == false by design
			int message = R.string.save_child_updateLimitReached_message;
			// Starts from the update-limit message and swaps it for the notProcessed or tooOld
			// text; any other non-editable status keeps the update-limit message.
			switch (editStatus) {
			case notProcessed:
				message = R.string.save_child_notProcessed_message;
				break;
			case tooOld:
				message = R.string.save_child_tooOld_message;
				break;
			default:
				break;
			}
			DialogBuilder.Confirm confirm = DialogBuilder.confirm(context, message);
			confirm.setNegativeButtonRes(R.string.profile_babyworld_customer_service_button);
			// The negative button, labelled for customer service, is the one that opens the
			// feedback intent.
			confirm.setNegativeListener(new UpdateLimitDialogListener(context, feedbackController));
			confirm.show();
		}

		@Override
		public void bind(@NonNull ListItem item) {
			ChildrenListItem.Child child = (ChildrenListItem.Child) item;
			// TextUtils.isEmpty covers both null and an empty string, so an unnamed child shows
			// only the birth date.
			final boolean nameIsSet = !TextUtils.isEmpty(child.getChildEntity().getFirstName());
			firstNameText.setVisibility(nameIsSet ? View.VISIBLE : View.GONE);
			firstNameText.setText(child.getChildEntity().getFirstName());
			// getDateInstance() formats with the default style of the device's default locale.
			DateFormat dateFormat = DateFormat.getDateInstance();
			birthDateText.setText(dateFormat.format(child.getChildEntity().getBirthDate()));
			editStatus = child.getChildEntity().getEditStatus();
			// The edit action captures the child bound now, so after the holder is recycled a
			// click opens whichever child it currently shows.
			editAction = new ChildEditClickListener(this, child);
		}
	}

	/**
	 * The shortcut row opens the Babywelt screen.
	 */
	static class GoToBabyweltClickListener implements View.OnClickListener {
		private final GoToBabyweltButtonViewHolder holder;

		GoToBabyweltClickListener(GoToBabyweltButtonViewHolder holder) {
			this.holder = holder;
		}

		@Override
		public void onClick(View view) {
			// The context is read from the holder's item view when the click happens, not when the
			// listener is built.
			final Context context = holder.itemView.getContext();
			context.startActivity(BabyweltActivity.Intents.newIntent(context));
		}
	}

	/**
	 * Toggling the switch asks the host to subscribe or unsubscribe the Babywelt newsletter.
	 */
	class NewsletterCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
		private final NewsletterBoxViewHolder holder;

		NewsletterCheckedChangeListener(NewsletterBoxViewHolder holder) {
			this.holder = holder;
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Passes the checked state on as it is; the host forwards it to the presenter.
			switchControl.setNewsletterSubscribed(isChecked);
		}
	}

	/**
	 * The link in the newsletter text shows the Babywelt legal notes.
	 */
	class NewsletterLinkClickListener implements NewsletterUtils.NewsletterCallback {
		private final NewsletterBoxViewHolder holder;

		NewsletterLinkClickListener(NewsletterBoxViewHolder holder) {
			this.holder = holder;
		}

		@Override
		public void onNewsletterClicked() {
			switchControl.showBabyweltLegals();
		}
	}

	/**
	 * The update-limit dialog's customer-service button writes a feedback mail about editing a
	 * child.
	 */
	static class UpdateLimitDialogListener implements DialogInterface.OnClickListener {
		private final Context context;
		private final FeedbackController feedbackController;

		UpdateLimitDialogListener(Context context, FeedbackController feedbackController) {
			this.context = context;
			this.feedbackController = feedbackController;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Starts the feedback intent from the context captured when the dialog was built.
			context.startActivity(feedbackController.childEditFeedbackIntent());
		}
	}

	/**
	 * Opens the edit screen for the bound child, its state passed as the edit presenter reads it.
	 */
	static class ChildEditClickListener implements Runnable {
		private final ChildViewHolder holder;
		private final ChildrenListItem.Child child;

		ChildEditClickListener(ChildViewHolder holder, ChildrenListItem.Child child) {
			this.holder = holder;
			this.child = child;
		}

		@Override
		public void run() {
			final Context context = holder.itemView.getContext();
			// toEditChildState works out the expectation at click time, so a child born today
			// opens as ALREADY_HERE, not EXPECTED.
			final Intent editChildIntent = BaseActivity.createIntent(context, "de.ralmetra.app.android.babyworld.children.edit");
			editChildIntent.putExtra("intent_instance_state",
					Parcels.wrap(ChildrenPresenter.toEditChildState(child.getChildEntity())));
			context.startActivity(editChildIntent);
		}
	}
}
