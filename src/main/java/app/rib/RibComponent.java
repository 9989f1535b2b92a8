/*
 * Has a single method, so Kotlin code can implement it with a lambda.
 */
package app.rib;

/**
 * A RIB's dependency component. Its interactor is the RIB's logic object, also called its
 * presenter.
 */
public interface RibComponent {
    Object getInteractor();
}
