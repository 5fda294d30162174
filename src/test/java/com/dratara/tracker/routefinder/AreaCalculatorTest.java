/*
 * Robolectric tests of the area screen, driven through the listener fields of the map object the
 * screen registered on. open keeps the map handed to the fragment's callback, and tap feeds
 * latitude and longitude pairs to the map click listener. The tests cover the opening dialog, how
 * markers build and rebuild the polygon, the Find Area toast and dialog, the scaled toast on
 * tapping a polygon, the symmetry of the area formula and the map type menu.
 */
package com.dratara.tracker.routefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.c;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The test acts as the map under a finger, handing taps to the listeners the screen registered. */
@RunWith(RobolectricTestRunner.class)
public class AreaCalculatorTest {

    private AreaCalculator screen;
    private c map;

    @Before
    public void open() {
        screen = Robolectric.setupActivity(AreaCalculator.class);
        ((SupportMapFragment) screen.j().a(R.id.map)).a(googleMap -> map = googleMap);
        // Idling the main looper lets the callback that sets map run before any test uses it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Arguments are latitude, longitude pairs; an odd count reads past the end and throws.
     */
    private void tap(double... latLngs) {
        for (int k = 0; k < latLngs.length; k += 2) {
            map.mapClickListener.a(new LatLng(latLngs[k], latLngs[k + 1]));
        }
    }

    /**
     * The corners in order around a square of side degrees with one corner at the origin; at side
     * 0.001 that is about 12364 square metres.
     */
    private static List<LatLng> square(double side) {
        return Arrays.asList(new LatLng(0, 0), new LatLng(0, side), new LatLng(side, side), new LatLng(side, 0));
    }

    @Test
    public void opensWithTitleHowToDialogAndFindArea() {
        assertEquals("Area Calculator", screen.getActionBar().getTitle());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("How To Find ?", shadowOf(dialog).getTitle());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Tap on Map"));
        assertEquals("Ok", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.calculate_area).getVisibility());
    }

    @Test
    public void tapsAddMarkersAndMarkerTapsRedrawThePolygon() {
        // Two markers make no polygon; the third tap creates one.
        tap(0, 0, 0, 1);
        assertEquals(2, map.markers.size());
        assertEquals(0, map.polygons.size());
        tap(1, 1);
        assertEquals(1, map.polygons.size());
        assertTrue(map.polygons.get(0).clickable);
        assertEquals(3, map.polygons.get(0).b().size());
        // A fourth tap redraws rather than adds: still one polygon, now with four points.
        tap(1, 0);
        assertEquals(1, map.polygons.size());
        assertEquals(4, map.polygons.get(0).b().size());

        // Tapping a marker removes it, and the polygon is rebuilt from the three markers left,
        // without the point (0, 1).
        map.markerClickListener.a(map.markers.get(1));
        assertEquals(3, map.markers.size());
        assertEquals(1, map.polygons.size());
        List<LatLng> points = map.polygons.get(0).b();
        assertEquals(3, points.size());
        for (LatLng point : points) {
            assertTrue(point.a != 0 || point.b != 1);
        }
        // With two markers left the polygon is removed altogether.
        map.markerClickListener.a(map.markers.get(0));
        assertEquals(0, map.polygons.size());
    }

    @Test
    public void findAreaShowsSquareMetresOrAsksForAnArea() {
        View findArea = screen.findViewById(R.id.calculate_area);
        findArea.performClick();
        assertEquals("Please Select Area", ShadowToast.getTextOfLatestToast());

        // A square of side 0.001 degrees: 12364.347 square metres, printed with three decimals.
        tap(0, 0, 0, 0.001, 0.001, 0.001, 0.001, 0);
        findArea.performClick();
        assertEquals("12364.347 Sq.Metres", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Area in Square Metres", shadowOf(dialog).getTitle());
        assertEquals("12364.347 Sq.Metres", shadowOf(dialog).getMessage());

        // Two removals leave two points, below the three an area needs.
        map.markerClickListener.a(map.markers.get(0));
        map.markerClickListener.a(map.markers.get(0));
        findArea.performClick();
        assertEquals("Please Select Area", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void polygonTapToastsScaledAreaInAnyLocale() {
        tap(0, 0, 0, 0.001, 0.001, 0.001, 0.001, 0);
        map.polygonClickListener.a(map.polygons.get(0));
        assertEquals("Area of this place = 12.36K Sq.Metres", ShadowToast.getTextOfLatestToast());

        // The markers are unchanged, so the new text shows the listener takes its area from the
        // points of the polygon it is handed.
        map.polygonClickListener.a(new com.google.android.gms.maps.model.f(map.polygons, square(0.0001)));
        assertEquals("Area of this place = 123.64 Sq.Metres", ShadowToast.getTextOfLatestToast());
        map.polygonClickListener.a(new com.google.android.gms.maps.model.f(map.polygons, square(0.01)));
        assertEquals("Area of this place = 1.24 Sq.Km", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void areaIsTheSameEitherWayAndZeroBelowThreePoints() {
        List<LatLng> path = square(0.001);
        // A tolerance of 0.005 matches the two decimals of the expected value.
        assertEquals(12364.35, SphericalPolygonArea.computeArea(path), 0.005);
        // Reversing the winding flips the sign of the summed excess, which computeArea drops with
        // abs.
        Collections.reverse(path);
        assertEquals(12364.35, SphericalPolygonArea.computeArea(path), 0.005);
        // Two points hit the early return and give exactly 0.
        assertEquals(0, SphericalPolygonArea.computeArea(path.subList(0, 2)), 0);
    }

    @Test
    public void menuSetsNormalOrSatelliteMap() {
        Menu menu = new RoboMenu();
        screen.onCreateOptionsMenu(menu);
        assertEquals("Satellite", menu.findItem(R.id.satelliteMap).getTitle());
        screen.onOptionsItemSelected(menu.findItem(R.id.satelliteMap));
        // 2 and 1 are the GoogleMap constants MAP_TYPE_SATELLITE and MAP_TYPE_NORMAL.
        assertEquals(2, map.mapType);
        screen.onOptionsItemSelected(menu.findItem(R.id.normalMap));
        assertEquals(1, map.mapType);
    }
}
