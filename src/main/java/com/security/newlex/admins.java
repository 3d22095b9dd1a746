/*
 * Lets the user edit the admin phone slots of one device that is controlled by SMS. The device's
 * admin rows are loaded from the database into adminList, which backs both the list view and the
 * spinner indexes. Choosing a slot fills the checkboxes and the phone field. Save and delete build
 * star-separated commands with the password and the slot number, and sentCheck sends them to the
 * device's phone. The database row changes only after a delivery report of RESULT_OK, and then the
 * activity relaunches itself to reload. The flag fields written on save are read again later by
 * that delivery receiver.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Locale;

public class admins extends AppCompatActivity {
    /**
     * Tracks the receivers of the current send. clear() runs before every new send and in
     * onDestroy, so receivers from an earlier send are dropped.
     */
    private final SmsReports reports = new SmsReports(this);
    /**
     * Both come from intent extras: password starts every command, and phone is the number each
     * SMS is sent to.
     */
    String password, phone;
    EditText editText;
    Spinner spinner;
    /**
     * The 0/1 flags of the last save click. They stay on the activity so the delivery receiver
     * stores the same flags that went out in the SMS.
     */
    int callnum = 0, smsnum = 0, reportnum = 0, masternum = 0;

    DBHeler dbHeler;
    ArrayList<Admin> adminList;
    /**
     * Device id taken from the "id" extra (0 if absent). It selects the admin rows and the SIM
     * lookup, and it is the key for updateAdmin.
     */
    int id;
    private SharedPreferences sh;
    private BroadcastReceiver mIntentReceiver;
    private ProgressDialog progressdialog;
    /**
     * Subscription id read from the device row just before each send, which picks the SmsManager
     * used.
     */
    private int SIMCARD;
    private Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admins);
        password = getIntent().getStringExtra("password");

        editText = findViewById(R.id.editText2);
        spinner = findViewById(R.id.admins_spinner);
        CheckBox call = findViewById(R.id.call);
        CheckBox sms = findViewById(R.id.sms);
        CheckBox report = findViewById(R.id.report);
        CheckBox master = findViewById(R.id.master);
        ListView listView = findViewById(R.id.adminslistview);
        Button updateButton = findViewById(R.id.update_numbers);
        TextView headerTxt = findViewById(R.id.txt_header);
        ImageView headerImg = findViewById(R.id.img_back);

        headerTxt.setText("تنظیمات شماره ها");
        headerImg.setOnClickListener(v -> finish());

        id = getIntent().getIntExtra("id", 0);
        sh = getSharedPreferences("MySharedPref", MODE_APPEND);
        sh.getString("id_Admin_phones", "");
        Log.d("takh", String.valueOf(id));

        adminList = new ArrayList<>();
        phone = getIntent().getStringExtra("phone");

        dbHeler = new DBHeler(this);
        // Each row becomes one Admin in cursor order, and that order is what the spinner and list
        // positions index into.
        Cursor res = dbHeler.getAllAdmins(String.valueOf(id));
        while (res.moveToNext()) {
            Admin admin = new Admin(res.getInt(0), res.getString(1), res.getInt(2), res.getInt(3), res.getInt(4), res.getInt(5));
            adminList.add(admin);
            Log.d("tag", "Device_id =   " + id +
                    "   ///    " + res.getInt(0) +
                    "   ///    " + res.getString(1) +
                    "   ///    " + res.getString(2) +
                    "   ///    " + res.getString(3) +
                    "   ///    " + res.getString(4) +
                    "   ///    " + res.getString(5) +
                    "   ///    " + res.getString(6));
        }
        // The cursor is closed once the rows are copied into adminList, so nothing below reads it
        // again.
        res.close();

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position is used directly as an index into adminList, so the spinner entries
                // must be in the same order as the rows loaded from the database.
                if (adminList == null || adminList.size() == 0) {
                    Toast.makeText(admins.this, "خطا در نمایش اطلاعات..", Toast.LENGTH_SHORT).show();
                } else {
                    // Only a stored value of exactly 1 checks a box, and any other value leaves it
                    // unchecked.
                    if (adminList.get(position).call == 1) {
                        call.setChecked(true);
                    } else {
                        call.setChecked(false);
                    }

                    if (adminList.get(position).sms == 1) {
                        sms.setChecked(true);
                    } else {
                        sms.setChecked(false);
                    }

                    if (adminList.get(position).report == 1) {
                        report.setChecked(true);
                    } else {
                        report.setChecked(false);
                    }

                    if (adminList.get(position).master == 1) {
                        master.setChecked(true);
                    } else {
                        master.setChecked(false);
                    }
                    // Shows the stored number so that save resends it unless the user edits it.
                    editText.setText(adminList.get(position).phone);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each checkbox becomes a 0 or 1 that is later joined, in the order call, sms,
                // report, master, into the four-digit flag block of the command.
                if (call.isChecked()) {
                    callnum = 1;
                } else {
                    callnum = 0;
                }
                if (sms.isChecked()) {
                    smsnum = 1;
                } else {
                    smsnum = 0;
                }

                if (report.isChecked()) {
                    reportnum = 1;
                } else {
                    reportnum = 0;
                }

                if (master.isChecked()) {
                    masternum = 1;
                } else {
                    masternum = 0;
                }
                // Index 0 is slot 1, which this screen refuses to change; the same check guards
                // delete.
                if (spinner.getSelectedItemPosition() != 0) {
                    // The zero-based index is turned into a two-digit slot number, for example
                    // index 2 becomes "03" and index 9 becomes "10".
                    String position = String.format(Locale.US, "%02d", spinner.getSelectedItemPosition() + 1);//begin admin 1
                    Toast.makeText(admins.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                    progressdialog = new ProgressDialog(admins.this);
                    progressdialog.setMessage("در حال بروز رسانی ...");
                    progressdialog.setCancelable(false);

                    // With password 1234, slot "03", number 5551234 and only call and report
                    // checked, this gives "*1234*03*5551234*1010*".
                    String command = "*" + password + "*" + position + "*" + editText.getText().toString() + "*" + String.valueOf(callnum) + String.valueOf(smsnum) + String.valueOf(reportnum) + String.valueOf(masternum) + "*";
                    sentCheck(command, 1);
                } else {
                    Toast.makeText(admins.this, "حافظه شماره 1 قابل ویرایش نمیباشد. لطفا حافظه های دیگر را ویرایش کنید", Toast.LENGTH_SHORT).show();
                }

            }
        });


        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spinner.getSelectedItemPosition() != 0) {
                    String position = String.format(Locale.US, "%02d", spinner.getSelectedItemPosition() + 1);
                    Toast.makeText(admins.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                    progressdialog = new ProgressDialog(admins.this);
                    progressdialog.setMessage("در حال بروز رسانی ...");
                    progressdialog.setCancelable(false);

                    // Delete sends the slot with an empty number field, for example "*1234*03**".
                    // On delivery the row is cleared with type 2.
                    String command = "*" + password + "*" + position + "**";
                    sentCheck(command, 2);
                } else {
                    Toast.makeText(admins.this, "حافظه شماره 1 قابل ویرایش نمیباشد. لطفا حافظه های دیگر را ویرایش کنید", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The adapter is built over the same adminList, so a list row and a spinner position with
        // the same index refer to the same admin.
        ArrayAdapter<Admin> adminyAdapter = new adminAdapter(this, R.layout.adminlist, adminList);
        listView.setAdapter(adminyAdapter);
        adminyAdapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Moving the spinner fires onItemSelected when the position changes, and that
                // fills the form for the tapped row.
                spinner.setSelection(position);
            }
        });


        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The device id is stored under "id_Admin_phones", with 500 if the "id" extra is
                // missing, before the update command is sent.
                sh = getSharedPreferences("MySharedPref", MODE_PRIVATE);
                SharedPreferences.Editor myEdit = sh.edit();
                myEdit.putString("id_Admin_phones", String.valueOf(getIntent().getIntExtra("id", 500)));
                myEdit.apply();
                // A fixed command made only of the password and the code 93, for example
                // "*1234*93*".
                String command = "*" + password + "*" + "93" + "*";

                progressdialog = new ProgressDialog(admins.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                Toast.makeText(admins.this, "درحال ارسال پیام ... ", Toast.LENGTH_SHORT).show();
                sentCheck_updateNumbers(command);
            }
        });
    }

    /**
     * Sends the update command and shows a toast for the sent and delivered reports. No admin row
     * is written here. On successful delivery the activity relaunches to reload the rows, and on a
     * delivery error it just closes. It always returns 0.
     */
    public int sentCheck_updateNumbers(String message) {
        reports.clear();
        String SENT = reports.action("SMS_SENT");
        String DELIVERED = reports.action("SMS_DELIVERED");
        PendingIntent sentPI, deliveredPI;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Each send has actions of its own (SmsReports.action), so it gets PendingIntents of
            // its own.
            // The sent and delivered reports are told apart by their action.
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


        // ---when the SMS has been sent---
        ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                // The receiver is handed back to reports as soon as its report arrives, before the
                // result code is examined.
                reports.done(this);
                // Only the failure codes are handled; a successful send shows nothing, and success
                // is reported by the delivery receiver.
                switch (getResultCode()) {
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT)
                                .show();
                        break;
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT)
                                .show();
                        break;
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT)
                                .show();
                        break;
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT)
                                .show();
                        break;
                }
            }
        }), new IntentFilter(SENT), ContextCompat.RECEIVER_NOT_EXPORTED);

        // ---when the SMS has been delivered---
        ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                reports.done(this);
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        Toast.makeText(arg0, "شماره ها بروز رسانی شد", Toast.LENGTH_SHORT)
                                .show();
                        // finish followed by startActivity(getIntent()) relaunches the screen with
                        // the same extras, so the admin rows are queried again.
                        finish();
                        startActivity(getIntent());
                        break;
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                }
            }
        }), new IntentFilter(DELIVERED), ContextCompat.RECEIVER_NOT_EXPORTED);

        // Column 10 of the device row is read as text and parsed as the subscription id.
        // Integer.parseInt throws NumberFormatException if it is not numeric, and then nothing is
        // sent.
        cursor = dbHeler.getDeviceSimCardNumber(id);
        SIMCARD = Integer.parseInt(cursor.getString(10));
        cursor.close();
        Log.d("SIMCARD", "sentCheck: SIMCARD  =  " + SIMCARD);

        // The SMS goes to the device phone through the chosen SIM, with sentPI and deliveredPI
        // firing the two receivers registered above.
        reports.send(SmsManager.getSmsManagerForSubscriptionId(SIMCARD), phone, message, sentPI, deliveredPI);
        return 0;
    }

    /**
     * Sends a save (type 1) or delete (type 2) command for the selected slot. Two receivers are
     * registered for the sent and delivered reports, and the database row is changed only on
     * successful delivery. Any send failure closes the screen and leaves the row unchanged. It
     * always returns 0.
     */
    public int sentCheck(String message, int type) {
        reports.clear();
        // The slot and number are taken as sent, so a change on screen while waiting for the
        // report does not move what is stored.
        final String slot = String.valueOf(adminList.get(spinner.getSelectedItemPosition()).id);
        final String sentNumber = editText.getText().toString();
        String SENT = reports.action("SMS_SENT");
        String DELIVERED = reports.action("SMS_DELIVERED");

        PendingIntent sentPI;
        PendingIntent deliveredPI;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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


        // ---when the SMS has been sent---
        ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                reports.done(this);
                // Each failure code shows the same toast and closes the activity, and no database
                // write follows.
                switch (getResultCode()) {
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT)
                                .show();
                        finish();
                        break;
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT)
                                .show();
                        finish();
                        break;
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT)
                                .show();
                        finish();
                        break;
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT)
                                .show();
                        finish();
                        break;
                }
            }
        }), new IntentFilter(SENT), ContextCompat.RECEIVER_NOT_EXPORTED);

        // ---when the SMS has been delivered---
        ContextCompat.registerReceiver(this, reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                reports.done(this);
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        // type 1 stores the sent number with the flag fields from the last save
                        // click, then relaunches to reload the list.
                        if (type == 1) {
                            try {
                                // The row and number are those of the SMS that was sent.
                                dbHeler.updateAdmin(String.valueOf(id), slot, sentNumber, callnum, smsnum, reportnum, masternum);
                                Toast.makeText(arg0, "شماره با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
                                finish();
                                startActivity(getIntent());
                            } catch (Exception e) {
                                Toast.makeText(arg0, "اشکال در ذخیره اطلاعات", Toast.LENGTH_SHORT).show();
                            }
                        }
                        if (type == 2) {
                            try {
                                // Delete empties the slot in the database: a blank number and all
                                // four flags set to 0.
                                dbHeler.updateAdmin(String.valueOf(id), slot, "", 0, 0, 0, 0);
                                Toast.makeText(arg0, "شماره مورد نظر حذف شد", Toast.LENGTH_SHORT).show();
                                finish();
                                startActivity(getIntent());
                            } catch (Exception e) {
                                Toast.makeText(arg0, "اشکال در ذخیره اطلاعات", Toast.LENGTH_SHORT).show();
                            }
                        }


                        break;
                    // A cancelled delivery leaves the database as it was and the activity open.
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(getBaseContext(), "SMS not delivered",
                                Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }), new IntentFilter(DELIVERED), ContextCompat.RECEIVER_NOT_EXPORTED);

        cursor = dbHeler.getDeviceSimCardNumber(id);
        SIMCARD = Integer.valueOf(cursor.getString(10));
        cursor.close();
        Log.d("SIMCARD", "sentCheck: SIMCARD  =  " + SIMCARD);

        reports.send(SmsManager.getSmsManagerForSubscriptionId(SIMCARD), phone, message, sentPI, deliveredPI);
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is created on each resume and removed in onPause, so it is registered
        // only while the screen is in the foreground.
        IntentFilter intentFilter2 = new IntentFilter("SmsMessage.intent.MAIN");
        mIntentReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String message = intent.getStringExtra("get_NUMBERS");
                // equalsIgnoreCase on the literal also works when the extra is missing, since a
                // null argument just gives false.
                if ("UpdateNUMBERS".equalsIgnoreCase(message)) {
                    Log.d("MSGGG", "onReceive: " + message);

                    // Starts this activity again with the same intent so that the updated numbers
                    // are loaded from the database.
                    startActivity(getIntent());

                }
            }
        };
        // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts from within the app.
        ContextCompat.registerReceiver(this, mIntentReceiver, intentFilter2, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This pairs with the registration in onResume. Unregistering a receiver that is not
        // registered throws IllegalArgumentException, so the two must stay matched.
        unregisterReceiver(mIntentReceiver);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any receivers still waiting for reports from the last send once the activity is
        // gone.
        reports.clear();
    }
}
