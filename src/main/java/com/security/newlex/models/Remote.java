package com.security.newlex.models;

/**
 * One remote slot of a device: its name, enabled status, slot id, volume and key mask.
 */
public class Remote {
    public String name;
    public int status;
    public int id;
    public int volume;
    public int keyMask;

    public Remote(String name, int status, int id, int volume, int keyMask) {
        this.name = name;
        this.status = status;
        this.id = id;
        this.volume = volume;
        this.keyMask = keyMask;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getId() {
        return id;
    }

    public int getKeyMask() {
        return keyMask;
    }
}
