/*
 * Rebuilds a GoogleSignInAccount from a SafeParcel-encoded Parcel and creates typed arrays of it.
 * createFromParcel reads the object header to find where the object ends. It then loops over
 * tagged fields until that position, storing each recognized field number in its own local and
 * skipping any other number. After checking the end position, it passes all twelve locals to the
 * GoogleSignInAccount constructor. Fields missing from the parcel keep their defaults: null for
 * the references and 0 for the long and the int.
 */
package app.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the absolute position just past this object; the loop stops
        // there, so data after the object is left for the caller.
        int end = SafeParcelReader.validateObjectHeader(parcel);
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
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Each field starts with a header int whose low 16 bits, kept by the char cast, are
            // the field number; the full header is passed on so the reader can find the field's
            // length.
            switch ((char) readInt) {
                case 1:
                    field1 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    field2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    field3 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    field5 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    uri = SafeParcelReader.createParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case 7:
                    field7 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 8:
                    field8 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 9:
                    field9 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 10:
                    Parcelable.Creator<Scope> creator = Scope.CREATOR;
                    // For the scope list the code reads the field's byte length itself; a length
                    // of 0 means the list was written as null, so scopes stays null.
                    int size = SafeParcelReader.readSize(parcel, readInt);
                    int dataPosition = parcel.dataPosition();
                    if (size != 0) {
                        ArrayList createTypedArrayList = parcel.createTypedArrayList(creator);
                        // The position is reset to start plus size so the loop resumes exactly
                        // after this field, whatever the list reader consumed; for example, a size
                        // of 40 read at position 100 leaves the position at 140.
                        parcel.setDataPosition(size + dataPosition);
                        scopes = createTypedArrayList;
                        break;
                    } else {
                        scopes = null;
                        break;
                    }
                case 11:
                    field11 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 12:
                    field12 = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Unrecognized field numbers are skipped by their length, so a parcel carrying
                    // extra fields still decodes.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that the loop finished exactly at end, which catches a field that ran past the
        // object's declared length.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInAccount[i];
    }
}
