/*
 * Builds an email field, a check icon, a suggestion row with accept and reject actions, error text
 * and two dividers from view_email_input. After every edit, a TextWatcher validates the text with
 * AppHelper and asks EmailSuggester for a correction. It then updates the icon and the suggestion
 * row and reports validity to the EmailValidationListener. Taps on accept or reject come back
 * through onClick, which writes or drops the suggestion and informs the SuggestionClickListener.
 * Only the two-argument constructor applies the XML attributes.
 */
package com.raldevia.kuna.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldevia.kuna.R;

import unnamed.AppHelper;
import unnamed.TooltipClickListener;
import unnamed.DeviceHelper;
import unnamed.EmailFocusListener;
import unnamed.EmailSuggester;
import unnamed.SuggestionClickHandler;

/**
 * Email input that validates the address while it is typed and can offer
 * a corrected address as a suggestion.
 */
public class EmailInputView extends LinearLayout implements View.OnClickListener {

    public EditText emailInput;
    public TextView errorText;
    public TextView suggestionAccept, suggestionReject;
    public ImageView checkIcon;
    public View topDivider, bottomDivider;
    public View suggestionContainer;

    /**
     * Both values are refreshed on each text change, and suggestedEmail is what accept writes into
     * the field.
     */
    public String typedEmail;
    public String suggestedEmail;
    /**
     * These flags and the padding fields are set only by the attribute constructor. The bottom
     * paddings are kept only as locals.
     */
    public boolean hasEmailPadding;
    public boolean hasCheckPadding;
    public int emailPaddingLeft, emailPaddingRight;
    public int emailPaddingTop;
    public int checkPaddingLeft, checkPaddingRight;
    public int checkPaddingTop;

    /**
     * This defaults to true from attribute index 11 and is forced to false when showIconInstead is
     * set.
     */
    public boolean suggestionsEnabled;

    public EmailValidationListener validationListener;
    public SuggestionClickListener suggestionListener;

    public interface EmailValidationListener {
        void onEmailValidated(boolean isValid);
    }

    public interface SuggestionClickListener {
    }

    public EmailInputView(Context context) {
        super(context);
        initViews();
    }

    public EmailInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attrsArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EmailInputView, 0, 0);
        // initViews must run before the attributes are read, because the fallbacks below come from
        // the inflated views' current padding.
        initViews();
        // If any one of the four indices is present, all four sides are applied, and unset sides
        // keep their current value. If only index 6 is 12px, left becomes 12 and the other sides
        // stay unchanged.
        hasEmailPadding = attrsArray.hasValue(6)
                || attrsArray.hasValue(9)
                || attrsArray.hasValue(7)
                || attrsArray.hasValue(4);

        hasCheckPadding = attrsArray.hasValue(1)
                || attrsArray.hasValue(3)
                || attrsArray.hasValue(2)
                || attrsArray.hasValue(0);

        if (hasEmailPadding) {
            emailPaddingLeft = attrsArray.
                    getDimensionPixelSize(6
                            , emailInput.getPaddingLeft());
            emailPaddingTop = attrsArray.
                    getDimensionPixelSize(9
                            , emailInput.getPaddingTop());
            emailPaddingRight = attrsArray.
                    getDimensionPixelSize(7
                            , emailInput.getPaddingRight());
            // Unlike the other sides, the bottom falls back to compound padding, which includes
            // room for any bottom compound drawable.
            int emailPaddingBottom = attrsArray
                    .getDimensionPixelSize(4
                            , emailInput.getCompoundPaddingBottom());
            setEmailViewPadding(emailPaddingLeft,
                    emailPaddingTop,
                    emailPaddingRight,
                    emailPaddingBottom);
        }

        if (hasCheckPadding) {
            checkPaddingLeft = attrsArray
                    .getDimensionPixelSize(1,
                            checkIcon.getPaddingLeft());

            checkPaddingTop = attrsArray
                    .getDimensionPixelSize(3,
                            checkIcon.getPaddingTop());

            checkPaddingRight = attrsArray
                    .getDimensionPixelSize(2,
                            checkIcon.getPaddingRight());

            int checkPaddingBottom = attrsArray
                    .getDimensionPixelSize(0,
                            checkIcon.getPaddingBottom());

            setEmailCheckViewPadding(checkPaddingLeft,
                    checkPaddingTop,
                    checkPaddingRight,
                    checkPaddingBottom);
        }

        //by default all the divider are invisible
        final boolean showAllDividers = attrsArray
                .getBoolean(10, false);

        setDividersVisibility(showAllDividers);

        suggestionsEnabled = attrsArray.getBoolean(11, true);

        // When set, this overrides index 11 by turning off suggestions, and focus changes go to an
        // EmailFocusListener instead.
        final boolean showIconInstead = attrsArray.getBoolean(12, false);
        if (showIconInstead) {
            suggestionsEnabled = false;
            emailInput.setOnFocusChangeListener(new EmailFocusListener(this));
        }

        final boolean isTransparent = attrsArray.getBoolean(13, false);
        if (isTransparent) {
            // Resource id 0 removes the field's background.
            setEmailViewBackground(0);
        }

        // A hint from XML replaces the default emailAddress hint set in initViews.
        final String hintText = attrsArray.getString(5);
        if(hintText != null) {
            emailInput.setHint(hintText);
        }

        final ColorStateList colorStateList = attrsArray.getColorStateList(8);
        if(colorStateList != null) {
            emailInput.setHintTextColor(colorStateList);
        }

    }

    /**
     * This constructor ignores the custom attributes, so the layout defaults apply.
     */
    public EmailInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // inflate adds the layout as children of this view, which is why the findViewById calls
        // below find its parts.
        inflate(getContext(), R.layout.view_email_input, this);
        emailInput = findViewById(R.id.emailInputText);
        checkIcon = findViewById(R.id.corrected_icon);
        emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailInput.setHint(R.string.emailAddress);
        suggestionContainer = findViewById(R.id.layout_suggest_email);
        suggestionAccept = findViewById(R.id.tv_accept_suggestion);
        suggestionReject = findViewById(R.id.tv_reject_suggestion);
        errorText = findViewById(R.id.tv_error_text);
        topDivider = findViewById(R.id.top_divider);
        bottomDivider = findViewById(R.id.bottom_divider);


        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final ImageView corrected_imageview = checkIcon;
                typedEmail = getEmail();
                suggestedEmail = EmailSuggester.suggest(typedEmail);
                final boolean isValidEmail = AppHelper.isValidEmail(getEmail());
                if (isValidEmail) {

                    // The row is shown only for a valid address, with suggestions enabled, when
                    // the suggestion differs from the typed text. For example, if the suggestion
                    // equals the typed text, the row is hidden.
                    if (suggestionsEnabled && !suggestedEmail.equals(typedEmail)) {
                        //show the suggested address
                        final String suggestionText = getContext().getString(R.string.didYouMean, suggestedEmail);
                        // The "did you mean" text goes into errorText as HTML.
                        DeviceHelper.setHtmlText(errorText, suggestionText);
                        suggestionContainer.setVisibility(VISIBLE);
                    } else {
                        suggestionContainer.setVisibility(GONE);
                    }
                    // A valid address shows the valid icon with no click action. An invalid one
                    // shows the tinted clear icon, whose tap shows its description as a tooltip.
                    corrected_imageview.setImageResource(R.drawable.ic_email_valid);
                    corrected_imageview.setOnClickListener(null);
                } else {
                    suggestionContainer.setVisibility(GONE);
                    corrected_imageview.setContentDescription(getContext().getString(R.string.emailError));
                    DeviceHelper.setTintedDrawable(getContext(), corrected_imageview, R.drawable.ic_email_clear, R.color.emailErrorRed);
                    corrected_imageview.setOnClickListener(new TooltipClickListener());
                }
                // The listeners are set again after every edit. onClick tells the two views apart
                // by id.
                suggestionReject.setOnClickListener(EmailInputView.this);
                suggestionAccept.setOnClickListener(EmailInputView.this);

                if (validationListener != null) {
                    // This runs after every edit, including the one caused by accepting a
                    // suggestion.
                    validationListener.onEmailValidated(isValidEmail);
                }
            }
        });

    }

    public void setOnSuggestionEmailClickListener(SuggestionClickListener listener) {
        this.suggestionListener = listener;
    }

    public void setOnEmailValidationListener(EmailValidationListener emailValidationListener) {
        this.validationListener = emailValidationListener;
    }

    public String getEmail() {

        return emailInput.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_accept_suggestion:
                // setText triggers the TextWatcher again, which recomputes the suggestion for the
                // new text and refreshes the icon and listener.
                emailInput.setText(suggestedEmail);
                suggestionContainer.setVisibility(GONE);
                // The listener receives true for accept and false for reject.
                if (suggestionListener != null) {
                    ((SuggestionClickHandler) suggestionListener).onSuggestionSelected(true);
                }
                break;
            case R.id.tv_reject_suggestion:
                suggestionContainer.setVisibility(GONE);
                if (suggestionListener != null) {
                    ((SuggestionClickHandler) suggestionListener).onSuggestionSelected(false);
                }
                break;
        }
    }

    public void setDividersVisibility(boolean visible) {
        // GONE removes the dividers from layout, so they take no space.
        final int visibility = visible ? View.VISIBLE : View.GONE;
        topDivider.setVisibility(visibility);
        bottomDivider.setVisibility(visibility);
    }

    public void setEmailViewPadding(int left, int top, int right, int bottom) {
        emailInput.setPadding(left, top, right, bottom);
    }

    public void setEmailCheckViewPadding(int left, int top, int right, int bottom) {
        checkIcon.setPadding(left, top, right, bottom);
    }

    /**
     * This pads the whole compound view, separately from the field's own padding.
     */
    public void setLayoutPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public void setEmailViewBackground(int id) {
        emailInput.setBackgroundResource(id);
    }
}
