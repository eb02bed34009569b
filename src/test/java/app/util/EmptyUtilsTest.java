package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class EmptyUtilsTest {

    @Test
    public void nullEmptyTextCollectionsMapsAndArraysAreEmpty() {
        assertTrue(EmptyUtils.isEmpty(null));
        assertTrue(EmptyUtils.isEmpty(""));
        assertTrue(EmptyUtils.isEmpty(new ArrayList<String>()));
        assertTrue(EmptyUtils.isEmpty(new HashMap<String, String>()));
        assertTrue(EmptyUtils.isEmpty(new int[0]));
        assertTrue(EmptyUtils.isEmpty(new String[0]));

        assertTrue(EmptyUtils.isNotEmpty(" "));
        assertTrue(EmptyUtils.isNotEmpty(Collections.singletonList("a")));
        assertTrue(EmptyUtils.isNotEmpty(new int[]{1}));
        assertTrue(EmptyUtils.isNotEmpty(new Object()));
    }

    @Test
    public void onlyBlankTreatsSpacesAsEmpty() {
        assertFalse(EmptyUtils.isEmpty("  "));
        assertTrue(EmptyUtils.isBlank("  "));
        assertTrue(EmptyUtils.isBlank(null));
        assertTrue(EmptyUtils.isNotBlank(" 金禄 "));
    }
}
