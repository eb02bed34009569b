/*
 * Maps a sexagenary-cycle position to the string resource of its 纳音 name. Each entry serves two
 * consecutive positions: for example, positions 0 and 1 (甲子, 乙丑) share RES[0].
 */
package com.common.huangli;

import com.quarevex.purecalendar.R;

/**
 * String resources of the 30 纳音, in 60-cycle order (甲子乙丑 → 海中金 …).
 */
class NaYinNames {
    /**
     * Holds exactly 30 ids at indices 0..29, so a full 60-cycle position must be halved before
     * indexing, or positions 30..59 fall outside the array.
     */
    static final int[] RES = {
            R.string.nayin_00, R.string.nayin_01, R.string.nayin_02, R.string.nayin_03, R.string.nayin_04, R.string.nayin_05,
            R.string.nayin_06, R.string.nayin_07, R.string.nayin_08, R.string.nayin_09, R.string.nayin_10, R.string.nayin_11,
            R.string.nayin_12, R.string.nayin_13, R.string.nayin_14, R.string.nayin_15, R.string.nayin_16, R.string.nayin_17,
            R.string.nayin_18, R.string.nayin_19, R.string.nayin_20, R.string.nayin_21, R.string.nayin_22, R.string.nayin_23,
            R.string.nayin_24, R.string.nayin_25, R.string.nayin_26, R.string.nayin_27, R.string.nayin_28, R.string.nayin_29};
}
