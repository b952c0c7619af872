/*
 * Shows the referral screen and wires both the copy view and the share view to one click handler,
 * which reads the link from a string resource. A tap on the copy view puts the link on the
 * clipboard and shows a toast; any other tap sends it through a share chooser. The action bar's Up
 * arrow behaves like back.
 */
package com.raldevia.kuna.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.raldevia.kuna.R;

/**
 * The "refer a friend" screen opened from the home screen: shows the referral link, copies it
 * when tapped, and shares it.
 */
public class ReferralLinkActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_link);
        setTitle(R.string.referAFriend);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Each view is looked up with a null check, so a layout without it leaves that action
        // unwired instead of crashing.
        View copyView = findViewById(R.id.copyReferralLink);
        if (copyView != null) {
            copyView.setOnClickListener(this);
        }
        View shareView = findViewById(R.id.referAFriend);
        if (shareView != null) {
            shareView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        String link = getString(R.string.kunaReferralLink);
        // Only the two views registered in onCreate reach this handler, so any view other than the
        // copy view means share.
        if (v.getId() == R.id.copyReferralLink) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The link is both the clip's label and its text.
            clipboard.setPrimaryClip(ClipData.newPlainText(link, link));
            Toast.makeText(this, R.string.tapToCopyReferral, Toast.LENGTH_SHORT).show();
        } else {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, link);
            startActivity(Intent.createChooser(share, getString(R.string.shareReferralLink)));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes back through the existing stack rather than starting a parent activity.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
