package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zza;

import parcel.ParcelReader;

/**
 * Rebuilds zza from a parcel of numbered fields, which may arrive in any order.
 */
public final class AppSetIdInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String firstString = null;
        String secondString = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field number. Unknown
            // fields are skipped, and absent fields stay null.
            switch ((char) header) {
                case 1:
                    firstString = ParcelReader.readString(parcel, header);
                    continue;
                case 2:
                    secondString = ParcelReader.readString(parcel, header);
                    continue;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.finishObjectHeader(parcel, end);
        return new zza(firstString, secondString);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zza[size];
    }
}
