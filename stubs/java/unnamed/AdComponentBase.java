// Stand-in for an ad SDK component (library fragment support; not the real SDK).
package unnamed;
public abstract class AdComponentBase{public abstract SessionState getSessionState();public abstract UserState getUserState();public abstract AdSnapshot createSnapshot();public abstract ViewHandle createView();}
