package unnamed;

import com.raldevia.kuna.models.CouponCheckout;

/**
 * Told when the cloud has answered a coupon code (CouponCheckTask); checkout is null when the
 * request failed.
 */
public interface CouponListener {

    /**
     * When checkout is null, task holds the error.
     */
    void onCouponResult(CameraEventTask task, CouponCheckout checkout);
}
