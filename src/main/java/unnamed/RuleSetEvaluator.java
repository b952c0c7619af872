package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

/** Ordered sets of rules applied to a route table. */
public final class RuleSetEvaluator {
  public final TreeMap<Integer, Rule> primaryRules = new TreeMap<>();
  public final TreeMap<Integer, Rule> secondaryRules = new TreeMap<>();

  /** Returns the rule's numeric result, or -1 when it yields no number. */
  public static final int evaluateRule(EvalContext ctx, Rule rule, JsonValue jpackage) {
    List<JsonValue> params = Collections.singletonList(jpackage);
    JsonValue outcome = rule.evaluate(ctx, params);
    if (outcome instanceof NumberValue) {
      NumberValue nval = (NumberValue) outcome;
      return ExpressionUtils.toInt(nval.getNumber());
    } else {
      return -1;
    }
  }

  /** Apply these rules to the supplied record. */
  public final void applyRules(EvalContext ctx, RouteTable rtab) {
    RouteTableView rtv = new RouteTableView(rtab);

    // apply primary rules in key order; a result of 2 or no number undoes the rule's changes
    for (Integer rid : primaryRules.keySet()) {
      RuleRecord backup = rtab.backup.clone();
      Rule rule = primaryRules.get(rid);
      int decision = evaluateRule(ctx, rule, rtv);
      if (decision == 2 || decision == -1) {
        rtab.backup = backup; // restore backup to state before rule was applied
      }
    }

    // apply all secondary rules in key order
    for (Integer rid : secondaryRules.keySet()) {
      Rule rule = secondaryRules.get(rid);
      evaluateRule(ctx, rule, rtv);
    }
  }
}
