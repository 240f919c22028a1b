/*
 * Rebuilds a ProgressParcel from a parcel that stores fields as header-tagged entries. It reads
 * headers up to the end position returned by validateHeader, takes fields 1 to 3 as ints, skips
 * unknown fields, and then checks that the end was reached exactly.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProgressParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = CommonUtils.validateHeader(parcel);
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        // Fields absent from the parcel keep the value 0.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header give the field id; e.g. header 0x00040002 yields field
            // 2.
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                i = CommonUtils.readInt(parcel, header);
            } else if (fieldId == 2) {
                i2 = CommonUtils.readInt(parcel, header);
            } else if (fieldId != 3) {
                CommonUtils.skipField(parcel, header);
            } else {
                i3 = CommonUtils.readInt(parcel, header);
            }
        }
        CommonUtils.ensureAtEnd(parcel, end);
        return new ProgressParcel(i, i2, i3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ProgressParcel[i];
    }
}
