// Stand-in for a Play services connection result (library fragment support; not the real SDK).
package unnamed;
public class ConnectionOutcome {}
