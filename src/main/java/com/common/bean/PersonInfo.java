/*
 * Holds a user's profile and account figures as a plain data object with no logic beyond getters
 * and setters. The nested AccountDTO carries the money and coin values. Every numeric field is a
 * boxed Integer, so any of them may be null, and unboxing one into an int throws
 * NullPointerException. Money amounts are kept as String, so arithmetic on them needs parsing
 * first.
 */
package com.common.bean;

public class PersonInfo {

    /**
     * Integer rather than int, so an unset value stays null instead of becoming 0.
     */
    private Integer id;
    private String userName;
    private String nickname;
    private String mobile;
    private Integer sex;
    private String avatar;
    private String token;
    private Integer channelId;
    private String client;
    private String uniqueid;
    private Integer status;
    private String signature;
    private String invitationCode;
    private Integer vip;
    /**
     * Stored as a 32-bit Integer, so any value assigned here must fit in that range.
     */
    private Integer endTime;
    private Integer level;
    private String platformTag;
    private Integer dynamicNums;
    private Integer fens;
    private Integer attention;
    private Integer collect;
    /**
     * Nested account figures, null until setAccount is called, so callers must check it before
     * reading its members.
     */
    private AccountDTO account;

    public AccountDTO getAccount() {
        return account;
    }

    public Integer getAttention() {
        return attention;
    }

    public String getAvatar() {
        return avatar;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public String getClient() {
        return client;
    }

    public Integer getCollect() {
        return collect;
    }

    public Integer getDynamicNums() {
        return dynamicNums;
    }

    public Integer getEndTime() {
        return endTime;
    }

    public Integer getFens() {
        return fens;
    }

    public Integer getId() {
        return id;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public Integer getLevel() {
        return level;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPlatformTag() {
        return platformTag;
    }

    public Integer getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public Integer getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getUniqueid() {
        return uniqueid;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returns the boxed value; a comparison such as getVip() == 1 unboxes it and throws on null.
     */
    public Integer getVip() {
        return vip;
    }

    /**
     * Stores the given reference; the account's userId is not checked against id.
     */
    public void setAccount(AccountDTO account) {
        this.account = account;
    }

    public void setAttention(Integer attention) {
        this.attention = attention;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setCollect(Integer collect) {
        this.collect = collect;
    }

    public void setDynamicNums(Integer dynamicNums) {
        this.dynamicNums = dynamicNums;
    }

    public void setEndTime(Integer endTime) {
        this.endTime = endTime;
    }

    public void setFens(Integer fens) {
        this.fens = fens;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlatformTag(String platformTag) {
        this.platformTag = platformTag;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }

    /**
     * A static nested class, so an instance exists on its own and is linked to a PersonInfo only
     * through setAccount.
     */
    public static class AccountDTO {

        /**
         * Separate from PersonInfo.id; nothing here keeps the two values in sync.
         */
        private Integer userId;
        /**
         * totalMoney, cashMoney, freeMoney and freezingMoney are strings whose format is whatever
         * was assigned, so comparing or summing them requires parsing first.
         */
        private String totalMoney;
        private String cashMoney;
        /**
         * coin and expense are boxed and may be null, unlike the money fields, which are strings.
         */
        private Integer coin;
        private Integer expense;
        private String freeMoney;
        private String freezingMoney;

        public String getCashMoney() {
            return cashMoney;
        }

        public Integer getCoin() {
            return coin;
        }

        public Integer getExpense() {
            return expense;
        }

        public String getFreeMoney() {
            return freeMoney;
        }

        public String getFreezingMoney() {
            return freezingMoney;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setCashMoney(String cashMoney) {
            this.cashMoney = cashMoney;
        }

        public void setCoin(Integer coin) {
            this.coin = coin;
        }

        public void setExpense(Integer expense) {
            this.expense = expense;
        }

        public void setFreeMoney(String freeMoney) {
            this.freeMoney = freeMoney;
        }

        public void setFreezingMoney(String freezingMoney) {
            this.freezingMoney = freezingMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        /**
         * Changes only this account object, not the owning PersonInfo's id.
         */
        public void setUserId(Integer userId) {
            this.userId = userId;
        }
    }
}
