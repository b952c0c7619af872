/*
 * Collects the current password, a new one and its confirmation, and sends the first two to the
 * server when the confirm action is tapped. Every edit to a field invalidates the options menu.
 * onPrepareOptionsMenu then enables the action only while the new password has at least six
 * characters and equals the confirmation. Edits to the new and confirmation fields also redraw two
 * indicator icons through updateIndicators. A tap on the toggle shows or masks all three fields
 * together, and passwordVisible tracks which state they are in.
 */
package com.raldevia.kuna.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.TextViewCompat;

import com.raldevia.kuna.R;

import unnamed.ChangePasswordRequest;
import unnamed.Tooltips;
import unnamed.ColorResolver;
import unnamed.DeviceHelper;
import unnamed.PasswordChangeListener;
import unnamed.TaskFactory;

public class ChangePasswordActivity extends AppCompatActivity implements android.view.View.OnClickListener, PasswordChangeListener
{

    public EditText currentPasswordInput;
    public EditText newPasswordInput;
    public EditText confirmPasswordInput;
    public ImageButton lengthIndicator;
    public ImageView matchIndicator;
    public TextSwitcher toggleSwitcher;
    /**
     * Starts false, matching the masked fields set up in onCreate.
     */
    public boolean passwordVisible;

    public void updateIndicators()
    {
        // The match icon is judged only once the length rule passes; while the new password is too
        // short, the match icon is cleared so only the length error shows. For example, "abc12"
        // (five characters) shows the length error and no match icon, while "abc123" with
        // confirmation "abc124" shows a valid length icon and a mismatch error.
        if (isNewPasswordValid()) {
            // Valid icons are made non-clickable; error icons get a content description and a
            // tooltip instead.
            lengthIndicator.setImageResource(R.drawable.ic_email_valid);
            lengthIndicator.setClickable(false);

            // passwords match?
            if (passwordsMatch()) {
                matchIndicator.setClickable(false);
                matchIndicator.setImageResource(R.drawable.ic_email_valid);
            } else {
                // Passwords do not match! show error indicator
                DeviceHelper.setTintedDrawable(this, matchIndicator, R.drawable.ic_email_clear,
                        R.color.emailErrorRed
                );
                matchIndicator.setContentDescription(getString(R.string.passwordMismatchError));
                Tooltips.attachTooltip(matchIndicator);
            }
        } else {

            DeviceHelper.setTintedDrawable(this, lengthIndicator, R.drawable.ic_email_clear, R.color.emailErrorRed);
            lengthIndicator.setContentDescription(getString(R.string.passwordMinError));
            Tooltips.attachTooltip(lengthIndicator);

            matchIndicator.setImageDrawable(null);
        }
    }

    /**
     * Returns <code>true</code> if the new password value is a valid one (at least 6 characters), otherwise
     * <code>false</code>.
     *
     * @return <code>true</code> if the new password is valid, <code>false</code> otherwise.
     */
    public boolean isNewPasswordValid()
    {
        boolean canProceed = false;
        // validate input
        String newPassword = newPasswordInput.getText().toString();
        if (newPassword != null) {
            // Only length is checked: six or more characters of any kind pass, and an empty field
            // gives false.
            if (newPassword.length() >= 6) {
                canProceed = true;
            }
        }

        return canProceed;
    }

    public boolean passwordsMatch()
    {
        String newPassword = newPasswordInput.getText().toString();
        String newPasswordConfirm = confirmPasswordInput.getText().toString();
        // Exact, case-sensitive comparison. Two empty fields count as matching, but the length
        // rule still keeps the action disabled then.
        return newPassword.equals(newPasswordConfirm);
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.toggle_password_visibility) {
            // Masking needs both conditions. The first tap finds the PasswordTransformationMethod
            // set in onCreate, so it takes the else branch and reveals the fields. The next tap
            // finds null with passwordVisible true and masks them again, giving each field a new
            // PasswordTransformationMethod.
            if (currentPasswordInput.getTransformationMethod() == null &&
                    passwordVisible) {
                currentPasswordInput.setTransformationMethod(new PasswordTransformationMethod());
                newPasswordInput.setTransformationMethod(new PasswordTransformationMethod());
                confirmPasswordInput.setTransformationMethod(new PasswordTransformationMethod());
                toggleSwitcher.setText(getString(R.string.tapToShowPasswords));
                passwordVisible = false;
            } else {
                toggleSwitcher.setText(getString(R.string.tapToHidePasswords));
                currentPasswordInput.setTransformationMethod(null);
                newPasswordInput.setTransformationMethod(null);
                confirmPasswordInput.setTransformationMethod(null);
                passwordVisible = true;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        lengthIndicator = (ImageButton) findViewById(R.id.password_length_indicator);
        matchIndicator = (ImageView) findViewById(R.id.password_match_indicator);
        currentPasswordInput = (EditText) findViewById(R.id.current_password_input);
        currentPasswordInput.setTransformationMethod(new PasswordTransformationMethod());
        currentPasswordInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // not implemented
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // not implemented
            }

            // The current password does not affect the indicators, so only the menu is rebuilt.
            @Override
            public void afterTextChanged(Editable editable)
            {
                // re-create menu (invalidate)
                supportInvalidateOptionsMenu();
            }
        });

        newPasswordInput = (EditText) findViewById(R.id.new_password_input);
        newPasswordInput.setTransformationMethod(new PasswordTransformationMethod());
        newPasswordInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // not implemented
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // not implemented
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Indicators are refreshed before invalidating, so the icons and the action's
                // enabled state reflect the same text.
                updateIndicators();
                // re-create menu (invalidate)
                supportInvalidateOptionsMenu();
            }
        });

        confirmPasswordInput = (EditText) findViewById(R.id.confirm_password_input);
        confirmPasswordInput.setTransformationMethod(new PasswordTransformationMethod());
        confirmPasswordInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // not implemented
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // not implemented
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // The confirmation field needs the same refresh, since a match can change from
                // either side.
                updateIndicators();
                // re-create menu (invalidate)
                supportInvalidateOptionsMenu();
            }
        });

        toggleSwitcher = (TextSwitcher) findViewById(R.id.toggle_password_text);
        // The TextSwitcher calls this factory to build the labels it alternates between. Each
        // label gets the same half-transparent, centered, upper-case style, so switching text
        // changes only the words.
        toggleSwitcher.setFactory(new ViewSwitcher.ViewFactory()
        {
            @Override
            public View makeView()
            {
                TextView labelView = new TextView(ChangePasswordActivity.this);
                labelView.setAlpha(0.5f);
                labelView.setGravity(Gravity.CENTER_HORIZONTAL);
                labelView.setAllCaps(true);
                TextViewCompat.setTextAppearance(labelView, R.style.textSmall);
                labelView.setTextColor(ColorResolver.resolveColor(ChangePasswordActivity.this, R.color.passwordToggleLabel));
                return labelView;
            }
        });

        // With these animations, each setText fades the old label out and the new one in.
        toggleSwitcher.setInAnimation(this, android.R.anim.fade_in);
        toggleSwitcher.setOutAnimation(this, android.R.anim.fade_out);
        // The starting label matches the masked fields.
        toggleSwitcher.setText(getString(R.string.tapToShowPasswords));
    }

    /**
     * Handles menu item click events.
     *
     * @param item Item which has been clicked
     * @return <code>true</code> to consume the click event, <code>false</code> to let the default action be taken.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean canConsume = false;

        // choose action
        switch (item.getItemId()) {
            case R.id.action_done:
                // perform password change
                String currentPassword = currentPasswordInput.getText().toString();
                String newPassword = newPasswordInput.getText().toString();
                // The confirmation is not sent, because the action can only be tapped while it
                // matches, as set in onPrepareOptionsMenu after every edit. The outcome comes back
                // through this activity's PasswordChangeListener methods, with a loading dialog
                // created for the request.
                new ChangePasswordRequest(this, TaskFactory.createLoadingDialog(this),
                        currentPassword,
                        newPassword, this
                ).execute();
                canConsume = true;
                break;
        }
        return canConsume;
    }

    /**
     * Initiliase the contents of the Activity's standard options menu. You should place your menu items in to
     * <var>menu</var>.
     *
     * @param menu The options menu in which you place your items.
     * @return You must return true for the menu to be displayed; if you return false it will not be shown.
     * @see #onPrepareOptionsMenu
     * @see #onOptionsItemSelected
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        MenuItem updateAction;
        // Invalidation calls this again after each edit. The item is added only when the menu is
        // empty and is otherwise reused as item 0, so repeated calls never add duplicates.
        if (menu.size() == 0) {
            updateAction = menu.add(Menu.NONE, R.id.action_done, 100,
                    R.string.confirm
            );
            updateAction.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        } else {
            updateAction = menu.getItem(0);
        }

        // disable update button until password is verified
        boolean isEnabled = isNewPasswordValid() && passwordsMatch();
        updateAction.setEnabled(isEnabled);
        return true;
    }
}
