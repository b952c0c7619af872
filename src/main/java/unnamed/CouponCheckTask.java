package unnamed;

import android.content.Context;

import com.raldevia.kuna.models.CouponCheckout;

/**
 * Sends a coupon code to the cloud (POST checkCoupon {"code"}), which checks it (a known code, not
 * expired) and applies its free months to the account; the answer is a CouponCheckout. An unknown
 * code is refused with an error. show() sends it.
 */
public class CouponCheckTask extends CameraEventTask {

    public CouponListener listener;
    public String code;
    public CouponCheckout checkout;

    public CouponCheckTask(Context context, String token, String code, CouponListener listener) {
        super(context, token);
        this.listener = listener;
        this.code = code;
        endpointKey = "checkCoupon";
        httpMethod = "post";
    }

    @Override
    public void prepare() {
        // The body's only parameter: {"code": code}.
        parameters.put("code", code);
    }

    @Override
    public void parseResponse() {
        super.parseResponse();
        // checkout stays null on an error or an empty answer.
        if (!hasError() && responseJson != null) {
            checkout = createGson().fromJson(responseJson.toString(), CouponCheckout.class);
        }
    }

    @Override
    public void notifyListener() {
        // Called on failure too, with checkout null.
        listener.onCouponResult(this, checkout);
    }
}
