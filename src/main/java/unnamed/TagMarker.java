/*
 * Empty marker interface with an empty nested Tag interface; neither declares methods.
 */
package unnamed;

public interface TagMarker {
  interface Tag {
  }
}
