// Stand-in for a protobuf-lite list field schema token (library fragment support; not the real library).
package unnamed;
public class ListFieldToken {}
