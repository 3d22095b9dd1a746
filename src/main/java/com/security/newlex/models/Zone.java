/*
 * Holds one zone slot's settings as public ints plus a name, all filled positionally by a single
 * constructor; only the name, the owning device id and the delay time have getters.
 */
package com.security.newlex.models;

/**
 * One zone slot of a device, in the column order of DBHeler's zones table.
 */
public class Zone {
    public int id;
    public String name;
    public int Device_id;
    public int status;
    public int dingdong;
    public int twentyfourhour;
    public int clopen;
    public int nimstaus;
    public int agirnimstatus;
    public int delaytime;
    public int delay;
    public int zone_any;
    public int zone_delay_in;
    public int zone_delay_out;

    /**
     * All fourteen arguments are positional and thirteen of them are ints, so a call that swaps
     * two of them still compiles and quietly stores the values in the wrong fields; keep every
     * call in this parameter order.
     */
    public Zone(int id, String name, int Device_id, int status, int dingdong, int twentyfourhour, int clopen, int nimstaus,
                int agirnimstatus, int delaytime, int delay, int zone_any, int zone_delay_in, int zone_delay_out) {
        this.id = id;
        this.name = name;
        this.Device_id = Device_id;
        this.status = status;
        this.dingdong = dingdong;
        this.twentyfourhour = twentyfourhour;
        this.clopen = clopen;
        this.nimstaus = nimstaus;
        this.agirnimstatus = agirnimstatus;
        this.delaytime = delaytime;
        this.delay = delay;
        this.zone_any = zone_any;
        this.zone_delay_in = zone_delay_in;
        this.zone_delay_out = zone_delay_out;
    }

    public String getName() {
        return name;
    }

    public int getDevice_id() {
        return Device_id;
    }

    public int getDelaytime() {
        return delaytime;
    }
}
