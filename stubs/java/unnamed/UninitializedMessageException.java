// Stand-in for a protobuf uninitialized-message exception (library fragment support; not the real SDK).
package unnamed;
public class UninitializedMessageException extends RuntimeException {}
