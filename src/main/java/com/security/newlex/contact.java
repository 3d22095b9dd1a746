package com.security.newlex;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Contact screen, opened from the dashboard's drawer; it shows the address that the share item
 * gives.
 */
public class contact extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        TextView txt_header = findViewById(R.id.txt_header);
        ImageView img_back = findViewById(R.id.img_back);
        txt_header.setText("تماس با ما");
        img_back.setOnClickListener(v -> finish());
    }
}
