// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class RequestBodyFactory implements InstanceProvider{public RequestBodyFactory(ViewConfig a,InstanceProvider b){}public Object get(){return null;}}
