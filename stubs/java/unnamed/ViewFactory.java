// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ViewFactory implements InstanceProvider{public ViewFactory(ViewConfig a){}public Object get(){return null;}}
