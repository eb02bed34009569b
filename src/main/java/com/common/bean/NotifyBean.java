/*
 * Carries a notification's fields between Android components by copying them to and from Intent
 * extras. putDataToIntent writes sixteen values under fixed keys, and getDataFromIntent reads the
 * same keys back, so the two methods must keep matching key names and value types. afterOpen and
 * targetActivity travel through neither method. The fourteen-argument constructor fills the string
 * fields taken from a push payload, while notifyOp, notifyType, flashAdType and fromPushNews are
 * set only through setters or getDataFromIntent.
 */
package com.common.bean;

import android.content.Intent;

public class NotifyBean {
    private String url;
    /**
     * Set only by the constructor or the setters, and never copied to or from an intent.
     */
    private String afterOpen, targetActivity;

    private String notifyOp;
    /**
     * A primitive int, so a missing notify_type extra reads back as 0 rather than null.
     */
    private int notifyType;

    private String id;
    private String tip1;
    private String tip2;
    private String c;
    private String op;
    private String title;
    private String img;
    private String desc;
    private String btn;
    private String style;
    private String type;
    private String flashAdType;

    /**
     * Travels under the key is_from_push_news, not under its own field name.
     */
    private boolean fromPushNews;


    /**
     * Fourteen positional String parameters mean swapped arguments still compile, so callers must
     * follow this exact order. notifyOp and flashAdType stay null, notifyType stays 0 and
     * fromPushNews stays false.
     */
    public NotifyBean(String url, String afterOpen, String targetActivity, String id, String tip1, String tip2, String c, String op,
                      String title, String img, String desc, String btn, String style, String type) {
        this.url = url;
        this.afterOpen = afterOpen;
        this.targetActivity = targetActivity;
        this.id = id;
        this.tip1 = tip1;
        this.tip2 = tip2;
        this.c = c;
        this.op = op;
        this.title = title;
        this.img = img;
        this.desc = desc;
        this.btn = btn;
        this.style = style;
        this.type = type;
    }

    public NotifyBean() {
    }

    public String getAfterOpen() {
        return afterOpen;
    }

    public String getBtn() {
        return btn;
    }

    public String getC() {
        return c;
    }

    /**
     * Overwrites every carried field, so values set earlier are lost. A missing string extra
     * becomes null, a missing notify_type becomes 0 and a missing is_from_push_news becomes false.
     * A null intent returns early and leaves the bean unchanged.
     */
    public void getDataFromIntent(Intent intent) {
        if (intent == null) return;
        setId(intent.getStringExtra("id"));
        setTip1(intent.getStringExtra("tip1"));
        setTip2(intent.getStringExtra("tip2"));
        setC(intent.getStringExtra("c"));

        setUrl(intent.getStringExtra("url"));
        setOp(intent.getStringExtra("op"));
        setTitle(intent.getStringExtra("title"));
        setImg(intent.getStringExtra("img"));
        setDesc(intent.getStringExtra("desc"));
        setBtn(intent.getStringExtra("btn"));
        setStyle(intent.getStringExtra("style"));
        setType(intent.getStringExtra("type"));
        // This key must be written as a boolean, and notify_type as an int, because reading a key
        // stored under another type yields the default instead.
        setFromPushNews(intent.getBooleanExtra("is_from_push_news", false));
        setNotifyOp(intent.getStringExtra("notify_op"));
        setNotifyType(intent.getIntExtra("notify_type", 0));
        setFlashAdType(intent.getStringExtra("flash_ad_type"));

    }

    public String getDesc() {
        return desc;
    }

    public String getFlashAdType() {
        return flashAdType;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getNotifyOp() {
        return notifyOp;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public String getOp() {
        return op;
    }

    public String getStyle() {
        return style;
    }

    public String getTargetActivity() {
        return targetActivity;
    }

    public String getTip1() {
        return tip1;
    }

    public String getTip2() {
        return tip2;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFromPushNews() {
        return fromPushNews;
    }

    /**
     * Requires a non-null intent. Null fields are still put as null extras, so getDataFromIntent
     * on the receiving side restores them as null.
     */
    public void putDataToIntent(Intent intent) {
        intent.putExtra("id", getId());
        intent.putExtra("tip1", getTip1());
        intent.putExtra("tip2", getTip2());
        intent.putExtra("c", getC());
        intent.putExtra("url", getUrl());
        intent.putExtra("op", getOp());
        intent.putExtra("title", getTitle());
        intent.putExtra("img", getImg());
        intent.putExtra("desc", getDesc());
        intent.putExtra("btn", getBtn());
        intent.putExtra("style", getStyle());
        intent.putExtra("type", getType());
        intent.putExtra("is_from_push_news", isFromPushNews());
        intent.putExtra("notify_op", getNotifyOp());
        // Put as an int to match the getIntExtra call that reads it back.
        intent.putExtra("notify_type", getNotifyType());
        intent.putExtra("flash_ad_type", getFlashAdType());
    }


    public void setAfterOpen(String afterOpen) {
        this.afterOpen = afterOpen;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFlashAdType(String flashAdType) {
        this.flashAdType = flashAdType;
    }

    public void setFromPushNews(boolean fromPushNews) {
        this.fromPushNews = fromPushNews;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setNotifyOp(String notifyOp) {
        this.notifyOp = notifyOp;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTargetActivity(String targetActivity) {
        this.targetActivity = targetActivity;
    }

    public void setTip1(String tip1) {
        this.tip1 = tip1;
    }

    public void setTip2(String tip2) {
        this.tip2 = tip2;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
