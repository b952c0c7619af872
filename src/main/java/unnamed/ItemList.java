/*
 * A List extension that adds snapshots, a plain list view, indexed access and sorting.
 */
package unnamed;

import java.util.List;

public interface ItemList extends List {
   ItemList snapshot();

   List<?> asList();

   Object getItem(int index);

   void sortWith(ItemValue value);
}
