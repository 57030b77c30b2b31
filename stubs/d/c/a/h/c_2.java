// Stand-in for the QuadFlask colour picker's dialog builder, which no registry serves.
package d.c.a.h;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class c_2 {
    public AlertDialog.Builder a;
    public d.c.a.c_2 c;

    public c_2(Context context) {
        a = new AlertDialog.Builder(context);
        c = new d.c.a.c_2(context);
    }

    /** Initial colour. */
    public c_2 e(int color) {
        c.color = color;
        return this;
    }

    /** Wheel type; the stand-in draws one kind. */
    public c_2 f(d.c.a.c_2.b_2 type) {
        return this;
    }

    public AlertDialog a() {
        a.setView(c);
        return a.create();
    }
}
