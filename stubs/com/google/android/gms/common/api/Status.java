/*
 * Stand-in for gms Status: the served play-services-basement keeps this four-argument
 * constructor out of reach, so it is written here with the members that are used.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    private final int code;
    private final String message;
    private final PendingIntent resolution;

    public Status(int code, String message, PendingIntent resolution, Object connectionResult) {
        this.code = code;
        this.message = message;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return code;
    }

    public String getStatusMessage() {
        return message;
    }
}
