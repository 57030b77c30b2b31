// Stand-in for the QuadFlask colour picker's colour-selected listener, which no registry serves.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
