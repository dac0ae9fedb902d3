/*
 * Checks that the app's creators for app-set info, app-set scope and GoogleSignInAccount read
 * SafeParcel data by field id, not by position. Each test builds an object through parcel(),
 * writing fields in descending id order and then an unknown field 99, rewinds, and compares what
 * the creator built with the values written. Robolectric supplies a working Parcel, so the byte
 * layout is real.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import android.os.Parcel;

import app.appset.AppSetIdInfoCreator;
import app.appset.AppSetScopeCreator;
import app.parcel.GoogleSignInAccountCreator;

import com.google.android.gms.appset.zza;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SafeParcel-format parcels, fields out of order, with a field no creator knows. */
@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorsTest {

    /**
     * Lambda target that writes the fields inside the object header.
     */
    interface Fields {
        void write(Parcel parcel);
    }

    /** A parcel of one SafeParcel object holding the fields, then an unknown field 99. */
    static Parcel parcel(Fields fields) {
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader reserves the header and returns its position; finishObjectHeader then
        // back-fills the object's total size, which is how a reader knows where the object ends
        // and can skip fields it doesn't know.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        fields.write(parcel);
        // Field 99 is written last, so a creator has to skip it to reach the object's end.
        SafeParcelWriter.writeString(parcel, 99, "unknown", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // Rewinds so createFromParcel starts reading at the header.
        parcel.setDataPosition(0);
        return parcel;
    }

    /**
     * Turns an object into its written bytes, so two objects can be compared without relying on
     * their equals.
     */
    static byte[] marshall(android.os.Parcelable object) {
        Parcel parcel = Parcel.obtain();
        object.writeToParcel(parcel, 0);
        return parcel.marshall();
    }

    @Test
    public void appSetIdInfoCreatorReadsBothStrings() {
        Parcel parcel = parcel(p -> {
            SafeParcelWriter.writeString(p, 2, "second", false);
            SafeParcelWriter.writeString(p, 1, "first", false);
        });
        zza info = (zza) new AppSetIdInfoCreator().createFromParcel(parcel);
        // The constructor order shows field 1 must become the first string and field 2 the second,
        // even though 2 was written first.
        assertArrayEquals(marshall(new zza("first", "second")), marshall(info));
        // The read position must reach the end of the data, which shows field 99 was skipped and
        // not left unread.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void appSetScopeCreatorReadsStringAndInt() {
        // Int 7 goes under id 2 and the string under id 1; zzb must return the string and zza the
        // int.
        zzc scope = (zzc) new AppSetScopeCreator().createFromParcel(parcel(p -> {
            SafeParcelWriter.writeInt(p, 2, 7);
            SafeParcelWriter.writeString(p, 1, "scope", false);
        }));
        assertEquals("scope", scope.zzb());
        assertEquals(7, scope.zza());
    }

    @Test
    public void googleSignInAccountCreatorReadsAllTwelveFields() {
        Uri photo = Uri.parse("https://example.org/photo.png");
        // All twelve ids in reverse order, covering an int, strings, a long, a parcelable Uri and
        // a typed list of Scope.
        GoogleSignInAccount account = (GoogleSignInAccount) new GoogleSignInAccountCreator().createFromParcel(parcel(p -> {
            SafeParcelWriter.writeString(p, 12, "twelve", false);
            SafeParcelWriter.writeString(p, 11, "eleven", false);
            SafeParcelWriter.writeTypedList(p, 10, Arrays.asList(new Scope("email"), new Scope("profile")), false);
            SafeParcelWriter.writeString(p, 9, "nine", false);
            SafeParcelWriter.writeLong(p, 8, 1234567890123L);
            SafeParcelWriter.writeString(p, 7, "seven", false);
            SafeParcelWriter.writeParcelable(p, 6, photo, 0, false);
            SafeParcelWriter.writeString(p, 5, "five", false);
            SafeParcelWriter.writeString(p, 4, "four", false);
            SafeParcelWriter.writeString(p, 3, "three", false);
            SafeParcelWriter.writeString(p, 2, "two", false);
            SafeParcelWriter.writeInt(p, 1, 3);
        }));
        // Field 1 is the int, 6 the Uri, 8 the long and 10 the scopes; every other id is a string.
        assertEquals(3, account.field1);
        assertEquals(Arrays.asList("two", "three", "four", "five", "seven", "nine", "eleven", "twelve"),
                Arrays.asList(account.field2, account.field3, account.field4, account.field5,
                        account.field7, account.field9, account.field11, account.field12));
        assertEquals(photo, account.uri);
        assertEquals(1234567890123L, account.field8);
        assertEquals(Arrays.asList(new Scope("email"), new Scope("profile")), account.scopes);
    }

    @Test
    public void emptyScopesFieldGivesNullAndAbsentFieldsKeepDefaults() {
        GoogleSignInAccount account = (GoogleSignInAccount) new GoogleSignInAccountCreator().createFromParcel(parcel(p -> {
            // With a null list and writeNull true, field 10 is written with no data, which must
            // read back as a null list.
            SafeParcelWriter.writeTypedList(p, 10, null, true);
            SafeParcelWriter.writeString(p, 2, "two", false);
        }));
        assertEquals("two", account.field2);
        assertNull(account.scopes);
        // Fields 6 and 8 were never written, so they keep their defaults: null and 0.
        assertNull(account.uri);
        assertEquals(0, account.field8);
    }
}
