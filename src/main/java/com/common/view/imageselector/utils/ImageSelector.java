/*
 * Entry point for the image picker: builder() returns a Builder whose start launches
 * ImageSelectorActivity for a result, passing the onlyTakePhoto flag as an intent extra. Both
 * constants are extra keys shared with ImageSelectorActivity.
 */
package com.common.view.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.common.view.imageselector.ImageSelectorActivity;

/**
 * Picks a photo with the platform's own picker (or takes one with the camera app) and returns
 * its file path under ImageSelector.SELECT_RESULT to the caller's onActivityResult.
 */
public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";
    public static final String ONLY_TAKE_PHOTO = "only_take_photo";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean onlyTakePhoto;

        /**
         * useCamera, setCrop, setSingle and canPreview keep no value and only return the builder
         * for chaining.
         */
        public Builder useCamera(boolean useCamera) {
            return this;
        }

        public Builder setCrop(boolean crop) {
            return this;
        }

        public Builder setSingle(boolean single) {
            return this;
        }

        public Builder canPreview(boolean canPreview) {
            return this;
        }

        public Builder onlyTakePhoto(boolean onlyTakePhoto) {
            this.onlyTakePhoto = onlyTakePhoto;
            return this;
        }

        /**
         * requestCode comes back unchanged in the caller's onActivityResult; onlyTakePhoto true
         * opens the camera, false the picker.
         */
        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class)
                    .putExtra(ONLY_TAKE_PHOTO, onlyTakePhoto), requestCode);
        }
    }
}
