/*
 * Default theme colors with no expiry set (expiryMillis is -1).
 */
package unnamed;

import android.graphics.Color;

public class ThemeColors {
    public long expiryMillis;
    public int primaryColor;
    public int textColor;
    public int secondaryColor;

    public ThemeColors(){
        expiryMillis = -1;
        // The eight-digit form passes an alpha value before the RGB digits to Color.parseColor.
        primaryColor = Color.parseColor("#dd335075");
        textColor = Color.parseColor("#ffffff");
        secondaryColor = Color.parseColor("#ffffff");
    }
}
