/*
 * Keeps a two-way table between Priority constants and small integers. The static block fills the
 * Priority-to-int map, then derives the reverse sparse array from it. Both lookup methods throw
 * when no entry exists.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * Maps Priority to a value
 */
public final class PriorityMapping {
  public static HashMap<Priority, Integer> valueByPriority;
  public static SparseArray<Priority> priorityByValue;

  static {
    priorityByValue = new SparseArray<>();
    valueByPriority = new HashMap<>();
    valueByPriority.put(Priority.DEFAULT, 0);
    valueByPriority.put(Priority.VERY_LOW, 1);
    valueByPriority.put(Priority.HIGHEST, 2);

    // The reverse array is built from the forward map. If two priorities shared a value, only one
    // of them would stay reachable from it.
    for (Priority key : valueByPriority.keySet()) {
      Integer value = valueByPriority.get(key);
      priorityByValue.append(value, key);
    }
  }

  public static int priorityToValue(Priority priority) {
    Integer value = valueByPriority.get(priority);
    // Only the three priorities put above are mapped; any other constant, or null, reaches this
    // throw.
    if (value == null) {
      throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
    return value;
  }

  public static Priority valueToPriority(int value) {
    Priority priority = priorityByValue.get(value);
    // Values outside 0 to 2 have no entry, so, for example, 3 throws.
    if (priority == null) {
      throw new IllegalArgumentException("Unknown Priority for value "+ value);
    }
    return priority;
  }
}
