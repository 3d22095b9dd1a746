/*
 * Binds each zone of a device into a list row and, when the row's button is pressed, sends an SMS
 * command for that zone to the stored phone number. The command is one of two strings, chosen by
 * the zone's nimstaus value. getView fills the row and attaches the click handler, and the handler
 * calls sentCheck. sentCheck registers a receiver for the sent result, looks up the SIM
 * subscription stored for the zone's device and hands the message to SmsReports. When the send
 * succeeds, the receiver restarts the host activity through finish.
 */
package com.security.newlex.Adapters;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.security.newlex.DBHeler;
import com.security.newlex.R;
import com.security.newlex.SmsReports;
import com.security.newlex.models.Zone;

import java.util.ArrayList;

/**
 * Keeps the backing list in zones as well as passing it to ArrayAdapter, so getView and the click
 * handler index the same list by position.
 */
public class ZoneAdapter extends ArrayAdapter<Zone> {
    DBHeler dbHeler;
    private int resourceLayout;
    private Context mContext;
    private SmsReports reports;
    private ProgressDialog progressdialog;
    Activity activity;
    private Zone zone;
    int nimstatus;
    String phone;
    SmsManager smsManager;
    ArrayList<Zone> zones;
    Cursor cursor;
    /**
     * Subscription id read from column 10 of the device row in sentCheck; it is overwritten on
     * every send.
     */
    private int SIMCARD;
    String password;

    public ZoneAdapter(Context context, int resource, ArrayList<Zone> items, Activity activity, String phone, String password) {
        super(context, resource, items);
        resourceLayout = resource;
        mContext = context;
        reports = new SmsReports(context);
        this.activity = activity;
        // Destination number for every command this adapter sends.
        this.phone = phone;
        // Default manager only; sentCheck declares its own per-subscription manager, so sends go
        // through the device's SIM instead of this one.
        this.smsManager = SmsManager.getDefault();
        dbHeler = new DBHeler(mContext);
        this.zones = items;
        this.password = password;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A recycled row from the ListView is reused when supplied; inflating with a null parent
        // means the layout root's own layout parameters are not applied.
        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            v = inflater.inflate(resourceLayout, null);
        }
        // Written into a field for binding; the click handler reads its own row's zone.
        zone = getItem(position);

        if (zone != null) {

            TextView zonename = v.findViewById(R.id.zone_name);
            TextView zonename2 = v.findViewById(R.id.zone_name2);


            TextView textView9 = v.findViewById(R.id.textView9);


            Button nimstatus = v.findViewById(R.id.nimstatus_zone);

            int i = zones.get(position).nimstaus;

            // Only the value 1 relabels the button here.
            if (zones.get(position).nimstaus == 1) {
                nimstatus.setText("فعال کردن");

            }

            if (zonename != null)
                zonename.setText(zone.getName());

            // The label is 1-based: position 0 shows the prefix followed by 1, position 4 shows it
            // followed by 5.
            if (zonename2 != null)

                zonename2.setText("زون شماره " + (String.valueOf(position + 1)));


            if (textView9 != null)
                textView9.setText(String.valueOf(position + 1));


            if (nimstatus != null) {
                nimstatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Value 0 sends the first command and any other value sends the second;
                        // both pass the zone's device id so sentCheck can find that device's SIM.
                        // An exception thrown inside sentCheck, such as a non-numeric SIM column,
                        // lands in the catch and shows an error toast.
                        if (zones.get(position).nimstaus == 0) {
                            try {

                                progressdialog = new ProgressDialog(mContext);
                                progressdialog.setMessage("در حال بروز رسانی ...");
                                progressdialog.setCancelable(false);

                                sentCheck("نیمه فعال", String.valueOf(zones.get(position).getDevice_id()));
                            } catch (Exception e) {
                                Toast.makeText(mContext, "خطا در نیمه فعال شدن زون", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            try {

                                progressdialog = new ProgressDialog(mContext);
                                progressdialog.setMessage("در حال بروز رسانی ...");
                                progressdialog.setCancelable(false);

                                sentCheck("فعال", String.valueOf(zones.get(position).getDevice_id()));
                            } catch (Exception e) {
                                Toast.makeText(mContext, "خطا در  فعال شدن زون", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }

        }
        return v;
    }

    // Restarts the activity so it reloads its data
    public void finish(Activity activity) {
        // finish marks the current instance to close and startActivity relaunches it with the same
        // intent, so a fresh instance replaces the one showing this list.
        activity.finish();
        activity.startActivity(activity.getIntent());
    }

    // Sends the message through the SIM card stored for the device
    public int sentCheck(String message, String deviceId) {
        // The SENT action string from reports is used both for the pending intent and for the
        // receiver's filter, so the two always match.
        reports.clear();
        String SENT = reports.action("SMS_SENT");
        String DELIVERED = reports.action("SMS_DELIVERED");

        PendingIntent sentPI;
        PendingIntent deliveredPI;


        // From API 23 the pending intents are immutable; with request code 0 and the same action,
        // repeated sends get back one matching PendingIntent per action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sentPI = PendingIntent.getBroadcast(mContext, 0, new Intent(SENT), PendingIntent.FLAG_IMMUTABLE);
            deliveredPI = PendingIntent.getBroadcast(mContext, 0, new Intent(DELIVERED), PendingIntent.FLAG_IMMUTABLE);
        } else {
            sentPI = PendingIntent.getBroadcast(mContext, 0, new Intent(SENT), PendingIntent.FLAG_MUTABLE);
            deliveredPI = PendingIntent.getBroadcast(mContext, 0, new Intent(DELIVERED), PendingIntent.FLAG_MUTABLE);
        }


        // Android 13 and later accept an export flag; RECEIVER_NOT_EXPORTED keeps other apps from
        // delivering this action to the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(reports.add(new BroadcastReceiver() {
                @Override
                public void onReceive(Context arg0, Intent arg1) {
                    reports.done(this);
                    // Only RESULT_OK restarts the activity; the four listed error codes show the
                    // same error toast, and any other code is ignored.
                    switch (getResultCode()) {
                        case Activity.RESULT_OK:
                            Toast.makeText(arg0, "پیام با موفقیت ارسال شد وتنظیمات ذخیره شد", Toast.LENGTH_SHORT).show();
                            finish(activity);
                            break;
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
            }), new IntentFilter(SENT), Context.RECEIVER_NOT_EXPORTED);


        } else {


            //---when the SMS has been sent---
            mContext.registerReceiver(reports.add(new BroadcastReceiver() {
                @Override
                public void onReceive(Context arg0, Intent arg1) {
                    // Same handling as the Android 13 branch; only the registration call differs.
                    reports.done(this);
                    switch (getResultCode()) {
                        case Activity.RESULT_OK:
                            Toast.makeText(arg0, "پیام با موفقیت ارسال شد وتنظیمات ذخیره شد", Toast.LENGTH_SHORT).show();
                            finish(activity);
                            break;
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

        }
        // Looks up the device row by numeric id; column 10 must hold the subscription id as an
        // integer string, otherwise parsing throws NumberFormatException, which the click
        // handler's catch reports.
        cursor = dbHeler.getDeviceSimCardNumber(Integer.valueOf(deviceId));
        SIMCARD = Integer.parseInt(cursor.getString(10));
        Log.d("SIMCARD", "sentCheck: SIMCARD  =  " + SIMCARD);
        // A manager bound to that subscription sends through the chosen SIM, with both pending
        // intents attached.
        SmsManager smsManager = SmsManager.getSmsManagerForSubscriptionId(SIMCARD);
        reports.send(smsManager, phone, message, sentPI, deliveredPI);

        // Always returns 0; the outcome arrives later through the SENT receiver.
        return 0;
    }

}
