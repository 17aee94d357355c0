/*
 * Savable snapshot of the child form's input: expectation, birth date, gender and name. Parceler
 * stores it through the constructor marked @ParcelConstructor. initial() matches
 * ChildDisplayModel.empty(), and toChild turns the snapshot into the webservice Child.
 */
package de.ralmetra.app.android.babyworld;

import de.ralmetra.app.android.webservices.model.Gender;
import de.ralmetra.app.android.webservices.model.profile.Child;

import java.util.Date;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ChildInstanceState
{
	private ChildDisplayModel.Expectation expectation;
	private Date birthDate;
	private Gender gender;
	private String name;

	/**
	 * The argument order here is the order the Parcelable read passes its values back.
	 */
	@ParcelConstructor
	public ChildInstanceState(ChildDisplayModel.Expectation expectation, Date birthDate, Gender gender, String name)
	{
		this.expectation = expectation;
		this.birthDate = birthDate;
		this.gender = gender;
		this.name = name;
	}

	public static ChildInstanceState initial()
	{
		return new ChildInstanceState(ChildDisplayModel.Expectation.NOT_SELECTED, null, null, "");
	}

	public Date getBirthDate()
	{
		return birthDate;
	}

	public ChildDisplayModel.Expectation getExpectation()
	{
		return expectation;
	}

	public Gender getGender()
	{
		return gender;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * The name is trimmed, so "  Mia " becomes "Mia"; a null name throws a NullPointerException.
	 * The expectation is not carried over.
	 */
	public Child toChild()
	{
		Child child = new Child();

		child.setFirstName(getName().trim());
		child.setBirthDate(getBirthDate());
		child.setGender(getGender());

		return child;
	}
}
