/*
 * Binds each Remote to a row with its 1-based number, an editable name and delete and rename
 * buttons, and turns those buttons into SMS commands sent to the device's phone. A click builds a
 * command and passes it to sentCheck, which registers a receiver for the sent result, picks the
 * device's stored SIM subscription and sends through reports. Only a successful send makes the
 * receiver write the change through dbHeler and restart the activity so the list reloads; send
 * failures only show a toast.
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
import android.telephony.SmsManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class remoteAdapter extends ArrayAdapter<Remote> {
	private Context mContext;
	private SmsReports reports;
	private int resourceLayout;
	/**
	 * Same list given to the superclass; the row position indexes it, so the shown number and the
	 * slot in each command both come from that position.
	 */
	ArrayList<Remote> remotes;
	Activity activity;
	String phone, password;
	private ProgressDialog progressdialog;
	/**
	 * Device key, used with each remote's id in the database updates and for the SIM lookup.
	 */
	int id;
	SmsManager smsManager;
	DBHeler dbHeler;
	Cursor cursor;
	private int SIMCARD;



	public remoteAdapter(Context context, int resource, ArrayList<Remote> objects, Activity activity, String phone, int id, String password) {
		super(context, resource, objects);

		resourceLayout = resource;
		mContext = context;
		reports = new SmsReports(context);
		this.activity = activity;
		this.phone = phone;
		smsManager  = SmsManager.getDefault();
		dbHeler = new DBHeler(mContext);
		this.remotes = objects;
		this.id = id;
		this.password = password;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Get the data item for this position

		View v = convertView;

		// Inflate only when no recycled row is given; a reused row still gets new listeners bound
		// to this position.
		if (convertView == null) {
			LayoutInflater inflater;
			inflater = LayoutInflater.from(mContext);
			v = inflater.inflate(resourceLayout, null);
		}

		final  Remote remote = remotes.get(position);

		if (remote != null) {

			EditText nameField = v.findViewById(R.id.remotename);
			Button delete = v.findViewById(R.id.deleteremote);
			Button change = v.findViewById(R.id.namechangeremote);
			TextView number = v.findViewById(R.id.number);

			if (number != null) {
				number.setText(String.valueOf(position+1));
			}

			if (nameField != null) {
				nameField.setText(remote.getName());

				nameField.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {


					}
				});
			}

			if (delete != null) {
				delete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Only a remote with status 1 can be deleted; a successful delete sets
						// status 0, so later clicks on that row do nothing.
						if (remotes.get(position).status == 1) {

							try {
								progressdialog = new ProgressDialog(mContext);
								progressdialog.setMessage("در حال بروز رسانی ...");
								progressdialog.setCancelable(false);
								// Delete command with the 1-based slot, e.g. password P and
								// position 0 give *P*31*1**; type 1 makes the receiver mark the
								// remote deleted.
								sentCheck("*"+password+"*31*" + String.valueOf(position + 1) + "**", 1, remote, position + 1, nameField);
							}catch (Exception e) {
								Toast.makeText(mContext, "خطا در حذف ریموت", Toast.LENGTH_SHORT).show();

							}



						}
					}
				});
			}

			if (change != null) {
				change.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						try {

							Log.d("tag", nameField.getText().toString());
							progressdialog = new ProgressDialog(mContext);
							progressdialog.setMessage("در حال بروز رسانی ...");
							progressdialog.setCancelable(false);
							// Rename command is the same prefix, a newline and the trimmed name,
							// e.g. *P*31*2*\nHall for position 1; type 2 makes the receiver store
							// the name.
							sentCheck("*"+password+"*31*" + String.valueOf(position + 1) + "*\n" + nameField.getText().toString().trim(), 2, remote, position + 1, nameField);

						}catch (Exception e){
							Toast.makeText(mContext, "خطا در تغییر اسم", Toast.LENGTH_SHORT).show();


						}
					}
				});
			}

		}

		return v;

	}

	/**
	 * Restarts the activity with its own intent so the list is rebuilt from the database.
	 */
	public void finish(Activity activity) {
		activity.finish();
		Intent intent = activity.getIntent();
		activity.startActivity(intent);
	}

	/**
	 * st picks the database change (1 delete, 2 rename) and position is the 1-based slot for the
	 * toast; nameField is read again when the result arrives. Always returns 0.
	 */
	public int sentCheck(String cmd, final int st, final Remote remote, final int position, final EditText nameField) {
		reports.clear();

		String SENT  = reports.action("SMS_SENT");
		String DELIVERED = reports.action("SMS_DELIVERED");

		final PendingIntent sentPI;
		final PendingIntent deliveredPI;
		// API 23 and later get immutable pending intents, older ones mutable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			sentPI = PendingIntent.getBroadcast(mContext, 0,new Intent(SENT), PendingIntent.FLAG_IMMUTABLE);
			deliveredPI = PendingIntent.getBroadcast(mContext, 0,new Intent(DELIVERED), PendingIntent.FLAG_IMMUTABLE);
		}
		else
		{
			sentPI = PendingIntent.getBroadcast(mContext, 0,new Intent(SENT), PendingIntent.FLAG_MUTABLE);
			deliveredPI = PendingIntent.getBroadcast(mContext, 0,new Intent(DELIVERED), PendingIntent.FLAG_MUTABLE);
		}
		//---when the SMS has been sent---
		mContext.registerReceiver(reports.add(new BroadcastReceiver(){
			@Override
			public void onReceive(Context context, Intent intent) {
				// one-shot receiver: each send registers its own, and the next send drops it
				reports.done(this);
				// Any other result code gives no toast and no database change.
				switch (getResultCode())
				{
					case Activity.RESULT_OK:
						// Rows change only once the SMS is confirmed sent.
						if (st == 1) {
							dbHeler.updateRemote_status_adapter(String.valueOf(id), String.valueOf(remote.id), 0);
							dbHeler.updateRemote_name(String.valueOf(id), String.valueOf(remote.id), "حذف شده");
							Toast.makeText(mContext, "ریموت شماره" + position + "حذف شد", Toast.LENGTH_SHORT).show();
							 finish(activity);
						}

						if (st == 2) {
							dbHeler.updateRemote_name(String.valueOf(id), String.valueOf(remote.id), nameField.getText().toString().trim());
							Toast.makeText(mContext, "اسم ریموت تغییر پیدا کرد", Toast.LENGTH_SHORT).show();
							 finish(activity);

						}
						break;
					case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
						Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
						break;
					case SmsManager.RESULT_ERROR_NO_SERVICE:
						Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
						break;
					case SmsManager.RESULT_ERROR_NULL_PDU:
						Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
						break;
					case SmsManager.RESULT_ERROR_RADIO_OFF:
						Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
						break;
				}
			}
		}), new IntentFilter(SENT));



		// Column 10 of the device row holds the subscription id as text; if Integer.valueOf
		// throws, the receiver is already registered but nothing is sent, and the button's catch
		// shows its toast.
		cursor = dbHeler.getDeviceSimCardNumber(this.id);
		SIMCARD   = Integer.valueOf( cursor.getString(10));
		cursor.close();

		Log.d("SIMCARD", "sentCheck: SIMCARD  =  " + SIMCARD);

		// Sends through the device's stored subscription, not the default manager kept in the
		// field.
		SmsManager smsManager = SmsManager.getSmsManagerForSubscriptionId(SIMCARD);

		reports.send(smsManager, phone, cmd, sentPI,deliveredPI);

		return 0;

	}


}
