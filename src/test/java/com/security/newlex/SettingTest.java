/*
 * Drives the settings screen from the main list and checks that a save is refused, with a toast
 * and no stored row, until the password has at least four characters and the answer is not empty,
 * and what columns 1 to 3 of the single settings row hold afterwards.
 */
package com.security.newlex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;

import org.junit.Test;

public class SettingTest extends AppTestBase {

    @Test
    public void storesPasswordConfirmationAndAnswer() {
        MainActivity list = open(MainActivity.class, new Intent());
        click(list, R.id.btnSetting);
        Setting setting = follow(Setting.class);
        EditText password = setting.findViewById(R.id.txtAppPassword);
        EditText answer = setting.findViewById(R.id.txtPasswordQuestion);
        // With no stored setting the answer field starts disabled; clicking the confirmation
        // switch enables it.
        assertFalse(answer.isEnabled());

        click(setting, R.id.switchConfirmation);
        assertTrue(answer.isEnabled());
        password.setText("abc");
        answer.setText("blue");
        click(setting, R.id.btnSaveSetting);
        // abc has three characters, so the four-character minimum fails first, even though the
        // answer is filled in.
        assertEquals("رمز حداقل باید 4 حرف باشد", toast());
        assertEquals(0, db.getSetting().getCount());

        password.setText("abcd");
        answer.setText("");
        click(setting, R.id.btnSaveSetting);
        // With the password now long enough, the empty answer is the check that refuses this save.
        assertEquals("جواب سوال نمی تواند خالی باشد !", toast());
        assertEquals(0, db.getSetting().getCount());

        answer.setText("blue");
        click(setting, R.id.btnSaveSetting);
        assertEquals("تنظیمات ذخیره شد", toast());
        Cursor row = db.getSetting();
        assertEquals("abcd", row.getString(1));
        assertEquals(1, row.getInt(2));
        assertEquals("blue", row.getString(3));
        // A successful save also closes the settings screen.
        assertTrue(setting.isFinishing());
    }

    @Test
    public void confirmationOffStoresNoAnswer() {
        db.insertSetting("abcd", 1, "blue");
        Setting setting = open(Setting.class, new Intent());
        EditText answer = setting.findViewById(R.id.txtPasswordQuestion);
        assertEquals("blue", text(answer));
        click(setting, R.id.switchConfirmation);
        ((EditText) setting.findViewById(R.id.txtAppPassword)).setText("wxyz");
        click(setting, R.id.btnSaveSetting);
        Cursor row = db.getSetting();
        assertEquals("wxyz", row.getString(1));
        // The seeded row has confirmation 1, so the single switch click turned it off; saving then
        // stores flag 0 and an empty answer instead of blue.
        assertEquals(0, row.getInt(2));
        assertEquals("", row.getString(3));
    }
}
