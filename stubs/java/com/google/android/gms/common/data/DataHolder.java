// Stand-in for a Play services DataHolder (library fragment support; not the real SDK).
package com.google.android.gms.common.data;
import android.database.CursorWindow;
import android.os.Bundle;
public class DataHolder {
public Bundle columnBundle;
public String[] columns;
public int[] windowRowOffsets;
public CursorWindow[] windows;
/**
 * Both ints and the Bundle are dropped; the real one keeps them.
 */
public DataHolder(int v, String[] c, CursorWindow[] w, int s, Bundle m) {
columns = c;
windows = w;
}
}
