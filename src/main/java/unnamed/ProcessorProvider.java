package unnamed;

/**
 * Interface to provide an array of {@link jx2} instances.
 */
public interface ProcessorProvider {

    /**
     * The array order is the order in which the processors are used.
     */
    jx2[] getProcessors();

}
