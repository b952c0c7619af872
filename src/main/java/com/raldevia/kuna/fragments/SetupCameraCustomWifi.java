/*
 * A manual Wi-Fi entry step whose host must implement SetupController. Each time the view is
 * created, it makes a new Wifi marked as encrypted and hidden, and exposes the SSID and password
 * fields publicly. The checkbox switches between plain and masked password text, and each password
 * edit reports to the controller whether the password is now empty.
 */
package com.raldevia.kuna.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.R;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.raldevia.kuna.models.Wifi;

import unnamed.SetupController;

public class SetupCameraCustomWifi extends Fragment implements TextWatcher, CompoundButton.OnCheckedChangeListener {
    public EditText ssidInput;
    public EditText passwordInput;
    public Wifi wifi;
    private SetupController controller;

    public SetupCameraCustomWifi() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            controller = (SetupController) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Must be SetupController instance");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = inflater.inflate(R.layout.fragment_setup_custom_wifi, container, false);
        // A new Wifi is made on every view creation, so a recreated view starts from these
        // defaults again.
        wifi = new Wifi();
        wifi.setEncrypted(true);
        wifi.setIsHidden(true);
        ssidInput = (EditText) view.findViewById(R.id.wifi_ssid);
        passwordInput = (EditText) view.findViewById(R.id.wifi_password);
        passwordInput.addTextChangedListener(this);
        CheckBox showPassword = (CheckBox) view.findViewById(R.id.show_password);
        showPassword.setOnCheckedChangeListener(this);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // A null transformation shows the password as plain text while the box is checked;
            // unchecking masks it again.
            passwordInput.setTransformationMethod(null);
        } else {
            passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every edit. Deleting the last character, for example, reports true. It
        // needs controller, which is only set between onAttach and onDetach.
        boolean empty = passwordInput.getText().toString().isEmpty();
        controller.setPasswordEmpty(empty);
    }
}
