// Stand-in for the Google Maps map: it draws nothing, and keeps the markers, polygons, map type and
// listeners put on it, so that a test, acting as the map under a finger, can read them and hand taps on.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class c {
    public final List<com.google.android.gms.maps.model.c> markers = new ArrayList<>();
    public final List<com.google.android.gms.maps.model.f> polygons = new ArrayList<>();
    public int mapType = 1;
    /**
     * Nothing here calls these; the real map fires them on touch.
     */
    public a mapClickListener;
    public b markerClickListener;
    public c_2 markerDragListener;
    public d poiClickListener;
    public e polygonClickListener;

    public com.google.android.gms.maps.model.c a(com.google.android.gms.maps.model.d options) {
        com.google.android.gms.maps.model.c marker = new com.google.android.gms.maps.model.c(markers, options);
        markers.add(marker);
        return marker;
    }

    public com.google.android.gms.maps.model.f a(com.google.android.gms.maps.model.g options) {
        com.google.android.gms.maps.model.f polygon =
                new com.google.android.gms.maps.model.f(polygons, new ArrayList<>(options.a()));
        polygons.add(polygon);
        return polygon;
    }

    /** 1 normal, 2 satellite. */
    public void a(int type) {
        mapType = type;
    }

    public void a(a listener) {
        mapClickListener = listener;
    }

    public void a(b listener) {
        markerClickListener = listener;
    }

    public void a(c_2 listener) {
        markerDragListener = listener;
    }

    public void a(d listener) {
        poiClickListener = listener;
    }

    public void a(e listener) {
        polygonClickListener = listener;
    }

    /** Map click. */
    public interface a {
        void a(LatLng latLng);
    }

    /** Marker click; true when the click is handled. */
    public interface b {
        boolean a(com.google.android.gms.maps.model.c marker);
    }

    /** Marker drag: start, drag, end. */
    public interface c_2 {
        void b(com.google.android.gms.maps.model.c marker);

        void c(com.google.android.gms.maps.model.c marker);

        void d(com.google.android.gms.maps.model.c marker);
    }

    /** Place click. */
    public interface d {
        void a(com.google.android.gms.maps.model.h poi);
    }

    /** Polygon click. */
    public interface e {
        void a(com.google.android.gms.maps.model.f polygon);
    }
}
