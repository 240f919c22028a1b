/*
 * Rebuilds a Google Play services Status from a Parcel holding tagged fields. createFromParcel
 * reads the object header to learn where the object ends, loops over fields until that position,
 * and then constructs the Status. newArray supplies typed Status arrays.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SdkUtils.readObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: null for the intent and message, and
        // 0 for both codes.
        PendingIntent pendingIntent = null;
        String statusMessage = null;
        int statusCode = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // Dispatch uses the low 16 bits of each field header: 1000 is the version code, 1 the
            // status code, 2 the message and 3 the pending intent; any other id is skipped.
            switch (0xFFFF & header) {
                default: {
                    SdkUtils.skipUnknownField(parcel, header);
                    continue;
                }
                case 1000: {
                    versionCode = SdkUtils.readInt(parcel, header);
                    continue;
                }
                case 1: {
                    statusCode = SdkUtils.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    statusMessage = SdkUtils.readString(parcel, header);
                    continue;
                }
                case 3: {
                    pendingIntent = SdkUtils.readParcelable(parcel, header, PendingIntent.CREATOR);
                    continue;
                }
            }
        }
        SdkUtils.ensureAtEnd(parcel, end);
        return new Status(versionCode, statusCode, statusMessage, pendingIntent);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new Status[size];
    }
}
