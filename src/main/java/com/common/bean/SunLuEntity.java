/*
 * Three public text fields with no constructor, so each stays null until assigned.
 */
package com.common.bean;

/**
 * 日禄 of a day: hulu "巳命互禄", jinlu "庚命进禄" (may be ""), huluDetail the whole text.
 */
public class SunLuEntity {
    public String hulu;
    public String huluDetail;
    public String jinlu;
}
