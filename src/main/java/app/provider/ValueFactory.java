package app.provider;

/**
 * Marks the classes whose static methods make one binding of the injection graph.
 */
public interface ValueFactory {
}
