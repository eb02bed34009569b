/*
 * Mirrors the JSON of a push message, with public fields named after its snake_case keys. toString
 * serializes the whole object with MyGson. Payload.toNotifyBean maps extra's fields, plus body's
 * after_open and activity, into the NotifyBean constructor.
 */
package com.common.bean;

import com.common.util.MyGson;

public class UmengNotifyBean{

    public String appkey;
    public String timestamp;
    public String device_tokens;
    public boolean production_mode;
    public String description;
    public boolean mipush;
    public String mi_activity;
    public Payload payload;
    public Policy policy;
    public String unicast;

    @Override
    public String toString() {
        return MyGson.toJson(this);
    }

    /**
     * An inner, non-static class, so each instance holds a reference to an enclosing
     * UmengNotifyBean.
     */
    public class Payload {
        public String display_type;
        public Body body;
        public Extra extra;

        /**
         * Needs non-null extra and body. Extra's private fields are readable here because both
         * classes share the same outer class. display_type and body's other fields are not carried
         * into the result.
         */
        public NotifyBean toNotifyBean() {
            return new NotifyBean(extra.url, body.after_open, body.activity, extra.id, extra.tip1,
                    extra.tip2, extra.c, extra.op, extra.title, extra.img, extra.desc, extra.btn, extra.style, extra.type);
        }
    }

    public class Body {

        public String play_vibrate;
        public String play_lights;
        public String ticker;
        public String title;
        public String text;
        public String after_open;
        public String play_sound;
        public String activity;
    }

    /**
     * Its fields are private with no accessors, so they are filled only by reflection-based
     * deserialization and read only within UmengNotifyBean.
     */
    public class Extra {

        private String id;
        private String op;
        private String type;
        private String url;
        private String btn;
        private String style;
        private String title;
        private String desc;
        private String img;
        private String tip2;
        private String tip1;
        private String c;

    }

    public class Policy {

        public String expire_time;
    }
}
