// Stand-in for a remote video controller (library fragment support; not the real SDK).
package unnamed;
public interface RemoteVideoController {}
