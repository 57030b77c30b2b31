// Stand-in for the QuadFlask colour picker's OK-button click listener; the picked colour has already reached the listeners.
package d.c.a.h;

import android.content.DialogInterface;

public class b_2 implements DialogInterface.OnClickListener {
    public b_2(c_2 builder, a listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
