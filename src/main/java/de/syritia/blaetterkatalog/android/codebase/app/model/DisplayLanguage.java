/*
 * Parcelable language model that adds a display name to the fields handled by Language. The
 * creator rebuilds the inherited fields through the Parcel constructor and then reads displayName.
 * writeToParcel writes the inherited fields first and displayName last, so both sides stay in
 * step.
 */
package de.syritia.blaetterkatalog.android.codebase.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.syritia.blaetterkatalog.android.codebase.app.localization.model.DisplayLanguageSpec;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Language;

import java.util.regex.Pattern;

public class DisplayLanguage
extends Language
implements DisplayLanguageSpec
{
  public static final Parcelable.Creator<DisplayLanguage> CREATOR;
  
  public String displayName;
  static
  {
    Pattern.compile("^[a-z]{2,3}$");
    CREATOR = new Parcelable.Creator()
    {
      public DisplayLanguage createFromParcel(Parcel parcel)
      {
        // The super constructor has already consumed the inherited fields from the parcel, so the
        // next string read is the one writeToParcel appended last.
        DisplayLanguage language = new DisplayLanguage(parcel);
        language.displayName = parcel.readString();
        return language;
      }
      
      public DisplayLanguage[] newArray(int size)
      {
        return new DisplayLanguage[size];
      }
    };
  }
  
  public DisplayLanguage(Parcel parcel)
  {
    super(parcel);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    super.writeToParcel(parcel, flags);
    // Written after the superclass data to mirror the read order in createFromParcel; moving it
    // would shift every later read.
    parcel.writeString(this.displayName);
  }
}
