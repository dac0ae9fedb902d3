/*
 * Rebuilds a zzc object from a SafeParcel-encoded Parcel, reading field 1 as a string and field 2
 * as an int, and creates typed zzc arrays. Missing fields keep their defaults of null and 0, and
 * unknown ids are skipped.
 */
package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zzc;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AppSetScopeCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        String stringValue = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header give the field id; the full header tells the reader
            // how long the field is.
            switch ((char) header) {
                case 1:
                    stringValue = SafeParcelReader.createString(parcel, header);
                    continue;
                case 2:
                    intValue = SafeParcelReader.readInt(parcel, header);
                    continue;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the string before the int, the reverse of the local declarations
        // above.
        return new zzc(stringValue, intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzc[size];
    }
}
