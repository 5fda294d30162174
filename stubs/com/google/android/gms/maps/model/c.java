// Stand-in for a Google Maps marker, kept in its map's list of markers.
package com.google.android.gms.maps.model;

import java.util.List;

public class c {
    private final List<c> map;
    private final d options;

    public c(List<c> map, d options) {
        this.map = map;
        this.options = options;
    }

    /** Its position. */
    public LatLng b() {
        return options.position;
    }

    /** Removes it from the map. */
    public void a() {
        map.remove(this);
    }
}
