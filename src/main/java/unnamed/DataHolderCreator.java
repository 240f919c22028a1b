/*
 * Rebuilds a DataHolder from a Parcel by reading tagged fields up to the object's end offset. It
 * then derives a Bundle mapping column names to indexes and a table of the global row at which
 * each cursor window starts.
 */
package unnamed;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

public final class DataHolderCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    // Returns the parcel position where this object's data ends, which bounds the field loop
    // below.
    int end = Utils.readHeader(parcel);
    int windowIndex = 0;
    String[] columns = null;
    CursorWindow[] windows = null;
    Bundle metadata = null;
    int version = 0;
    int status = 0;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // The low 16 bits of the header hold the field id
      switch (0xFFFF & header)
      {
      // Ids not listed are skipped, so a parcel carrying extra fields still parses.
      default: 
        Utils.skipField(parcel, header);
        break;
      case 1000: 
        version = Utils.readInt(parcel, header);
        break;
      case 4: 
        metadata = Utils.readBundle(parcel, header);
        break;
      case 3: 
        status = Utils.readInt(parcel, header);
        break;
      case 2: 
        windows = Utils.readTypedArray(parcel, header, CursorWindow.CREATOR);
        break;
      case 1: 
        columns = Utils.readStringArray(parcel, header);
      }
    }
    Utils.checkEnd(parcel, end);
    DataHolder holder = new DataHolder(version, columns, windows, status, metadata);
    // Map each column name to its index
    holder.columnBundle = new Bundle();
    int column = 0;
    for (;;)
    {
      String[] holderColumns = holder.columns;
      if (column >= holderColumns.length) {
        break;
      }
      holder.columnBundle.putInt(holderColumns[column], column);
      column += 1;
    }
    // Record the global row at which each window starts
    holder.windowRowOffsets = new int[holder.windows.length];
    int rows = 0;
    for (;;)
    {
      CursorWindow[] holderWindows = holder.windows;
      if (windowIndex >= holderWindows.length) {
        break;
      }
      holder.windowRowOffsets[windowIndex] = rows;
      // Rows already counted past this window's start are subtracted. For example, windows
      // starting at 0 and 8 with 10 and 5 rows give offsets 0 and 10, and the second window adds 5
      // - (10 - 8) = 3 rows, for 13 in total.
      int skipped = rows - holderWindows[windowIndex].getStartPosition();
      rows += holder.windows[windowIndex].getNumRows() - skipped;
      windowIndex += 1;
    }
    return holder;
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new DataHolder[size];
  }
}
