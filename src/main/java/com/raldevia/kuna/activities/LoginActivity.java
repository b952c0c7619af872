/*
 * Login screen that collects email, password and server details (name, address, port) and starts
 * the login request from the menu's proceed item. onCreate restores saved server credentials and
 * switch states from AppConfig. The text watchers refresh the menu, so onPrepareOptionsMenu can
 * enable proceed only for a valid email with a non-empty password. Submitting sets submitting,
 * which hides proceed, flips the view flipper and hands the result to LoginHandler; onLoginFailed
 * undoes both, while onSessionExpired leaves for the start screen. A touch gesture on the flipper
 * can reveal device mode once per screen.
 */
package com.raldevia.kuna.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.TextViewCompat;

import com.raldevia.kuna.R;

import unnamed.AddressDialogCancelListener;
import unnamed.LoginDialogClickListener;
import unnamed.ApiResponse;
import unnamed.AppConfig;
import unnamed.AppHelper;
import unnamed.ByteUtils;
import unnamed.Tooltips;
import unnamed.ColorResolver;
import unnamed.DeviceHelper;
import unnamed.LoginHandler;
import unnamed.LoginView;
import unnamed.TaskFactory;
import unnamed.TouchRevealListener;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, LoginView, LoginHandler.Listener, CompoundButton.OnCheckedChangeListener {
    public EditText emailInput, passwordInput, nameInput, addressInput, portInput;
    public Switch deviceSwitch, saveSwitch, fastDeleteSwitch;

    public ViewFlipper flipper;
    public ImageButton emailClearButton;
    public TextSwitcher passwordToggleLabel;
    /**
     * True from submit until a failure or a bad port; while it is true, onPrepareOptionsMenu hides
     * the proceed item.
     */
    public boolean submitting;

    @Override
    public void onLoginFailed() {
        submitting = false;
        supportInvalidateOptionsMenu();
        flipper.showNext();
    }

    @Override
    public void onSessionExpired() {
        AppHelper.openStartActivity(this);
        finish();
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, WelcomeActivity.class));
        finish();
    }

    @Override
    public void onCheckedChanged(final CompoundButton view, boolean isChecked) {
        AppConfig config = AppConfig.getInstance(this);
        switch (view.getId()) {
            case R.id.deviceSwitch:
                // The device switch stores mode 1 when on and 2 when off; onCreate starts the
                // screen at mode 0.
                config.setMode(deviceSwitch.isChecked() ? 1 : 2);
                break;
            case R.id.fastDeleteSwitch:
                // Stored as 1 for on and 2 for off; commit writes synchronously, and onCreate
                // treats a missing value as 2, meaning off.
                AppConfig.prefsEditor.putInt("fastDeviceDelete", fastDeleteSwitch.isChecked() ? 1 : 2);
                AppConfig.prefsEditor.commit();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addressDialog:
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
                builderSingle.setTitle(R.string.forgotPassword);
                LayoutInflater inflater = getLayoutInflater();
                // The forgot-password dialog has its own email field, prefilled from the main
                // input when that is not empty; the positive button's listener receives that
                // field.
                View view1 = inflater.inflate(R.layout.layout_alert_email, null);
                EditText editText = view1.findViewById(R.id.emailInput);
                builderSingle.setView(view1);
                if (!emailInput.getText().toString().isEmpty()) {
                    editText.setText(emailInput.getText().toString());
                }
                builderSingle.setPositiveButton(R.string.forgotPassword, new LoginDialogClickListener(this, editText));
                builderSingle.setNegativeButton(R.string.cancel, new AddressDialogCancelListener(this));
                builderSingle.show();
                break;
            case R.id.passwordToggle:
                // A non-null transformation means the password is masked, so this branch reveals
                // it and the label offers "hide"; the other branch masks it again and offers
                // "show".
                if (passwordInput.getTransformationMethod() != null) {
                    passwordToggleLabel.setText(getString(R.string.hide));
                    passwordInput.setTransformationMethod(null);
                }
                else {
                    passwordInput.setTransformationMethod(new PasswordTransformationMethod());
                    passwordToggleLabel.setText(getString(R.string.show));
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login);
        flipper = findViewById(R.id.viewSwitcher);
        flipper.setInAnimation(this, android.R.anim.fade_in);
        flipper.setOutAnimation(this, android.R.anim.fade_out);
        nameInput = findViewById(R.id.nameInput);
        addressInput = findViewById(R.id.addressInput);
        portInput = findViewById(R.id.portInput);
        deviceSwitch = findViewById(R.id.deviceSwitch);
        deviceSwitch.setOnCheckedChangeListener(this);
        saveSwitch = findViewById(R.id.saveSwitch);
        fastDeleteSwitch = findViewById(R.id.fastDeleteSwitch);
        fastDeleteSwitch.setOnCheckedChangeListener(this);
        emailInput = findViewById(R.id.emailInput);
        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit refreshes the menu, so the proceed item's enabled state follows the
                // email's validity.
                supportInvalidateOptionsMenu();
                // A valid email shows the valid icon and drops the click listener; an invalid one
                // shows a tinted cancel icon with a content description and tooltip.
                if (AppHelper.isValidEmail(emailInput.getText().toString())) {
                    emailClearButton.setImageResource(R.drawable.ic_email_valid);
                    emailClearButton.setOnClickListener(null);
                }
                else {
                    emailClearButton.setContentDescription(getString(R.string.emailClear));
                    DeviceHelper.setTintedDrawable(LoginActivity.this, emailClearButton, R.drawable.cancel_icon, R.color.black45);
                    Tooltips.attachTooltip(emailClearButton);
                }
            }
        });
        passwordInput = findViewById(R.id.passwordInput);
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Password edits also refresh the menu, since proceed needs a non-empty password.
                supportInvalidateOptionsMenu();
            }
        });
        // Assigned after the email watcher is registered; this works because emailInput gets no
        // text before this line.
        emailClearButton = findViewById(R.id.emailClearButton);
        passwordToggleLabel = findViewById(R.id.passwordShow);
        // The switcher takes its views from this factory, each a half-transparent upper-case teal
        // label.
        passwordToggleLabel.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(LoginActivity.this);
                textView.setAlpha(0.5f);
                textView.setAllCaps(true);
                TextViewCompat.setTextAppearance(textView, R.style.TealLabel);
                textView.setTextColor(ColorResolver.getColor(LoginActivity.this, R.color.teal));
                return textView;
            }
        });
        passwordToggleLabel.setInAnimation(this, android.R.anim.fade_in);
        passwordToggleLabel.setOutAnimation(this, android.R.anim.fade_out);
        // Starts masked with the "show" label, matching the toggle logic in onClick.
        passwordToggleLabel.setText(getString(R.string.show));
        passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        AppConfig settings = AppConfig.getInstance(this);
        // Resets the mode every time the screen is created.
        settings.setMode(0);
        AppConfig.Credentials credentials = settings.getCredentials(this);
        nameInput.setText(credentials.name);
        addressInput.setText(credentials.address);
        // The port is an int in the stored credentials and is shown as text.
        portInput.setText(String.valueOf(credentials.port));
        saveSwitch.setChecked(credentials.saveCredentials);
        // fastDeleteSwitch already has its listener here, so restoring a stored 1 checks it and
        // re-runs onCheckedChanged, which writes the same 1 back.
        fastDeleteSwitch.setChecked(AppConfig.prefs.getInt("fastDeviceDelete", 2) == 1);
        flipper.setOnTouchListener(new TouchRevealListener() {
            @Override
            public void onTouchReveal(View target) {
                // Sets the static unlock flag and checks the device switch, which stores mode 1
                // through onCheckedChanged. It then shows the toast and progress view and removes
                // the listener, so this happens at most once.
                AppConfig.unlockedByTouch = true;
                deviceSwitch.setChecked(true);
                Toast.makeText(LoginActivity.this, R.string.touch_advance, Toast.LENGTH_SHORT).show();
                findViewById(R.id.connectProgress).setVisibility(View.VISIBLE);
                target.setOnTouchListener(null);
            }
        });
        // When the extra is present, local data and the session are cleared before the user logs
        // in again.
        if (getIntent().hasExtra("authenticationNeeded")) {
            ByteUtils.wipeLocalData(this);
            settings.clearSession();
            Toast.makeText(this, R.string.authentication_needed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem option) {
        switch (option.getItemId()) {
            case R.id.menuProceed:
                // Hidden from now until a failure or a bad port resets it.
                submitting = true;
                supportInvalidateOptionsMenu();
                DeviceHelper.hideKeyboard(this);
                String username = emailInput.getText().toString();
                String password = passwordInput.getText().toString();
                String nameFromUI = nameInput.getText().toString();
                String addressFromUI = addressInput.getText().toString();
                int portFromUI;
                try {
                    // Empty or non-numeric port text, such as "abc", throws here; the submit is
                    // abandoned, proceed comes back and focus moves to the port field.
                    portFromUI = Integer.parseInt(portInput.getText().toString());
                } catch (NumberFormatException e) {
                    submitting = false;
                    supportInvalidateOptionsMenu();
                    portInput.requestFocus();
                    return true;
                }
                boolean shouldSave = saveSwitch.isChecked();
                // A fresh credentials object is filled from the form and passed with the login
                // request, with saveCredentials taken from the save switch.
                AppConfig.Credentials credentials = new AppConfig.Credentials();
                credentials.name = nameFromUI;
                credentials.address = addressFromUI;
                credentials.port = portFromUI;
                credentials.saveCredentials = shouldSave;
                // Flips the view before the request starts; onLoginFailed flips again on failure.
                flipper.showNext();
                // LoginHandler receives the login result and reports to this activity through its
                // Listener callbacks.
                LoginHandler handler = new LoginHandler(this, username, this);
                ((ApiResponse) TaskFactory.login(this, username, password, credentials, handler)).execute();
                return true;
            case android.R.id.home:
                // Up navigation reuses the back behavior, going to the welcome screen.
                onBackPressed();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem next;
        // The proceed item is added once, on the first call when the menu is empty; later calls
        // reuse item 0.
        if (menu.size() == 0) {
            next = menu.add(Menu.NONE, R.id.menuProceed, 100, R.string.login);
            next.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        else {
            next = menu.getItem(0);
        }
        // Enabled only for a non-empty password and a valid email, and visible only while not
        // submitting.
        next.setEnabled(!passwordInput.getText().toString().isEmpty() && AppHelper.isValidEmail(emailInput.getText().toString()));
        next.setVisible(!submitting);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
