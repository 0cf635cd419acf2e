/*
 * Joins ComponentInjector and ComponentProvisions into one type and adds no members.
 */
package unnamed;

public interface ArtboardComponent
    extends ComponentInjector, ComponentProvisions {
}
