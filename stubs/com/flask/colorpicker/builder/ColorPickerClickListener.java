// Stand-in for the QuadFlask colour picker's OK-button callback (no members are called).
package com.flask.colorpicker.builder;

public interface ColorPickerClickListener {
}
