// Stand-in for a Play services DataHolder (library fragment support; not the real SDK).
package com.google.android.gms.common.data;
import android.database.CursorWindow;
import android.os.Bundle;
public class DataHolder {
public Bundle a;
public String[] a_5;
public int[] a_3;
public CursorWindow[] a_6;
public DataHolder(int v, String[] c, CursorWindow[] w, int s, Bundle m) {
a_5 = c;
a_6 = w;
}
}
