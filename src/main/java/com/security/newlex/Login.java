/*
 * Gates entry to MainActivity behind a password kept in the settings table, with recovery through
 * a stored security answer. Before the layout is built it forces an English locale and checks the
 * settings row: with no row, or with column 2 other than 1, it finishes and opens MainActivity
 * directly. Otherwise the login button compares the typed password with column 1, and the forgot
 * button reveals that password when the answer matches column 3.
 */
package com.security.newlex;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

public class Login extends Activity {
    DBHeler dbHeler;
    private int SIMCARD;
    PendingIntent deliveredPI = null;
    private Cursor cursor;
    String phone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // English is forced twice, through the base context configuration and through
        // LocaleHelper, both before super.onCreate runs.
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        dbHeler = new DBHeler(this);
        LocaleHelper.setLocale(this, "en");
        dbHeler = new DBHeler(this);
        // Column 2 acts as a login switch: only the value 1 keeps this screen open.
        if (dbHeler.getSetting().getCount()>0){
            if (dbHeler.getSetting().getInt(2) != 1){
                finish();
                startActivity(new Intent(this, MainActivity.class));
            }
        }else {
            finish();
            startActivity(new Intent(this, MainActivity.class));
        }




        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Button buttonlogin = findViewById(R.id.button3);
        Button buttonforget = findViewById(R.id.button4);
        EditText passwordField = findViewById(R.id.editText3);
        EditText forgotpassword = findViewById(R.id.forgetpassword);
        TextInputLayout inputlayoutforget = findViewById(R.id.inputlayoutforget);
        CheckBox checkBoxforgot = findViewById(R.id.checkBoxforgot);
        // Toggling the box switches the answer field and its layout between VISIBLE and INVISIBLE,
        // so both keep their space in the layout.
        checkBoxforgot.setChecked(false);
        checkBoxforgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBoxforgot.isChecked()) {

                    inputlayoutforget.setVisibility(View.VISIBLE);
                    forgotpassword.setVisibility(View.VISIBLE);

                } else
                {
                    inputlayoutforget.setVisibility(View.INVISIBLE);
                    forgotpassword.setVisibility(View.INVISIBLE);
                }
            }
        });

        buttonforget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exact, case-sensitive match against column 3; on success the field turns green
                // and shows the column 1 password, and a wrong answer changes nothing.
                if (forgotpassword.getText().toString().equals(dbHeler.getSetting().getString(3))) {

                    forgotpassword.setTextColor(getResources().getColor(R.color.green));
                    forgotpassword.setText("رمز عبور شما : " + dbHeler.getSetting().getString(1));

                }
            }
        });

        buttonlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the typed text is trimmed before the exact match with column 1; even with a
                // match, MainActivity opens only when the answer field is non-empty, otherwise
                // that field shows a message instead.
                if (passwordField.getText().toString().trim().equals(dbHeler.getSetting().getString(1))) {

                    if (!forgotpassword.getText().toString().equalsIgnoreCase("")) {
                        startActivity(new Intent(Login.this, MainActivity.class));

                    }else {
                        forgotpassword.setText("یک سوال امنیتی برای یاد آوری رمز ضروری است !!");
                    }
                } else
                {
                    Toast.makeText(Login.this, "رمز ورود صحیح نمی باشد", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
