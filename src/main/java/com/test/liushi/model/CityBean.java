/*
 * Holds one city entry, an id and a display name, both plain strings with no checks.
 */
package com.test.liushi.model;

/**
 * 可入驻城市
 */
public class CityBean {
    private String id;
    private String city;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
