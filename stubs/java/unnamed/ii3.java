// Stand-in for a Clearcut log call (library fragment support; not the real SDK).
package unnamed;
public class ii3 extends sw<Result, Api.b> {
public ii3(tv e, Object c) {}
}
