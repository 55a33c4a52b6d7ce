/*
 * Wraps the app's default SharedPreferences in typed getters and setters, with one key constant
 * per stored value so callers never handle raw keys. Each setter writes through an editor with
 * apply(), which updates the in-memory copy at once and writes to disk in the background, so a
 * getter called right afterwards already sees the new value. Settings are kept as one JSON string
 * and rebuilt with Gson on every read. The static Market and BaseUrl fields are shared
 * process-wide and are never stored in preferences.
 */
package com.gallatro.rocket.base;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.gallatro.rocket.models.Settings;

import com.google.gson.Gson;

import java.util.Locale;

public class AppData {
    public static final String Bazzar = "bazzar";
    public static final String Myket = "myket";
    /**
     * Mutable and static, so a change here is seen by every reader for the rest of the process,
     * but it is lost on restart.
     */
    public static String Market = Bazzar;
    public static String BaseUrl = "https://backend.example/api/app/";
    private static final String IsLogin = "IsLogin";
    private static final String Token = "Token";
    private static final String PK = "PK";
    private static final String Language = "Language";
    private static final String Interval = "Interval";
    private static final String KeepScreenOn = "KeepScreenOn";
    private static final String ShowImage = "ShowImage";
    private static final String AntiBlockOn = "AntiBlockOn";
    private static final String Setting = "Setting";
    /**
     * Resolved when each AppData is constructed, so Application.getAppContext() must already
     * return a context by then; BaseActivity and BaseFragment create their instances as field
     * initializers.
     */
    private final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Application.getAppContext());

    public Settings getSettings() {
        // With nothing stored, the "{}" default gives an empty Settings object rather than null;
        // after setSettings(null), the stored text is "null" and this returns null.
        return new Gson().fromJson(sharedPreferences.getString(Setting, "{}"), Settings.class);
    }

    public void setSettings(Settings settings) {
        sharedPreferences.edit().putString(Setting, new Gson().toJson(settings)).apply();
    }

    public boolean isLogin() {
        return sharedPreferences.getBoolean(IsLogin, false);
    }

    public void setLogin(boolean islogin) {
        sharedPreferences.edit().putBoolean(IsLogin, islogin).apply();
    }

    public String getToken() {
        // Returns the literal "empty" when no token has been saved, so callers must compare
        // against that marker rather than against null.
        return sharedPreferences.getString(Token, "empty");
    }

    public void setToken(String token) {
        sharedPreferences.edit().putString(Token, token).apply();
    }

    public String getPk() {
        return sharedPreferences.getString(PK, "");
    }

    public void setPk(String pk) {
        sharedPreferences.edit().putString(PK, pk).apply();
    }

    public int getInterval() {
        // Returns 4 until setInterval stores a value; this class does not fix a unit.
        return sharedPreferences.getInt(Interval, 4);
    }

    public void setInterval(int interval) {
        sharedPreferences.edit().putInt(Interval, interval).apply();
    }

    public String getLanguage() {
        // Falls back to the device locale's language code, for example "en". The fallback is not
        // written back, so it follows device changes until setLanguage stores a value.
        return sharedPreferences.getString(Language, Locale.getDefault().getLanguage());
    }

    public void setLanguage(String lang) {
        sharedPreferences.edit().putString(Language, lang).apply();
    }

    public boolean isKeepScreenOn() {
        return sharedPreferences.getBoolean(KeepScreenOn, false);
    }

    public void setKeepScreenOn(boolean isOn) {
        sharedPreferences.edit().putBoolean(KeepScreenOn, isOn).apply();
    }

    public boolean isShowImage() {
        // The only flag here that defaults to true.
        return sharedPreferences.getBoolean(ShowImage, true);
    }

    public void setShowImage(boolean isOn) {
        sharedPreferences.edit().putBoolean(ShowImage, isOn).apply();
    }

    public boolean isAntiBlockOn() {
        return sharedPreferences.getBoolean(AntiBlockOn, false);
    }

    public void setAntiBlockOn(boolean isOn) {
        sharedPreferences.edit().putBoolean(AntiBlockOn, isOn).apply();
    }
}
