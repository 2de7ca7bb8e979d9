/*
 * Stand-in for the MotionToast library: createColorToast shows a plain android.widget.Toast
 * with the message at the given gravity (style and font are not drawn). Toasts of 3.5 s or more
 * are LENGTH_LONG, shorter ones LENGTH_SHORT.
 */
package www.sanju.motiontoast;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.Toast;

public class MotionToast {

    /** Kotlin-style companion object, as callers write MotionToast.Companion.createColorToast(...). */
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public void createColorToast(Activity context, String message, String style, int position, long duration, Typeface font) {
            Toast toast = Toast.makeText(context, message, duration >= 3500 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.setGravity(position, 0, 0);
            toast.show();
        }
    }
}
