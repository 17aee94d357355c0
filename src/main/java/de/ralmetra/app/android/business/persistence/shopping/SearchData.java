/*
 * Holds one ObjectBox-stored search record per ean: brand, image URL, name, wptName, search text,
 * a loadDetails switch and an int of flags. Values are set through the constructor or the setters,
 * and SearchDataCursor reads them through the getters when writing. equals and hashCode compare
 * every field except id, so a record freshly built from the same data matches the stored one
 * whatever its id.
 */
package de.ralmetra.app.android.business.persistence.shopping;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Unique;

import java.util.Objects;

@Entity
public class SearchData {
  /**
   * ObjectBox owns this value: it stays 0 until the first put, when the cursor writes the assigned
   * id back through setId.
   */
  @Id
  private long id;

  private String brand;
  /**
   * Unique index: putting a second object whose ean is already stored under another id fails in
   * ObjectBox with a unique violation instead of adding a row.
   */
  @Unique
  private String ean;

  private String imageUrl;
  private String name;
  private String wptName;
  private String searchText;
  private boolean loadDetails;
  private int flags;

  @VisibleForTesting
  public SearchData() {
  }

  @VisibleForTesting
  public SearchData(String brand, String ean, String imageUrl, String name, String wptName, String searchText, boolean loadDetails, int flags) {
    this.brand = brand;
    this.ean = ean;
    this.imageUrl = imageUrl;
    this.name = name;
    this.searchText = searchText;
    this.wptName = wptName;
    this.loadDetails = loadDetails;
    this.flags = flags;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    SearchData that = (SearchData) obj;
    // Comparing loadDetails and flags with Objects.equals boxes them first, which gives the same
    // result as ==.
    return Objects.equals(brand, that.brand) &&
        Objects.equals(ean, that.ean) &&
        Objects.equals(imageUrl, that.imageUrl) &&
        Objects.equals(name, that.name) &&
        Objects.equals(wptName, that.wptName) &&
        Objects.equals(searchText, that.searchText) &&
        Objects.equals(loadDetails, that.loadDetails) &&
        Objects.equals(flags, that.flags);
  }

  public String getBrand() {
    return brand;
  }

  @NonNull
  public String getEan() {
    return ean;
  }

  public int getFlags() {
    return flags;
  }

  public long getId() {
    return id;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getName() {
    return name;
  }

  public String getSearchText() {
    return searchText;
  }

  public String getWptName() {
    return wptName;
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields that equals compares, leaving out id, so equal objects always
    // hash alike.
    return Objects.hash(brand, ean, imageUrl, name, wptName, searchText, loadDetails, flags);
  }

  public boolean isLoadDetails() {
    return loadDetails;
  }

  public void setBrand(String brand) {
    this.brand = brand;
  }

  public void setEan(String ean) {
    this.ean = ean;
  }

  public void setFlags(int flags) {
    this.flags = flags;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setLoadDetails(boolean loadDetails) {
    this.loadDetails = loadDetails;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSearchText(String searchText) {
    this.searchText = searchText;
  }

  public void setWptName(String wptName) {
    this.wptName = wptName;
  }

  @NonNull
  @Override
  public String toString() {
    // Each value is wrapped in single quotes, including the boolean and the int, and null fields
    // print as null.
    final StringBuilder sb = new StringBuilder("SearchData{");
    sb.append("brand='").append(brand).append('\'');
    sb.append(", ean='").append(ean).append('\'');
    sb.append(", imageUrl='").append(imageUrl).append('\'');
    sb.append(", name='").append(name).append('\'');
    sb.append(", wptName='").append(wptName).append('\'');
    sb.append(", searchText='").append(searchText).append('\'');
    sb.append(", loadDetails='").append(loadDetails).append('\'');
    sb.append(", flags='").append(flags).append('\'');
    sb.append('}');
    return sb.toString();
  }
}
