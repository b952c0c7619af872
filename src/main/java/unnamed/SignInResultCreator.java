package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int marker = ParcelHelper.readHeader(parcel);
    int version = 0;
    Account account = null;
    GoogleSignInAccount signInAccount = null;
    int status = 0;

    while(parcel.dataPosition() < marker) {
      int field = parcel.readInt();
      switch((char)field) {
        case '\u0001':
          version = ParcelHelper.readIntField(parcel, field);
          break;
        case '\u0002':
          account = ParcelHelper.readParcelable(parcel, field, Account.CREATOR);
          break;
        case '\u0003':
          status = ParcelHelper.readIntField(parcel, field);
          break;
        case '\u0004':
          signInAccount = ParcelHelper.readParcelable(parcel, field, GoogleSignInAccount.CREATOR);
          break;
        default:
          ParcelHelper.skipUnknownField(parcel, field);
      }
    }

    ParcelHelper.skipToEnd(parcel, marker);
    return new SignInResult(version, account, status, signInAccount);
  }

  @Override
  public final Object[] newArray(int total) {
    return new SignInResult[total];
  }
}
