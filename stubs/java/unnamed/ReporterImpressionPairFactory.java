// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ReporterImpressionPairFactory implements InstanceProvider{
public ReporterImpressionPairFactory(InstanceProvider a,InstanceProvider b){}
public Object get(){return null;}
}
