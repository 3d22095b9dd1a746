/*
 * Robolectric tests for the start screen's password gate. With no stored setting it opens the
 * panel list at once. With one stored, a wrong password shows a toast and starts nothing, and the
 * forgot option reveals the password only for the stored answer.
 */
package com.security.newlex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;

public class LoginTest extends AppTestBase {

    @Test
    public void firstStartOpensTheDeviceList() {
        // No password setting exists, so the screen finishes and starts MainActivity.
        Login login = open(Login.class, new Intent());
        assertTrue(login.isFinishing());
        follow(MainActivity.class);
    }

    @Test
    public void passwordGatesTheDeviceListAndForgotShowsIt() {
        // Stored password 1234 and answer blue.
        db.insertSetting("1234", 1, "blue");
        Login login = open(Login.class, new Intent());
        assertFalse(login.isFinishing());
        EditText password = login.findViewById(R.id.editText3);
        EditText answer = login.findViewById(R.id.forgetpassword);

        password.setText("9999");
        click(login, R.id.button3);
        assertEquals("رمز ورود صحیح نمی باشد", toast());
        assertNull(next());

        // The right password first asks for the security answer field, then opens the list.
        password.setText("1234");
        click(login, R.id.button3);
        assertEquals("یک سوال امنیتی برای یاد آوری رمز ضروری است !!", text(answer));
        click(login, R.id.button3);
        follow(MainActivity.class);

        Login again = open(Login.class, new Intent());
        EditText forgot = again.findViewById(R.id.forgetpassword);
        click(again, R.id.checkBoxforgot);
        assertEquals(View.VISIBLE, forgot.getVisibility());
        forgot.setText("red");
        // A wrong answer leaves the field as typed; the right one replaces it with the password.
        click(again, R.id.button4);
        assertEquals("red", text(forgot));
        forgot.setText("blue");
        click(again, R.id.button4);
        assertEquals("رمز عبور شما : 1234", text(forgot));
    }
}
