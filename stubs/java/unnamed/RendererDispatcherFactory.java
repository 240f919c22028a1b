// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class RendererDispatcherFactory implements InstanceProvider{public RendererDispatcherFactory(InstanceProvider a){}public Object get(){return null;}}
