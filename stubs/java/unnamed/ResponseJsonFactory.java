// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ResponseJsonFactory implements InstanceProvider{
public ResponseJsonFactory(InstanceProvider a){}
public Object get(){return null;}
}
