package transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Glide caches a transformed image by the transformation's key, so two transforms that round
 * different corners must never share a key or compare equal, while equal settings must.
 */
@RunWith(RobolectricTestRunner.class)
public class CornerTransformTest {

    private static CornerTransform transform(boolean tl, boolean tr, boolean bl, boolean br) {
        CornerTransform t = new CornerTransform(RuntimeEnvironment.getApplication(), 24f);
        t.setCorners(tl, tr, bl, br);
        return t;
    }

    private static String key(CornerTransform t) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        t.updateDiskCacheKey(digest);
        return java.util.Arrays.toString(digest.digest());
    }

    @Test
    public void differentCornersGiveDifferentCacheKeys() throws NoSuchAlgorithmException {
        CornerTransform topOnly = transform(true, true, false, false);
        CornerTransform bottomOnly = transform(false, false, true, true);

        assertFalse(topOnly.equals(bottomOnly));
        assertNotEquals(key(topOnly), key(bottomOnly));
        assertEquals(topOnly, transform(true, true, false, false));
        assertEquals(topOnly.hashCode(), transform(true, true, false, false).hashCode());
        assertEquals(key(topOnly), key(transform(true, true, false, false)));
    }
}
