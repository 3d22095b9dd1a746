package com.security.newlex;

/**
 * One timer slot of a panel, in the column order of DBHeler's timers table.
 */
public class timer {
    int id, sat, sun, mon, thu, wed, tue, fri, status;
    String date;

    public timer(int id, int sat, int sun, int mon, int thu, int wed, int tue, int fri, String date, int status) {
        this.id = id;
        this.sat = sat;
        this.sun = sun;
        this.mon = mon;
        this.thu = thu;
        this.wed = wed;
        this.tue = tue;
        this.fri = fri;
        this.date = date;
        this.status = status;
    }
}
