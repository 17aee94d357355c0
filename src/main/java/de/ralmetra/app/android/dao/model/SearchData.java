/*
 * Holds one product record for the ObjectBox store, found by a unique EAN string and a long id
 * that the store assigns. Equality covers the descriptive fields and the loadDetails flag but not
 * id, so a stored copy and an unsaved copy with the same content compare equal. hashCode uses the
 * same fields so that it stays consistent with equals. SearchDataCursor reads the fields through
 * the getters when writing and sets the id afterwards.
 */
package de.ralmetra.app.android.dao.model;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Unique;

import java.util.Objects;

/**
 * This class stores information about a product that is identified by its EAN.
 */
@Entity
public class SearchData {

    /**
     * Two stored objects may not share the same EAN.
     */
    @Unique
    private String ean;

    /**
     * Stays 0 until the object is put; SearchDataCursor.put writes the assigned id back through
     * setId.
     */
    @Id
    private long id;

    private String brand;

    private String imageUrl;

    private String name;

    private String searchText;

    private String wptName;

    private boolean loadDetails;

    @VisibleForTesting
    public SearchData() {
    }

    /**
     * Leaves id at 0, so the object counts as new when it is first put.
     */
    @VisibleForTesting
    public SearchData(String brand, String ean, String imageUrl, String name, String wptName,
                      String searchText, boolean loadDetails) {
        this.brand = brand;
        this.ean = ean;
        this.imageUrl = imageUrl;
        this.name = name;
        this.searchText = searchText;
        this.wptName = wptName;
        this.loadDetails = loadDetails;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SearchData that = (SearchData) o;
        // The double negation is true only when every listed field matches; id is not compared,
        // and loadDetails is autoboxed for Objects.equals.
        return !(!Objects.equals(brand, that.brand)
                || !Objects.equals(ean, that.ean)
                || !Objects.equals(imageUrl, that.imageUrl)
                || !Objects.equals(name, that.name)
                || !Objects.equals(wptName, that.wptName)
                || !Objects.equals(searchText, that.searchText)
                || !Objects.equals(this.loadDetails, that.loadDetails));
    }

    public String getBrand() {
        return brand;
    }

    @NonNull
    public String getEan() {
        return ean;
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
        // Hashes exactly the fields that equals compares, so equal objects share a hash code.
        return Objects.hash(brand, ean, imageUrl, name, wptName, searchText, loadDetails);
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
        // Omits id, so two objects with different ids can print the same.
        return "SearchData{" +
                "brand='" + brand + '\'' +
                ", ean='" + ean + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", name='" + name + '\'' +
                ", wptName='" + wptName + '\'' +
                ", searchText='" + searchText + '\'' +
                ", loadDetails='" + loadDetails + '\'' +
                '}';
    }
}
