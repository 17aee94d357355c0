/*
 * Gson-mapped permission group carrying an id, name, description, a list of permission type
 * strings and a count of permitted issues. Each field is bound to a snake_case JSON key. Parcel
 * support writes the fields in a fixed order: id, name, description, types, count.
 * createFromParcel reads them back in exactly that order, so adding or moving a field requires
 * changing both methods together.
 */
package de.syritia.blaetterkatalog.android.codebase.app.security;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BkboPermissionGroup
implements Parcelable
{
  public static final Parcelable.Creator<BkboPermissionGroup> CREATOR = new Parcelable.Creator()
  {
    public BkboPermissionGroup createFromParcel(Parcel parcel)
    {
      BkboPermissionGroup group = new BkboPermissionGroup();
      group.groupId = (String)parcel.readValue(Integer.class.getClassLoader());
      group.name = (String)parcel.readValue(String.class.getClassLoader());
      group.description = (String)parcel.readValue(String.class.getClassLoader());
      // readList fills the given list instead of returning one, so it is created first.
      group.permissionTypes = new ArrayList<String>();
      parcel.readList(group.permissionTypes, String.class.getClassLoader());
      // The count is a boxed Integer and travels through writeValue, which tags its type, so a
      // missing count comes back as null rather than 0.
      group.permittedIssuesCount = (Integer)parcel.readValue(Integer.class.getClassLoader());
      return group;
    }
    
    public BkboPermissionGroup[] newArray(int size)
    {
      return new BkboPermissionGroup[size];
    }
  };
  
  @Expose
  @SerializedName("description")
  private String description;
  
  @Expose
  @SerializedName("group_id")
  private String groupId;
  
  @Expose
  @SerializedName("name")
  private String name;
  
  @Expose
  @SerializedName("nof_permitted_issues")
  private Integer permittedIssuesCount;
  
  @Expose
  @SerializedName("permission_type")
  private List<String> permissionTypes = null;
  
  public int describeContents()
  {
    return 0;
  }
  
  public String getGroupId()
  {
    return this.groupId;
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // writeValue records each value's type, which lets null strings and null counts round-trip.
    parcel.writeValue(this.groupId);
    parcel.writeValue(this.name);
    parcel.writeValue(this.description);
    // writeList writes the size and then each element; the matching readList is the fourth read in
    // createFromParcel.
    parcel.writeList(this.permissionTypes);
    parcel.writeValue(this.permittedIssuesCount);
  }
}
