package com.security.newlex.Classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.security.newlex.databinding.DialogBinding;

/**
 * Yes / no dialog on the layout dialog: a title with its icon, the message, and a yes and a no
 * area that show their words and run their listeners.
 */
public class ALERT {
    private final DialogBinding binding;
    private final AlertDialog dialog;

    public ALERT(Activity activity) {
        binding = DialogBinding.inflate(activity.getLayoutInflater());
        dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).create();
    }

    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    public void setIcon(int icon) {
        dialog.setIcon(icon);
    }

    public void setMessage(String message) {
        binding.aleartMessage.setText(message);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        ((TextView) binding.linerDeleteeYes.getChildAt(0)).setText(text);
        binding.linerDeleteeYes.setOnClickListener(listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        ((TextView) binding.linerDeleteNo.getChildAt(0)).setText(text);
        binding.linerDeleteNo.setOnClickListener(listener);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
