/*
 * Holds one delivery address with getters and setters only. It is Serializable so it can be
 * carried whole in an Intent extra.
 */
package com.gz.tfw.healthysports.psychological.bean;

import java.io.Serializable;

/**
 * One delivery address; returned to the caller of SelectAddressActivity as the extra "param".
 */
public class AddressListData implements Serializable {

    /**
     * Identifier of the address record; it stays 0 when not set.
     */
    private int id;
    /**
     * Name, phone and address are plain strings that nothing here checks, and each is null until
     * set.
     */
    private String name;
    private String phone;
    private String address;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getPhone() { return phone; }

    public void setPhone(String phone) { this.phone = phone; }

    public String getAddress() { return address; }

    public void setAddress(String address) { this.address = address; }
}
