/*
 * Stores and reads string values under fixed keys in one private SharedPreferences file named
 * after this class. Each save method puts one key and commits it at once. The static getters read
 * through the shared preferences reference that the constructor assigns, so an instance must be
 * built before any getter is called. A getter returns an empty string for a key that was never
 * saved.
 */
package com.talbezo.sexyjokes.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class Ramayan_Preference {

    private Context context;
    private SharedPreferences.Editor _prefsEditor;
    /**
     * Static and shared by every instance; each new instance reassigns it, while each instance
     * keeps its own editor.
     */
    private static SharedPreferences _sharedPrefs;
    private static final String APP_SHARED_PREFS = Ramayan_Preference.class.getSimpleName();
    public  static String mahabharat_Text="mahabharat_text";
    public  static String mahabharat_Video="mahabharat_video";
    public  static String krishna_Video="ramayan_video";
    public static String krishna_gyaan="krishna_gyaan";
    public static String krishna_wallpaper="krishna_wallpaper";



    public Ramayan_Preference(Context ctx) {
        this.context = ctx;
        // The file name comes from getSimpleName, giving "Ramayan_Preference".
        _sharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
        _prefsEditor = _sharedPrefs.edit();
    }

    public void saveMahabharatText(String value) {
        _prefsEditor.putString(mahabharat_Text, value);
        // commit writes synchronously and blocks until the value is stored, so a following getter
        // sees it.
        _prefsEditor.commit();
    }

    public static String getMahabharat_Text() {
        // The empty-string default is what callers get before any saveMahabharatText call.
        return _sharedPrefs.getString(mahabharat_Text, "");

    }

    public void saveMahabharat_Video(String value) {
        _prefsEditor.putString(mahabharat_Video, value);
        _prefsEditor.commit();
    }

    public static String getMahabharat_Video() {
        return _sharedPrefs.getString(mahabharat_Video, "");

    }

    public void saveKrishnaGyaan(String value) {
        _prefsEditor.putString(krishna_gyaan, value);
        _prefsEditor.commit();
    }

    public static String getKrishna_gyaan() {
        return _sharedPrefs.getString(krishna_gyaan, "");

    }
    public void saveKrishnaWallpaper(String value) {
        _prefsEditor.putString(krishna_wallpaper, value);
        _prefsEditor.commit();
    }

    public static String getKrishna_wallpaper() {
        return _sharedPrefs.getString(krishna_wallpaper, "");

    }



}
