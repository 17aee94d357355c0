package de.ralmetra.app.android.babyworld;

/**
 * Implemented by ChildActivityBase, which redraws the whole form on each showModel call.
 */
public interface ChildDisplay
{
	/**
	 * Show a model
	 *
	 * @param model the model to show
	 */
	void showModel(ChildDisplayModel model);

	/**
	 * (De-)Activate the page's loading state
	 *
	 * @param loading true if you want to enable the loading state
	 */
	void setLoading(boolean loading);

	/**
	 * Hide the keyboard if possible
	 */
	void hideKeyboard();
}
