package com.dratara.tracker.routefinder;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Area of a closed path on a sphere of the Earth's mean radius, its edges taken as great circles.
 */
public class SphericalPolygonArea {

    /**
     * Metres. The area scales with its square.
     */
    static final double EARTH_RADIUS = 6371009;

    /**
     * Square metres enclosed by the path, whichever way it winds. Fewer than 3 points give 0.
     * Each edge adds the signed spherical excess of the triangle it makes with the north pole.
     */
    static double computeArea(List<LatLng> path) {
        if (path.size() < 3) {
            return 0;
        }
        double excess = 0;
        // Starting from the last point counts the closing edge, last to first.
        LatLng previous = path.get(path.size() - 1);
        for (LatLng point : path) {
            excess += polarTriangleExcess(previous, point);
            previous = point;
        }
        // The two winding directions give opposite signs. A square of 0.001 degree sides at the
        // equator gives about 12364.35.
        return Math.abs(excess * EARTH_RADIUS * EARTH_RADIUS);
    }

    /**
     * tan(E/2) = t sin(dLng) / (1 + t cos(dLng)), with t the product of the tangents of half the
     * colatitudes of the two points.
     */
    private static double polarTriangleExcess(LatLng from, LatLng to) {
        double t = Math.tan((Math.PI / 2 - Math.toRadians(from.a)) / 2)
                * Math.tan((Math.PI / 2 - Math.toRadians(to.a)) / 2);
        double deltaLng = Math.toRadians(to.b - from.b);
        // Through sin and cos, a longitude step past 180 degrees wraps the short way.
        return 2 * Math.atan2(t * Math.sin(deltaLng), 1 + t * Math.cos(deltaLng));
    }
}
