/*
 * Edits the two delay values of one zone of a device, sends them by SMS, and saves them locally
 * only once the message is reported delivered. onCreate loads the zone's stored values from
 * DBHeler into two sliders, whose listeners keep delayIn and delayOut current. The confirm button
 * asks for confirmation and then calls sentCheck with the command text. sentCheck registers a
 * sent-report receiver and a delivery-report receiver through reports, looks up the device's
 * subscription id and sends. A failed send closes the screen; a delivered message writes both
 * delays to the database and opens Zones.
 */
package com.security.newlex.zones;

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
import androidx.core.content.ContextCompat;

import com.security.newlex.Classes.ALERT;
import com.security.newlex.DBHeler;
import com.security.newlex.R;
import com.security.newlex.SmsReports;
import com.security.newlex.models.Zone;

import java.util.ArrayList;
import java.util.Locale;

public class ZoneDelay extends AppCompatActivity {
    /**
     * Built with this activity when the object is constructed, before onCreate runs. Every
     * receiver registered in sentCheck is passed through it, and it is cleared at the start of
     * each send and again in onDestroy.
     */
    private final SmsReports reports = new SmsReports(this);
    /**
     * zoneId and device_id come from the intent extras "id" and "device_id" and default to 0 when
     * absent. Together they select the zone row that is read here and written after delivery.
     */
    int zone_name, zoneId, device_id;
    ArrayList<Zone> zones;
    DBHeler dbHeler;
    /**
     * delayIn and delayOut hold the values that go into the SMS and into the database. They start
     * at 0 and are set from the stored row and then by the slider listeners.
     */
    int num1, num2, num3, num4, num5, delayIn = 0, delayOut = 0;
    private ProgressDialog progressdialog;
    /**
     * phone is the SMS destination and password is embedded in the command. A missing extra leaves
     * them null, and string concatenation then puts the text "null" into the body.
     */
    String phone, password, delayInText;
    /**
     * Subscription id parsed from the device row; it chooses which SmsManager sends the message.
     */
    private int SIMCARD;
    /**
     * Holds the device row used for the SIM lookup. The local cursor in onCreate shadows this
     * field.
     */
    private Cursor cursor;
    /**
     * Copied from columns 12 and 13 of the matching zone row; they stay 0 when no row matches
     * zoneId.
     */
    int storedDelayOut, storedDelayIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zone_delay);

        TextView txt_header = findViewById(R.id.txt_header);
        ImageView img_back = findViewById(R.id.img_back);
        txt_header.setText("زمان تاخیر زونها");
        img_back.setOnClickListener(v -> {
            finish();
        });
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");

        SeekBar seekBar = findViewById(R.id.seekBar);
        SeekBar seekBar2 = findViewById(R.id.seekBar2);
        Button bt = findViewById(R.id.delay_confirm2);
        dbHeler = new DBHeler(ZoneDelay.this);

        TextView seekBaralue = findViewById(R.id.seekBaralue);
        TextView seekBaralue2= findViewById(R.id.seekBaralue2);
        // With the default 0, a slider is only set when some zone row has 0 in column 0.
        zoneId = getIntent().getIntExtra("id", 0);
        device_id = getIntent().getIntExtra("device_id", 0);
        Log.d("ZONEDELAY", "onCreate: ZoneDelay ==    " + zoneId);
        Log.d("device_id", "onCreate: ZoneDelay ==    " + device_id);
        // Reads every zone row of this device and fills zones from the same rows; the row of zone
        // zoneId sets the sliders.
        Cursor cursor = dbHeler.getAllZones(String.valueOf(device_id));
        zones = new ArrayList<>();
        while (cursor.moveToNext()) {
            Log.d("tag", String.valueOf(cursor.getInt(0)) + cursor.getString(1));
            // Column 1 is read as a string and columns 0 and 2 to 13 as ints. Every row is added
            // before the zoneId check, so zones holds all of the device's zones.
            zones.add(new Zone(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getInt(6), cursor.getInt(7), cursor.getInt(8), cursor.getInt(9), cursor.getInt(10), cursor.getInt(11), cursor.getInt(12), cursor.getInt(13)));
            if (cursor.getInt(0) != zoneId) continue;
            Log.d("tagGGG", String.valueOf(cursor.getInt(0)) + "/n" + String.valueOf(cursor.getInt(1))+ "/n" + String.valueOf(cursor.getInt(2))
                    + "/n" + String.valueOf(cursor.getInt(3)) + "/n" + String.valueOf(cursor.getInt(4))
                    + "/n" + String.valueOf(cursor.getInt(5)) + "/n" + String.valueOf(cursor.getInt(6))
                    + "/n" + String.valueOf(cursor.getInt(7)) + "/n" + String.valueOf(cursor.getInt(8))
                    + "/n" + String.valueOf(cursor.getInt(9)) + "/n" + String.valueOf(cursor.getInt(10))
                    + "/n" + String.valueOf(cursor.getInt(11)) + "/n" + String.valueOf(cursor.getInt(12))
                    + "/n" + cursor.getString(13));
            storedDelayIn = cursor.getInt(12);
            storedDelayOut = cursor.getInt(13);
            Log.d("ZONES", String.valueOf(cursor.getInt(0))
                    + "\n.zone.name ++" + String.valueOf(cursor.getInt(1))
                    + "\n.Device_id++" + String.valueOf(cursor.getInt(2))
                    + "\n.status++" + String.valueOf(cursor.getInt(3)) + "\n.dingdong++" + String.valueOf(cursor.getInt(4))
                    + "\n.twentyfourhour++" + String.valueOf(cursor.getInt(5)) + "\n.clopen++" + String.valueOf(cursor.getInt(6))
                    + "\n.nimstaus++" + String.valueOf(cursor.getInt(7)) + "\n.agirnimstatus++" + String.valueOf(cursor.getInt(8))
                    + "\n.delaytime++" + String.valueOf(cursor.getInt(9)) + "\n.delay++" + String.valueOf(cursor.getInt(10))
                    + "\n.zone_any++" + String.valueOf(cursor.getInt(11)) + "\n.zone_delay_in++" + String.valueOf(cursor.getInt(12))
                    + "\n.getZone_delay_out++" + String.valueOf(cursor.getInt(13)));
            // The change listeners are attached only after this loop, so these setProgress calls
            // fire no listener. That is why delayIn and delayOut are assigned directly on the next
            // lines.
            seekBar.setProgress(cursor.getInt(12));
            // setProgress clamps to the slider's range, but delayIn keeps the raw stored value. An
            // out-of-range value is therefore sent as stored until the user moves the slider.
            delayIn = cursor.getInt(12);
            seekBar2.setProgress(cursor.getInt(13));
            delayOut = cursor.getInt(13);
        }
        // After the loop the sliders keep that row's values: column 12 on seekBar and column 13 on
        // seekBar2. With no such row both stay at 0.
        seekBar.setProgress(storedDelayIn);
        seekBar2.setProgress(storedDelayOut);
        // Shows value/maximum followed by a unit text. For example, 15 with a maximum of 60 reads
        // 15/60. Both labels use the stored values, not the possibly clamped progress.
        seekBaralue.setText(storedDelayIn + "/" + seekBar.getMax()+" ثانیه ");
        seekBaralue2.setText(storedDelayOut + "/" + seekBar.getMax()+" ثانیه ");
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // delayIn follows every change, but the label is refreshed only when the thumb is
                // released.
                delayIn = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // getMax here is the maximum of the slider passed to the callback, which is
                // seekBar.
                seekBaralue.setText(delayIn + "/" + seekBar.getMax()+" ثانیه ");
            }
        });


        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Same rule as the first slider: delayOut follows every change, and the label is
                // refreshed on release.
                delayOut = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBaralue2.setText(delayOut + "/" + seekBar.getMax()+" ثانیه ");
            }
        });


        // Formats both delays when the button is pressed and shows a yes/no dialog. Nothing is
        // sent until the positive button is tapped.
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // %02d pads to at least two digits without truncating: 5 becomes 05, 30 stays 30,
                // and 120 stays 120. Locale.US keeps the digits ASCII whatever the device locale
                // is.
                delayInText=String.format(Locale.US, "%02d", delayIn);
                String delayOutText=String.format(Locale.US, "%02d", delayOut);
                ALERT mAlert = new ALERT(ZoneDelay.this);
                mAlert.setTitle("This is Error Warning");
                mAlert.setIcon(android.R.drawable.ic_dialog_alert);
                mAlert.setMessage("آیا ارسال انجام شود؟");
                mAlert.setPositiveButton("بله", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With delayIn 5 and delayOut 30, the body ends in *42*8*05*30*. The
                        // password comes first, between asterisks. The int result of sentCheck is
                        // ignored.
                        sentCheck("*" + password + "*42*8*" + delayInText + "*" + delayOutText + "*");
                        mAlert.dismiss();

                    }
                });
                mAlert.setNegativeButton("خیر", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The negative button only closes the dialog, leaving the slider values as
                        // they are.
                        mAlert.dismiss();

                    }
                });
                mAlert.show();

            }
        });

    }

    /**
     * Builds the two report PendingIntents, registers matching receivers and then sends SMSBody.
     * Registration happens before reports.send, so both reports have a listener when they come
     * back. It returns 0 in every path that reaches the end.
     */
    public int sentCheck(String SMSBody) {
        // Runs first so that the receivers of an earlier send are not kept alongside the new ones.
        reports.clear();
        PendingIntent sentPI;
        PendingIntent deliveredPI;

        // FLAG_IMMUTABLE exists only from API 23, hence the split. Each send has actions of its own
        // (SmsReports.action), so it gets PendingIntents of its own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sentPI = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_IMMUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_IMMUTABLE);
        } else {
            sentPI = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_MUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0, new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_MUTABLE);
        }
        // ---when the SMS has been sent---

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(reports.add(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Each receiver hands itself to reports.done before acting on the result,
                    // whatever the result code is.
                    reports.done(this);
                    switch (getResultCode()) {
                        // A successful send does nothing here; the screen waits for the delivery
                        // report. Result codes not listed are ignored.
                        case Activity.RESULT_OK:
                            break;
                        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                            Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                            // Each of the four listed failures shows the same error toast and
                            // closes the screen, so nothing is saved.
                            finish();
                            break;
                        case SmsManager.RESULT_ERROR_NO_SERVICE:
                            Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                            finish();
                            break;
                        case SmsManager.RESULT_ERROR_NULL_PDU:
                            Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                            finish();
                            break;
                        case SmsManager.RESULT_ERROR_RADIO_OFF:
                            Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                            finish();
                            break;
                    }
                }
            }), new IntentFilter(reports.action("SMS_SENT")), Context.RECEIVER_NOT_EXPORTED);

            // Handles the delivery report. Only RESULT_OK changes the database and leaves the
            // screen.
            this.registerReceiver(reports.add(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    reports.done(this);
                    switch (getResultCode()) {
                        case Activity.RESULT_OK:

                            try {

                                Log.d("ZONEE", "onReceive: pval  =  " + delayIn + "  pva2 = " + delayOut);
                                // Saves delayIn and delayOut as they stand when the delivery report
                                // arrives. The database changes only after a successful delivery,
                                // not on send.
                                int updateZoneDelayInOut = dbHeler.updateZoneDelayInOut(String.valueOf(device_id), String.valueOf(zoneId), delayIn, delayOut);
                                // The activity is finished first and Zones is then started with
                                // the device id under "id". The phone and password are passed on
                                // unchanged.
                                finish();
                                Intent intent2 = new Intent(ZoneDelay.this, Zones.class).putExtra("phone", phone).putExtra("password", password).putExtra("id", device_id);
                                startActivity(intent2);
                                Log.d("ZONE_DELAY", "onReceive: " + updateZoneDelayInOut);
                                // The success toast appears only when the update reports exactly
                                // 1. Any other count gives no toast, yet the screen has already
                                // moved on to Zones.
                                if (updateZoneDelayInOut == 1) {

                                Toast.makeText(context, "تنظیمات ذخیره شد", Toast.LENGTH_SHORT).show();
                            }
                            } catch (Exception e) {

                                Toast.makeText(context, "مشکلی در ذخیره تنظیمات پیش امده", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        // On a cancelled delivery the screen stays open and the database is left
                        // unchanged.
                        case Activity.RESULT_CANCELED:
                            Toast.makeText(getBaseContext(), "SMS not delivered", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }), new IntentFilter(reports.action("SMS_DELIVERED")), Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Same pair of receivers as the API 33 branch, registered through ContextCompat.
            ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    reports.done(this);
                    switch (getResultCode()) {
                        case Activity.RESULT_OK:
                            break;
                        case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                            Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                            finish();
                            break;
                        case SmsManager.RESULT_ERROR_NO_SERVICE:
                            Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                            finish();
                            break;
                        case SmsManager.RESULT_ERROR_NULL_PDU:
                            Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                            finish();
                            break;
                        case SmsManager.RESULT_ERROR_RADIO_OFF:
                            Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                            finish();
                            break;
                    }
                }
            }), new IntentFilter(reports.action("SMS_SENT")), ContextCompat.RECEIVER_NOT_EXPORTED);

            ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    reports.done(this);
                    switch (getResultCode()) {

                        case Activity.RESULT_OK:

                            try {

                                Log.d("ZONEE", "onReceive: pval  =  " + delayIn + "  pva2 = " + delayOut);
                                // Same save-then-navigate sequence as the API 33 branch: delayIn
                                // and delayOut as they stand now go to the row of device_id and
                                // zoneId.
                                int updateZoneDelayInOut = dbHeler.updateZoneDelayInOut(String.valueOf(device_id), String.valueOf(zoneId), delayIn, delayOut);
                                finish();
                                Intent intent2 = new Intent(ZoneDelay.this, Zones.class).putExtra("phone", phone).putExtra("password", password).putExtra("id", device_id);
                                startActivity(intent2);
                                Log.d("ZONE_DELAY", "onReceive: " + updateZoneDelayInOut);
                                if (updateZoneDelayInOut == 1) {

                                Toast.makeText(context, "تنظیمات ذخیره شد", Toast.LENGTH_SHORT).show();
                            }
                            } catch (Exception e) {

                                Toast.makeText(context, "مشکلی در ذخیره تنظیمات پیش امده", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case Activity.RESULT_CANCELED:
                            Toast.makeText(getBaseContext(), "SMS not delivered", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }), new IntentFilter(reports.action("SMS_DELIVERED")), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        // This cursor is read at column 10 without a moveToNext call here. It relies on the
        // position in which getDeviceSimCardNumber returns it.
        cursor = dbHeler.getDeviceSimCardNumber(device_id);
        // Column 10 must hold an integer subscription id; parseInt throws NumberFormatException
        // otherwise. Because the receivers are already registered, they remain in reports until
        // the next clear.
        SIMCARD = Integer.parseInt(cursor.getString(10));
        Log.d("SIMCARD", "sentCheck: SIMCARD  =  " + SIMCARD);
        // Sends through the SIM chosen by the subscription id rather than the default SMS
        // subscription.
        SmsManager manager = SmsManager.getSmsManagerForSubscriptionId(SIMCARD);
        reports.send(manager, phone, SMSBody, sentPI, deliveredPI);


        // The value carries no send result; the outcome arrives later through the two receivers.
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears reports when the screen goes away, including after the finish calls in the
        // receivers.
        reports.clear();
    }
}
