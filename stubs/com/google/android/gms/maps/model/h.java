// Stand-in for a Google Maps place of interest.
package com.google.android.gms.maps.model;

public class h {
}
