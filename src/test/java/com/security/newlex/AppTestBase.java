package com.security.newlex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * What the tests play: the phone's SIMs, the radio's sent / delivered reports and the panel's SMS
 * replies; and how they move from screen to screen as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static final int SIM = 7;
    Application app;
    DBHeler db;

    @Before
    public void setUpPhone() {
        app = RuntimeEnvironment.getApplication();
        db = new DBHeler(app);
        sims(SIM);
        shadowOf(SmsManager.getSmsManagerForSubscriptionId(SIM)).clearLastSentTextMessageParams();
    }

    /** Sets the phone's SIMs, one subscription id a slot. */
    void sims(int... ids) {
        SubscriptionInfo[] infos = new SubscriptionInfo[ids.length];
        for (int i = 0; i < ids.length; i++) {
            infos[i] = SubscriptionInfoBuilder.newBuilder().setId(ids[i]).setSimSlotIndex(i).buildSubscriptionInfo();
        }
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(infos);
    }

    /** Stores a panel with its rows as AddDevice does on delivery, and returns its id. */
    int panel(String name, String phone, String password) {
        db.insertData(name, password, "today", phone, "1", SIM);
        int id = db.getDeviceid();
        db.insertRemotes(id);
        db.insertZones(id);
        db.insertAdmins(id);
        db.insertTimers(id);
        db.insertReport(id, 0, 0);
        db.insertStatus("00030000000", id, " --  ");
        return id;
    }

    Intent panelIntent(int id) {
        return new Intent().putExtra("id", id).putExtra("phone", "09121234567").putExtra("password", "123456");
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the app started, skipping system screens such as the permission request. */
    Intent next() {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null && intent.getAction() != null
                && intent.getAction().contains("REQUEST_PERMISSIONS"));
        return intent;
    }

    <T extends Activity> T follow(Class<T> type) {
        Intent intent = next();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The last SMS sent from the given SIM. */
    ShadowSmsManager.TextSmsParams sent(int sim) {
        ShadowSmsManager.TextSmsParams params = shadowOf(SmsManager.getSmsManagerForSubscriptionId(sim)).getLastSentTextMessageParams();
        assertNotNull("no SMS sent", params);
        return params;
    }

    String sentText() {
        return sent(SIM).getText();
    }

    /** The radio reports the last SMS delivered with the given result code. */
    void deliver(int resultCode) {
        report(shadowOf(sent(SIM).getDeliveryIntent()).getSavedIntent(), resultCode);
    }

    void report(Intent intent, int resultCode) {
        app.sendOrderedBroadcast(intent, null, null, null, resultCode, null, null);
        idle();
    }

    /** The panel at the given number answers with this text. */
    void receive(String from, String text) {
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu(from, text)}).putExtra("format", "3gpp");
        app.sendBroadcast(intent);
        idle();
    }

    /** An SMS-DELIVER PDU: GSM 7-bit where the text allows, else UCS2. */
    static byte[] pdu(String from, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);     // no service centre address
        out.write(0x04);  // SMS-DELIVER, no more messages
        String digits = from.replace("+", "");
        out.write(digits.length());
        out.write(from.startsWith("+") ? 0x91 : 0x81);
        String padded = digits.length() % 2 == 0 ? digits : digits + "F";
        for (int i = 0; i < padded.length(); i += 2) {
            out.write(Character.digit(padded.charAt(i + 1), 16) << 4 | Character.digit(padded.charAt(i), 16));
        }
        out.write(0);     // protocol identifier
        int[] septets = gsm(text);
        out.write(septets == null ? 0x08 : 0x00);
        for (int i = 0; i < 7; i++) {
            out.write(i == 0 ? 0x62 : 0x11);  // service centre time stamp
        }
        if (septets == null) {
            byte[] ucs2 = text.getBytes(StandardCharsets.UTF_16BE);
            out.write(ucs2.length);
            out.write(ucs2, 0, ucs2.length);
        } else {
            out.write(septets.length);
            int bits = 0, acc = 0;
            for (int s : septets) {
                acc |= s << bits;
                bits += 7;
                while (bits >= 8) {
                    out.write(acc & 0xFF);
                    acc >>= 8;
                    bits -= 8;
                }
            }
            if (bits > 0) {
                out.write(acc & 0xFF);
            }
        }
        return out.toByteArray();
    }

    /** The GSM default alphabet codes of the text, or null when a character is not in it. */
    private static int[] gsm(String text) {
        int[] codes = new int[text.length()];
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '@') codes[i] = 0;
            else if (c == '$') codes[i] = 2;
            else if (c == '\n' || c == '\r') codes[i] = c;
            else if (c >= ' ' && c <= 'z' && "[\\]^_`".indexOf(c) < 0) codes[i] = c;
            else return null;
        }
        return codes;
    }

    /** Answers the app's yes / no dialog. */
    static void answer(boolean yes) {
        ShadowAlertDialog.getLatestAlertDialog().findViewById(yes ? R.id.liner_deletee_yes : R.id.liner_delete_no).performClick();
        idle();
    }

    void noSms() {
        assertNull(shadowOf(SmsManager.getSmsManagerForSubscriptionId(SIM)).getLastSentTextMessageParams());
    }

    Cursor row(Cursor rows, int slot) {
        while (rows.moveToNext()) {
            if (rows.getInt(0) == slot) {
                return rows;
            }
        }
        throw new AssertionError("no slot " + slot);
    }

    static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }
}
