/*
 * Holds one user's daily check-in state as a bean: a default constructor and one getter and setter
 * per field, with nothing checked or derived.
 */
package com.ixlefen.colorkeyboard.neonled.ui.main.settings.account.model;

/**
 * A user's daily check-in: how many days in a row, the day of the last check-in (yyyy_MM_dd) and
 * when it was made (milliseconds).
 */
public class AccCheckIn {
    /**
     * Zero until set; the setter takes any int, negatives included.
     */
    private int dayCheckIn;
    /**
     * Starts as an empty string, not null, so getCurrentDate returns null only after a caller sets
     * null.
     */
    private String currentDate = "";
    private long timestamp;

    public int getDayCheckIn() {
        return dayCheckIn;
    }

    public void setDayCheckIn(int dayCheckIn) {
        this.dayCheckIn = dayCheckIn;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
