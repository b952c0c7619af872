/*
 * Deferred action that applies a stored timeout in milliseconds to a target chosen by kind: kind 0
 * hands the timeout to a TimeoutTarget, and any other kind writes it into a session service's
 * settings and logs it.
 */
package unnamed;

public final class DelayedCallRunnable implements Runnable
{
    public final int kind;        // type of this DelayedCallRunnable.
    public final Object target;   // call target
    public final long timeoutMillis;

    public DelayedCallRunnable(final ServiceComponent callTarget, final long timeout, final int delayedCall)
    {
        kind = delayedCall;
        target = callTarget;
        timeoutMillis = timeout;
    }

    @Override
    public final void run()
    {
        // The target must match the kind or the cast throws ClassCastException; for example, kind
        // 1 needs a ComponentRef whose component is a SessionService.
        switch(kind)
        {
            case 0:
                ((TimeoutTarget) target).applyTimeout(timeoutMillis);
                break;

            default:
                ((SessionService) ((ComponentRef) target).component).settings().sessionTimeout.set(timeoutMillis);
                ((SessionService) ((ComponentRef) target).component).logger().messages.log("Session timeout duration set", timeoutMillis);
                break;
        }

    }
}
