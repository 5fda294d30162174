package com.dratara.tracker.routefinder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher: one button per tool screen, each opened behind an interstitial.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /** Both buttons' onClick, from the layout. */
    public void open(View button) {
        // Any id but the compass opens the area calculator. The final true asks for an ad before
        // the screen.
        Class<?> screen = button.getId() == R.id.compass ? CompassActivity.class : AreaCalculator.class;
        ((ApplicationClass) getApplication()).launchWithAd(this, new Intent(this, screen), true);
    }
}
