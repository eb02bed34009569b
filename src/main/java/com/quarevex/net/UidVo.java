/*
 * Read-only holder pairing a guid with its list of ad position settings; the list is null when
 * absent.
 */
package com.quarevex.net;

import java.util.List;

/**
 * A user's id and ad configuration.
 */
public class UidVo {
    private String guid;
    private List<ConfigurationVo> configurationVos;

    public String getGuid() { return guid; }
    public List<ConfigurationVo> getConfigurationVos() { return configurationVos; }
}
