/*
 * Tests two screens opened from rows of the home screen's notifications tab: help and referral.
 * The help screen shows the app version, opens the help centre and prepares a support mail that
 * names the user and the camera. The referral screen copies its link to the clipboard and shares
 * the same link. The started intents are recorded by Robolectric rather than run, so each check
 * reads the intent that was queued.
 */
package com.raldevia.kuna.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.raldevia.kuna.R;
import com.raldevia.kuna.activities.GetHelpActivity;
import com.raldevia.kuna.activities.ReferralLinkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpAndReferralTest extends AccountSession {
  @Test
  public void getHelpOpensHelpCenterAndMailsSupport() throws Exception {
    GetHelpActivity help = (GetHelpActivity) AccountTest.openRow(R.id.go_to_sms_alerts, R.string.getHelp);
    assertEquals("Version 2.11.2 (build 198)", ((TextView) help.findViewById(R.id.versionText)).getText().toString());

    help.findViewById(R.id.helpCenterInput).performClick();
    // Only the data URI of the started view intent is compared; the activity it would open is not
    // run.
    assertEquals("https://help.vendor.example/hc/en-us", shadowOf(help).getNextStartedActivity().getDataString());

    help.findViewById(R.id.contactButton).performClick();
    // The contact button starts an intent that carries the mail intent in EXTRA_INTENT, as a
    // chooser does, so the checks read the wrapped intent.
    Intent mail = shadowOf(help).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, mail.getAction());
    // A camera that is not a Toucan: the mail goes to customer support.
    assertArrayEquals(new String[] {"support@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    // The mail body must name the camera serial CAM1.
    assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("CAM1"));
    assertEquals("Support request from bob@example.com", mail.getStringExtra(Intent.EXTRA_SUBJECT));
  }

  @Test
  public void referralLinkCopiesAndShares() throws Exception {
    ReferralLinkActivity referral =
        (ReferralLinkActivity) AccountTest.openRow(R.id.go_to_email_alerts, R.string.referAFriend);
    String link = referral.getString(R.string.kunaReferralLink);

    referral.findViewById(R.id.copyReferralLink).performClick();
    ClipboardManager clipboard = (ClipboardManager) referral.getSystemService(Context.CLIPBOARD_SERVICE);
    // The copy button must put the link as the first item of the clipboard's primary clip.
    assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

    referral.findViewById(R.id.referAFriend).performClick();
    // Sharing uses the same wrapping as the support mail; the wrapped intent's text must be
    // exactly the referral link.
    Intent share = shadowOf(referral).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));
  }
}
