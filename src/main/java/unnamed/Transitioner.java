/*
 * Creates transitions from a callback and receives their start and end events.
 */
package unnamed;

public interface Transitioner {
    void onStart(final Transition transition);

    void onEnd(final Transition transition);

    Transition createTransition(final Transition.Callback callback);
}
