/*
 * Rebuilds a zza object from a SafeParcel-encoded Parcel and creates typed zza arrays for the
 * Parcelable framework. Field 1 becomes the first constructor argument and field 2 the second. A
 * field that never appears stays null, and unknown field ids are skipped rather than rejected.
 */
package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zza;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AppSetIdInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstString = null;
        String secondString = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header, which hold the field id; the
            // whole header is still passed to the reader calls so they can find the field's
            // length.
            switch ((char) header) {
                case 1:
                    firstString = SafeParcelReader.createString(parcel, header);
                    continue;
                case 2:
                    secondString = SafeParcelReader.createString(parcel, header);
                    continue;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // The loop stops at the end offset taken from the object header, and ensureAtEnd then
        // checks that reading stopped exactly there.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zza(firstString, secondString);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zza[size];
    }
}
