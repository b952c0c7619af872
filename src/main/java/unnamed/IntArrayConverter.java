package unnamed;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores an int array (a camera's detection tiles) in one TEXT column as comma separated values.
 * An empty array is stored as an empty string.
 */
public class IntArrayConverter implements PropertyConverter<int[], String> {

    @Override
    public int[] convertToEntityProperty(String databaseValue) {
        // null stays null both ways; only the empty string maps to an empty array.
        if (databaseValue == null) {
            return null;
        }
        if (databaseValue.isEmpty()) {
            return new int[0];
        }
        // Spaces are tolerated: "1, 2,3" reads as {1, 2, 3}; a value that is not a number throws
        // NumberFormatException.
        String[] parts = databaseValue.split(",");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Integer.parseInt(parts[i].trim());
        }
        return values;
    }

    @Override
    public String convertToDatabaseValue(int[] entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        // {4, 7, 9} is stored as "4,7,9", without spaces.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < entityProperty.length; i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(entityProperty[i]);
        }
        return builder.toString();
    }
}
