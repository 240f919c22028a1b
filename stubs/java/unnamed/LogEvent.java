// Stand-in for a Clearcut log event (library fragment support; not the real SDK).
package unnamed;
public class LogEvent {
public boolean b_7;
public long eventTimeMs;
public long b;
public int timezoneOffsetSeconds;
public byte[] payload;
public int eventCode;
}
