/*
 * Lets the user view and edit the timer slots of one device, and pushes each change to the device
 * by SMS. onCreate loads the device's timer rows from DBHeler into timerList. Picking a slot fills
 * the day checkboxes, the time and the action spinner, and onCreate also wires the time picker,
 * set and delete buttons. Both buttons build a star-separated command and pass it to sentCheck,
 * which registers sent and delivered receivers through SmsReports and sends on the device's SIM
 * subscription. Only a successful delivery report writes the change to the database, after which
 * the activity restarts itself to reload the list.
 */
package com.security.newlex;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Screen holding the edit state for one device's timers; the day, date and status fields are
 * shared between the button handlers and sentCheck.
 */
public class timers extends AppCompatActivity {
    /**
     * Helper tied to this activity that supplies the broadcast action names, tracks the report
     * receivers and performs the send; it is cleared before each send and in onDestroy.
     */
    private final SmsReports reports = new SmsReports(this);
    /**
     * Rows of the device's timers in cursor order; spinner position i is read as timerList index
     * i.
     */
    ArrayList<timer> timerList;
    DBHeler dbHeler ;
    /**
     * Device id from the launching intent, 0 if absent, used to select timer rows, the SIM column
     * and the row to update.
     */
    int id ;
    Spinner spinner , spinner2;
    String password ;
    TextView timeShow ;
    Button btn_add_timer , btn_time_select, btn_delete_timer;
    private ProgressDialog progressdialog;
    private Cursor cursor;
    String phone ;
    String ftime ;
    /**
     * Day flags are 0 or 1, refreshed from the checkboxes on each set click and sent in the order
     * sat, sun, mon, thu, wed, tue, fri.
     */
    int sat = 0 ;
    int sun = 0;
    int mon = 0;
    int thu = 0;
    int wed = 0;
    int tue = 0;
    int fri  = 0 ;
    /**
     * Timer time as a four-digit HHMM string, for example "0705"; empty means no time chosen,
     * which blocks the set button.
     */
    String date  = "";
    /**
     * Action code sent to the device and stored with the timer; it is derived from the spinner2
     * position in the set handler.
     */
    int status = 0 ;
    /**
     * SMS subscription id read from column 10 of the device row; it selects which SIM sends the
     * commands.
     */
    private int SIMCARD;

    Context context = this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timers);
        // Device password that prefixes every command sent from this screen.
        password = getIntent().getStringExtra("password");
        spinner2 = findViewById(R.id.timers_spinner2);
        spinner = findViewById(R.id.timers_spinner);
        timeShow =  findViewById(R.id.time);
        btn_add_timer = findViewById(R.id.btn_set_timer);
        btn_time_select = findViewById(R.id.btn_time_select);
        btn_delete_timer = findViewById(R.id.btn_delete_timer);
        TextView txt_header = findViewById(R.id.txt_header);
        ImageView img_back = findViewById(R.id.img_back);
        txt_header.setText("تنظیمات تایمر");
        img_back.setOnClickListener(view -> finish());

        CheckBox satCeck  = findViewById(R.id.sat);
        CheckBox sunCheck  = findViewById(R.id.sun);
        CheckBox monCheck  = findViewById(R.id.mon);
        CheckBox thuCheck  = findViewById(R.id.thu);
        CheckBox wenCheck  = findViewById(R.id.wen);
        CheckBox tueCheck  = findViewById(R.id.tue);
        CheckBox friCheck  = findViewById(R.id.fri);





        // The device id and phone number must arrive in the intent, since every query and send
        // below depends on them.
        id = getIntent().getIntExtra("id",0);
        timerList =new ArrayList<>();
        phone= getIntent().getStringExtra("phone");
        dbHeler = new DBHeler(this);
        // Each row's first eight columns are read as ints, column 8 as the date string and column
        // 9 as the status, in the order the timer constructor takes them.
        cursor = dbHeler.getAllTimers(String.valueOf(id));
        while (cursor.moveToNext()){
            timerList.add(new timer(cursor.getInt(0),cursor.getInt(1),cursor.getInt(2),cursor.getInt(3),cursor.getInt(4),cursor.getInt(5),cursor.getInt(6),cursor.getInt(7),cursor.getString(8),cursor.getInt(9)));
            Log.d("tag",cursor.getInt(0) + "||   "+
                    cursor.getInt(1) + "||   "+
                    cursor.getInt(2) + "||   "+
                    cursor.getInt(3) + "||   "+
                    cursor.getInt(4) + "||   "+
                    cursor.getInt(5) + "||   "+
                    cursor.getInt(6) + "||   "+
                    cursor.getInt(7) + "||   "+
                    cursor.getInt(8) + "||   "+
                    cursor.getInt(9) + "||   ");
        }
        // The SIM subscription is read here once at start and again in sentCheck before every
        // send.
        cursor = dbHeler.getDeviceSimCardNumber(id);
        SIMCARD = Integer.valueOf(cursor.getString(10));
        Log.d("SIMCARD", "sentCheck: SIMCARD  =  "+SIMCARD);

        // Selecting a slot copies its stored days, time and action into the controls, so an
        // unchanged set click re-sends the same values.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes timerList directly, so the spinner entries must be in the same
                // order as the rows returned by getAllTimers.
                Log.d("FFFF", "onItemSelected: "+timerList.get(i).status +i + "  "+id);
                // A stored day counts as checked only when it equals 1; any other value leaves the
                // box unchecked.
                satCeck.setChecked(timerList.get(i).sat==1);
                sunCheck.setChecked(timerList.get(i).sun==1);
                monCheck.setChecked(timerList.get(i).mon==1);
                thuCheck.setChecked(timerList.get(i).thu==1);
                wenCheck.setChecked(timerList.get(i).wed==1);
                tueCheck.setChecked(timerList.get(i).tue==1);
                friCheck.setChecked(timerList.get(i).fri==1);
                date =  timerList.get(i).date ;
                // Maps the stored status code to the spinner2 position; it must stay the inverse
                // of the chain in the set handler. Codes 80 to 82 sit at positions 18 to 20,
                // before 70 to 75 at 21 to 26, and an unknown code falls back to position 0.
                if (timerList.get(i).status == 10)
                    spinner2.setSelection(0);
                else if (timerList.get(i).status == 11)
                    spinner2.setSelection(1);
                else if (timerList.get(i).status == 12)
                    spinner2.setSelection(2);
                else if (timerList.get(i).status == 20)
                    spinner2.setSelection(3);
                else if (timerList.get(i).status == 21)
                    spinner2.setSelection(4);
                else if (timerList.get(i).status == 22)
                    spinner2.setSelection(5);
                else if (timerList.get(i).status == 30)
                    spinner2.setSelection(6);
                else if (timerList.get(i).status == 31)
                    spinner2.setSelection(7);
                else if (timerList.get(i).status == 32)
                    spinner2.setSelection(8);
                else if (timerList.get(i).status == 40)
                    spinner2.setSelection(9);
                else if (timerList.get(i).status == 41)
                    spinner2.setSelection(10);
                else if (timerList.get(i).status == 42)
                    spinner2.setSelection(11);
                else if (timerList.get(i).status == 50)
                    spinner2.setSelection(12);
                else if (timerList.get(i).status == 51)
                    spinner2.setSelection(13);
                else if (timerList.get(i).status == 52)
                    spinner2.setSelection(14);
                else if (timerList.get(i).status == 60)
                    spinner2.setSelection(15);
                else if (timerList.get(i).status == 61)
                    spinner2.setSelection(16);
                else if (timerList.get(i).status == 62)
                    spinner2.setSelection(17);
                else if (timerList.get(i).status == 80)
                    spinner2.setSelection(18);
                else if (timerList.get(i).status == 81)
                    spinner2.setSelection(19);
                else if (timerList.get(i).status == 82)
                    spinner2.setSelection(20);
                else if (timerList.get(i).status == 70)
                    spinner2.setSelection(21);
                else if (timerList.get(i).status == 71)
                    spinner2.setSelection(22);
                else if (timerList.get(i).status == 72)
                    spinner2.setSelection(23);
                else if (timerList.get(i).status == 73)
                    spinner2.setSelection(24);
                else if (timerList.get(i).status == 74)
                    spinner2.setSelection(25);
                else if (timerList.get(i).status == 75)
                    spinner2.setSelection(26);
                else
                    spinner2.setSelection(0);

                // Stored dates are expected to be empty or HHMM; for example "0705" is shown as
                // "07 : 05".
                if (timerList.get(i).date.equals(""))
                timeShow.setText("");
                else
                    timeShow.setText(String.valueOf(timerList.get(i).date).substring(0,2)+" : "+String.valueOf(timerList.get(i).date).substring(2,4));
                date =  timerList.get(i).date ;
                Log.d("tagg",timerList.get(i).date);
            }



            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Opens a time picker that starts at the current hour and minute and uses the system 12 or
        // 24 hour setting.
        btn_time_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // on below line we are initializing our time picker dialog.
                TimePickerDialog timePickerDialog = new TimePickerDialog(context,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker,
                                                  int hourOfDay, int minute) {
                                // The label shows unpadded numbers, for example 7 : 5, while the
                                // value kept for sending is zero-padded.
                                timeShow.setText(hourOfDay + " : " + minute);



                                String.valueOf(hourOfDay).concat(String.valueOf(minute));
                                // Pads both parts to two digits with US digits so the command
                                // always carries four ASCII digits: hour 7 and minute 5 give
                                // "0705".
                                String formattedTime = String.format(Locale.US, "%02d", Integer.valueOf(hourOfDay))
                                        .concat(String.format(Locale.US, "%02d", Integer.valueOf(minute)));
                                ftime = formattedTime ;
                                // Both ftime and date take the picked value; only date is read
                                // when the command is built.
                                date = formattedTime ;

                            }
                        }, Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                        Calendar.getInstance().get(Calendar.MINUTE),
                        DateFormat.is24HourFormat(context));

                // at last we are calling show to
                // display our time picker dialog.
                timePickerDialog.show();



            }


        });
        // Builds the set command from the current controls; the selected slot, days, time and
        // action all go into one SMS.
        btn_add_timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The day fields are refreshed here rather than by checkbox listeners, so they are
                // only current after a set click.
                sat = satCeck.isChecked() ? 1 : 0;
                sun = sunCheck.isChecked() ? 1 : 0;
                mon = monCheck.isChecked() ? 1 : 0;
                thu = thuCheck.isChecked() ? 1 : 0;
                wed = wenCheck.isChecked() ? 1 : 0;
                tue = tueCheck.isChecked() ? 1 : 0;
                fri = friCheck.isChecked() ? 1 : 0;

                // Inverse of the mapping in the slot listener: position p gives status code, e.g.
                // position 4 gives 21 and position 21 gives 70. A position outside 0 to 26 leaves
                // status at its previous value.
                if (spinner2.getSelectedItemPosition()==0) {
                    status = 10;
                    Log.d("FFFF", "onItemSelected: " + spinner2.getSelectedItemPosition());
                }else if (spinner2.getSelectedItemPosition()==1) {
                    status = 11;
                    Log.d("FFFF", "onItemSelected: " + spinner2.getSelectedItemPosition());
                }else if (spinner2.getSelectedItemPosition()==2)
                    status = 12;
                else if (spinner2.getSelectedItemPosition()==3)
                    status = 20;
                else if (spinner2.getSelectedItemPosition()==4)
                    status = 21;
                else if (spinner2.getSelectedItemPosition()==5)
                    status = 22;
                else if (spinner2.getSelectedItemPosition()==6)
                    status = 30;
                else if (spinner2.getSelectedItemPosition()==7)
                    status = 31;
                else if (spinner2.getSelectedItemPosition()==8)
                    status = 32;
                else if (spinner2.getSelectedItemPosition()==9)
                    status = 40;
                else if (spinner2.getSelectedItemPosition()==10)
                    status = 41;
                else if (spinner2.getSelectedItemPosition()==11)
                    status = 42;
                else if (spinner2.getSelectedItemPosition()==12)
                    status = 50;
                else if (spinner2.getSelectedItemPosition()==13)
                    status = 51;
                else if (spinner2.getSelectedItemPosition()==14)
                    status = 52;
                else if (spinner2.getSelectedItemPosition()==15)
                    status = 60;
                else if (spinner2.getSelectedItemPosition()==16)
                    status = 61;
                else if (spinner2.getSelectedItemPosition()==17)
                    status = 62;
                else if (spinner2.getSelectedItemPosition()==18)
                    status = 80;
                else if (spinner2.getSelectedItemPosition()==19)
                    status = 81;
                else if (spinner2.getSelectedItemPosition()==20)
                    status = 82;
                else if (spinner2.getSelectedItemPosition()==21)
                    status = 70;
                else if (spinner2.getSelectedItemPosition()==22)
                    status = 71;
                else if (spinner2.getSelectedItemPosition()==23)
                    status = 72;
                else if (spinner2.getSelectedItemPosition()==24)
                    status = 73;
                else if (spinner2.getSelectedItemPosition()==25) {
                    status = 74;
                    Log.d("FFFF", "onItemSelected: " + spinner2.getSelectedItemPosition());
                }else if (spinner2.getSelectedItemPosition()==26) {
                    status = 75;
                    Log.d("FFFF", "onItemSelected: " + spinner2.getSelectedItemPosition());
                }

                // Sending requires a time, either loaded from the selected slot or picked in the
                // dialog; a blank one only shows a toast.
                if(date != null && !date.trim().isEmpty()){
                    Toast.makeText(timers.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                    progressdialog = new ProgressDialog(timers.this);
                    progressdialog.setMessage("در حال بروز رسانی ...");
                    progressdialog.setCancelable(false);
                    // Command layout is *password*81*slot position*seven day digits*HHMM*status*.
                    // For example, password 1234, slot 2, sat and mon checked, 07:05 and position
                    // 4 give "*1234*81*2*1010000*0705*21*". Type 1 marks a set for the delivery
                    // handler.
                    sentCheck( "*"+password+"*81*"+spinner.getSelectedItemPosition()+"*"+sat+""+sun+""+mon+""+thu+""+wed+""+tue+""+fri+"*"+date+"*"+status+"*"  ,1);
                }else
                    Toast.makeText(timers.this, "زمان تایمر انتخاب نشده", Toast.LENGTH_SHORT).show();




            }
        });

        // Clears the selected slot on the device by sending all-zero days, time and status; type 2
        // marks a delete for the delivery handler.
        btn_delete_timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(timers.this, "در حال ارسال پیام", Toast.LENGTH_SHORT).show();
                progressdialog = new ProgressDialog(timers.this);
                progressdialog.setMessage("در حال بروز رسانی ...");
                progressdialog.setCancelable(false);
                sentCheck(  "*"+password+"*81*"+spinner.getSelectedItemPosition()+"*"+"0000000"+"*"+"0000"+"*"+"00"+"*"  ,2);
            }
        });
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d("FFFF", "spinner2    onItemSelected: "+spinner2.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }


    /**
     * Sends message to the device phone and registers the reports that decide the outcome. type 1
     * stores the sent values and type 2 blanks the slot. The database is touched only after a
     * delivered RESULT_OK, and the return value is always 0.
     */
    public int sentCheck (String message, int type){
        // Earlier report receivers are cleared first, so only the reports for this message act.
        reports.clear();
        // The slot, days, time and status are taken as sent, so a change on screen while waiting
        // for the report does not move what is stored.
        final String slot = String.valueOf(timerList.get(spinner.getSelectedItemPosition()).id);
        final int sentSat = sat, sentSun = sun, sentMon = mon, sentThu = thu, sentWed = wed, sentTue = tue, sentFri = fri;
        final String sentDate = date;
        final int sentStatus = status;
        PendingIntent sentPI;
        PendingIntent deliveredPI;
        // Both pending intents use request code 0 and the helper's action names. The same names
        // build the receiver filters below, so a report reaches only the matching receiver.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
             sentPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_IMMUTABLE);
             deliveredPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_IMMUTABLE);
        } else {
             sentPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(reports.action("SMS_SENT")), PendingIntent.FLAG_MUTABLE);
             deliveredPI = PendingIntent.getBroadcast(this, 0,
                    new Intent(reports.action("SMS_DELIVERED")), PendingIntent.FLAG_MUTABLE);
        }

        // add returns the receiver it is given, which is the object that gets registered for the
        // sent action.
        registerReceiver(reports.add(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each receiver reports itself to the helper as soon as it fires, before acting on
                // the result code.
                reports.done(this);
                switch (getResultCode())
                {
                    // A successful send does nothing here; the delivery report decides what is
                    // saved.
                    case Activity.RESULT_OK:

                        break;
                    // Each listed send failure shows an error toast and closes the screen without
                    // saving anything; other codes are ignored.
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
        }),new IntentFilter(reports.action("SMS_SENT")));

        //---when the SMS has been delivered---
        registerReceiver(reports.add(new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                // The delivery receiver follows the same pattern as the sent receiver, with the
                // action taken from the type passed to sentCheck.
                reports.done(this);
                switch (getResultCode())
                {
                    case Activity.RESULT_OK:

                        // The row and values are those of the SMS that was sent.
                        if (type == 1) {
                            Log.d("TIMERSS", "onReceive: id device  " + id + " " + sat + " " + sun + " " + mon + " "
                                    + thu + " " + wed + " " + tue + " " + fri + " " + date + " " + status);
                            if(type == 1) {
                                try {
                                    // Writes the snapshot taken at send time, not the live fields,
                                    // into the row keyed by device id and slot.
                                    dbHeler.updateTimer(String.valueOf(id), slot, sentSat, sentSun, sentMon, sentThu, sentWed, sentTue, sentFri,
                                            sentDate, sentStatus);
                                    Toast.makeText(context, "تنظیمات با موفقیت ذخیره گردید", Toast.LENGTH_SHORT).show();
                                    // finish followed by startActivity with the same intent
                                    // rebuilds the screen, so onCreate reloads timerList from the
                                    // updated database.
                                    finish();
                                    startActivity(getIntent());
                                } catch (Exception e) {
                                    // A database error keeps the screen open and shows an error
                                    // toast; the device has already received the command.
                                    Toast.makeText(context, "خطا در ذخیره اطلاعات", Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                        else if ( type == 2) {
                            try {
                                // Delete blanks the days and date but stores the status held at
                                // send time, which is the last value set by a set click or the
                                // initial 0.
                                dbHeler.updateTimer(String.valueOf(id), slot,0, 0, 0, 0, 0, 0, 0,
                                        "", sentStatus);
                                Toast.makeText(context, "تایمر حذف شد", Toast.LENGTH_SHORT).show();
                                finish();
                                startActivity(getIntent());
                            } catch (Exception e) {
                                Toast.makeText(context, "خطا در ذخیره اطلاعات", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                    // A cancelled delivery only shows a toast; nothing is saved and the screen
                    // stays open.
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(getBaseContext(), "SMS not delivered",Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }), new IntentFilter(reports.action("SMS_DELIVERED")));

        // Column 10 of the device row is parsed as an int each time; a non-numeric value would
        // throw before anything is sent.
        cursor = dbHeler.getDeviceSimCardNumber(id);
        SIMCARD = Integer.valueOf(cursor.getString(10));
        Log.d("SIMCARD", "sentCheck: SIMCARD  =  "+SIMCARD);
        //---use SMS manager to send the message---
        SmsManager   smsManager = SmsManager.getSmsManagerForSubscriptionId(SIMCARD);
        // The receivers are registered before the send so that no report can arrive unhandled.
        reports.send(smsManager, phone, message, sentPI, deliveredPI);

        return 0;

    }







    /**
     * The same clear used at the start of sentCheck is run when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        reports.clear();
    }
}
