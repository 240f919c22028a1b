// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class FileHandlerFactory implements InstanceProvider{public static FileHandlerFactory create(StateModule a,InstanceProvider b,InstanceProvider c,InstanceProvider d,InstanceProvider e){return null;}public Object get(){return null;}}
