// Stand-in for a Play services Status (library fragment support; not the real SDK).
package com.google.android.gms.common.api;
import android.app.PendingIntent;
public class Status {
public static Status a;
/**
 * Arguments are dropped, unlike the real Status, which keeps them.
 */
public Status(int v, int c, String m, PendingIntent p) {}
}
