/*
 * Gson-mapped holder for the list of permission groups under the JSON key "groups", made
 * parcelable by writing that list as one parcel list. Each group parcels itself through
 * BkboPermissionGroup's own creator.
 */
package de.syritia.blaetterkatalog.android.codebase.app.security;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BkboPermission
implements Parcelable
{
  @Expose
  @SerializedName("groups")
  private List<BkboPermissionGroup> groups = null;
  
  public static final Parcelable.Creator<BkboPermission> CREATOR = new Parcelable.Creator()
  {
    public BkboPermission createFromParcel(Parcel parcel)
    {
      BkboPermission permission = new BkboPermission();
      // Parcel.readList appends into an existing list, so a fresh list must be in place before
      // reading; getGroups hands that same list to readList.
      permission.groups = new ArrayList<BkboPermissionGroup>();
      // The group class loader lets the parcel find BkboPermissionGroup's creator for each
      // element.
      parcel.readList(permission.getGroups(), BkboPermissionGroup.class.getClassLoader());
      return permission;
    }
    
    public BkboPermission[] newArray(int size)
    {
      return new BkboPermission[size];
    }
  };
  
  public int describeContents()
  {
    return 0;
  }
  
  public List<BkboPermissionGroup> getGroups()
  {
    return this.groups;
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Only the group list is written, so this must stay the single value that createFromParcel
    // reads.
    parcel.writeList(this.groups);
  }
}
