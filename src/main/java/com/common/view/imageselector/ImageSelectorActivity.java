/*
 * Invisible step between a caller and the platform picker or camera: onCreate launches one of
 * them, onActivityResult has save copy the returned photo into the app's image cache, and the
 * activity then ends with either a one-path list under ImageSelector.SELECT_RESULT or no result,
 * which the caller sees as canceled.
 */
package com.common.view.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.common.view.imageselector.utils.ImageSelector;
import com.common.view.imageselector.utils.ImageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/** Opens the platform's photo picker or camera and hands the photo back as a file path. */
public class ImageSelectorActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the picker or camera is already open and its result still arrives
        // here, so launching again would stack a second one.
        if (savedInstanceState != null) return;
        Intent intent = getIntent().getBooleanExtra(ImageSelector.ONLY_TAKE_PHOTO, false)
                ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // When no app handles the intent, this call throws; finishing without setResult returns
        // canceled to the caller.
        try {
            startActivityForResult(intent, PICK);
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted because PICK is the only one started; a cancel, missing
        // data or failed copy leaves path null and no result is set.
        String path = resultCode == RESULT_OK && data != null ? save(data) : null;
        if (path != null) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(path);
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
        }
        finish();
    }

    /**
     * A picked image comes back as a content Uri and is copied byte for byte; the camera, given no
     * output Uri, returns only a small Bitmap in the "data" extra, written here as JPEG at quality
     * 90. Any exception, including missing extras, returns null.
     */
    private String save(Intent data) {
        // The millisecond stamp gives each pick its own file, so a new pick does not overwrite an
        // earlier one.
        File file = new File(ImageUtil.getImageCacheDir(this), "pick_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            Uri uri = data.getData();
            if (uri != null) {
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                }
            } else {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
