// Stand-in for a crash-reporting kit (the base of Crashlytics): no crash-report server here.
package unnamed;

public class ReporterKit {
}
