/*
 * Binds each Remote to a row that shows its 1-based position, its name and an active or inactive
 * label. Row views are inflated once and then reused, so each bind overwrites the fields shown.
 */
package com.security.newlex.Adapters;

import com.security.newlex.R;
import com.security.newlex.models.Remote;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * <h2>RAdapter</h2>
 * <b>resourceLayout :</b> قالب عرض اطلاعات لیست<br>
 * <b>مشخصات یک ریموت خاص - نوع - و - وضعیت فعال بودن آن </b>
 */
public class RAdapter extends ArrayAdapter<Remote> {
    private int resourceLayout;
    private Context mContext;
    ArrayList<Remote> remotes;

    public RAdapter(Context context, int resource, ArrayList<Remote> items) {
        super(context, resource, items);
        resourceLayout = resource;
        mContext = context;
        remotes=items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater inflater;
            inflater = LayoutInflater.from(mContext);
            v = inflater.inflate(resourceLayout, null);
        }
        // A null item leaves the view exactly as it was handed in.
        final Remote remote = getItem(position);

        if (remote != null) {
            /**
             * <h2>number</h2> عدد ردیف<br>
             * <h2>name</h2> نام ریموت <br>
             * <h2>status</h2> وضعیت فعال <br>
             */
            TextView number = v.findViewById(R.id.textView19);
            TextView name = v.findViewById(R.id.textView20);
            TextView status = v.findViewById(R.id.textViewstatus);

            // The first column is the list position plus one, not the remote's id.
            number.setText(String.valueOf(position + 1));
            name.setText(remote.getName());
            // Only status 1 and status 0 set a label. Any other value leaves the text from the
            // layout or from the remote this view showed before.
            if(remote.getStatus()==1){status.setText("فعال");}
            else if(remote.getStatus()==0){status.setText("غیر فعال");}


        }

        return v;
    }

}
