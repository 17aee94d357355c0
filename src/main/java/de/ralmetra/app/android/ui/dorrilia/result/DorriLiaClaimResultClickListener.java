/*
 * Forwards every click on the view it is attached to into the fragment's navigateAfterClaim call,
 * keeping no state beyond that fragment reference.
 */
package de.ralmetra.app.android.ui.dorrilia.result;

import android.view.View;

public final class DorriLiaClaimResultClickListener implements View.OnClickListener {

	public final DorriLiaClaimResultFragment fragment;

	public DorriLiaClaimResultClickListener(final DorriLiaClaimResultFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v) {
		fragment.navigateAfterClaim();
	}
}
