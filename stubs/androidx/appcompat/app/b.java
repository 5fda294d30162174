// Stand-in for the compat alert dialog (androidx.appcompat.app.b) and its builder, handing on to the framework's.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b {

    public static class a {
        private final AlertDialog.Builder builder;

        public a(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public a a(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public a b(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public a a(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        /**
         * Returns a framework AlertDialog, unlike AppCompat's builder, whose create() gives its
         * own AlertDialog.
         */
        public AlertDialog b() {
            return builder.create();
        }
    }
}
