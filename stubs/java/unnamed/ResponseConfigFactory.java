// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ResponseConfigFactory implements InstanceProvider{
public ResponseConfigFactory(ResponseModule a){}
public static ResponseConfig provide(ResponseModule m){return null;}
public Object get(){return null;}
}
