/*
 * Static setters assign injected dependencies straight into package-visible fields of the children
 * presenters. Four of them set ChildrenPresenter's feedback controller, legals repository,
 * newsletter manager and profile manager. One sets AddChildPresenter's ProfileManager, and one
 * sets EditChildPresenter's. Each setter takes the target and the value and writes exactly one
 * field, and its @InjectedFieldSignature names that field by its full path. Renaming or hiding any
 * of these fields therefore means changing the matching setter and signature too.
 */
package de.ralmetra.app.android.babyworld.children;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.account.NewsletterManager;
import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.model.LegalsRepository;
import de.ralmetra.app.android.settings.FeedbackController;

@DaggerGenerated
public final class AddChildPresenter_MembersInjector implements MembersInjector<AddChildPresenter> {

	@Override
	public void injectMembers(AddChildPresenter addChildPresenter) {
	}

	/**
	 * ChildViewHolder in ChildrenAdapter reads this field from the presenter to build the
	 * customer-service feedback intent.
	 */
	@InjectedFieldSignature("de.ralmetra.app.android.babyworld.children.ChildrenPresenter.feedbackController")
	public static void injectChildrenFeedbackController(ChildrenPresenter childrenPresenter,
			FeedbackController feedbackController) {
		childrenPresenter.feedbackController = feedbackController;
	}

	@InjectedFieldSignature("de.ralmetra.app.android.babyworld.children.ChildrenPresenter.legalsRepository")
	public static void injectChildrenLegalsRepository(ChildrenPresenter childrenPresenter,
			LegalsRepository legalsRepository) {
		childrenPresenter.legalsRepository = legalsRepository;
	}

	@InjectedFieldSignature("de.ralmetra.app.android.babyworld.children.ChildrenPresenter.newsletterManager")
	public static void injectChildrenNewsletterManager(ChildrenPresenter childrenPresenter,
			NewsletterManager newsletterManager) {
		childrenPresenter.newsletterManager = newsletterManager;
	}

	/**
	 * This is the field that AddChildPresenter.createSaveCompletable reads when it adds a child.
	 */
	@InjectedFieldSignature("de.ralmetra.app.android.babyworld.children.AddChildPresenter.profileManager")
	public static void injectAddChildProfileManager(AddChildPresenter addChildPresenter,
			ProfileManager profileManager) {
		addChildPresenter.profileManager = profileManager;
	}

	@InjectedFieldSignature("de.ralmetra.app.android.babyworld.children.ChildrenPresenter.profileManager")
	public static void injectChildrenProfileManager(ChildrenPresenter childrenPresenter,
			ProfileManager profileManager) {
		childrenPresenter.profileManager = profileManager;
	}

	@InjectedFieldSignature("de.ralmetra.app.android.babyworld.children.EditChildPresenter.profileManager")
	public static void injectEditChildProfileManager(EditChildPresenter editChildPresenter,
			ProfileManager profileManager) {
		editChildPresenter.profileManager = profileManager;
	}

}
