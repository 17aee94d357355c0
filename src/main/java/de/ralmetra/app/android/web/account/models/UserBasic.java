/*
 * Common personal fields for user request bodies, with equality defined over all seven fields. Two
 * instances holding the same data therefore compare equal and hash alike. Register extends it.
 */
package de.ralmetra.app.android.web.account.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import java.util.Date;
import java.util.List;

public abstract class UserBasic {

	private Date dayOfBirth;
	private String firstName;
	private String gender;
	/**
	 * Compared with List.equals in equals, so order matters: [1, 2] differs from [2, 1].
	 */
	private List<Integer> interests;
	private String lastName;
	/**
	 * Sent and read under the JSON name pos, not storeId.
	 */
	@SerializedName("pos")
	private String storeId;
	private String zipCode;

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		// Comparing getClass rather than using instanceof means instances of different subclasses
		// are never equal. Fields declared in subclasses, such as Register's email, are not
		// compared.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		UserBasic userBasic = ((UserBasic) o);
		return
				Objects.equals(dayOfBirth, userBasic.dayOfBirth)
						&& Objects.equals(firstName, userBasic.firstName)
						&& Objects.equals(gender, userBasic.gender)
						&& Objects.equals(interests, userBasic.interests)
						&& Objects.equals(lastName, userBasic.lastName)
						&& Objects.equals(storeId, userBasic.storeId)
						&& Objects.equals(zipCode, userBasic.zipCode);
	}

	@Override
	public int hashCode() {
		// Built from the same fields as equals, so equal objects hash equally. Because the fields
		// are mutable, an instance must not change while it is a key in a hash-based collection.
		return Objects.hash(
				dayOfBirth,
				firstName,
				gender,
				interests,
				lastName,
				storeId,
				zipCode
		);
	}

	public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public List<Integer> getInterests() {
        return interests;
    }

    public String getLastName() {
        return lastName;
    }

	public String getStoreId() {
		return storeId;
	}

    public String getZipCode() {
        return zipCode;
    }

	public void setDayOfBirth(final Date dayOfBirth) {
		this.dayOfBirth = dayOfBirth;
	}

	public void setFirstName(final String firstName) {
		this.firstName = firstName;
	}

	/**
	 * Stores the raw string. Register's Gender overload feeds this same field.
	 */
	public void setGender(final String gender) {
		this.gender = gender;
	}

	public void setInterests(final List<Integer> interests) {
		this.interests = interests;
	}

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

	public void setStoreId(final String storeId) {
		this.storeId = storeId;
	}

    public void setZipCode(final String zipCode) {
        this.zipCode = zipCode;
    }

}
