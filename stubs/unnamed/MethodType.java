// Stand-in for gRPC's MethodDescriptor.MethodType.
package unnamed;

/** How many messages a method takes and returns; the app only makes unary calls. */
public enum MethodType {
    UNARY
}
