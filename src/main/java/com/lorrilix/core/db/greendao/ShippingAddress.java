/*
 * Carries one shipping address as eight string fields with plain getters and setters. It
 * implements Serializable and has no transient or DAO fields, so a serialized copy includes every
 * field, the id too.
 */
package com.lorrilix.core.db.greendao;

/**
 * Entity mapped to table "SHIPPING_ADDRESS".
 * The address form's fields; the id is a random UUID given when the address is first saved.
 */
public class ShippingAddress implements java.io.Serializable {

    /**
     * Set by callers; no constructor or setter here generates an id, so a new object keeps null
     * until one is given.
     */
    private String id;
    private String name;
    private String phone;
    private String email;
    private String street;
    private String zip;
    private String city;
    private String country;

    /**
     * Leaves all eight fields null.
     */
    public ShippingAddress() {
    }

    /**
     * Arguments follow field order; all are Strings, so a swapped pair such as zip and city
     * compiles without error.
     */
    public ShippingAddress(String id, String name, String phone, String email, String street, String zip, String city, String country) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.street = street;
        this.zip = zip;
        this.city = city;
        this.country = country;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

}
