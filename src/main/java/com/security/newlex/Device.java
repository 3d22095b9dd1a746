package com.security.newlex;

/**
 * One stored panel, as the device list shows it.
 */
public class Device {
    int id;
    String name, password, date, phone;

    public Device(int id, String name, String password, String date, String phone) {
        this.id = id;
        this.name = name;
        this.password = password;
        this.date = date;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }
}
