package unnamed;

import java.util.Collections;

public final class EmptySetSupplier implements Supplier {

  /** Supplies the singleton empty set. */
  public static final EmptySetSupplier EMPTY_SET = new EmptySetSupplier(0);

  /** Supplies null. */
  public static final EmptySetSupplier NULL_SUPPLIER = new EmptySetSupplier(1);
  public final int type;

  public EmptySetSupplier(int type) {
    this.type = type;
  }

  @Override
  public final Object get() {
    // Type 0 yields the empty set. Any other value, not only 1, yields null.
    switch (type) {
      case 0:
        return Collections.emptySet();
      default:
        // Reads the provider's handler; the supplied value is null.
        DeferredValue.Handler<Object> handler = DeferredProvider.EMPTY_HANDLER;
        return null;
    }
  }
}
