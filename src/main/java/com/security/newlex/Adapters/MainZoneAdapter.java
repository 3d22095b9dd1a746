/*
 * Binds each Zone in a list to a card row that shows the zone's name, its position-based number,
 * status, dingdong and halat icons, and a text label chosen by zone_any. Tapping a card opens
 * ZoneSettings. The device id, phone and password given to the constructor are passed to it as
 * intent extras, together with the zone's own fields. The adapter keeps the same list it hands to
 * ArrayAdapter. It relies on view recycling: a row view is inflated once and then rebound on each
 * getView call.
 */
package com.security.newlex.Adapters;

import com.security.newlex.DBHeler;
import com.security.newlex.R;
import com.security.newlex.zones.ZoneSettings;
import com.security.newlex.models.Zone;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;

/**
 * <h2>MainZoneAdapter</h2>
 * <b>dev_id :</b> سیستم مورد نظر  <br>
 * <b>phone :</b> شماره تلفن <br>
 * <b>password :</b> پسورد<br>
 * <b>resourceLayout :</b> قالب عرض اطلاعات لیست<br>
 * <b>مشخصات وضعیت محدوده سیستم</b>
 */

public class MainZoneAdapter extends ArrayAdapter<Zone> {
    /**
     * Row layout id passed to the constructor, inflated for each new row view.
     */
    private int resourceLayout;
    private Context mContext;
    Activity activity;
    int deviceId;
    String phone,password;
    private int SIMCARD;
    DBHeler dbHeler;
    SmsManager smsManager;
    Cursor cursor;
    int nimstatus;
    ArrayList<Zone> zones;

    /**
     * The list passed as items is the adapter's backing list and is also kept as zones.
     */
    public MainZoneAdapter(Context context, int resource, ArrayList<Zone> items,
                           Activity activity, String phone, String password, final int deviceId) {
        super(context, resource, items);
        resourceLayout = resource;
        mContext = context;
        this.activity=activity;
        this.phone=phone;
        this.password=password;
        this.deviceId=deviceId;
        smsManager = SmsManager.getDefault();
        dbHeler=new DBHeler(mContext);
        zones=items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Android passes back a previously used row as convertView when it can. The layout is
        // inflated only when it is null, so every setter below must overwrite what the old row
        // showed.
        View v = convertView;
        if (v == null) {
            LayoutInflater inflater;
            inflater = LayoutInflater.from(mContext);
            v = inflater.inflate(resourceLayout, null);
        }
        // getItem reads from the list given to the constructor. A null entry returns the view as
        // it came, including any listener set earlier for another zone.
        final Zone p = getItem(position);

        if (p != null) {
            /**
             * <h2>name</h2> نام زون<br>
             * <h2>number</h2> عدد زون<br>
             * <h2>model</h2> نوع زون<br>
             * <h2>dingdong</h2> وضعیت دینگ دنگ<br>
             * <h2>status</h2> وضعیت فعال<br>
             * <h2>zone</h2> محدوده زون <br>
             */
            TextView name = v.findViewById(R.id.zone_name);
            TextView number = v.findViewById(R.id.zone_num);
            TextView model = v.findViewById(R.id.model);
            ImageView dingdong = v.findViewById(R.id.dingdong);
            ImageView status = v.findViewById(R.id.status);
            ImageView halat = v.findViewById(R.id.halat);
            CardView zone=v.findViewById(R.id.zone);

            name.setText(p.name);
            // The number is the 1-based list position, not the zone's id, so the third item always
            // shows 3.
            number.setText(String.valueOf(position + 1));
            // Only a status of 0 shows the cancel icon; any other value, such as 2, shows the
            // check icon.
            if(p.status==0){
                status.setImageResource(R.drawable.ic_cancel_black_24dp);
            }else {
                status.setImageResource(R.drawable.ic_check_circle_black_24dp);
            }
            // Unlike status, only a dingdong of exactly 1 shows a check; 0 or any other value
            // shows cancel.
            if(p.dingdong==1){
                dingdong.setImageResource(R.drawable.ic_check_circle_black_24dp);
            }else {
                dingdong.setImageResource(R.drawable.ic_cancel_black_24dp);
            }
            // The halat icon is checked only for zone_any 3, the same value that picks the label
            // in the zone_any == 3 branch below.
            if(p.zone_any==3){
                halat.setImageResource(R.drawable.ic_check_circle_black_24dp);
            }else {
                halat.setImageResource(R.drawable.ic_cancel_black_24dp);
            }
            // zone_any picks one of nine labels for the values 0 to 8. A value outside that range
            // sets no text, so the model view keeps whatever the layout or the previously bound
            // zone left in it.
            if(p.zone_any== 1) {
                model.setText("بیرون");
            }
            if(p.zone_any== 2) {
                model.setText("ماندن");
            }
            if(p.zone_any== 3) {
                model.setText("تاخیری");
            }
            if(p.zone_any== 4) {
                model.setText("دستکاری");
            }
            if(p.zone_any== 5) {
                model.setText("حریق");
            }
            if(p.zone_any== 6) {
                model.setText("اضطرار");
            }
            if(p.zone_any== 7) {
                model.setText("بیصدا");
            }
            if(p.zone_any== 8) {
                model.setText("کیپد");
            }
            if(p.zone_any== 0) {
                model.setText("هیچ");
            }

            // The listener captures this bind's p and position, so a recycled view gets a fresh
            // listener each time it is bound to a non-null zone.
            zone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // ZoneSettings must read these exact keys: twentyfourhour travels as "24h"
                        // and zone_delay_out as "getZone_delay_out". Position is the zero-based
                        // list index, not the number shown on the card.
                        activity.startActivity(new Intent(mContext,ZoneSettings.class)
                                .putExtra("dev_id",deviceId)
                                .putExtra("id",p.id)
                                .putExtra("name",p.name)
                                .putExtra("phone",phone)
                                .putExtra("password",password)
                                .putExtra("position",position)
                                .putExtra("delay",p.delay)
                                .putExtra("24h",p.twentyfourhour)
                                .putExtra("dingdong",p.dingdong)
                                .putExtra("clopen",p.clopen)
                                .putExtra("status",p.status)
                                .putExtra("zone_any",p.zone_any)
                                .putExtra("zone_delay_in",p.zone_delay_in)
                                .putExtra("getZone_delay_out",p.zone_delay_out));

                        // Logging runs only after startActivity returns without throwing.
                        Log.d("MainZ_Adapter", "onClick: DeviceID = "+ deviceId+"/  zone.id  " + p.id + " / " +
                                "zone.name" +p.name+"\n" +" / " +
                                "dingdong" +p.dingdong+"\n" +" / " +
                                "status" +p.status);
                    }
                    catch (Exception e){
                        // Any exception from building the intent or starting the activity produces
                        // a short error toast and a log line instead of a crash.
                        Toast.makeText(mContext, "خطا", Toast.LENGTH_SHORT).show();
                        Log.d("tag", e.toString());
                    }
                }
            });


        }

        return v;
    }


    /**
     * Reloads the given activity by finishing it and starting it again with the intent it was
     * launched with, so the new instance runs onCreate afresh.
     */
    public void finish(Activity activity) {
        activity.finish();
        activity.startActivity(activity.getIntent());
    }


}
