/*
 * Shows and saves the app's settings: an app password, whether a confirmation question is on, and
 * its answer. On open it fills the checkbox and the answer field from DBHeler.getSetting when a
 * row exists, and the checkbox then enables or disables the answer field. Save checks the inputs
 * and hands them to addSetting, which inserts them through DBHeler and closes the screen.
 */
package com.security.newlex;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

public class Setting extends AppCompatActivity {
    DBHeler dbHeler;
    TextInputEditText txtAppPassword,txtPasswordQuestion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        TextView header=findViewById(R.id.txt_header);
        ImageView back=findViewById(R.id.img_back);
        header.setText("تنظیمات");
        back.setOnClickListener(view -> finish());
        dbHeler=new DBHeler(this);
        Button btnSaveSetting = findViewById(R.id.btnSaveSetting);
        CheckBox switchConfirmation = findViewById(R.id.switchConfirmation);
        txtAppPassword = findViewById(R.id.txtAppPassword);
        txtPasswordQuestion = findViewById(R.id.txtPasswordQuestion);
        // Stored settings are read back only when getSetting returns at least one row. Column 2 is
        // the confirmation flag, where 1 means checked, and column 3 is the saved answer, shown
        // only when non-empty. The password field is never filled from storage.
        if(dbHeler.getSetting().getCount()>0) {
            if(dbHeler.getSetting().getInt(2)==1){
                switchConfirmation.setChecked(true);
            }

            if(dbHeler.getSetting().getString(3).length()>0)
                txtPasswordQuestion.setText(dbHeler.getSetting().getString(3));

        }
        // This only enables the field; otherwise its starting state comes from the layout.
        if(switchConfirmation.isChecked()){
            txtPasswordQuestion.setEnabled(true);
        }
        // Each toggle keeps the answer field's enabled state in step with the checkbox.
        switchConfirmation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(switchConfirmation.isChecked()){
                    txtPasswordQuestion.setEnabled(true);
                }else{
                    txtPasswordQuestion.setEnabled(false);
                }
            }
        });
        btnSaveSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the checkbox on, an empty answer blocks saving with a toast. With it off,
                // flag 0 is saved and addSetting skips the disabled answer field.
                if(switchConfirmation.isChecked()){
                    if(!txtPasswordQuestion.getText().toString().equals("")){
                        addSetting(1);
                    }else{
                        Toast.makeText(Setting.this, "جواب سوال نمی تواند خالی باشد !", Toast.LENGTH_LONG).show();
                    }
                }else{
                    addSetting(0);
                }
            }
        });
    }
    /**
     * <h2>addSetting</h2>
     * <b>checked :</b> وضعیت فعال سوال <br>
     * <b>add/edit setting</b>
     */
    public void addSetting(int checked ) {
        String Question = "";
        // The answer is taken only from an enabled field, so a disabled field stores an empty
        // string even if it still shows text.
        if(txtPasswordQuestion.isEnabled())
             Question=txtPasswordQuestion.getText().toString();
        // The trimmed password needs at least 4 characters: "abc " trims to 3 and is refused,
        // while "abcd" passes.
        if (txtAppPassword.getText().toString().trim().length()>3) {
            if (dbHeler.insertSetting(txtAppPassword.getText().toString().trim(),checked,Question)) {
                Toast.makeText(this, "تنظیمات ذخیره شد", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "مشکلی پیش امده", Toast.LENGTH_LONG).show();
            }
            // The screen closes after any insert attempt, whether it succeeded or failed; only a
            // too-short password keeps it open.
            finish();
        } else {
            Toast.makeText(Setting.this, "رمز حداقل باید 4 حرف باشد", Toast.LENGTH_LONG).show();
        }
    }
    private void closeKeyboard() {
        // Hides the soft keyboard from whichever view has focus; with nothing focused it does
        // nothing.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
