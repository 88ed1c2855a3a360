/*
 * Empty marker interface that declares no methods or constants.
 */
package ads.manager;

public interface AdMarker {
}
