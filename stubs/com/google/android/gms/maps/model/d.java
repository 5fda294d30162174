// Stand-in for the Google Maps marker options.
package com.google.android.gms.maps.model;

public class d {
    LatLng position;
    String title;
    boolean draggable;

    public d a(LatLng position) {
        this.position = position;
        return this;
    }

    public d a(String title) {
        this.title = title;
        return this;
    }

    public d a(boolean draggable) {
        this.draggable = draggable;
        return this;
    }
}
