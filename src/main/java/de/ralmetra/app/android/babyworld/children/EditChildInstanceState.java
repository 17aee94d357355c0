/*
 * Saved state of the edit-child screen: the id of the child being edited plus the form's
 * ChildInstanceState, rebuilt from parcels through the @ParcelConstructor constructor.
 */
package de.ralmetra.app.android.babyworld.children;

import de.ralmetra.app.android.babyworld.ChildDisplayModel;
import de.ralmetra.app.android.babyworld.ChildInstanceState;
import de.ralmetra.app.android.babyworld.ContainsChildInstanceState;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class EditChildInstanceState implements ContainsChildInstanceState {

    private int childId;
    private ChildInstanceState childInstanceState;

    @ParcelConstructor
    public EditChildInstanceState(final int childId, final ChildInstanceState childInstanceState) {
        this.childId = childId;
        this.childInstanceState = childInstanceState;
    }

    /**
     * Takes the child id from the old state and the four form values (expectation, birth date,
     * gender, name) from the display model. The id therefore carries over, while the old
     * ChildInstanceState is replaced by a new one.
     */
    public static EditChildInstanceState withChild(
            final EditChildInstanceState instanceState,
            final ChildDisplayModel model
    ) {
        final ChildInstanceState childInstanceState = new ChildInstanceState(
                model.getExpectation(),
                model.getBirthDate(),
                model.getGender(),
                model.getName()
        );
        return new EditChildInstanceState(instanceState.getChildId(), childInstanceState);
    }

    public int getChildId() {
        return childId;
    }

    @Override
    public ChildInstanceState getChildInstanceState() {
        return childInstanceState;
    }
}
