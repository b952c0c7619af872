/*
 * A parcelable sign-in result holding a format version, an Android account, a session id and a
 * Google sign-in account. The public CREATOR lets the Parcelable framework rebuild instances. The
 * shorter constructor always sets version to 2.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInResult extends SafeParcelableBase {
  public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();
  public final int version;
  public final Account account;
  public final int sessionId;
  public final GoogleSignInAccount signInAccount;

  public SignInResult(int version, Account account, int sessionId,
      GoogleSignInAccount signInAccount) {
    this.version = version;
    this.account = account;
    this.sessionId = sessionId;
    this.signInAccount = signInAccount;
  }

  public SignInResult(Account account, int sessionId,
      GoogleSignInAccount signInAccount) {
    this(2, account, sessionId, signInAccount);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The fields are written in a fixed order between the begin and finish header calls: version,
    // account (id 2), sessionId, then signInAccount (id 4). finishObjectHeader needs the position
    // returned by beginObjectHeader. Both parcelables are written with false as the last argument.
    int i = PlanTextFormatter.beginObjectHeader(dest, 20293);
    int i2 = this.version;
    dest.writeInt(262145);
    dest.writeInt(i2);
    PlanTextFormatter.writeParcelable(dest, 2, this.account, flags, false);
    int i3 = this.sessionId;
    dest.writeInt(262147);
    dest.writeInt(i3);
    PlanTextFormatter.writeParcelable(dest, 4, this.signInAccount, flags, false);
    PlanTextFormatter.finishObjectHeader(dest, i);
  }
}
