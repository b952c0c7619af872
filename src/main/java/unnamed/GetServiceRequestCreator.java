/*
 * Parcelable.Creator for GetServiceRequest. writeToParcel emits numbered fields between the
 * SafeParcelWriter calls K and P. createFromParcel reads headers back until the parcel position
 * reaches the bound returned by SafeParcelReader.u, then builds a new request. Field numbers match
 * on both sides, and no number 9 is written or read.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class GetServiceRequestCreator implements Parcelable.Creator {
   public static void writeToParcel(GetServiceRequest request, Parcel parcel, int flags) {
      // The value returned here is passed back to SafeParcelWriter.P at the end, so every field
      // write must sit between these two calls.
      int header = SafeParcelWriter.K(parcel, 20293);
      int field1 = request.a_4;
      // Integer and boolean fields 1, 2, 3, 12, 13 and 14 are written inline: a header int first,
      // then the value itself.
      parcel.writeInt(262145);
      parcel.writeInt(field1);
      int field2 = request.b;
      parcel.writeInt(262146);
      parcel.writeInt(field2);
      int field3 = request.c;
      parcel.writeInt(262147);
      parcel.writeInt(field3);
      SafeParcelWriter.writeString(parcel, 4, request.d, false);
      SafeParcelWriter.writeIBinder(parcel, 5, request.e, false);
      SafeParcelWriter.writeTypedArray(parcel, 6, request.f, flags, false);
      SafeParcelWriter.writeBundle(parcel, 7, request.g, false);
      SafeParcelWriter.writeParcelable(parcel, 8, request.h, flags, false);
      SafeParcelWriter.writeTypedArray(parcel, 10, request.i, flags, false);
      SafeParcelWriter.writeTypedArray(parcel, 11, request.j, flags, false);
      // A boolean is stored as the int 1 for true and 0 for false.
      int flag12 = request.k ? 1 : 0;
      parcel.writeInt(262156);
      parcel.writeInt(flag12);
      int field13 = request.l;
      parcel.writeInt(262157);
      parcel.writeInt(field13);
      int flag14 = request.m ? 1 : 0;
      parcel.writeInt(262158);
      parcel.writeInt(flag14);
      SafeParcelWriter.writeString(parcel, 15, request.n, false);
      SafeParcelWriter.P(parcel, header);
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.u(parcel);
      // Any field missing from the parcel keeps its starting value. Scopes start from
      // GetServiceRequest.o, both feature arrays from GetServiceRequest.p, the bundle is a new
      // empty Bundle, and the remaining values are null, 0 or false.
      Scope[] scopes = GetServiceRequest.o;
      Bundle bundle = new Bundle();
      Feature[] features = GetServiceRequest.p;
      Feature[] moreFeatures = features;
      String string4 = null;
      IBinder binder = null;
      Account account = null;
      String string15 = null;
      int field1 = 0;
      int field2 = 0;
      int field3 = 0;
      boolean flag12 = false;
      int field13 = 0;
      boolean flag14 = false;
      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // Casting to char keeps only the low 16 bits of the header, and the switch matches those
         // bits against the field numbers used by writeToParcel.
         switch ((char) header) {
               case 1:
                  field1 = SafeParcelReader.q(parcel, header);
                  break;
               case 2:
                  field2 = SafeParcelReader.q(parcel, header);
                  break;
               case 3:
                  field3 = SafeParcelReader.q(parcel, header);
                  break;
               case 4:
                  string4 = SafeParcelReader.f(parcel, header);
                  break;
               case 5:
                  binder = SafeParcelReader.p(parcel, header);
                  break;
               case 6:
                  // Field 6 was written from request.f and is read back here as a Scope array
                  // using Scope.CREATOR.
                  scopes = SafeParcelReader.i(parcel, header, Scope.CREATOR);
                  break;
               case 7:
                  bundle = SafeParcelReader.a(parcel, header);
                  break;
               case 8:
                  account = SafeParcelReader.e(parcel, header, Account.CREATOR);
                  break;
               case 10:
                  features = SafeParcelReader.i(parcel, header, Feature.CREATOR);
                  break;
               case 11:
                  moreFeatures = SafeParcelReader.i(parcel, header, Feature.CREATOR);
                  break;
               case 12:
                  flag12 = SafeParcelReader.l(parcel, header);
                  break;
               case 13:
                  field13 = SafeParcelReader.q(parcel, header);
                  break;
               case 14:
                  flag14 = SafeParcelReader.l(parcel, header);
                  break;
               case 15:
                  string15 = SafeParcelReader.f(parcel, header);
                  break;
               // A header with an unlisted number, including 9, is passed to SafeParcelReader.t.
               default:
                  SafeParcelReader.t(parcel, header);
         }

      }
      SafeParcelReader.k(parcel, end);
      // The argument order must match the GetServiceRequest constructor; for example, field 10
      // goes in as features and field 11 as moreFeatures.
      return new GetServiceRequest(field1, field2, field3, string4, binder, scopes, bundle, account, features, moreFeatures, flag12, field13, flag14, string15);
   }

   @Override
   public final Object[] newArray(int size) {
      return new GetServiceRequest[size];
   }
}
