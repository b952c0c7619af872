/*
 * A coupon step in camera setup whose host must implement SetupController. The apply button is
 * dimmed and disabled while the code field is empty. Applying advances the flipper to a progress
 * page and starts a CouponCheckTask that reports to onCouponResult. A success keeps the flipper
 * forward and fills in the success details. A failure or error flips back with retry text. Every
 * result is counted in attemptCount and logged with the coupon code, and the continue action
 * passes the count to controller.completeCoupon.
 */
package com.raldevia.kuna.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.R;
import android.support.v4.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.raldevia.kuna.models.CouponCheckout;

import unnamed.CameraEventTask;
import unnamed.CouponCheckTask;
import unnamed.CouponListener;
import unnamed.SetupController;

public class SetupCameraCoupon extends Fragment implements TextWatcher, View.OnClickListener, CouponListener {
    private EditText codeInput;
    private Button applyButton;
    private Button secondaryButton;
    private TextView resultTitle;
    private TextView resultSubtitle;
    private TextView successTitle;
    private TextView successSubtitle;
    private TextView resultView;
    private View successView;
    private ProgressBar progressBar;
    private ViewFlipper flipper;
    private SetupController controller;
    /**
     * This counts every result received, errors included, and is passed to completeCoupon when
     * setup continues.
     */
    private int attemptCount;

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
        View view = inflater.inflate(R.layout.fragment_setup_coupon, container, false);
        codeInput = (EditText) view.findViewById(R.id.coupon_code);
        codeInput.addTextChangedListener(this);
        applyButton = (Button) view.findViewById(R.id.coupon_apply);
        // The button starts dimmed to match the empty field. afterTextChanged then keeps its alpha
        // and enabled state in step with the text.
        applyButton.setAlpha(0.3f);
        secondaryButton = (Button) view.findViewById(R.id.button_secondary);
        resultTitle = (TextView) view.findViewById(R.id.text_title);
        resultView  = (TextView) view.findViewById(R.id.details_message);
        resultSubtitle = (TextView) view.findViewById(R.id.details_subtitle);
        successTitle = (TextView) view.findViewById(R.id.coupon_success_title_text);
        successSubtitle = (TextView) view.findViewById(R.id.coupon_success_subtitle_text);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        successView = view.findViewById(R.id.coupon_success_details);
        flipper = (ViewFlipper) view.findViewById(R.id.flipper_info);
        // These fade animations play on every showNext and showPrevious of the flipper below.
        flipper.setInAnimation(getActivity(), android.R.anim.fade_in);
        flipper.setOutAnimation(getActivity(), android.R.anim.fade_out);
        view.findViewById(R.id.coupon_apply).setOnClickListener(this);
        view.findViewById(R.id.button_secondary).setOnClickListener(this);
        view.findViewById(R.id.details_message).setOnClickListener(this);
        view.findViewById(R.id.button_have_problems).setOnClickListener(this);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131689651:
                // Continue the setup
                controller.completeCoupon(true, attemptCount, null);
                break;
            case 2131689898:
            case 2131690019:
                // Open problems dialog
                R.a(getActivity(), R.string.camera_problems_title, R.string.camera_problems_message);
                break;
            case 2131690016:
                // Submit the current coupon code for validation
                if (!codeInput.getText().toString().isEmpty()) {
                    flipper.showNext();
                    FragmentActivity activity = getActivity();
                    String coupon = codeInput.getText().toString();
                    new CouponCheckTask(activity, R.f(activity),coupon, this).show();
                } else {
                    R.a(getActivity(), codeInput);
                }
                break;
            case 2131690017:
                // This branch shows the stock success texts and turns the subtitle into a
                // clickable view without running a coupon check, then moves the flipper forward.
                successView.setVisibility(View.VISIBLE);
                successTitle.setText(R.string.coupon_success_title);
                successSubtitle.setText(R.string.coupon_success_subtitle);
                successSubtitle.setTextColor(ActivityCompat.getColor(getActivity(), R.color.accentColor));
                successSubtitle.setOnClickListener(this);
                progressBar.setVisibility(View.INVISIBLE);
                flipper.showNext();
            default:
                break;
        }

    }

    @Override
    public final void onCouponResult(CameraEventTask task, CouponCheckout checkout) {
        // The count goes up before the result is checked. For example, one failure followed by a
        // success gives 2.
        attemptCount++;
        String couponCode;

        // A task error and a null checkout both take the generic error branch below.
        if (!task.hasError() && checkout != null) {
            if (checkout.isSuccess()) {
                // On success the flipper is not moved back, so the page shown at apply stays
                // visible with its progress bar hidden.
                progressBar.setVisibility(View.INVISIBLE);
                successTitle.setText(checkout.getMessageTitle());
                successSubtitle.setText(checkout.getMessageSubtitle());
                successView.setVisibility(View.VISIBLE);
            } else {
                resultView.setVisibility(View.GONE);
                secondaryButton.setText(R.string.status_error_retry);
                resultTitle.setText(checkout.getMessageTitle());
                resultSubtitle.setText(checkout.getMessageSubtitle());
                flipper.showPrevious();
            }

            // The code from the checkout is logged for both success and refusal. In the error
            // branch the error title string is logged in its place.
            couponCode = checkout.getCode();
        } else {
            resultView.setVisibility(View.GONE);
            secondaryButton.setText(R.string.status_error_retry);
            resultTitle.setText(R.string.coupon_error_title);
            resultSubtitle.setText(R.string.error_default);
            flipper.showPrevious();
            couponCode = getString(R.string.coupon_error_title);
        }

        R.a("Coupon Code Activation", "Coupon Code Activation", (Object) couponCode);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This reads the field rather than s; both hold the same text after the edit. For example,
        // deleting the last character dims and disables the button again.
        boolean notEmpty = !codeInput.getText().toString().isEmpty();
        if (notEmpty) {
            applyButton.setAlpha(1);
        } else {
            applyButton.setAlpha(.3f);
        }

        applyButton.setEnabled(notEmpty);
    }
}
