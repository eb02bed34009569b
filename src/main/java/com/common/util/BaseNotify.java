/*
 * Plain public-field holder that pairs a numeric event type with the bus channel key.
 */
package com.common.util;

/**
 * Message sent over app.event.MessageBus: a type number and the channel key it was sent under.
 */
public class BaseNotify {
    public int type;
    public String key;

    public BaseNotify(int type, String key) {
        this.type = type;
        this.key = key;
    }
}
