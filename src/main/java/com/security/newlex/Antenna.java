/*
 * Shows a device's antenna level as one of four images, and lets the user ask the device for a new
 * reading by SMS. onCreate reads the device id, phone and password from the launching intent and
 * calls updateAntenna, which reads the stored status string and picks the image. The button builds
 * a command and passes it to sentCheck, which registers sent and delivered receivers, looks up the
 * SIM subscription for the device and sends the message. A successful delivery restarts the
 * activity. While the activity is resumed, each SmsMessage.intent.MAIN broadcast calls
 * updateAntenna again, so the image is redrawn.
 */
package com.security.newlex;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import androidx.core.content.ContextCompat;

public class Antenna extends AppCompatActivity {
    /**
     * Holds the sent and delivered receivers that sentCheck registers; it is cleared at the start
     * of every send and again in onDestroy.
     */
    private final SmsReports reports = new SmsReports(this);
    private BroadcastReceiver mIntentReceiver;
    /**
     * Created in updateAntenna, which onCreate calls before the button can be pressed, so
     * sentCheck finds it set.
     */
    DBHeler dbHeler;
    String password;
    String phone;
    /**
     * Read from the device row in sentCheck and passed to getSmsManagerForSubscriptionId to choose
     * the SIM.
     */
    private int SIMCARD;
    private Cursor cursor;
    int id;
    private ProgressDialog progressdialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antenna);
        TextView txt_header = findViewById(R.id.txt_header);
        ImageView img_back =findViewById(R.id.img_back);

        txt_header.setText("نمایش آنتن دهی");
        img_back.setOnClickListener(v -> finish());

        // These extras come from the screen that opened this one; id falls back to 0 when its
        // extra is absent.
        password = getIntent().getStringExtra("password");
        phone = getIntent().getStringExtra("phone");
        id = getIntent().getIntExtra("id",0);

        updateAntenna();
        Button button = findViewById(R.id.button5);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(Antenna.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();

                progressdialog = new ProgressDialog(Antenna.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);

                // With the password 1234, the command sent is *1234*76*.
                sentCheck("*" + password + "*76*");
            }
        });



    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is registered on every resume and unregistered in onPause; the two calls
        // must stay paired, because unregisterReceiver throws IllegalArgumentException for a
        // receiver that is not registered.
        IntentFilter filter = new IntentFilter("SmsMessage.intent.MAIN");
        mIntentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateAntenna();
                Toast.makeText(context, "وضعیت بروز شد", Toast.LENGTH_SHORT).show();

            }
        };
        // RECEIVER_NOT_EXPORTED stops broadcasts sent by other apps from reaching this receiver.
        ContextCompat.registerReceiver(this, mIntentReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mIntentReceiver);
    }

    /**
     * Always returns 0; the outcome of the send shows up only as toasts from the two receivers
     * registered below.
     */
    public int  sentCheck(String msg){
        reports.clear();
        String SENT = reports.action("SMS_SENT");
        String DELIVERED = reports.action("SMS_DELIVERED");
        PendingIntent sentPI, deliveredPI;
        // FLAG_IMMUTABLE exists from API 23, so it is chosen on those versions.
        if (Build.VERSION.SDK_INT >= 23) {
            sentPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(SENT), PendingIntent.FLAG_IMMUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(DELIVERED), PendingIntent.FLAG_IMMUTABLE);
        }else{
            sentPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(SENT), PendingIntent.FLAG_MUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(DELIVERED), PendingIntent.FLAG_MUTABLE);
        }

//---when the SMS has been sent---
        registerReceiver(reports.add(new BroadcastReceiver(){
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                reports.done(this);
                // Only the four listed error codes show a toast; RESULT_OK and any other code pass
                // silently.
                switch (getResultCode())
                {
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        break;
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        break;
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        break;
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }), new IntentFilter(SENT));

//---when the SMS has been delivered---
        registerReceiver(reports.add(new BroadcastReceiver(){
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                reports.done(this);
                int resultCode = getResultCode();

                switch (resultCode)
                {
                    case Activity.RESULT_OK:
                        // Finishing and then starting the same intent reruns onCreate with the
                        // same id, phone and password, which reloads the antenna image.
                        finish();
                        startActivity(getIntent());
                        Toast.makeText(arg0, "پیام به روزرسانی ارسال شد . تا دریافت پیام منتظر بمانید", Toast.LENGTH_SHORT).show();

                        break;
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(getBaseContext(), "SMS not delivered",
                                Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }), new IntentFilter(DELIVERED));


        //---dual sim card---//
        cursor = dbHeler.getDeviceSimCardNumber(Integer.valueOf(id));
        // Column 10 of the device row is read as text and used as the subscription id; a
        // non-numeric value makes Integer.valueOf throw NumberFormatException before anything is
        // sent.
        SIMCARD = Integer.valueOf(cursor.getString(10));
        Log.d("SIMCARD", "sentCheck: SIMCARD  =  "+SIMCARD);

        SmsManager smsManager = SmsManager.getSmsManagerForSubscriptionId(SIMCARD);

        // The send comes after both receivers are registered, so a fast sent or delivered result
        // is not missed.
        reports.send(smsManager, phone, msg, sentPI, deliveredPI);

        return 0;
    }

    /**
     * Redraws the antenna image from the stored status; a null or empty status leaves the image
     * unchanged.
     */
    void updateAntenna(){
        dbHeler = new DBHeler(this);
        ImageView imageView = findViewById(R.id.imageView4);
        // getStatus is queried once. getString(1) needs the returned cursor to already be
        // positioned on a row.
        Cursor status = dbHeler.getStatus(id);
        if(status != null) {
            if (status.getCount() > 0) {
                Log.d("tag", status.getString(1));
                String Antena= status.getString(1);
                status.close();
                // the antenna level is the digit at position 10 of the status string; a shorter
                // status carries no level and leaves the image as it is
                if (Antena.length() <= 10) return;
                String charAtTenth = Character.toString(Antena.charAt(10));
                // For example, if the 11th character is 3 the image becomes an3, and 4 gives
                // anfull. 0 or 5 to 9 change nothing, and a non-digit makes parseInt throw.
                int getChar = Integer.parseInt(charAtTenth);
                if(getChar==1)
                    imageView.setImageResource(R.drawable.an1);
                else if(getChar==2)
                    imageView.setImageResource(R.drawable.an2);
                else if(getChar==3)
                    imageView.setImageResource(R.drawable.an3);
                else if(getChar==4)
                    imageView.setImageResource(R.drawable.anfull);
            }
        }
    }
    private void closeKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same reset that sentCheck does before sending also runs when the activity is
        // destroyed.
        reports.clear();
    }
}
