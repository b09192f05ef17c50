// Stand-in for a toast library (not served here) under its short name: plain Android toasts.
package d.i.a.a;

import android.content.Context;
import android.widget.Toast;

public class a_2 {
    public static int c = Toast.LENGTH_SHORT;

    public static Toast a(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
