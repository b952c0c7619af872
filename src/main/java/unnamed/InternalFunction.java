/*
 * A builtin function with two variants chosen by constructor. The event logger evaluates three
 * arguments into an event name, a whole-number code and a parameter map, and appends a LoggedEvent
 * to the RouteTable's entries. The remote-config variant registers a getValue method, and its own
 * invoke does nothing.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InternalFunction extends BuiltinFunction {
    // 0 logs events, 1 exposes remote config values
    public final int kind;
    public final Object target;

    public InternalFunction(String name, ConfigValues target) {
        super("internal.remoteConfig");
        kind = 1;
        this.target = target;
        methods.put("getValue", new GetValueFunction(target));
    }

    @Override
    public final JsonValue invoke(EvalContext evaluationContext, List arguments) {
        switch (this.kind) {
            case 0:
                // Checks the argument count against 3 before any argument is evaluated.
                ExpressionUtils.requireArgCount(name, 3, arguments);
                String eventName = evaluationContext.evaluate((JsonValue) arguments.get(0)).getString();
                long eventCode = (long) ExpressionUtils.toWholeNumber(evaluationContext.evaluate((JsonValue) arguments.get(1)).getNumber());
                JsonValue rawParams = evaluationContext.evaluate((JsonValue) arguments.get(2));
                Map params;
                if (rawParams instanceof ObjectValue) {
                    // A third argument that is not an object yields an empty map, so an event can
                    // still be logged without parameters.
                    params = ExpressionUtils.toMap((ObjectValue) rawParams);
                } else {
                    params = new HashMap<>();
                }

                ((RouteTable) this.target).entries.add(new LoggedEvent(eventName, eventCode, params));

                // Both branches return UNDEFINED; the logger's only effect is the appended entry.
                return JsonValue.UNDEFINED;
            default:
                return JsonValue.UNDEFINED;
        }
    }

    public InternalFunction(RouteTable target) {
        super("internal.eventLogger");
        kind = 0;
        this.target = target;
    }
}
