/*
 * Reads a font-family XML resource into one of two results. If the family element carries
 * authority, package and query attributes, the result is a request to a font provider. Otherwise
 * the result is a list of local font entries built from its font children. parse walks the pull
 * parser event by event, reads attributes through Resources typed arrays, and calls skipSubtree to
 * pass over elements it does not read. getCertificateLists and decodeCertificates turn the
 * certificate resource into Base64-decoded byte arrays for the provider request.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Base64;
import android.util.Xml;

import androidx.core.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FontFamilyParser {

   /**
    * Expects the parser before the root element and advances it past the elements it reads.
    * Returns null when no font child is found.
    */
   public static FontFamilyResult parse(XmlPullParser xmlPullParser, Resources resources) throws IOException, XmlPullParserException {
      int next;
      // Skips leading events until the first start tag (2) or the end of the document (1), so an
      // empty document fails below instead of looping forever.
      do {
         next = xmlPullParser.next();
      } while (next != 2 && next != 1);
      if (next != 2) {
         throw new XmlPullParserException("No start tag found");
      } else {
         // Throws if the current start tag is not font-family.
         xmlPullParser.require(2, (String)null, "font-family");
         String tagName = xmlPullParser.getName();
         FontFamilyResult fontList = null;
         if (!tagName.equals("font-family")) {
            skipSubtree(xmlPullParser);
            return fontList;
         } else {
            // Each value is read before the typed array is recycled. Absent attributes fall back
            // to: certs id 0, fetch strategy 1 and timeout 500 ms.
            TypedArray familyAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), R.styleable.FontFamily);
            String authority = familyAttributes.getString(R.styleable.FontFamily_fontProviderAuthority);
            String providerPackage = familyAttributes.getString(R.styleable.FontFamily_fontProviderPackage);
            String query = familyAttributes.getString(R.styleable.FontFamily_fontProviderQuery);
            int certsResourceId = familyAttributes.getResourceId(R.styleable.FontFamily_fontProviderCerts, 0);
            int fetchStrategy = familyAttributes.getInteger(R.styleable.FontFamily_fontProviderFetchStrategy, 1);
            int timeoutMs = familyAttributes.getInteger(R.styleable.FontFamily_fontProviderFetchTimeout, 500);
            familyAttributes.recycle();
            FontFamilyResult result;
            // All three provider strings are needed for a provider request; if any is missing, the
            // family is read as local font files.
            if (authority != null && providerPackage != null && query != null) {
               // Child content of a provider family is ignored; the loop consumes events up to the
               // family's end tag (3).
               while(xmlPullParser.next() != 3) {
                  skipSubtree(xmlPullParser);
               }
               List<List<byte[]>> certificateLists = getCertificateLists(resources, certsResourceId);
               FontQuery fontRequest = new FontQuery(authority, providerPackage, query, certificateLists);
               return new FontProviderRequest(fontRequest, fetchStrategy, timeoutMs);
            }
            else {
               // Collects one FontFile per font child, in document order.
               ArrayList<FontFile> fonts = new ArrayList();

               while(xmlPullParser.next() != 3) {
                  // Text and other non-start events between children are ignored.
                  if (xmlPullParser.getEventType() != 2) {
                     continue;
                  }

                  // Unknown child elements are skipped with all their nested content.
                  if (!xmlPullParser.getName().equals("font")) {
                     skipSubtree(xmlPullParser);
                  }
                  else {
                     TypedArray fontFamilyFont = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), R.styleable.FontFamilyFont);
                     int weightIndex = R.styleable.FontFamilyFont_fontWeight;
                     // Prefers the app-namespace attribute and falls back to the android-namespace
                     // one. The same pattern repeats for style, ttc index, variation settings and
                     // the font itself.
                     if (!fontFamilyFont.hasValue(weightIndex)) {
                        weightIndex = R.styleable.FontFamilyFont_android_fontWeight;
                     }
                     int weight = fontFamilyFont.getInt(weightIndex, 400);
                     int styleIndex = R.styleable.FontFamilyFont_fontStyle;
                     if (!fontFamilyFont.hasValue(styleIndex)) {
                        styleIndex = R.styleable.FontFamilyFont_android_fontStyle;
                     }
                     boolean italic;
                     // A style value of 1 marks the font italic; absent or any other value means
                     // normal.
                     if (1 == fontFamilyFont.getInt(styleIndex, 0)) {
                        italic = true;
                     }
                     else {
                        italic = false;
                     }

                     int ttcIndexIndex = R.styleable.FontFamilyFont_ttcIndex;
                     if (!fontFamilyFont.hasValue(ttcIndexIndex)) {
                        ttcIndexIndex = R.styleable.FontFamilyFont_android_ttcIndex;
                     }

                     int variationSettingsIndex = R.styleable.FontFamilyFont_fontVariationSettings;
                     if (!fontFamilyFont.hasValue(variationSettingsIndex)) {
                        variationSettingsIndex = R.styleable.FontFamilyFont_android_fontVariationSettings;
                     }
                     String variationSettings = fontFamilyFont.getString(variationSettingsIndex);
                     int ttcIndex = fontFamilyFont.getInt(ttcIndexIndex, 0);
                     int fontIndex = R.styleable.FontFamilyFont_font;
                     if (!fontFamilyFont.hasValue(fontIndex)) {
                        fontIndex = R.styleable.FontFamilyFont_android_font;
                     }
                     // The font attribute is read both as a resource id (0 when it is not a
                     // reference) and as a string path.
                     int fontResourceId = fontFamilyFont.getResourceId(fontIndex, 0);
                     String path = fontFamilyFont.getString(fontIndex);
                     fontFamilyFont.recycle();

                     // Consumes anything nested inside the font element up to its end tag, so the
                     // outer loop resumes at the next sibling.
                     while(xmlPullParser.next() != 3) {
                        skipSubtree(xmlPullParser);
                     }

                     fonts.add(new FontFile(path, weight, italic, variationSettings, ttcIndex, fontResourceId));
                  }
               }

               // With no font children, result stays null rather than an empty list.
               result = fontList;
               if (!fonts.isEmpty()) {
                  FontFileList fontFileList = new FontFileList(fonts.toArray(new FontFile[fonts.size()]));
                  result = fontFileList;
               }
            }

            return result;
         }
      }
   }

   /**
    * A certs id of 0 means no certificates and yields an empty list. The resource is either one
    * string array or an array whose entries reference string arrays. In both cases each string
    * array becomes one inner list.
    */
   public static List<List<byte[]>> getCertificateLists(Resources resources, int certsId) {
      if (certsId == 0) {
         return Collections.emptyList();
      }
      TypedArray typedArray = resources.obtainTypedArray(certsId);
      try {
         if (typedArray.length() == 0) {
            List<List<byte[]>> emptyList = Collections.emptyList();
            return emptyList;
         }
         ArrayList arrayList = new ArrayList();
         // Type 1 marks the first entry as a reference, so the array is treated as a list of
         // string-array references. Entries with id 0 are skipped.
         if (typedArray.getType(0) == 1) {
            for (int index = 0; index < typedArray.length(); index++) {
               int resourceId = typedArray.getResourceId(index, 0);
               if (resourceId != 0) {
                  arrayList.add(decodeCertificates(resources.getStringArray(resourceId)));
               }
            }
            return arrayList;
         }
         // Otherwise the resource itself is taken as a single string array, giving a one-element
         // outer list.
         arrayList.add(decodeCertificates(resources.getStringArray(certsId)));
         return arrayList;
      } finally {
         // Recycled in finally so every return path, including the early empty one, releases the
         // typed array.
         typedArray.recycle();
      }
   }

   /**
    * Assumes the parser sits on a start tag. Depth starts at 1, rises on each nested start tag and
    * falls on each end tag. For example, <a><b/></a> from a's start ends after a's end tag.
    */
   public static void skipSubtree(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
      int depth = 1;
      while (depth > 0) {
         switch (xmlPullParser.next()) {
            case 2:
               depth++;
               break;
            case 3:
               depth--;
               break;
         }
      }
   }

   /**
    * Each string is Base64-decoded with default flags. A malformed string makes Base64.decode
    * throw.
    */
   public static List<byte[]> decodeCertificates(String[] encodedCerts) {
      ArrayList arrayList = new ArrayList();
      for (String encoded : encodedCerts) {
         arrayList.add(Base64.decode(encoded, 0));
      }
      return arrayList;
   }

   /**
    * Marker type shared by the two results parse can return.
    */
   public interface FontFamilyResult {
   }

   /**
    * One local font entry. path and resourceId come from the same font attribute.
    */
   public static final class FontFile {
      public final String path;
      public boolean italic;
      public String variationSettings;
      public int ttcIndex;
      public int resourceId;
      public int weight;

      public FontFile(String path, int weight, boolean italic, String variationSettings, int ttcIndex, int resourceId) {
         this.path = path;
         this.weight = weight;
         this.italic = italic;
         this.variationSettings = variationSettings;
         this.ttcIndex = ttcIndex;
         this.resourceId = resourceId;
      }
   }

   public static final class FontFileList implements FontFamilyResult {
      public final FontFile[] fonts;

      public FontFileList(FontFile[] fonts) {
         this.fonts = fonts;
      }
   }

   /**
    * Provider-based family: the query together with the fetch strategy and timeout read from the
    * family element.
    */
   public static final class FontProviderRequest implements FontFamilyResult {
      public final FontQuery request;
      public final int fetchStrategy;
      public final int timeoutMs;

      public FontProviderRequest(FontQuery request, int fetchStrategy, int timeoutMs) {
         this.request = request;
         this.fetchStrategy = fetchStrategy;
         this.timeoutMs = timeoutMs;
      }
   }
}
