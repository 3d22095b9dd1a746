package com.security.newlex;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.telephony.SmsManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * The sent and delivered receivers that a screen registers for its last SMS. Each lets go of
 * itself when its report arrives; a new send, or the screen's end, lets go of those still waiting,
 * so an earlier send's receivers never act on a later send's report. Each send's reports also
 * carry actions of their own, so a later send's receivers never act on an earlier send's report.
 */
public class SmsReports {
    private static int sends;
    private final Context context;
    private final List<BroadcastReceiver> waiting = new ArrayList<>();
    private int send;

    public SmsReports(Context context) {
        this.context = context;
    }

    /** The action that the given report of this send carries. */
    public String action(String report) {
        return report + "." + send;
    }

    /** Keeps the receiver as waiting and returns it for registering. */
    public BroadcastReceiver add(BroadcastReceiver receiver) {
        waiting.add(receiver);
        return receiver;
    }

    /** Unregisters a receiver whose report has arrived. */
    public void done(BroadcastReceiver receiver) {
        waiting.remove(receiver);
        context.unregisterReceiver(receiver);
    }

    /**
     * Sends the text. Without the SMS permission nothing is sent: the receivers waiting for it
     * are let go and the send error is shown.
     */
    public void send(SmsManager smsManager, String phone, String text, PendingIntent sent, PendingIntent delivered) {
        try {
            smsManager.sendTextMessage(phone, null, text, sent, delivered);
        } catch (SecurityException noPermission) {
            clear();
            Toast.makeText(context, "خطا در ارسال پیام", Toast.LENGTH_SHORT).show();
        }
    }

    /** Unregisters every receiver still waiting for its report; the next send gets new actions. */
    public void clear() {
        for (BroadcastReceiver receiver : waiting) {
            context.unregisterReceiver(receiver);
        }
        waiting.clear();
        send = ++sends;
    }
}
