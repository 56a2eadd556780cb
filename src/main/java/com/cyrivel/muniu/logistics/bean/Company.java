/*
 * Gson model of a company read from the server. Its getters turn missing strings into empty text
 * so the screens can show them directly.
 */
package com.cyrivel.muniu.logistics.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The logistics company of the user ("logistics" of Logistics/Logistics/getinfo).
 */
public class Company {
    @SerializedName("lc_sid")
    private long id;
    @SerializedName("lc_name")
    private String name;
    @SerializedName("lc_province_name")
    private String provinceName;
    @SerializedName("lc_city_name")
    private String cityName;
    @SerializedName("lc_address")
    private String address;
    @SerializedName("lc_fixed_phone")
    private String telephone;
    @SerializedName("lc_contacts")
    private String contacts;
    @SerializedName("lc_contacts_phone")
    private String contactsPhone;

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Joins the non-empty parts with single spaces. For example, a null city gives "province
     * address", and all parts missing give an empty string.
     */
    public String getCompleteAddress() {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{provinceName, cityName, address}) {
            if (part != null && part.length() > 0) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(part);
            }
        }
        return sb.toString();
    }

    public String getTelephone() {
        return telephone == null ? "" : telephone;
    }

    /**
     * Always puts a space between the two parts, so with both missing the result is " ".
     */
    public String getContactsAndPhone() {
        return (contacts == null ? "" : contacts) + " " + (contactsPhone == null ? "" : contactsPhone);
    }
}
