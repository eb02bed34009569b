/*
 * The raw List fields declare no element type, so callers must cast each element themselves.
 */
package com.quarevex.net;

import java.util.List;

/**
 * Weather data (no weather screen reads more than these).
 */
public class WeatherEntity {
    private List indices;
    private List weatherIconWrap;

    public List getIndices() { return indices; }
    public List getWeatherIconWrap() { return weatherIconWrap; }
}
