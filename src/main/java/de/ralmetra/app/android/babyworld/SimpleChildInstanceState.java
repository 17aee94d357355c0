/*
 * Saved-state holder that wraps one ChildInstanceState. withChild copies the expectation, birth
 * date, gender and name from a display model and drops the errors and alert flag, while the public
 * constructor takes an existing state when Parceler restores it.
 */
package de.ralmetra.app.android.babyworld;

import androidx.annotation.NonNull;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class SimpleChildInstanceState implements ContainsChildInstanceState
{
	public static SimpleChildInstanceState withChild(ChildDisplayModel childDisplayModel)
	{
		return new SimpleChildInstanceState(childDisplayModel);
	}

	private ChildInstanceState childInstanceState;

	private SimpleChildInstanceState(@NonNull ChildDisplayModel child)
	{
		this.childInstanceState = new ChildInstanceState(child.getExpectation(), child.getBirthDate(), child.getGender(), child.getName());
	}

	@ParcelConstructor
	public SimpleChildInstanceState(@NonNull ChildInstanceState childInstanceState)
	{
		this.childInstanceState = childInstanceState;
	}

	@Override
	public ChildInstanceState getChildInstanceState()
	{
		return childInstanceState;
	}
}
