/*
 * Lets the user switch one stored device between English and Persian by texting it a command, and
 * records the choice locally once delivery is confirmed. onCreate takes the device id, phone and
 * password from the launching intent, highlights the button matching the language column stored
 * for that device, and wires both buttons to sentCheck. sentCheck creates sent and delivered
 * PendingIntents, registers one receiver for each through the shared reports helper, then sends
 * the SMS through the subscription stored for the device. On a successful delivery report the
 * database row is updated and the activity relaunches itself from its own intent, so the highlight
 * shows the new value.
 */
package com.security.newlex;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class LanguageActivity extends AppCompatActivity {
    /**
     * Shared SMS report helper: sentCheck clears it before each send and onDestroy clears it on
     * teardown, and its action names link each PendingIntent to the IntentFilter of the matching
     * receiver.
     */
    private final SmsReports reports = new SmsReports(this);
    DBHeler dbHeler;
    int id;

    String phone;
    String password;
    private ProgressDialog progressdialog;
    private Cursor cursor;
    private String LANG;
    private int SIMCARD;
    private  SharedPreferences sh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        // The id defaults to 0 when the launcher passes none; it selects the row for both the
        // language lookup here and the SIM lookup in sentCheck.
        id            = getIntent().getIntExtra("id",0);
        phone         = getIntent().getStringExtra("phone");
        password      = getIntent().getStringExtra("password");
        Button english   = findViewById(R.id.english);
        Button persian   = findViewById(R.id.persian);

        dbHeler = new DBHeler(this);

        // The language sits in column 11 of this cursor, while sentCheck reads the SIM
        // subscription from column 10 of its own cursor.
        cursor = dbHeler.getDeviceLanguage(id);

        Log.d("LANGUAGE", "onCreate:  LANG =  " + cursor.getString(11) + "   ID =  " + id);
        if (cursor !=null && cursor.getCount()>0){
            cursor.moveToFirst();

            LANG =  cursor.getString(11);
            Log.d("LANGUAGE","onCreate:   AAAA "+cursor.getString(0)+" DDD  "+cursor.getString(1)+" DDD  "+cursor.getString(2)+" DDD  "+cursor.getString(3)+" DDD  "+cursor.getString(4)
                    +" DDD  "+cursor.getString(5)+" DDD  "+cursor.getString(6)+" DDD  "+cursor.getString(7)+" DDD  "+cursor.getString(8)+" DDD  "+cursor.getString(9)
                    +" DDD  "+cursor.getString(10)+" DDD  "+LANG);

            // Code "2" marks Persian and "1" English, the same codes sentCheck writes back on
            // delivery; any other stored value leaves both buttons with their default look.
            if (LANG.equalsIgnoreCase("2")){
                persian.setBackgroundResource(R.drawable.btn_transparent_border3);
                persian.setTextColor(getResources().getColor(android.R.color.white));
                cursor.close();
            }
            if (LANG.equalsIgnoreCase("1")){
                english.setBackgroundResource(R.drawable.btn_transparent_border3);
                english.setTextColor(getResources().getColor(android.R.color.white));
                cursor.close();
            }
        }



        TextView text   = findViewById(R.id.txt_header);
        ImageView back  = findViewById(R.id.img_back);
        text.setText("تنظیم زبان");

        back.setOnClickListener(v -> finish());
        persian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(LanguageActivity.this,"در حال ارسال پیام",Toast.LENGTH_SHORT).show();
                progressdialog = new ProgressDialog(LanguageActivity.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                // The command has the form *password*54*code*, so with password 1234 Persian sends
                // *1234*54*2*; the second argument is the code stored once delivery succeeds.
                sentCheck("*"+password+"*54*2*","2");
            }
        });

        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(LanguageActivity.this,"در حال ارسال پیام",Toast.LENGTH_SHORT).show();
                progressdialog = new ProgressDialog(LanguageActivity.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck("*"+password+"*54*1*","1");
            }
        });
    }


    /**
     * Sends message to the stored phone and, only after a successful delivery report, stores
     * language for this device; it returns 0 in every case, so the outcome is known only through
     * the two receivers.
     */
    public int sentCheck(String message,String language) {
        reports.clear();
        PendingIntent sentPI = null;
        PendingIntent deliveredPI = null;
        // Both branches use request code 0 and differ only in the mutability flag; API 23 and
        // above get FLAG_IMMUTABLE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sentPI = PendingIntent.getBroadcast(LanguageActivity.this, 0,
                    new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_IMMUTABLE);
            deliveredPI = PendingIntent.getBroadcast(LanguageActivity.this, 0,
                    new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_IMMUTABLE);
        }else {
            sentPI = PendingIntent.getBroadcast(LanguageActivity.this, 0,
                    new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_MUTABLE);
            deliveredPI = PendingIntent.getBroadcast(LanguageActivity.this, 0,
                    new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_MUTABLE);

        }
        // The sent receiver reacts only to the four radio error codes, each with the same toast; a
        // successful send falls through the switch silently, and the receiver hands itself back to
        // reports before reading the result.
        registerReceiver(reports.add(new BroadcastReceiver() {
                             @Override
                             public void onReceive(Context arg0, Intent arg1) {
                                 reports.done(this);
                                 switch (getResultCode()) {
                                     case SmsManager.RESULT_ERROR_GENERIC_FAILURE:

                                         Toast.makeText(arg0,"خطا در ارسال پیام",Toast.LENGTH_SHORT).show();
                                             break;
                                     case SmsManager.RESULT_ERROR_NO_SERVICE:
                                         Toast.makeText(arg0,"خطا در ارسال پیام",Toast.LENGTH_SHORT).show();
                                         break;
                                     case SmsManager.RESULT_ERROR_NULL_PDU:
                                         Toast.makeText(arg0,"خطا در ارسال پیام",Toast.LENGTH_SHORT).show();
                                         break;

                                     case SmsManager.RESULT_ERROR_RADIO_OFF:
                                         Toast.makeText(arg0,"خطا در ارسال پیام",Toast.LENGTH_SHORT).show();
                                         break;
                                 }
                             }
                         }),
                new IntentFilter(reports.action("SMS_SENT")));

        //When the SMS has been delivered
        registerReceiver(reports.add(new BroadcastReceiver() {
                             @Override
                             public void onReceive(Context arg0, Intent arg1) {
                                 reports.done(this);
                                 switch (getResultCode()) {
                                     // RESULT_OK writes the code and restarts this screen from its
                                     // own intent, which re-reads the row and moves the highlight;
                                     // RESULT_CANCELED only shows a toast and leaves the stored
                                     // language unchanged.
                                     case Activity.RESULT_OK:
                                         if (language.equalsIgnoreCase("1")){
                                             dbHeler.update_language(String.valueOf(id),"1");
                                         }else if (language.equalsIgnoreCase("2")){
                                             dbHeler.update_language(String.valueOf(id),"2");
                                         }

                                         startActivity(getIntent());
                                         finish();
                                         break;
                                     case Activity.RESULT_CANCELED:
                                         Toast.makeText(getBaseContext(), "SMS not delivered",
                                                 Toast.LENGTH_SHORT).show();

                                         break;

                                 }
                             }
                         }), new IntentFilter(
                                 reports.action("SMS_DELIVERED")));



        // Column 10 holds the subscription id as text; Integer.valueOf throws
        // NumberFormatException if it is not numeric, which aborts the send.
        cursor =  dbHeler.getDeviceSimCardNumber(id);
        SIMCARD = Integer.valueOf(cursor.getString(10));
        Log.d("SIMCARD", "sentCheck: SIMCARD  =  "+SIMCARD);
        SmsManager sm2 = SmsManager.getSmsManagerForSubscriptionId(SIMCARD);

        // The send happens only after both receivers are registered, so each report has a listener
        // waiting for it.
        reports.send(sm2, phone, message, sentPI, deliveredPI);

        return 0;
    }

    /**
     * Hides the soft keyboard for whichever view currently holds focus, and does nothing when no
     * view is focused.
     */
    private void closeKeyboard() {
        // this will give us the view which is currently focus in this layout
        View view = this.getCurrentFocus();

        // if nothing is currently focus then this will protect the app from crash
        if (view != null) {

            // now assign the system service to InputMethodManager
            InputMethodManager manager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            manager
                    .hideSoftInputFromWindow(
                            view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared reports helper on teardown, the same call sentCheck makes before each
        // send.
        reports.clear();
    }
}
