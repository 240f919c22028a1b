// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class EventSinkFactory{public static EventSink provide(EventSinkModule m){return null;}}
