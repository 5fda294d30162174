// Stand-in for the Google Maps polygon options: the points in order.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public class g {
    private final List<LatLng> points = new ArrayList<>();

    public g a(LatLng point) {
        points.add(point);
        return this;
    }

    public List<LatLng> a() {
        return points;
    }
}
