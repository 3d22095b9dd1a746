/*
 * Binds each Device to a list row that shows its name. Tapping the row opens the device's control
 * screen, and two icons delete or edit the device. The host activity is passed in so that an edit
 * or a delete can finish and relaunch it. Deleting asks for confirmation first, then removes the
 * device row and its remotes, zones, admins, timers and status rows by id.
 */
package com.security.newlex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class DevicesAdapter extends ArrayAdapter<Device> {
   private Context mContext;
   private int resourceLayout;
   DBHeler dbHeler;
   /**
    * The host activity that finish relaunches after an edit or a confirmed delete.
    */
   Activity activity;

   public DevicesAdapter(Context context, int resource, List<Device> items , Activity activity) {

      super(context, resource, items);

      resourceLayout = resource;
      mContext = context;
      this.activity = activity;

   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      // getView makes a new DBHeler on each call, and dialog uses whichever one the latest call
      // made.
      dbHeler = new DBHeler(mContext);

      View v = convertView;

      // A recycled convertView is reused instead of being inflated again, and the listeners set
      // below replace the ones left from its earlier position.
      if (v == null) {
         LayoutInflater inflater;
         inflater = LayoutInflater.from(mContext);
         v = inflater.inflate(resourceLayout, null);
      }

      final Device device = getItem(position);
      v.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // Here id is passed as is, while the edit path below converts it with String.valueOf,
            // so each target screen needs the matching getter.
            mContext.startActivity(new Intent(mContext , navdrawer .class)
                    .putExtra("id" , device.id)
                    .putExtra("phone" , device.phone)
                    .putExtra("password" , device.password));

         }
      });

      if (device != null) {

         TextView name = v.findViewById(R.id.textView);
         ImageView deleteIcon =v.findViewById(R.id.imageView2);
         ImageView editIcon =v.findViewById(R.id.imageView3);


         if (name != null) {
            name.setText(device.getName());
         }
         if (deleteIcon != null) {
            deleteIcon.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  dialog(device);
               }
            });
         }

         if (editIcon != null) {
            editIcon.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  // The host activity is relaunched before AddDevice starts on top of it, so the
                  // fresh host screen is underneath when the user comes back.
                  finish(activity);
                  mContext.startActivity(new Intent(mContext , AddDevice.class)
                          .putExtra("id" , String.valueOf(device.id))
                          .putExtra("password" , device.password)
                          .putExtra("name" , device.name)
                          .putExtra("phone" , device.phone));
               }
            });
         }

      }

      return v;
   }

   /**
    * Relaunches the given activity with its own intent, which reloads the whole screen.
    */
   public void finish(Activity  activity) {
      activity.finish();
      activity.startActivity(activity.getIntent());
   }

   public void dialog( Device device ) {
      AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

      builder.setMessage("آیا از حذف دستگاه اطمینان دارید ؟");

      builder.setPositiveButton("بله", new DialogInterface.OnClickListener() {

         public void onClick(DialogInterface dialog, int which) {

            // All six deletes run for the same id in this order, whatever the earlier ones
            // returned.
            int deleteDevice = dbHeler.deleteDevice(String.valueOf(device.id));
            int deleteRemotes = dbHeler.deleteRemotes(String.valueOf(device.id));
            int deleteZones = dbHeler.deleteZones(String.valueOf(device.id));
            int deleteAdmins = dbHeler.deleteAdmins(String.valueOf(device.id));
            int deleteTimers = dbHeler.deleteTimers(String.valueOf(device.id));
            dbHeler.deleteStatus(String.valueOf(device.id));


            // Success is reported when the device row was removed; a device without remotes,
            // zones, admins or timers has none of those rows to remove.
            if (deleteDevice > 0) {

               Toast.makeText(mContext, "دستگاه حذف شد", Toast.LENGTH_SHORT).show();
               // After the toast and notifyDataSetChanged, the host activity is relaunched with
               // its original intent.
               notifyDataSetChanged();
               finish(activity);
            }else
               Toast.makeText(mContext, "دستگاه حذف نشد", Toast.LENGTH_SHORT).show();

         }

      });

      AlertDialog alert = builder.create();
      alert.show();
   }

}
