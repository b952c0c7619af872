/*
 * Abstract source of a name and a list of feature names, both supplied by subclasses.
 */
package unnamed;

import java.util.List;

public abstract class FeatureDescriptor {

    public abstract String getName();

    public abstract List<String> getFeatureNames();
}
