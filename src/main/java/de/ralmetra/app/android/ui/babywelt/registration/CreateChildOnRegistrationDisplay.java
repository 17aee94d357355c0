/*
 * Child display that also takes the merged state ChildPresenter.save sends it.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import de.ralmetra.app.android.ui.babywelt.ChildDisplay;

interface CreateChildOnRegistrationDisplay extends ChildDisplay {
    void showChildState(final InstanceState instanceState);
}
