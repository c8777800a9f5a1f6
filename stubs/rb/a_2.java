// Stand-in for the shrunk name rb.a_2 of the injection runtime: javax.inject.Provider, the
// provider type every binding of app/di/AppComponent.java is held in.
package rb;

public interface a_2<T> extends javax.inject.Provider<T> {
}
