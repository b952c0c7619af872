package unnamed;

/**
 * Length limits for the values crash reports carry.
 */
public class TextLimits {
   /**
    * Trims the value and cuts it to at most maxLength characters; null stays null.
    */
   public static String truncate(String value, int maxLength) {
      if (value == null) {
         return null;
      }
      // Trimming comes first, so surrounding spaces use no room: "  abcd " cut to 3 gives "abc". A
      // negative maxLength makes substring throw.
      String trimmed = value.trim();
      if (trimmed.length() > maxLength) {
         trimmed = trimmed.substring(0, maxLength);
      }
      return trimmed;
   }
}
