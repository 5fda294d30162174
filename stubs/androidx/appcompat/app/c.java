// Stand-in for the compat activity (androidx.appcompat.app.c), handing on to the framework Activity.
package androidx.appcompat.app;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;

import androidx.appcompat.widget.Toolbar;

public class c extends Activity {

    /** Makes the toolbar the action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The fragment manager. */
    public i j() {
        // Framework fragment manager here, unlike the compat activity.
        return new i(getFragmentManager());
    }

    public static class i {
        private final FragmentManager fragmentManager;

        i(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        /** The layout's fragment with that id. */
        public Fragment a(int id) {
            return fragmentManager.findFragmentById(id);
        }
    }
}
