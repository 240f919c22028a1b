// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class SignalContributorFactory implements InstanceProvider{public SignalContributorFactory(ViewConfig a,InstanceProvider b){}public Object get(){return null;}}
