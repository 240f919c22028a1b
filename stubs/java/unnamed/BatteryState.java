// Stand-in for an ad SDK battery state (library fragment support; not the real SDK).
package unnamed;
public class BatteryState {
public BatteryState(double l, boolean c) {}
}
