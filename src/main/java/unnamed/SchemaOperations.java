/*
 * Operations on message objects and their map fields: creating, merging and copying instances,
 * finding an index by tag, checking initialization, and giving extension descriptors and both
 * plain and mutable map views.
 */
package unnamed;

import java.util.Map;

public interface SchemaOperations {

  Object newInstance(Object containerObj);

  Object merge(Object dst, Object src);

  Object copyOf(Object parentObj);

  int findIndex(int tag, Object tagObj, Object parentObj);

  boolean isInitialized(Object tagObj);

  Extensions.ExtensionDescriptor<?, ?> getExtensionDescriptor(Object extensionIn);

  Map<?, ?> getMapFields(Object tagObj);

  Map<?, ?> getMutableMapFields(Object set);
}
