// Stand-in for a Google Maps polygon, kept in its map's list of polygons.
package com.google.android.gms.maps.model;

import java.util.List;

public class f {
    private final List<f> map;
    private final List<LatLng> points;
    public boolean clickable;

    public f(List<f> map, List<LatLng> points) {
        this.map = map;
        this.points = points;
    }

    /** Its points. */
    public List<LatLng> b() {
        return points;
    }

    public void a(boolean clickable) {
        this.clickable = clickable;
    }

    /** Removes it from the map. */
    public void a() {
        map.remove(this);
    }
}
