/*
 * Media scanner completion callback that drops the CropImageActivity it is given. Its
 * onScanCompleted is empty, so the scanned path and URI are unused.
 */
package app.keyboard.background.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.CropImageActivity;

public class MediaScanListenerTwo implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListenerTwo(CropImageActivity activity) {

    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
