/*
 * Child step display that can also open the address step with the collected state.
 */
package de.ralmetra.app.android.babyworld.registration;

import de.ralmetra.app.android.babyworld.ChildDisplay;

interface CreateChildOnRegistrationDisplay extends ChildDisplay {
    void navigateToAddress(InstanceState instanceState);
}
