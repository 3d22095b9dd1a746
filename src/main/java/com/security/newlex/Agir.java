/*
 * Lets the user set three siren values for one alarm panel and sends each value to the panel as an
 * SMS command of the form *password*code*value*, with code 47, 48 or 49 depending on the button.
 * onCreate loads the panel's stored values by the id extra and wires three seek bars to int
 * fields. Each confirm button then passes its command to sentCheck. sentCheck registers sent and
 * delivery receivers through reports and sends over the SIM subscription stored for the panel. The
 * only place updateAgir is called is a successful delivery report, which writes all three fields
 * back to the database.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class Agir extends AppCompatActivity {
    /**
     * Built together with the activity; every receiver that sentCheck registers passes through its
     * add, and clear is called before each send and again in onDestroy.
     */
    private final SmsReports reports = new SmsReports(this);
    String phone, password;
    int id;
    /**
     * Current values of the seconds bar, the second bar and the third bar. They start at 0 and
     * change only through a stored non-zero value in onCreate or a user drag, and they are what
     * the commands and updateAgir use.
     */
    int firstSeekValue;
    int secondSeekValue;
    int thirdSeekValue;

    DBHeler dbHeler;
    private Cursor cursor;
    /**
     * Subscription id, parsed from column 10 of the panel row just before each send.
     */
    private int SIMCARD;
    private ProgressDialog progressdialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agir);
        TextView title = findViewById(R.id.txt_header);
        ImageView back = findViewById(R.id.img_back);
        title.setText("تنظیمات آژیر");
        back.setOnClickListener(v -> finish());

        // phone is the number the commands are sent to, and password is embedded at the start of
        // every command.
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");
        dbHeler = new DBHeler(this);
        Log.d("tag",String.valueOf(  getIntent().getIntExtra("id",0)));
        // This local cursor shadows the field cursor and is read only here, to seed the seek bars.
        Cursor cursor = dbHeler.getDeviceSettings(getIntent().getIntExtra("id",0));

        SeekBar  emote_seekbar = findViewById(R.id.emote_seekbar);
        SeekBar  seekBar = findViewById(R.id.seekBar);
        SeekBar  seekBar2 = findViewById(R.id.seekBar2);


        Button  agiorConfirmButton = findViewById(R.id.agir_confirm);
        Button  agiorConfirmButton2 = findViewById(R.id.agir_confirm2);
        Button  valume_confirm = findViewById(R.id.valume_confirm);

        TextView  seekBaralue = findViewById(R.id.seekBaralue);
        TextView  seekBaralue2 = findViewById(R.id.seekBaralue2);
        TextView remote_seekbarvalue = findViewById(R.id.remote_seekbarvalue);

        seekBaralue.setText("10/"+seekBar.getMax()+" ثانیه ");
        seekBaralue2.setText("0/"+seekBar2.getMax());
        remote_seekbarvalue.setText("0/"+emote_seekbar.getMax());
        id = getIntent().getIntExtra("id", 0);


        // Without a stored row for this panel the seek bars keep their defaults.
        if(cursor!=null && cursor.getCount()>0){
            Log.d("tag","success");

            Log.d("tagAgir1",String.valueOf(cursor.getInt(5)));
            Log.d("tagAgir2",String.valueOf(cursor.getInt(6)));
            Log.d("tagAgir3",String.valueOf(cursor.getInt(7)));

            // A stored 0 counts as unset: the bar keeps its layout progress and the matching field
            // stays 0.
            if (cursor.getInt(5)!=0){
                seekBar.setProgress(cursor.getInt(5));
                firstSeekValue = cursor.getInt(5);
            }

            if (cursor.getInt(6)!=0){
                seekBar2.setProgress(cursor.getInt(6));
                secondSeekValue = cursor.getInt(6);
            }

            if (cursor.getInt(7)!=0){
                emote_seekbar.setProgress(cursor.getInt(7));
                thirdSeekValue = cursor.getInt(7);
            }
        }

        // The labels are rewritten after loading so they show the restored progress instead of the
        // placeholders set above.
        seekBaralue.setText(seekBar.getProgress()+"/"+seekBar.getMax()+" ثانیه ");
        seekBaralue2.setText(seekBar2.getProgress()+"/"+seekBar2.getMax());
        remote_seekbarvalue.setText(emote_seekbar.getProgress()+"/"+emote_seekbar.getMax());




        // onProgressChanged only records the value in the field; the label is refreshed once, when
        // the drag ends in onStopTrackingTouch.
        emote_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                thirdSeekValue = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                remote_seekbarvalue.setText(thirdSeekValue+"/"+seekBar.getMax());
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                firstSeekValue = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBaralue.setText(firstSeekValue+"/"+seekBar.getMax()+" ثانیه ");
            }
        });

        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                secondSeekValue = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBaralue2.setText(secondSeekValue+"/"+seekBar.getMax());
            }
        });

        agiorConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("tag",String.valueOf(  getIntent().getIntExtra("id",0)));
                Toast.makeText(Agir.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                // format number with 2 digits and leading 0 if under 10
                String formattedSeekValue = String.format(Locale.US, "%02d", secondSeekValue);

                progressdialog = new ProgressDialog(Agir.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);

                // For example, with password 1234 and a second value of 5, this sends
                // *1234*49*05*.
                sentCheck("*"+password+"*49*"+formattedSeekValue+"*");



            }
        });


        agiorConfirmButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The seconds value must be at least 10. A value of 9 only shows a warning toast,
                // while 15 sends *password*47*15* with no padding.
                if( firstSeekValue>= 10) {
                    Toast.makeText(Agir.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();


                    progressdialog = new ProgressDialog(Agir.this);
                    progressdialog.setMessage("در حال بروز رسانی ...");
                    progressdialog.setCancelable(false);

                    sentCheck("*"+password+"*47*"+String.valueOf(firstSeekValue)+"*");

                } else {
                    Toast.makeText(Agir.this, "حداقل مقدار مجاز 10 میباشد", Toast.LENGTH_SHORT).show();
                }
            }
        });

        valume_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(Agir.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                // format number with 2 digits and leading 0 if under 10
                String formattedSeekValue = String.format(Locale.US, "%02d", thirdSeekValue);

                progressdialog = new ProgressDialog(Agir.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);

                // Code 48 carries the third bar, padded the same way as code 49, so 7 becomes 07.
                sentCheck("*"+password+"*48*"+formattedSeekValue+"*");
            }
        });


    }



    /**
     * Sends one command and always returns 0, whatever happens; the outcome arrives later through
     * the two receivers registered here. The order is: clear reports, build the intents, register
     * both receivers, look up the SIM, then send.
     */
    public int sentCheck(String message) {
        reports.clear();

        PendingIntent sentPI;
        PendingIntent deliveredPI;
        String SENT = reports.action("SMS_SENT");
        String DELIVERED = reports.action("SMS_DELIVERED");
        // Both PendingIntents use request code 0 and differ only in their action, which keeps them
        // apart. From API 23 they are immutable; below that they are mutable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


            sentPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(SENT), PendingIntent.FLAG_IMMUTABLE);


            deliveredPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(DELIVERED), PendingIntent.FLAG_IMMUTABLE);
        } else {
            sentPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(SENT), PendingIntent.FLAG_MUTABLE);


            deliveredPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(DELIVERED), PendingIntent.FLAG_MUTABLE);
        }

        //---when the SMS has been sent---
        registerReceiver(reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                // done is called with this receiver before the result is read. Only the four
                // listed radio errors produce a toast, so success and any other code stay silent.
                reports.done(this);
                switch (getResultCode()) {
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

        registerReceiver(reports.add(new BroadcastReceiver() {

            @Override
            public void onReceive(Context arg0, Intent arg1) {
                // done is called first here as well. Only a delivery report, not the sent report,
                // decides whether the settings are saved.
                reports.done(this);
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        Log.d("tagg",String.valueOf(  firstSeekValue)+String.valueOf( secondSeekValue));
                        // On RESULT_OK all three current fields are written for the id extra,
                        // including the two that this command did not carry. A returned count
                        // above 0 counts as saved.
                        if (dbHeler.updateAgir(String.valueOf(getIntent().getIntExtra("id", 0)), firstSeekValue, secondSeekValue, thirdSeekValue) > 0)
                            Toast.makeText(Agir.this, "تنظیمات ذخیره شد", Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(Agir.this, "مشکلی در ذخیره تنظیمات پیش امده", Toast.LENGTH_SHORT).show();


                        break;
                    // A cancelled delivery only shows a toast and leaves the database unchanged.
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(getBaseContext(), "SMS not delivered",
                                Toast.LENGTH_SHORT).show();
                        break;

                }
            }
        }), new IntentFilter(DELIVERED));


        // Column 10 must parse as an integer. Otherwise parseInt throws NumberFormatException
        // after both receivers are already registered, and no SMS is sent.
        cursor = dbHeler.getDeviceSimCardNumber(id);
        SIMCARD = Integer.parseInt(cursor.getString(10));
        Log.d("SIMCARD", "sentCheck: SIMCARD  =  "+SIMCARD);
        // The manager is bound to the stored subscription, so the command leaves from the SIM
        // chosen for this panel. Both PendingIntents go to reports.send so the receivers above can
        // fire.
        SmsManager smsManager = SmsManager.getSmsManagerForSubscriptionId(SIMCARD);
        reports.send(smsManager, phone, message, sentPI, deliveredPI);
        return 0;
    }






    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears reports when the activity is destroyed, after any sends made during its lifetime.
        reports.clear();
    }
}
