// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ServerResponseFactory implements InstanceProvider{
public ServerResponseFactory(ResponseModule a){}
public static ServerResponse provide(ResponseModule m){return null;}
public Object get(){return null;}
}
