/*
 * A script function that keeps parameter names, body statements and the EvalContext it was created
 * in. invoke binds arguments in a new child of that context, then runs the statements in order
 * until one yields a ControlValue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ScriptFunction extends NamedFunction {
    public final List<String> argNames;
    public EvalContext environment;
    public final List<JsonValue> statements;

    /**
     * The copy gets its own lists but shares the captured environment with the original.
     */
    public ScriptFunction(ScriptFunction scriptFunction) {
        super(scriptFunction.name);
        this.argNames = new ArrayList(scriptFunction.argNames.size());
        this.argNames.addAll(scriptFunction.argNames);
        this.statements = new ArrayList(scriptFunction.statements.size());
        this.statements.addAll(scriptFunction.statements);
        this.environment = scriptFunction.environment;
    }

    @Override
    public final JsonValue invoke(EvalContext context, List list) {
        EvalContext scope = this.environment.createChild();
        for (int i = 0; i < this.argNames.size(); i++) {
            // Arguments are evaluated in the caller's context. Missing ones are bound to
            // UNDEFINED, and arguments beyond the parameter list are never evaluated.
            if (i < list.size()) {
                scope.define((String) this.argNames.get(i), context.evaluate((JsonValue) list.get(i)));
            } else {
                scope.define((String) this.argNames.get(i), JsonValue.UNDEFINED);
            }
        }
        for (JsonValue statement : this.statements) {
            JsonValue result = scope.evaluate(statement);
            // A DeferredValue result makes the same statement run once more, and the second result
            // is used.
            if (result instanceof DeferredValue) {
                result = scope.evaluate(statement);
            }
            // A ControlValue ends the call with the value it carries; running past the last
            // statement returns UNDEFINED.
            if (result instanceof ControlValue) {
                return ((ControlValue) result).value;
            }
        }
        return JsonValue.UNDEFINED;
    }

    @Override
    public final JsonValue copy() {
        return new ScriptFunction(this);
    }

    public ScriptFunction(String str, List<JsonValue> list, List<JsonValue> list2, EvalContext e) {
        super(str);
        this.argNames = new ArrayList();
        this.environment = e;
        if (!list.isEmpty()) {
            for (JsonValue argument : list) {
                // Each parameter name comes from its JsonValue through getString().
                this.argNames.add(argument.getString());
            }
        }
        this.statements = new ArrayList(list2);
    }
}
