/*
 * Holds a single DelegateType, assigned once in the constructor.
 */
package unnamed;

public final class DelegateHolder extends HolderBase {

    public DelegateHolder(DelegateType delegate) {
        this.delegate = delegate;
    }

    public final DelegateType delegate;
}
