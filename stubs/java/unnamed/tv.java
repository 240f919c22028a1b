// Stand-in for a packaged Clearcut event (library fragment support; not the real SDK).
package unnamed;
public class tv {
public ti3 a;
public LogEvent a_3;
public tv(ti3 a, LogEvent e, Object x, Object y, Object z, boolean u) {
this.a = a;
this.a_3 = e;
}
}
