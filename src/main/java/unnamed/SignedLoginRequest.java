/*
 * Sends a POST to the "authentication" endpoint with email and password, signed by an HMAC-SHA256
 * value over the device's Android id and the email. configure sets the fields and signature in
 * both constructors. prepare adds the parameters, parseResponse reads the returned token, and
 * onResultDelivered passes the token and password to the listener.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;

public class SignedLoginRequest extends ApiResponse implements LoginApi {

    public LoginApi.Listener listener;
    public String email;
    public String password;

    public String token3;

    public SignedLoginRequest(Context context, String email, String password, AppConfig.ServerConfig appConfig, LoginApi.Listener cb) {
        super(context, null);
        // configure reads this.context, which is why it runs after the super constructor.
        configure(email, password, cb);
        serverInfo = appConfig;
        // This constructor also points the request at the given server, video server, port and
        // scheme.
        settings.setServer(appConfig.server, appConfig.videoServer, appConfig.port, appConfig.restScheme);
    }

    @Override
    public void prepare() {
        parameters.put("email", email);
        parameters.put("password", password);
    }

    @Override
    public void onResultDelivered() {
        listener.onLoginResult(this, token3, password);
    }

    @Override
    public void parseResponse() {
        super.parseResponse();
        // On success the email becomes the analytics user id; a response without a "token" string
        // sets errorCode -5 and leaves token3 null.
        if (!hasError()) {
            Analytics.getInstance().setUserId(email);
            try {
                token3 = responseJson.getString("token");
            } catch (JSONException e) {
                GreetingUtils.recordException(e);
                errorCode = -5;
            }
        }
    }

    public SignedLoginRequest(Context context, String email, String password, LoginApi.Listener cb) {
        super(context, null);
        configure(email, password, cb);
    }

    public final void configure(String email, String password, LoginApi.Listener cb) {
        final Context context = this.context;
        String handheldSignature;
        try {
            // The signed data is the Android id and the email joined by a colon, and the result is
            // hex-encoded; any failure leaves the signature empty instead of throwing.
            final String data = String.format("%s:%s", AppHelper.getAndroidId(context), email);
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            String PRIVATE_KEY = "HMAC_SECRET_PLACEHOLDER";
            SecretKeySpec secret_key = new SecretKeySpec(PRIVATE_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
            sha256_HMAC.init(secret_key);
            handheldSignature = AppHelper.toHex(sha256_HMAC.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            GreetingUtils.recordException(e);
            handheldSignature = "";
        }
        this.handheldSignature = handheldSignature;
        this.email = email;
        this.password = password;
        this.listener = cb;
        endpointKey = "authentication";
        this.httpMethod = "post";
    }
}
