/*
 * Orders Timezone objects so that names starting with "America" come first, and sorts each group
 * by plain String.compareTo.
 */
package unnamed;

import com.raldevia.kuna.models.Timezone;

import java.util.Comparator;

/**
 * The comparator is raw, so anything other than a Timezone fails the cast, and a null name throws.
 */
public class TimezoneComparator implements Comparator {
    @Override
    public int compare(Object o, Object o2) {
        Timezone first = (Timezone)o;
        Timezone second = (Timezone)o2;
        if(first.getName().startsWith("America") && second.getName().startsWith("America")){
            return first.getName().compareTo(second.getName());
        }else if (first.getName().startsWith("America")){
            return -1;
        }else if(second.getName().startsWith("America")){
            return 1;
        }else {
            return first.getName().compareTo(second.getName());
        }
    }

}
