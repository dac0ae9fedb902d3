package app.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import m2.a_2;

/**
 * Rebuilds a GoogleSignInAccount from a parcel whose fields are tagged with numeric ids. Fields
 * may arrive in any order, and absent ones keep their defaults (null or 0).
 */
public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a_2.o(parcel);
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field7 = null;
        String field9 = null;
        String field11 = null;
        ArrayList scopes = null;
        String field12 = null;
        long field8 = 0;
        int field1 = 0;
        Uri uri = null;
        // Reads until the end position taken before the loop; the call after the loop gets that
        // same position.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast keeps only the low 16 bits of the tag word as the field id, so 0x0004000A
            // selects case 10.
            switch ((char) readInt) {
                case 1:
                    field1 = a_2.k(parcel, readInt);
                    break;
                case 2:
                    field2 = a_2.d(parcel, readInt);
                    break;
                case 3:
                    field3 = a_2.d(parcel, readInt);
                    break;
                case 4:
                    field4 = a_2.d(parcel, readInt);
                    break;
                case 5:
                    field5 = a_2.d(parcel, readInt);
                    break;
                case 6:
                    uri = a_2.c(parcel, readInt, Uri.CREATOR);
                    break;
                case 7:
                    field7 = a_2.d(parcel, readInt);
                    break;
                case '\b':
                    field8 = a_2.l(parcel, readInt);
                    break;
                case '\t':
                    field9 = a_2.d(parcel, readInt);
                    break;
                case '\n':
                    Parcelable.Creator<Scope> creator = Scope.CREATOR;
                    int size = a_2.m(parcel, readInt);
                    int dataPosition = parcel.dataPosition();
                    // A size of 0 leaves scopes null rather than an empty list.
                    if (size != 0) {
                        ArrayList createTypedArrayList = parcel.createTypedArrayList(creator);
                        // Puts the cursor at the recorded end of the field whatever the list read
                        // consumed, so size 40 from position 100 resumes at 140.
                        parcel.setDataPosition(size + dataPosition);
                        scopes = createTypedArrayList;
                        break;
                    } else {
                        scopes = null;
                        break;
                    }
                case 11:
                    field11 = a_2.d(parcel, readInt);
                    break;
                case '\f':
                    field12 = a_2.d(parcel, readInt);
                    break;
                // Any id without a case lands here instead of falling out of the switch.
                default:
                    a_2.n(parcel, readInt);
                    break;
            }
        }
        a_2.h(parcel, end);
        return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInAccount[i];
    }
}
