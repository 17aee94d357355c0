/*
 * Describes one ingredient of a cart line; Gson fills it from JSON, and it can travel between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must handle the
 * seven fields in the same order and with the same types. CREATOR hands each incoming parcel to
 * that constructor.
 */
package com.lorrilix.core.networking.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Ingredient implements Parcelable {

    public static final Parcelable.Creator<Ingredient> CREATOR = new Parcelable.Creator<Ingredient>() {
        @Override
        public Ingredient createFromParcel(Parcel p) {
            return new Ingredient(p);
        }

        @Override
        public Ingredient[] newArray(int size) {
            return new Ingredient[size];
        }
    };
    @SerializedName("description")
    private String description;
    @SerializedName("value")
    private double value;
    @SerializedName("discountedValue")
    private double discountedValue;
    /**
     * A double here, unlike the int quantity of a cart Position, so fractional amounts survive
     * both JSON and parceling.
     */
    @SerializedName("quantity")
    private double quantity;
    @SerializedName("imageHash")
    private String imageHash;
    @SerializedName("unityDescription")
    private String unityDescription;
    @SerializedName("pricePerUnit")
    private String pricePerUnit;

    /**
     * Reads in exactly the order writeToParcel writes: description, value, discountedValue,
     * quantity, imageHash, unityDescription, pricePerUnit. A new field must go at the same
     * position in both methods, or every later field is read from the wrong slot.
     */
    public Ingredient(Parcel p) {
        description = p.readString();
        value = p.readDouble();
        discountedValue = p.readDouble();
        quantity = p.readDouble();
        imageHash = p.readString();
        unityDescription = p.readString();
        pricePerUnit = p.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeDouble(value);
        dest.writeDouble(discountedValue);
        dest.writeDouble(quantity);
        dest.writeString(imageHash);
        dest.writeString(unityDescription);
        dest.writeString(pricePerUnit);

    }

    /**
     * Zero because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescription() {
        return description;
    }

    public double getValue() {
        return value;
    }

    public double getDiscountedValue() {
        return discountedValue;
    }

    public double getQuantity() {
        return quantity;
    }

    public String getImageHash() {
        return imageHash;
    }

    public String getUnityDescription() {
        return unityDescription;
    }

    public String getPricePerUnit() {
        return pricePerUnit;
    }
}
