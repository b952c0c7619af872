/*
 * greenDAO converter between a double array and comma-joined text. Reading splits the text and
 * parses each part; writing joins the values with commas and no spaces.
 */
package unnamed;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a location's coordinates (GeoJSON order: longitude, then latitude) in one TEXT column as
 * comma separated values.
 */
public class CoordinatesConverter implements PropertyConverter<double[], String> {

    @Override
    public double[] convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // An empty column reads back as an empty array, which is what an empty array writes, so
        // null and empty stay distinct.
        if (databaseValue.isEmpty()) {
            return new double[0];
        }
        String[] parts = databaseValue.split(",");
        double[] values = new double[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // Parts are trimmed, so "1.5, 2" reads as {1.5, 2.0}. A non-numeric part throws
            // NumberFormatException.
            values[i] = Double.parseDouble(parts[i].trim());
        }
        return values;
    }

    @Override
    public String convertToDatabaseValue(double[] entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < entityProperty.length; i++) {
            if (i > 0) {
                builder.append(',');
            }
            // Values use Java's default double text, so {-73.9, 40.7} becomes "-73.9,40.7".
            builder.append(entityProperty[i]);
        }
        return builder.toString();
    }
}
