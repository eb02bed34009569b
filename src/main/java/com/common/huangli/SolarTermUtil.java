/*
 * Collects the date of each listed term in one Gregorian year by reading the term tables of the
 * lunar years that hold the year's first and last days.
 */
package com.common.huangli;

import com.nlf.calendar.Solar;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dates of the solar terms of a Gregorian year.
 */
public class SolarTermUtil {

    /** Term name → date "yyyy-MM-dd", for the 24 terms that fall in the year. */
    public static Map<String, String> getSolarTerms(int year) {
        List<String> names = Arrays.asList(JieqiManager.TERM_PUB);
        Map<String, String> terms = new HashMap<>();
        // A lunar year's term table reaches across Gregorian year boundaries, so the lunar years
        // of Jan 1 and Dec 31 together cover the whole year, and the year check drops dates that
        // spill into neighbouring years.
        for (Solar probe : new Solar[]{Solar.fromYmd(year, 1, 1), Solar.fromYmd(year, 12, 31)}) {
            for (Map.Entry<String, Solar> e : probe.getLunar().getJieQiTable().entrySet()) {
                // Only names listed in JieqiManager.TERM_PUB are kept; when both probes give a
                // name, the Dec 31 probe runs last and its date wins.
                if (names.contains(e.getKey()) && e.getValue().getYear() == year) {
                    terms.put(e.getKey(), e.getValue().toYmd());
                }
            }
        }
        return terms;
    }
}
