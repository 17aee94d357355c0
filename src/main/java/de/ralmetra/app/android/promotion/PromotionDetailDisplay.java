/*
 * View contract for a promotion detail screen: loading and favorite state, store position with a
 * Runnable, and rendered details.
 */
package de.ralmetra.app.android.promotion;

import de.ralmetra.app.android.business.dao.model.Position;

public interface PromotionDetailDisplay {

    void setLoading(boolean loading);

    void setFavorite(boolean favorite);

    void showStorePosition(Position position, Runnable onAvailable);

    void showPromotionDetails(PromotionDetailDisplayModel displayModel);

    void showLoadingIndicator();

    void hideLoadingIndicator();

}
