// Stand-in for an ad SDK value type (library fragment support; not the real SDK).
package unnamed;
public class EmitterSnapshot{
public EmitterSnapshot(ImpressionEmitter a,StateHolder b,ClickEmitter c,LifecycleEmitter d,AppEventEmitter e,LoadEmitter f,RewardEmitter g){}
}
