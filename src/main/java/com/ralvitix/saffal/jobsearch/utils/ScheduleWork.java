package com.ralvitix.saffal.jobsearch.utils;

/**
 * An event listener to notify the app to schedule a cart reminder.
 */
public interface ScheduleWork {

    /**
     * Asks the listener to set up a reminder about the cart.
     */
    void scheduleCartReminder();


}
