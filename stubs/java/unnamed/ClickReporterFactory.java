// Stand-in for an ad SDK provider factory (library fragment support; not the real SDK).
package unnamed;
public class ClickReporterFactory implements InstanceProvider{
public ClickReporterFactory(InstanceProvider a){}
public Object get(){return null;}
}
