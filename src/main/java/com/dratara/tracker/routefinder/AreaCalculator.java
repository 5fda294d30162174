/*
 * Lets the user outline a region on a map and reports its area. The a(LatLng) callback adds a
 * marker and appends its point to the shared point list. The a(marker) callback removes a marker
 * and its point. updatePolygon redraws the shape from that list once three or more markers exist.
 * The calculate button passes the current shape's points to SphericalPolygonArea.computeArea and
 * shows square metres in a toast and a dialog, while the a(f) callback shows a scaled value.
 * markerCount, polygon and polygonOptions are static, so onCreate resets the count and the
 * map-ready callback replaces the point list.
 */
package com.dratara.tracker.routefinder;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.f;
import com.google.android.gms.maps.model.g;
import com.google.android.gms.maps.model.h;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class AreaCalculator extends androidx.appcompat.app.c
        implements com.google.android.gms.maps.c.a, com.google.android.gms.maps.c.b,
        com.google.android.gms.maps.c.c_2, com.google.android.gms.maps.c.d,
        com.google.android.gms.maps.c.e, com.google.android.gms.maps.e {

    /**
     * Markers added minus markers removed. updatePolygon compares it with 3 to decide whether to
     * draw.
     */
    private static int markerCount;

    /**
     * Last drawn shape, kept so updatePolygon can call a() on it before the next one is drawn.
     */
    private static f polygon;
    private static g polygonOptions;
    Button calculateButton;
    Double areaResult;
    private com.google.android.gms.maps.c googleMap;
    /**
     * Null while fewer than three markers exist. The calculate button checks it to decide between
     * computing the area and asking the user to select one.
     */
    f currentPolygon;
    String areaText = "";

    /**
     * The old polygon is removed before each redraw. On removal, every stored point matching both
     * coordinates of the removed one is dropped, so duplicates go together. Nothing is drawn below
     * 3 markers, and then currentPolygon is cleared.
     */
    private void updatePolygon(LatLng latLng, boolean markerAdded) {
        if (polygon != null) {
            polygon.a();
        }

        if (markerAdded) {
            polygonOptions.a(latLng);
        } else {
            if (markerCount >= 0) {
                // A fresh options object is filled from the old point list, keeping the order of
                // the remaining points.
                List<LatLng> points = polygonOptions.a();
                polygonOptions = new g();

                for (LatLng currentLng : points) {
                    if (!(currentLng.a == latLng.a && currentLng.b == latLng.b)) {
                        polygonOptions.a(currentLng);
                    }
                }
            }
        }
        // Example: three taps bring the count to 3, so the shape is drawn. Removing one marker
        // drops the count to 2, so this returns with nothing on screen, because the previous shape
        // was already removed above.
        if (markerCount < 3) {
            currentPolygon = null;
            return;
        }

        // The new shape is kept both in the static field and in currentPolygon, so the next update
        // can remove it and the button can measure it.
        polygon = googleMap.a(polygonOptions);
        polygon.a(true);
        currentPolygon = polygon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_screen_layout);

        Toolbar toolbar = findViewById(R.id.HomeScreenToolbar);
        toolbar.setTitle("Area Calculator");
        a(toolbar);

        calculateButton = findViewById(R.id.calculate_area);
        calculateButton.setVisibility(View.GONE);
        // Shows the unscaled square-metre value with at most three decimals. For example,
        // 1234.5678 is shown as "1234.568 Sq.Metres".
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPolygon != null) {
                    areaResult = SphericalPolygonArea.computeArea(currentPolygon.b());
                    areaText = new DecimalFormat("##.###").format(areaResult) + " Sq.Metres";
                    Toast.makeText(getApplicationContext(), areaText, Toast.LENGTH_SHORT).show();
                    // If building or showing the dialog throws, the exception is swallowed and the
                    // toast above stays the only output.
                    try {
                        new androidx.appcompat.app.b.a(AreaCalculator.this)
                                .a("Area in Square Metres")
                                .b(areaText)
                                .a("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).b().show();
                    } catch (Exception ignored) {

                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Select Area", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // Reset before the map is requested, so a new screen starts counting from zero even though
        // the field is static.
        markerCount = 0;
        ((SupportMapFragment) j()
                .a(R.id.map)).a(this);
    }

    @Override
    public void a(com.google.android.gms.maps.c googleMap) {
        this.googleMap = googleMap;
        calculateButton.setVisibility(View.VISIBLE);
        polygonOptions = new g();
        googleMap.a((com.google.android.gms.maps.c.e) this);
        googleMap.a((com.google.android.gms.maps.c.d) this);
        googleMap.a((com.google.android.gms.maps.c.a) this);
        googleMap.a((com.google.android.gms.maps.c.b) this);
        googleMap.a((com.google.android.gms.maps.c.c_2) this);

        showHowToDialog();
    }

    @Override
    public boolean a(com.google.android.gms.maps.model.c marker) {
        LatLng position = marker.b();
        marker.a();
        markerCount--;
        updatePolygon(position, false);
        return true;
    }

    @Override
    public void b(com.google.android.gms.maps.model.c marker) {

    }

    @Override
    public void d(com.google.android.gms.maps.model.c marker) {

    }

    @Override
    public void a(LatLng latLng) {
        if (markerCount >= 3 && isPointIgnored(latLng)) {
            return;
        }

        com.google.android.gms.maps.model.d markerOptions = new com.google.android.gms.maps.model.d();
        markerOptions
                .a(latLng)
                .a("First")
                .a(true);
        googleMap.a(markerOptions);
        markerCount++;
        updatePolygon(latLng, true);
    }

    public boolean isPointIgnored(LatLng point) {
        //returning false means none of the points are ignored as long as it returns true the marker cant be added
        //to the map
        return false;
    }

    /**
     * Area in square metres, scaled for display. Above 1,000,000 it is divided by 1,000,000, and
     * above 1,000 by 1,000 (Sq.Km and K Sq.Metres). Two decimals are kept and parsed back, with
     * a point in any locale, so 2,500,000 shows 2.5. Zero area shows nothing.
     */
    @Override
    public void a(final f polygon) {
        Double areaResult = SphericalPolygonArea.computeArea(polygon.b());
        if (areaResult == 0) {
        } else {
            if (areaResult > 1000000) {
                areaResult = Double.parseDouble(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(areaResult / 1000000));
                Toast.makeText(this, "Area of this place = " + areaResult + " Sq.Km", Toast.LENGTH_LONG).show();
            } else if (areaResult > 1000) {
                // Example: 4,321 divided by 1,000 gives 4.321, which is formatted to 4.32 and
                // shown as "4.32K Sq.Metres".
                areaResult = Double.parseDouble(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(areaResult / 1000));
                Toast.makeText(this, "Area of this place = " + areaResult + "K Sq.Metres", Toast.LENGTH_LONG).show();
            } else {
                // Example: 500.0 formats as "500.00", but parsing it back gives 500.0, so the
                // toast shows 500.0.
                areaResult = Double.parseDouble(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(areaResult));
                Toast.makeText(this, "Area of this place = " + areaResult + " Sq.Metres", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void c(com.google.android.gms.maps.model.c marker) {

    }

    @Override
    public void a(h poi) {

    }

    /**
     * Called from the map-ready callback, so it appears once the map exists.
     */
    void showHowToDialog() {
        new androidx.appcompat.app.b.a(this)
                .a("How To Find ?")
                .b("Tap on Map to select Area that you wish to Measure. then click on Find Area to calculate Area.")
                .a("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .b().show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.nav_bar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Both map-type items are consumed even before the map is ready. In that case the map type
        // is simply not changed.
        switch (item.getItemId()) {
            case R.id.normalMap:
                if (googleMap != null) {
                    googleMap.a(1);
                }
                return true;
            case R.id.satelliteMap:
                if (googleMap != null) {
                    googleMap.a(2);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
