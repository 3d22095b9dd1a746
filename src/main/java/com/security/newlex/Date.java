/*
 * Activity that only inflates the activity_date layout and has no other behaviour.
 */
package com.security.newlex;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Date extends AppCompatActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_date);
   }
}
