/*
 * Registers a new SMS-controlled device or edits an existing one. It sends a configuration SMS
 * through a chosen SIM subscription and writes to the local database only after the delivery
 * report comes back OK. onCreate fills the fields from intent extras, collects the active
 * subscription ids into simCardList, and highlights the SIM stored for an existing device. The
 * save button routes to addDevice or updateDevice; each validates the input and then calls
 * sentCheck with type 1 (insert) or 2 (update). sentCheck registers sent and delivered receivers
 * through the shared reports helper and sends with SmsManager for SIMCARD, and the delivered
 * receiver writes the result and returns to MainActivity.
 */
package com.security.newlex;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddDevice extends AppCompatActivity {
    /**
     * Shared helper through which both receivers of a send are added and marked done, and through
     * which the SMS itself goes out; it is cleared at the start of every sentCheck and again in
     * onDestroy.
     */
    private final SmsReports reports = new SmsReports(this);
    /**
     * Base action names; reports.action(...) derives the actual intent action from them, and the
     * same derived string is used for both the PendingIntent and its IntentFilter, so the two must
     * stay in step.
     */
    private String SENT = "SMS_SENT";
    private String DELIVERED = "SMS_DELIVERED";
    /**
     * Rebuilt on every sentCheck call with request code 0, so repeated sends with the same action
     * resolve to the same PendingIntent.
     */
    private PendingIntent sentPI, deliveredPI;
    Button btnSaveDevice;
    DBHeler dbHeler;
    TextInputEditText deviceName,
            devicePhoneNumber,
            devicePassword;
    private ProgressDialog progressdialog;
    private TelephonyInfo telephonyInfo;
    private int smsToSendFrom;
    private ArrayList<Integer> simCardList;
    /**
     * Set true by either radio button; it is consulted only in addDevice, and only on a dual-SIM
     * phone.
     */
    private boolean simselected = false;
    private Cursor cursor;
    private RadioGroup toggle_sims;
    private RadioButton simcardone;

    private RadioButton simcardtwo;
    /**
     * Result of insertData in the delivered receiver; it decides whether the child tables are
     * seeded.
     */
    private boolean stored = false;
    private Cursor cursor2;
    private SubscriptionManager subscriptionManager;
    /**
     * Subscription id (not a slot index) used both to pick the SmsManager and to save with the
     * device; it comes from column 10 of the stored row when editing, or from simCardList when a
     * radio is checked, and otherwise keeps the int default of 0.
     */
    private int SIMCARD;
    private int subscriptionId;
    /**
     * Computed once in onCreate; when true, addDevice refuses to send until a SIM radio has been
     * checked.
     */
    boolean isDualSIM = false;
    /**
     * The "id" extra as text, null for a new device; passed to updateData and
     * updateData_SimCardSlot.
     */
    String id;

    /**
     * Returns true only when READ_PHONE_STATE is granted and more than one subscription is active,
     * so without the permission the phone is treated as single-SIM and addDevice skips the SIM
     * choice. Example: two active SIMs give a count of 2, which returns true.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static boolean checkPhoneIsDualSim(Context context) {
        boolean isDualSim = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            SubscriptionManager subscriptionManager = null;
            subscriptionManager = SubscriptionManager.from(context);
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                isDualSim = subscriptionManager.getActiveSubscriptionInfoCount() > 1;
            }
        }
        return isDualSim;
    }

    /**
     * Only SIM_STATE_ABSENT yields false; every other state, including unknown or locked, is
     * reported as supported.
     */
    public static boolean isSimSupport(Context context) {
        TelephonyManager telMgr = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telMgr.getSimState();
        boolean result = true;
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false; // No sim card
                break;
        }
        return result;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device);
        setContentView(R.layout.activity_add_device);

        btnSaveDevice = findViewById(R.id.btnSaveDevice);
        deviceName = findViewById(R.id.deviceName);
        devicePhoneNumber = findViewById(R.id.devicePhoneNumber);
        devicePassword = findViewById(R.id.devicePassword);
        toggle_sims = findViewById(R.id.toggle_sims);
        simcardone = findViewById(R.id.simcardone);
        simcardtwo = findViewById(R.id.simcardtwo);
        dbHeler = new DBHeler(this);
        // These extras are present when the screen is opened to edit an existing device.
        deviceName.setText(getIntent().getStringExtra("name"));
        devicePhoneNumber.setText(getIntent().getStringExtra("phone"));

        devicePassword.setText(getIntent().getStringExtra("password"));
        // The save button later branches on whether the "id" extra exists, not on this field.
        id = getIntent().getStringExtra("id");

        simCardList = new ArrayList<>();
        subscriptionManager = SubscriptionManager.from(this);

        // Collects the active subscription ids in the order the radio buttons use them.
        // smsToSendFrom and SIMCARD are later taken from this list by position.
        // The list is null with no active SIM or without the phone-state permission.
        final List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
        // The iteration order fixes the positions 0 and 1 that the first and second radio buttons
        // read back out of simCardList.
        if (subscriptionInfoList != null) for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
            subscriptionId = subscriptionInfo.getSubscriptionId();
            String number = subscriptionInfo.getNumber();
            simCardList.add(subscriptionId);
            Log.d("subscriptionId", "onCreate: " + smsToSendFrom + "NNN " + number);
        }

        isDualSIM = checkPhoneIsDualSim(this);
        Log.d("subscriptionId", "onCreate:    id   " + id);

        if (id != null) {
            // Integer.valueOf throws NumberFormatException if the extra is not numeric.
            cursor = dbHeler.getDeviceSimCardNumber(Integer.valueOf(id));
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Column 10 holds the stored subscription id as text, and its position in
                // simCardList picks the highlight. Example: list [3, 5] and stored "5" give index
                // 1, so the second button is highlighted; an id not in the list gives -1 and
                // leaves both untouched. Only the background changes; no radio is checked, so
                // simselected stays false.
                SIMCARD = Integer.valueOf(cursor.getString(10));
                if (simCardList.indexOf(SIMCARD) == 0) {
                    simcardone.setBackgroundResource(R.drawable.btn_transparent_border3);
                    simcardtwo.setBackgroundResource(R.drawable.btn_transparent_border);
                    Log.d("SSSSS", "idSIM.equalsIgn: 0000   " + SIMCARD);
                    cursor.close();
                }
                if (simCardList.indexOf(SIMCARD) == 1) {
                    simcardone.setBackgroundResource(R.drawable.btn_transparent_border);
                    simcardtwo.setBackgroundResource(R.drawable.btn_transparent_border3);
                    Log.d("SSSSS", "idSIM.equalsIgn: 1111 " + SIMCARD);
                    cursor.close();
                }

            }
        }


        TextView txtHeader = findViewById(R.id.txt_header);
        ImageView imgBack = findViewById(R.id.img_back);
        txtHeader.setText("اضافه کردن دستگاه");
        imgBack.setOnClickListener(v -> {
            finish();
        });

        isSimAvailable(this);


        SharedPreferences prefs = this.getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);
        int restoredText = prefs.getInt("idName", 0); //0 is the default value if ID name has not set

        simselected = false;

        // Presence of the "id" extra means editing; otherwise a new device is added.
        btnSaveDevice.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (getIntent().hasExtra("id")) {

                    Toast.makeText(AddDevice.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                    updateDevice(id);
                } else {
                    addDevice();
                }
            }

        });
        // Requires at least one entry in simCardList, since get(0) throws
        // IndexOutOfBoundsException on an empty list.
        simcardone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    simcardone.setBackgroundResource(R.drawable.btn_transparent_border3);
                    simcardtwo.setBackgroundResource(R.drawable.btn_transparent_border);

                    smsToSendFrom = simCardList.get(0);

                    Log.d("WWWWW", "onCheckedChanged: " + smsToSendFrom);
                    simselected = true;

                    Log.d("subscriptionId", "onCreate:    id   " + id);
                    SIMCARD = simCardList.get(0);
                    // The SIM choice is persisted as soon as the radio is checked, independent of
                    // the save button or any SMS.
                    dbHeler.updateData_SimCardSlot(id, String.valueOf(SIMCARD));

                }
            }
        });
        // Same as the first button but reads position 1, so it needs two active subscriptions in
        // simCardList.
        simcardtwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    simcardone.setBackgroundResource(R.drawable.btn_transparent_border);
                    simcardtwo.setBackgroundResource(R.drawable.btn_transparent_border3);

                    smsToSendFrom = simCardList.get(1);
                    Log.d("WWWWW", "onCheckedChanged: " + smsToSendFrom);
                    simselected = true;
                    Log.d("subscriptionId", "onCreate:    id   " + id);
                    SIMCARD = simCardList.get(1);
                    dbHeler.updateData_SimCardSlot(id, String.valueOf(SIMCARD));
                }
            }
        });

    }

    /**
     * Rejects input unless the trimmed password has at least 6 characters, the phone number at
     * least 11, and the name at least 3. Example: password "12345" (length 5) fails the first test
     * and only the toast is shown. The name is checked for '@' and '$' only after the lengths
     * pass.
     */
    public void addDevice() {
        {
            progressdialog = new ProgressDialog(this);
            progressdialog.setMessage("در حال بروز رسانی ...");
            progressdialog.setCancelable(false);
            if (devicePassword.getText().toString().trim().length() <= 5
                    || devicePhoneNumber.getText().toString().trim().length() <= 10
                    || deviceName.getText().toString().trim().length() <= 2) {
                Toast.makeText(AddDevice.this, "رمز حداقل باید 6 کارکتر باشد\n" +
                        "اسم دستگاه حداقل باید 4 حرف باش\n" +
                        "شماره سیم کارت باید 11 کارکتر باشد", Toast.LENGTH_LONG).show();
            } else {
                if (deviceName.getText().toString().contains("@")
                        || deviceName.getText().toString().contains("$")) {
                    Toast.makeText(AddDevice.this, "نمیتوان از کارکترهای @ و $ در نام گزاری استفاده کرد", Toast.LENGTH_SHORT).show();
                } else {
                    Log.d("simselected", "addDevice: " + simselected);

                    // On a dual-SIM phone a radio must have been checked during this visit; a
                    // single-SIM phone sends at once with whatever SIMCARD holds.
                    if (isDualSIM) {
                        if (!simselected) {
                            Toast.makeText(AddDevice.this, " لطفا سیمکارت را انتخاب کنید !", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(AddDevice.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                            progressdialog = new ProgressDialog(this);
                            progressdialog.setMessage("در حال بروز رسانی ...");
                            progressdialog.setCancelable(false);
                            // The message is "*", password, "*80*", a newline, then the name.
                            // Example: password "123456" and name "Home" give "*123456*80*\nHome".
                            // Type 1 makes the delivered receiver insert a new row.
                            sentCheck("*" + devicePassword.getText().toString().trim() + "*80*" + "\n" + deviceName.getText().toString().trim(), 1);

                        }
                    } else {
                        Toast.makeText(AddDevice.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                        progressdialog = new ProgressDialog(this);
                        progressdialog.setMessage("در حال بروز رسانی ...");
                        progressdialog.setCancelable(false);
                        sentCheck("*" + devicePassword.getText().toString().trim() + "*80*" + "\n" + deviceName.getText().toString().trim(), 1);

                    }
                }

            }
        }
    }

    /**
     * Uses a looser password minimum than addDevice, at least 4 trimmed characters, with the same
     * phone and name rules and no SIM-selection check. The SMS is built from the untrimmed
     * password and name, while the database update in the delivered receiver uses trimmed values.
     */
    public void updateDevice(String id) {
        progressdialog = new ProgressDialog(this);
        progressdialog.setMessage("در حال بروز رسانی ...");
        progressdialog.setCancelable(false);
        if (devicePassword.getText().toString().trim().length() <= 3 || devicePhoneNumber.getText().toString().trim().length() <= 10 || deviceName.getText().toString().trim().length() <= 2) {
            Toast.makeText(AddDevice.this, "رمز حداقل باید 4 کارکتر باشد\n" + "اسم دستگاه حداقل باید 4 حرف باش\n" + "شماره سیم کارت باید 11 کارکتر باشد", Toast.LENGTH_LONG).show();
        } else {
            if (deviceName.getText().toString().contains("@") || deviceName.getText().toString().contains("$")) {
                Toast.makeText(AddDevice.this, "نمیتوان از کارکترهای @ و $ در نام گزاری استفاده کرد", Toast.LENGTH_SHORT).show();
            } else {
                progressdialog = new ProgressDialog(this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                // Type 2 makes the delivered receiver update the existing row instead of inserting
                // one.
                sentCheck("*" + devicePassword.getText().toString() + "*80*" + "\n" + deviceName.getText().toString(), 2);


            }
        }

    }

    // ------------------------------sim check --------------------------------------------
    // true when at least one SIM slot holds an active subscription
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public boolean isSimAvailable(Context context) {

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            // Only slot indexes 0 and 1 are probed; the method returns true if either slot has an
            // active subscription.
            SubscriptionInfo infoSim1 = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0);
            SubscriptionInfo infoSim2 = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1);


            if (infoSim1 == null) {
                if (infoSim2 != null) {
                    infoSim2.getNumber();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Log.d("IMMEEE", "  infoSim1.getNumber(); : " + infoSim2.getNumber() + "  infoSim2.getCardId(); : " + infoSim2.getCardId());
                    }
                    Log.d("IMMEEE", "  infoSim1.getCardId(); : ");

                    return true;
                }

            } else {
                if (infoSim2 == null) {
                    infoSim1.getNumber();


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Log.d("IMMEEE", "  infoSim1.getNumber(); : " + infoSim1.getNumber() + "  infoSim2.getCardId(); : " + infoSim1.getCardId());
                    }
                    Log.d("IMMEEE", "  infoSim1.getCardId(); : ");
                    return true;
                } else {

                    infoSim1.getNumber();
                    infoSim2.getNumber();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        infoSim1.getCardId();
                        infoSim2.getCardId();
                        Log.d("IMMEEE", "  infoSim1.getCardId(); : " + infoSim1.getCardId() + "  infoSim2.getCardId(); : " + infoSim2.getCardId());
                    }
                    return true;
                }
            }

        } else {
            // The pre-5.1 path uses the AppController instance rather than the context argument,
            // and treats a non-null SIM serial number as a SIM being present.
            TelephonyManager telephonyManager = (TelephonyManager) AppController.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager.getSimSerialNumber() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Back always finishes this screen and starts MainActivity, instead of returning to whatever
     * was below it on the stack.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Registers a receiver for the sent report and one for the delivery report, then sends message
     * to the trimmed phone number from subscription SIMCARD. type selects what the delivery
     * receiver does: 1 inserts, 2 updates. It returns 0 in every path; outcomes are reported only
     * through toasts and the receivers.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public int sentCheck(String message, int type) {
        reports.clear();
        // FLAG_IMMUTABLE is used from M upward; older releases take the FLAG_MUTABLE branch.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sentPI = PendingIntent.getBroadcast(this, 0, new Intent(reports.action(SENT)), PendingIntent.FLAG_IMMUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0, new Intent(reports.action(DELIVERED)), PendingIntent.FLAG_IMMUTABLE);

        } else {
            sentPI = PendingIntent.getBroadcast(this, 0, new Intent(reports.action(SENT)), PendingIntent.FLAG_MUTABLE);
            deliveredPI = PendingIntent.getBroadcast(this, 0, new Intent(reports.action(DELIVERED)), PendingIntent.FLAG_MUTABLE);
        }
        //---when the SMS has been sent---
        registerReceiver(reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                // Each receiver reports itself done to reports as soon as its broadcast arrives,
                // before looking at the result code.
                reports.done(this);
                switch (getResultCode()) {
                    case Activity.RESULT_OK: {
                        break;
                    }
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE: {
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    case SmsManager.RESULT_ERROR_NO_SERVICE: {
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    case SmsManager.RESULT_ERROR_NULL_PDU: {
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    case SmsManager.RESULT_ERROR_RADIO_OFF: {
                        Toast.makeText(arg0, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
                        break;
                    }

                }
            }
        }), new IntentFilter(reports.action(SENT)));

        //---when the SMS has been delivered---
        registerReceiver(reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                reports.done(this);
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        if (type == 1) {
                            Log.d("AAAA", "ok" + devicePhoneNumber.getText().toString().trim());
                            // Which radio is checked only changes the highlight. The panel is
                            // stored with the SIM it was sent from, picked or not.
                            if (simcardone.isChecked()) {
                                simcardone.setBackgroundResource(R.drawable.btn_transparent_border3);
                                simcardtwo.setBackgroundResource(R.drawable.btn_transparent_border);

                            } else if (simcardtwo.isChecked()) {
                                simcardone.setBackgroundResource(R.drawable.btn_transparent_border);
                                simcardtwo.setBackgroundResource(R.drawable.btn_transparent_border3);
                            }
                            // New row gets the trimmed fields, the current time as
                            // Date.toString(), status "1", and the subscription id SIMCARD.
                            stored = dbHeler.insertData(deviceName.getText().toString().trim(), devicePassword.getText().toString().trim(), Calendar.getInstance().getTime().toString(), devicePhoneNumber.getText().toString().trim(), "1", SIMCARD);

                            if (stored) {
                                try {
                                    JalaliCalendar jalaliCalendar = new JalaliCalendar();
                                    jalaliCalendar.getJalaliDate(new Date());
                                    // Seeds the related tables for the new device with the id
                                    // returned by dbHeler.getDeviceid(). An exception stops the
                                    // remaining inserts and shows a generic error, while the
                                    // device row written by insertData stays stored.
                                    dbHeler.insertRemotes(dbHeler.getDeviceid());
                                    dbHeler.insertZones(dbHeler.getDeviceid());
                                    dbHeler.insertAdmins(dbHeler.getDeviceid());
                                    dbHeler.insertTimers(dbHeler.getDeviceid());
                                    dbHeler.insertReport(dbHeler.getDeviceid(), 0, 0);
                                    dbHeler.insertStatus("00030000000", dbHeler.getDeviceid(), " --  ");
                                    Toast.makeText(arg0, "پیام با موفقیت ارسال شد و دستگاه ذخیره شد", Toast.LENGTH_SHORT).show();


                                } catch (Exception e) {
                                    String tag = "tag";
                                    Log.d(tag, e.toString());
                                    Toast.makeText(arg0, "مشکلی پیش امده", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(arg0, "مشکلی پیش امده", Toast.LENGTH_LONG).show();
                            }

                        }

                        // =========================================== update mod ------------------------------------
                        if (type == 2) {
                            // Success is judged by the number of rows changed, so 0 means no row
                            // matched id or nothing was written.
                            int isUpdate = dbHeler.updateData(id, deviceName.getText().toString().trim(),
                                    devicePassword.getText().toString().trim(), devicePhoneNumber.getText().toString().trim());

                            if (isUpdate > 0) {
                                Toast.makeText(arg0, "تنظیمات دستگاه بروزرسانی شد", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(arg0, "مشکلی پیش امده", Toast.LENGTH_LONG).show();
                            }

                        }
                        // Runs for every RESULT_OK delivery of either type, even when storing or
                        // updating failed, so the error toast is followed straight away by the
                        // return to MainActivity.
                        finish();
                        startActivity(new Intent(AddDevice.this, MainActivity.class));

                        break;
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(getBaseContext(), "پیام توسط دستگاه دریافت نشد", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }), new IntentFilter(reports.action(DELIVERED)));
        String tag = "tag";
        Log.d(tag, "ok");


        Log.d(tag, "ok  SIMCARD" + SIMCARD);
        try {
            // Sending goes through the subscription id in SIMCARD. Any exception from getting the
            // manager or from sending is logged and shown as a generic error, and the receivers
            // registered above are left with reports.
            SmsManager smgr = SmsManager.getSmsManagerForSubscriptionId(SIMCARD);
            // Destination is the trimmed phone field at the moment of sending, and the
            // PendingIntents built above carry the sent and delivered results back to the two
            // receivers.
            reports.send(smgr, devicePhoneNumber.getText().toString().trim(), message,
                    sentPI, deliveredPI);
        } catch (Exception e) {
            String tag1 = "tag";
            Log.d(tag1, e.toString());
            Toast.makeText(AddDevice.this, "مشکلی پیش امده", Toast.LENGTH_SHORT).show();
        }
        return 0;
    }

    /**
     * From Q upward it returns Settings.Secure.ANDROID_ID. Below Q it returns
     * TelephonyManager.getDeviceId() when that is non-null and falls back to ANDROID_ID otherwise.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        String deviceId;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            deviceId = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

        } else {
            final TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (mTelephony.getDeviceId() != null) {

                deviceId = mTelephony.getDeviceId();
            } else {

                deviceId = Settings.Secure.getString(
                        context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
        }

        return deviceId;
    }


    /**
     * reports is cleared here as well as before each send, so the receivers held for the current
     * send are handed back when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        reports.clear();
    }
}
