/*
 * Contract for display text, exposing a title and a subtitle.
 */
package unnamed;

public interface DisplayInfo {
   public abstract static class Text {
      public abstract String getTitle();

      public abstract String getSubtitle();
   }
}
