/*
 * Lets the user set a remote's volume on a device by SMS. onCreate loads the device's remotes from
 * DBHeler, seeds a SeekBar with the stored volume of the second remote in the list, and wires the
 * confirm button to format the chosen value into a command. sentCheck sends that command to the
 * device phone and registers two receivers. The sent receiver closes the screen on any of four
 * send errors. The delivery receiver writes the new volume back to the database only when delivery
 * succeeds. SmsReports is cleared before each send and again when the activity is destroyed.
 */
package com.security.newlex;

import com.security.newlex.models.Remote;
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
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Locale;

/**
 * <h2>RemoteValume</h2>
 * <b>phone :</b> شماره تلفن<br>
 * <b>password :</b> پسورد<br>
 * <b>volume :</b> مقدار ولیوم<br>
 * <b>SIMCARD :</b> شماره شناسایی سیم کارت فعلی<br>
 * <b>ارسال پیامک برای تغییر ولیوم یک ریموت خاص</b>
 */

public class RemoteValume extends AppCompatActivity {
    private final SmsReports reports = new SmsReports(this);
    private ProgressDialog progressdialog;
    String phone,password;
    DBHeler dbHeler;
    /**
     * id is the device id taken from the intent; volume holds the value that is both sent and
     * stored.
     */
    int id,volume=0;
    private int SIMCARD;
    private Cursor cursor;
    ArrayList<Remote> remotes;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_valume);
        Toolbar toolbar = findViewById(R.id.toolbar);
        Button activate = findViewById(R.id.activate);
        Button deactivate = findViewById(R.id.deactivate);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        phone=getIntent().getStringExtra("phone");
        password=getIntent().getStringExtra("password");

        final SeekBar seekBar = findViewById(R.id.emote_seekbar);
        Button valume_confirm = findViewById(R.id.valume_confirm);
        dbHeler = new DBHeler(RemoteValume.this);
        final TextView remote_seekbarvalue = findViewById(R.id.remote_seekbarvalue);

        // A missing "id" extra yields 0, which is then used as the device id for both the remote
        // query and the SIM lookup.
        id = getIntent().getIntExtra("id", 0);
        Cursor cursor = dbHeler.getAllRemotes(String.valueOf(id));
        remotes = new ArrayList<>();
        // Columns 0 and 1 are logged together for each row; the Remote is built from columns 1, 2,
        // 0, 3 and 4, in that order.
        while (cursor.moveToNext()) {
            Log.d("tag", String.valueOf(cursor.getInt(0)) + cursor.getString(1));
            Remote remote = new Remote(cursor.getString(1),
                    cursor.getInt(2), cursor.getInt(0),
                    cursor.getInt(3), cursor.getInt(4));
            remotes.add(remote);
        }
        cursor.close();
        // Index 1 is the second remote loaded. If the device has fewer than two rows, get throws
        // IndexOutOfBoundsException and the screen fails to open.
        remote_seekbarvalue.setText(remotes.get(1).volume+"/"+
                seekBar.getMax());

        // volume is seeded with the stored volume, so confirming without moving the bar sends the
        // current value.
        volume=remotes.get(1).volume;
        seekBar.setProgress(remotes.get(1).volume);

        seekBar.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // volume follows every change, but the label is refreshed only when the finger is
                // released.
                volume = i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                remote_seekbarvalue.setText(volume + "/"
                        + seekBar.getMax());
            }
        });
        valume_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Locale.US keeps the digits ASCII whatever the phone's language. %02d pads to at
                // least two digits, so 7 becomes "07" while 100 stays "100".
                String volumeText = String.format(Locale.US, "%02d", volume);
                Toast.makeText(RemoteValume.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                progressdialog = new ProgressDialog(RemoteValume.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);

                // With password 1234 and volume 7, the command is *1234*38*07*.
                sentCheck("*" + password+"*38*" + volumeText +"*");


            }
        });
    }

    /**
     * Sends command to phone on the SIM subscription stored for this device. The outcome is reported
     * through the receivers registered here. Always returns 0.
     */
    public int sentCheck(String command) {
        // Called at the start of every send and again in onDestroy, so the receivers added below
        // always go into a just-cleared SmsReports.
        reports.clear();
        String SENT = reports.action("SMS_SENT");
        String DELIVERED = reports.action("SMS_DELIVERED");


        PendingIntent sentPI;
        PendingIntent deliveredPI;

        // Each send has actions of its own (SmsReports.action), so it gets PendingIntents of its
        // own.
        // Mutability flags are required from Android 12 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sentPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(SENT), PendingIntent.FLAG_IMMUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(DELIVERED),PendingIntent.FLAG_IMMUTABLE);
        } else {
            sentPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(SENT), PendingIntent.FLAG_MUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(DELIVERED),PendingIntent.FLAG_MUTABLE);
        }
        // Each receiver passes through reports.add before it is registered, and its first step on
        // a result is to call reports.done on itself.
        registerReceiver(reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                reports.done(this);
                // RESULT_OK on the sent report does nothing here, because success is acted on only
                // when the delivery report arrives. The four listed errors show a toast and close
                // the screen; any other code is ignored.
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        break;
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                }
            }
        }), new IntentFilter(SENT));

        registerReceiver(reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                reports.done(this);
                switch (getResultCode())
                {
                    case Activity.RESULT_OK:
                        try {
                            // The stored volume changes only after delivery succeeds. The row is
                            // keyed by this device id and the id of the same second remote the bar
                            // was seeded from. A database exception shows a toast instead of
                            // escaping the receiver.
                            dbHeler.updateRemoteValume(String.valueOf(id),String.valueOf(remotes.get(1).id),volume);
                            Toast.makeText(arg0,"تنظیمات با موفقیت ثبت گردید",Toast.LENGTH_SHORT).show();

                        }catch (Exception e){
                            Toast.makeText(arg0,"اشکالی در ذخیره اطلاعات پیش امده",Toast.LENGTH_SHORT).show();
                        }
                        break;
                    // A cancelled delivery only shows a toast, and the database keeps the old
                    // volume.
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(getBaseContext(), "SMS not delivered",
                                Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }), new IntentFilter(DELIVERED));

        // Column 10 of the device row is parsed as the SIM subscription id. A non-numeric value
        // throws NumberFormatException before anything is sent.
        cursor= dbHeler.getDeviceSimCardNumber(id);
        SIMCARD=Integer.valueOf(cursor.getString(10));
        cursor.close();
        Log.d("SIMCARD", "sentCheck: SIMCARD  =  "+SIMCARD);
        // The SmsManager for that subscription sends command to the device phone; sentPI and
        // deliveredPI are the broadcasts that reach the two receivers registered above.
        reports.send(SmsManager.getSmsManagerForSubscriptionId(SIMCARD), phone, command, sentPI, deliveredPI);
        return 0;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        reports.clear();
    }
}
