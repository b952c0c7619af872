package unnamed;

/**
 * One of the elements a Factory builds its instances from.
 */
public interface FactoryElement {
}
