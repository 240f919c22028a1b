// Stand-in for the Crashlytics kit: no crash-report server here.
package com.crashlytics.android;

import unnamed.ReporterKit;

public class Crashlytics extends ReporterKit {
}
