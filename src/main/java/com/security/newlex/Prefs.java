/*
 * Opens a preference screen and, in onCreate, reads two strings, four first-run flags and
 * per-index favourite flags from the default SharedPreferences into locals. Missing keys fall back
 * to empty strings, true for the first-run flags and false for the favourites.
 */
package com.security.newlex;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class Prefs extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        String myStringName = sharedPrefs.getString("myStringName", "");
        String myLongName = sharedPrefs.getString("myLongName", "");
        Boolean AddFirst =  sharedPrefs.getBoolean("ADDFIRSTRUN",true);
        Boolean TutFirst =  sharedPrefs.getBoolean("TUTFIRSTRUN", true);
        Boolean HelpFirst =  sharedPrefs.getBoolean("HELPFIRSTRUN", true);
        Boolean Follow_first =  sharedPrefs.getBoolean("FOLLOW_FIRST",true);
        // Slot 0 is never filled because the loop starts at 1. The loop stays inside the 30 slots
        // only while Subjects_total_number is at most 29.
        Boolean[] Subjects = new Boolean[30];
        for (int i = 1; i<Subjects_total_number+1;i++){
            Subjects[i]= sharedPrefs.getBoolean("fav_agahi_id_"+String.valueOf(i),false);
        }


    }
    /**
     * Defaults to 0 and is not set anywhere in this class, so the loop in onCreate runs no times.
     */
    public int Subjects_total_number;
}
