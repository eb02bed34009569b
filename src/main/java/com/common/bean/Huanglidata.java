/*
 * A public, mutable pair; the no-argument constructor leaves both lists null, and the other stores
 * the two strings as given.
 */
package com.common.bean;

import java.io.Serializable;

/**
 * A day's 宜 and 忌, each a space-separated list of terms.
 */
public class Huanglidata implements Serializable {
    public String yi_things;
    public String ji_things;

    public Huanglidata() {
    }

    public Huanglidata(String yi_things, String ji_things) {
        this.yi_things = yi_things;
        this.ji_things = ji_things;
    }
}
