// Stand-in for a Clearcut QoS tier (library fragment support; not the real SDK).
package unnamed;
public enum ai3 {
DEFAULT
}
