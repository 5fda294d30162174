// Stand-in for the Google Maps position: a latitude (a) and a longitude (b) in degrees.
package com.google.android.gms.maps.model;

public class LatLng {
    public final double a;
    public final double b;

    public LatLng(double latitude, double longitude) {
        // Stored without clamping.
        this.a = latitude;
        this.b = longitude;
    }
}
