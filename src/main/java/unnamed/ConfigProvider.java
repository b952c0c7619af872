/*
 * Shared supplier that resolves the container's current entry on each get call.
 */
package unnamed;

public final class ConfigProvider implements Supplier {

  public static final ConfigProvider INSTANCE = new ConfigProvider();

  @Override
  public final Object get() {
    return AppContainer.container.current().resolve();
  }
}
