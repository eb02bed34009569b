/*
 * Glide bitmap transformation that first centre-crops to the requested size, then paints the
 * cropped pixels through a rounded-rectangle path onto a pooled transparent bitmap. The radius and
 * the four corner flags form its identity: equals, hashCode and the disk-cache key all encode
 * them, so instances with the same settings share cached results. Because setCorners changes that
 * identity, it belongs before the instance is handed to Glide.
 */
package transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that crops the image to the target size (centre crop) and rounds the
 * corners chosen with setCorners (all four by default) with the given radius in px.
 */
public class CornerTransform extends BitmapTransformation {
    private static final String ID = "transform.CornerTransform";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    private final float radius;
    private boolean topLeft = true;
    private boolean topRight = true;
    private boolean bottomLeft = true;
    private boolean bottomRight = true;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /** Which corners are rounded; the others stay square. */
    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // ARGB_8888 with alpha set keeps the pixels outside the path transparent, so the
        // squared-off corners show through.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP tiling never comes into play, because the shader bitmap and the path cover the
        // same width and height.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float tl = topLeft ? radius : 0;
        float tr = topRight ? radius : 0;
        float br = bottomRight ? radius : 0;
        float bl = bottomLeft ? radius : 0;
        Path path = new Path();
        // Radii go in x,y pairs clockwise from top-left: top-left, top-right, bottom-right,
        // bottom-left. That is why br comes before bl here, even though setCorners takes
        // bottomLeft first.
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        Canvas canvas = new Canvas(result);
        canvas.drawPath(path, paint);
        canvas.setBitmap(null);
        // centerCrop can hand back the input itself. Only a separate intermediate bitmap goes back
        // to the pool, because the input belongs to the caller.
        if (source != toTransform) {
            pool.put(source);
        }
        return result;
    }

    private int cornerBits() {
        // Packs the flags into four bits. For example, top-left plus bottom-right gives 1 | 8 = 9,
        // and all four corners give 15.
        return (topLeft ? 1 : 0) | (topRight ? 2 : 0) | (bottomLeft ? 4 : 0) | (bottomRight ? 8 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) {
            return false;
        }
        CornerTransform other = (CornerTransform) o;
        return radius == other.radius && cornerBits() == other.cornerBits();
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + 31 * (Float.floatToIntBits(radius) * 31 + cornerBits());
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes follow the ID bytes: four for the float radius, then four for the corner
        // bits.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(cornerBits()).array());
    }
}
