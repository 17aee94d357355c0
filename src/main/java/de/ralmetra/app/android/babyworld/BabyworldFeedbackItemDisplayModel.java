/*
 * Feedback row marker with no data, reporting view type 4.
 */
package de.ralmetra.app.android.babyworld;

class BabyworldFeedbackItemDisplayModel implements BabyworldItemDisplayModel {

    BabyworldFeedbackItemDisplayModel() {
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
