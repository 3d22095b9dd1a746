/*
 * Shows the guide layout under a shared header bar; the header title is set in code and the back
 * arrow finishes the screen, returning to whichever screen started it.
 */
package com.security.newlex;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Short usage guide, opened from the dashboard's drawer.
 */
public class Help extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        TextView txt_header = findViewById(R.id.txt_header);
        ImageView img_back = findViewById(R.id.img_back);
        txt_header.setText("راهنما");
        img_back.setOnClickListener(v -> finish());
    }
}
