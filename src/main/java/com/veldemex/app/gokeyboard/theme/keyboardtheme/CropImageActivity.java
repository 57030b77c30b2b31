/*
 * Lets the user frame part of a picked photo and save it as a JPEG. onCreate decodes the shared
 * selected URI and closes at once if that fails, and onTouch moves the frame view while keeping it
 * inside its parent. onClick maps the frame's rectangle back through the ImageView's matrix into
 * bitmap pixels, crops, and writes the file. It then has the media scanner index the file and
 * hands the file URI back through BackgroundSelection.croppedImageUri.
 */
package com.veldemex.app.gokeyboard.theme.keyboardtheme;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.background.ui.MediaScanListenerOne;
import app.keyboard.background.ui.MediaScanListenerTwo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Shows BackgroundSelection.selectedImageUri under a frame the user drags; save writes the framed part
 * to a file, sets BackgroundSelection.croppedImageUri and returns RESULT_OK. Back returns RESULT_CANCELED.
 */
public class CropImageActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {
    public ImageView image;
    public View frame;
    public Bitmap bitmap;
    public float lastX, lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_image_activity);
        image = findViewById(R.id.crop_image);
        frame = findViewById(R.id.crop_frame);
        bitmap = decode(BackgroundSelection.selectedImageUri);
        if (bitmap == null) {
            finish();
            return;
        }
        image.setImageBitmap(bitmap);
        frame.setOnTouchListener(this);
        findViewById(R.id.crop_save).setOnClickListener(this);
    }

    /** Decodes the picked image, halved until its longer side is at most 2048 px. */
    public Bitmap decode(Uri uri) {
        if (uri == null) return null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions into outWidth and outHeight, so the sample
            // size is chosen before any pixels are allocated.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // For a 5000×3000 image, 5000 > 2048 gives size 2, then 2500 > 2048 gives 4, and 1250
            // stops the loop, so it decodes at about 1250×750.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
                options.inSampleSize *= 2;
            }
            // The stream is reopened because the bounds pass consumed the first one.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** Drags the frame, kept inside the image area. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            View parent = (View) v.getParent();
            // The move is the raw pointer change since the last event, added to the frame's
            // position and clamped to the range 0 to parent size minus frame size.
            v.setX(Math.max(0, Math.min(parent.getWidth() - v.getWidth(), v.getX() + event.getRawX() - lastX)));
            v.setY(Math.max(0, Math.min(parent.getHeight() - v.getHeight(), v.getY() + event.getRawY() - lastY)));
        }
        // Updated on every event, including DOWN, so the first MOVE measures from where the finger
        // landed.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }

    /** Save: crops the bitmap to the frame, in image coordinates, and writes it as a JPEG. */
    @Override
    public void onClick(View v) {
        RectF rect = new RectF(frame.getX(), frame.getY(), frame.getX() + frame.getWidth(), frame.getY() + frame.getHeight());
        Matrix toImage = new Matrix();
        // Inverting the image matrix turns view coordinates into drawable coordinates, undoing the
        // ImageView's scale and offset.
        image.getImageMatrix().invert(toImage);
        toImage.mapRect(rect);
        // Drawable and bitmap sizes can differ through density scaling; for example, an intrinsic
        // width of 500 for a 1000 px bitmap gives scale 2.
        float scale = (float) bitmap.getWidth() / image.getDrawable().getIntrinsicWidth();
        int left = Math.max(0, (int) (rect.left * scale)), top = Math.max(0, (int) (rect.top * scale));
        int right = Math.min(bitmap.getWidth(), (int) (rect.right * scale)), bottom = Math.min(bitmap.getHeight(), (int) (rect.bottom * scale));
        // When the frame lies wholly outside the image, the rectangle is empty after clamping and
        // the whole bitmap is saved instead.
        Bitmap cropped = right > left && bottom > top ? Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top) : bitmap;
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = getFilesDir();
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            // On a write failure the screen stays open with no result set.
            return;
        }
        MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, null, new MediaScanListenerOne(this));
        MediaScannerConnection.scanFile(this, new String[]{dir.getPath()}, null, new MediaScanListenerTwo(this));
        BackgroundSelection.croppedImageUri = Uri.fromFile(file);
        setResult(RESULT_OK);
        finish();
    }
}
