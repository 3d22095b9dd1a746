/*
 * Array adapter that shows each Admin as a list row holding its 1-based position and its phone
 * number, using the row layout passed in.
 */
package com.security.newlex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class adminAdapter extends ArrayAdapter<Admin> {
    private int resourceLayout;
    private Context mContext;
    ArrayList<Admin> admins;

    public adminAdapter(Context context, int resource, ArrayList<Admin> admins) {
        super(context, resource, admins);

        this.resourceLayout = resource;
        this.mContext = context;
        this.admins = admins;
    }

    /**
     * Reuses convertView when the list supplies one and inflates a new row otherwise; a null item
     * leaves whatever text the reused row already had.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi;

            vi = LayoutInflater.from(mContext);
            v = vi.inflate(resourceLayout, null);
        }

        Admin admin = getItem(position);

        if (admin != null) {
            TextView num = v.findViewById(R.id.textView19);
            TextView phone = v.findViewById(R.id.textView20);

            // Position 0 is shown as 1, so numbering starts at one.
            num.setText(String.valueOf(position + 1));
            phone.setText(admin.phone);


        }

        return v;
    }
}
