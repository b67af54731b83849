/*
 * Holds a user's account record as a bean: plain getters and setters over six fields, with the
 * check-in state nested as an AccCheckIn object. No field is validated or derived. The defaults
 * below are what a new instance reads before anything is set.
 */
package com.ixlefen.colorkeyboard.neonled.ui.main.settings.account.model;

/**
 * A user's record in the Realtime Database (users/&lt;uid&gt;): name, email, coin balance, the
 * ';'-joined ids of the themes bought with coins or rewards, and the daily check-in state.
 */
public class AccUser {
    /**
     * The string fields start empty rather than null, so their getters return null only after a
     * caller sets null.
     */
    private String uid = "";
    private String username = "";
    private String email = "";
    /**
     * Boxed, so unlike an int it can hold null if set that way; a new instance reads 0.
     */
    private Integer coin = 0;
    private String buyThemeId = "";
    /**
     * Null until setAcc is called, so code reading the check-in must handle a user who has none.
     */
    private AccCheckIn acc;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getCoin() {
        return coin;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public String getBuyThemeId() {
        return buyThemeId;
    }

    public void setBuyThemeId(String buyThemeId) {
        this.buyThemeId = buyThemeId;
    }

    public AccCheckIn getAcc() {
        return acc;
    }

    public void setAcc(AccCheckIn acc) {
        this.acc = acc;
    }
}
