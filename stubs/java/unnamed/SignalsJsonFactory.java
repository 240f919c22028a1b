// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class SignalsJsonFactory implements InstanceProvider{public SignalsJsonFactory(InstanceProvider a){}public Object get(){return null;}}
