/*
 * Built-in function named getVersion that ignores its context and arguments and always returns the
 * number 0.
 */
package unnamed;

import java.util.List;

public final class VersionFunction extends BuiltinFunction {
  public VersionFunction(){
    super("getVersion");
  }

  @Override
  public final JsonValue evaluate(EvalContext strEval, List list) {
    return new NumberValue(0.0);
  }
}
