// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class SignalCollectorFactory implements ValueProvider{
public static final SignalCollectorFactory INSTANCE=new SignalCollectorFactory();
SignalCollectorFactory(){}
public Object get(){return null;}
public SignalCollectorFactory(InstanceProvider a,InstanceProvider b,InstanceProvider c,InstanceProvider d){}
}
