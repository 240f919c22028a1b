// Stand-in for a remote object wrapper (library fragment support; not the real SDK).
package unnamed;
public interface RemoteObjectRef {}
