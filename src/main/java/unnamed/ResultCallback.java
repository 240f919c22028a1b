package unnamed;

/**
 * Interface used to receive notification of a result.
 */
public interface ResultCallback<R extends Result> {
  /**
   * Called with the result.
   */
  void onResult(R result);
}
