package com.security.newlex;

/**
 * One admin number slot of a panel with its call, SMS, report and master flags.
 */
public class Admin {
    int id, call, sms, report, master;
    String phone;

    public Admin(int id, String phone, int call, int sms, int report, int master) {
        this.id = id;
        this.phone = phone;
        this.call = call;
        this.sms = sms;
        this.report = report;
        this.master = master;
    }
}
