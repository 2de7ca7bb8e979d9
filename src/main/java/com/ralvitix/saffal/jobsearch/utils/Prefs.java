/*
 * Wraps Android SharedPreferences for one private file, with static string, int and boolean
 * setters and getters plus key removal, keyed by the constants declared here. Setters save with
 * apply, which updates memory at once and writes to disk in the background, while removeFromPrefs
 * uses commit, which writes on the calling thread. Every call looks the file up again through the
 * given Context.
 */
package com.ralvitix.saffal.jobsearch.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {


    /**
     * Every setter, getter and removeFromPrefs opens this file with MODE_PRIVATE.
     */
    private static final String PREF_FILE = "GURUIT_PREFS";
    public static final String IsSelectedActualMasterTab = "prefs_IsSelectedActualMasterTab";

    public static final String PREF_COMPANYNAME = "prefs_companyname";
    public static final String PREF_USERNAME = "prefs_username";
    public static final String PREF_EMAIL = "prefs_company_email";
    public static final String PREF_PASSWORD = "prefs_password";
    public static final String PREF_PHONENUMBER = "prefs_company_phone_number";
    public static final String PREF_ADDRESS = "prefs_company_address";
    public static final String PREF_CITY = "prefs_company_city";
    public static final String PREF_COUNTRY = "prefs_company_country";
    public static final String PREF_GSTIN = "prefs_company_gstin";
    public static final String PREF_ESTIMATE = "prefs_estimate";
    public static final String PREF_REMEMBER_IS_CHECKBOXCHEKED = "prefs_remember_ischeckboxcheked";


    /**
     * These keys lack the prefs_ prefix used above but live in the same file, so they must stay
     * distinct from every other key.
     */
    public static final String PREF_UNIT = "unitSettings";
    public static final String PREF_SIZE = "sizeSettings";
    public static final String PREF_OLD_BALANCE = "oldBalanceSettings";
    public static final String PREF_ADVANCE = "advanceSettings";
    public static final String PREF_USERFIELD1 = "userField1Settings";

    public static final String PREF_FINANCIAL_YEAR = "fy";
    public static final String PREF_START_DATE = "startdate";
    public static final String PREF_END_DATE = "enddate";
    public static final String PREF_MULTI_COMPANY ="multicompany";




    public static void setSharedPreferenceString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        // apply returns before the disk write, yet a read through getSharedPreferenceString right
        // after still sees the new value from memory.
        edit.apply();
    }

    public static void setSharedPreferenceInt(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public static void setSharedPreferenceBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    /**
     * Returns defaultValue when the key is missing; if the key holds an int or boolean, getString
     * throws ClassCastException.
     */
    public static String getSharedPreferenceString(Context context, String key, String defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }

    /**
     * A key written by setSharedPreferenceString is not parsed: a stored "5" throws
     * ClassCastException here instead of returning 5.
     */
    public static int getSharedPreferenceInt(Context context, String key, int defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);
    }

    public static void removeFromPrefs(Context context, String key) {
        SharedPreferences mPrefs = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.remove(key);
        // commit blocks until the file is written, unlike the setters' apply, and its boolean
        // success result is discarded.
        prefsEditor.commit();
    }

    /**
     * Returns defaultValue if the key was never set or was deleted by removeFromPrefs.
     */
    public static boolean getSharedPreferenceBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return sp.getBoolean(key,defaultValue);
    }
}
