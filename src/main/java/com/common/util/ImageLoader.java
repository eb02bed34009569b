/*
 * Wraps Glide so callers can load an image into an ImageView or a callback in one call. Most
 * loaders first ignore a fixed placeholder URL and a null view, then let ImageCacheManager swap
 * the URL for a bundled webp under assets/icon when one exists. They then choose a GIF request
 * when the URL ends in gif and a bitmap request otherwise. Every request skips Glide's memory
 * cache, and only GIF and callback loads set the disk strategy to ALL. The overloads differ mainly
 * in what Glide is bound to: the App instance, a Context, an Activity or a Fragment.
 */
package com.common.util;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;

import transform.CornerTransform;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class ImageLoader {

    /**
     * Receives the result of the callback overload of load; only onLoadSucc must be implemented,
     * and onLoadFail does nothing unless overridden.
     */
    public abstract static class ImageLoaderCallback {
        public abstract void onLoadSucc(Bitmap b);

        public void onLoadFail(String error) {

        }
    }

    public static void load(String imageUrl, ImageView imageView) {
        // This exact URL is dropped before anything else, which leaves the view's current image in
        // place.
        if ("http://img.example/null".equals(imageUrl)) {
            return;
        }
        if (imageView == null) return;
        // A null imageUrl gets past the check above and fails inside getCacheFile, and that
        // exception lands in the catch below.
        try {
            String cacheFile = ImageCacheManager.getIns().getCacheFile(imageUrl);
            if (cacheFile != null) {
                imageUrl = cacheFile;
            }

            // The test is on the final URL: a png rewritten to a bundled webp takes the bitmap
            // branch, while a .gif URL is never rewritten and keeps the GIF branch.
            if (imageUrl.endsWith("gif")) {
                // Bound to the application rather than to a screen, so the request is not tied to
                // any activity or fragment lifecycle.
                Glide.with(App.getInstance())
                        .asGif()
                        .load(imageUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            } else {
                Glide.with(App.getInstance())
                        .asBitmap().load(imageUrl)
                        .skipMemoryCache(true).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Loads icon/<name> from assets and shows defImgId on error; unlike the other view loaders it
     * has no null-view or placeholder-URL check and no try block.
     */
    public static void loadFromAssert(Fragment context, String name, int defImgId, ImageView target) {
        Glide.with(context)
                .asBitmap()
                .skipMemoryCache(true)
                .load("file:///android_asset/icon/" + name)
                .error(defImgId).into(target);
    }


    /**
     * Same steps as the first load, with Glide bound to the given Context.
     */
    public static void load(Context context, String imageUrl, ImageView imageView) {
        if ("http://img.example/null".equals(imageUrl)) {
            return;
        }
        if (imageView == null) return;
        try {
            String cacheFile = ImageCacheManager.getIns().getCacheFile(imageUrl);
            if (cacheFile != null) {
                imageUrl = cacheFile;
            }
            if (imageUrl.endsWith("gif")) {
                Glide.with(context)
                        .asGif()
                        .skipMemoryCache(true)
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            } else {

                Glide.with(context)
                        .asBitmap().skipMemoryCache(true)
                        .load(imageUrl).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Same steps, bound to the Activity so Glide follows its lifecycle.
     */
    public static void load(Activity activity, String imageUrl, ImageView imageView) {
        if ("http://img.example/null".equals(imageUrl)) {
            return;
        }
        if (imageView == null) return;
        try {
            String cacheFile = ImageCacheManager.getIns().getCacheFile(imageUrl);
            if (cacheFile != null) {
                imageUrl = cacheFile;
            }
            if (imageUrl.endsWith("gif")) {
                Glide.with(activity)
                        .asGif()
                        .load(imageUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            } else {

                Glide.with(activity)
                        .asBitmap().load(imageUrl)
                        .skipMemoryCache(true).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
    /**
     * The callback receives the decoded bitmap or the failure; a null callback is skipped.
     */
    public static void load(Activity context, String imageUrl, ImageLoaderCallback callback) {
        if ("http://img.example/null".equals(imageUrl)) {
            return;
        }
        try {
            String cacheFile = ImageCacheManager.getIns().getCacheFile(imageUrl);
            if (cacheFile != null) {
                imageUrl = cacheFile;
            }
            // No view is involved: the bitmap goes to a CustomTarget that forwards it to the
            // callback, and onLoadCleared is left empty.
            Glide.with(context)
                    .asBitmap()
                    .skipMemoryCache(true)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition transition) {
                            if (callback != null) {
                                callback.onLoadSucc(resource);
                            }

                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        } catch (Exception e) {
            // onLoadFail is reached only when building the request throws, and it receives that
            // exception's message.
            if (callback != null) {
                callback.onLoadFail(e.getMessage());
            }
            return;
        }
    }

    public static void loadCircle(Activity activity, String imageUrl
            , ImageView imageView, boolean isTopLeftRadius, boolean isTopRightRadius, boolean isBottomLeftRadius, boolean isBottomRightRadius, float radius) {
        if ("http://img.example/null".equals(imageUrl)) {
            return;
        }
        if (imageView == null) return;
        // The transform and options are built outside the try, so an exception there reaches the
        // caller; the four flags are passed to setCorners along with the radius.
        CornerTransform cornerTransform = new CornerTransform(activity, radius);
        cornerTransform.setCorners(isTopLeftRadius, isTopRightRadius, isBottomLeftRadius, isBottomRightRadius);
        // color_eeeeee is the placeholder, and these options are applied to both the GIF and the
        // bitmap request.
        RequestOptions options = new RequestOptions().placeholder(R.color.color_eeeeee).transform(cornerTransform);
        try {
            String cacheFile = ImageCacheManager.getIns().getCacheFile(imageUrl);
            if (cacheFile != null) {
                imageUrl = cacheFile;
            }
            if (imageUrl.endsWith("gif")) {
                // The transform is built from the activity, but the request itself is bound to the
                // App instance.
                Glide.with(App.getInstance())
                        .asGif()
                        .load(imageUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(options)
                        .into(imageView);
            } else {

                Glide.with(App.getInstance())
                        .asBitmap().load(imageUrl)
                        .skipMemoryCache(true)
                        .apply(options)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public static void loadFromAssets(Context context, String fileName, ImageView imageView) {
        if (imageView == null) return;
        try {
            // The name is relative to the assets root, not assets/icon, and this loader skips the
            // placeholder-URL check and the ImageCacheManager lookup.
            String imageUrl = "file:///android_asset/" + fileName;
            if (imageUrl.endsWith("gif")) {
                Glide.with(context)
                        .asGif()
                        .skipMemoryCache(true)
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .asBitmap()
                        .skipMemoryCache(true)
                        .load(imageUrl).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
    /**
     * Same steps as the other view loaders, bound to the Fragment so Glide follows its lifecycle.
     */
    public static void load(Fragment context, String imageUrl, ImageView imageView) {
        if ("http://img.example/null".equals(imageUrl)) {
            return;
        }
        if (imageView == null) return;
        try {
            String cacheFile = ImageCacheManager.getIns().getCacheFile(imageUrl);
            if (cacheFile != null) {
                imageUrl = cacheFile;
            }
            if (imageUrl.endsWith("gif")) {
                Glide.with(context)
                        .asGif()
                        .skipMemoryCache(true)
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            } else {

                Glide.with(context)
                        .asBitmap().skipMemoryCache(true)
                        .load(imageUrl).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
