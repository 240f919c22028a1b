// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class BundleContributorFactory implements InstanceProvider{public BundleContributorFactory(ViewConfig a,InstanceProvider b,InstanceProvider c,InstanceProvider d,InstanceProvider e){}public Object get(){return null;}}
