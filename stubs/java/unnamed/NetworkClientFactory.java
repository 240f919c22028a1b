// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class NetworkClientFactory implements ValueProvider{
public NetworkClientFactory(InstanceProvider a){}
public Object get(){return null;}
public static NetworkClientFactory create(InstanceProvider a,InstanceProvider b,InstanceProvider c,InstanceProvider d,InstanceProvider e){return null;}
}
