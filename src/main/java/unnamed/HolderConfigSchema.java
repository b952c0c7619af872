/*
 * Config schema that applies only to AbstractConfigHolder messages. supports checks the type, and
 * the getter and the lock both cast their argument and read its config field.
 */
package unnamed;

public final class HolderConfigSchema extends ConfigSchema {
  @Override
  public final ConfigSet getConfig(Object obj) {
    ConfigSet config = ((AbstractConfigHolder) obj).config;
    throw null;
  }

  @Override
  public final void lockConfig(Object obj) {
    ConfigSet config = ((AbstractConfigHolder) obj).config;
    throw null;
  }

  @Override
  public final boolean supports(ProtoMessage message) {
    return message instanceof AbstractConfigHolder;
  }
}
