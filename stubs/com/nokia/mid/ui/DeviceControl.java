package com.nokia.mid.ui;

/**
 * Stand-in for the Nokia UI API's DeviceControl, which no registry serves. The backlight is a
 * device of the phone, so on this host the request changes nothing.
 */
public class DeviceControl {

    public static void setLights(int num, int level) {
    }
}
