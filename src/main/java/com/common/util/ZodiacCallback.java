/*
 * Receives the fortunes from InitUtils.getZodiacList; the array may be null.
 */
package com.common.util;

import com.quarevex.net.Zodiac;

public interface ZodiacCallback {
    void callback(Zodiac[] zodiacList);
}
