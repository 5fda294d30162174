// Stand-in for the Google Maps marker options. The map stand-in draws nothing, so only the position is kept.
package com.google.android.gms.maps.model;

public class d {
    LatLng position;

    public d a(LatLng position) {
        this.position = position;
        return this;
    }

    public d a(String title) {
        return this;
    }

    public d a(boolean draggable) {
        return this;
    }
}
