/*
 * Builder that both constructors seed from ScopeDefaults.defaultInstance().
 */
package unnamed;

public final class DefaultRequestScope extends BuilderBase implements BuilderMarker {

    public DefaultRequestScope() {
        super(ScopeDefaults.defaultInstance());
    }

    public DefaultRequestScope(final UserSession userSession) {
        super(ScopeDefaults.defaultInstance());
    }

}
