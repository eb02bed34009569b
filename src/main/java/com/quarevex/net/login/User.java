/*
 * Holds one user's login profile as a mutable bean, with a no-argument constructor and a getter
 * and setter for each field. Nothing here validates, copies or derives values. The three-argument
 * constructor fills only userId, type and appId, so every other reference field stays null.
 */
package com.quarevex.net.login;

public class User {

  private Integer id;
  /**
   * oriToken and newToken are stored independently; nothing here copies one into the other or
   * checks either.
   */
  private String oriToken;
  private String newToken;
  private String openid;
  private String nickname;
  private String headimgurl;
  private Integer type;
  private String appId;
  private String oneLogin;
  private String userId;
  private String unionid;
  /**
   * createTime and birthday are kept as plain strings; no date format is parsed or enforced here.
   */
  private String createTime;
  /**
   * sex is a primitive int, so an unset instance reports 0 rather than null, unlike id and type,
   * which are Integer and stay null until set.
   */
  private int sex;
  private String birthday;
  private String privilege;
  private String province;
  private String city;
  private String country;
  public User() {}

  /**
   * Builds a partial user from three values; the rest must be filled through setters, and sex
   * stays 0.
   */
  public User(String userId,Integer type,String appId){
    this.userId=userId;
    this.type=type;
    this.appId=appId;
  }

  public String getAppId() {
    return appId;
  }

  public String getBirthday() {
    return birthday;
  }

  public String getCity() {
    return city;
  }

  public String getCountry() {
    return country;
  }

  public String getCreateTime() {
    return createTime;
  }

  public String getHeadimgurl() {
    return headimgurl;
  }

  public Integer getId() {
    return id;
  }

  public String getNewToken() {
    return newToken;
  }

  public String getNickname() {
    return nickname;
  }

  public String getOneLogin() {
    return oneLogin;
  }

  public String getOpenid() {
    return openid;
  }

  public String getOriToken() {
    return oriToken;
  }

  public String getPrivilege() {
    return privilege;
  }

  public String getProvince() {
    return province;
  }

  public int getSex() {
    return sex;
  }

  public Integer getType() {
    return type;
  }

  public String getUnionid() {
    return unionid;
  }

  public String getUserId() {
    return userId;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  public void setBirthday(String birthday) {
    this.birthday = birthday;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setHeadimgurl(String headimgurl) {
    this.headimgurl = headimgurl;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setNewToken(String newToken) {
    this.newToken = newToken;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setOneLogin(String oneLogin) {
    this.oneLogin = oneLogin;
  }

  public void setOpenid(String openid) {
    this.openid = openid;
  }

  public void setOriToken(String oriToken) {
    this.oriToken = oriToken;
  }

  public void setPrivilege(String privilege) {
    this.privilege = privilege;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  /**
   * Any int is accepted; no range is checked.
   */
  public void setSex(int sex) {
    this.sex = sex;
  }

  public void setType(Integer type) {
    this.type = type;
  }

  public void setUnionid(String unionid) {
    this.unionid = unionid;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }
}
