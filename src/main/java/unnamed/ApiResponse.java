package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.raldevia.kuna.activities.LoginActivity;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An abstract class implementing Callback, used to process API responses.
 */
public abstract class ApiResponse implements Callback, Serializable, ApiResult {

    /**
     * Transient fields are null after deserialization and must be set again before a request is
     * sent.
     */
    public transient Map<String, Object> parameters;
    public transient Context context;
    public String token;
    /**
     * 0 means no error. The codes set here are -1 for other HTTP errors and -2 for 503. -3 means
     * no network, -4 another failure, and -5 an unreadable body or invalid JSON. -7 is 403, -8 is
     * 502, -10 a timeout, -11 409, -12 a cancelled call, and -13 400.
     */
    public int errorCode;
    public int count;
    public String errorMessage;
    public transient AppConfig settings;
    public AppConfig.ServerConfig serverInfo;
    public String fullUrl;
    public String httpMethod;
    public String handheldSignature;
    public int attempts;
    public int maxRetries;
    public int timeoutSeconds;
    public String endpointKey;
    public String pathParameter;
    public String responseBody;
    public transient Call call;
    public transient JSONObject responseJson;
    public static Properties configProperties;
    public static transient OkHttpClient httpClient;
    public static transient Handler mainHandler;

    public ApiResponse(Context context, String token) {
        parameters = new HashMap<>();
        errorMessage = "";
        // Only the application context is kept, so a pending request does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
        this.token = token;
        settings = AppConfig.getInstance(context);

        // Default values
        errorCode = 0;
        // buildRequest matches the method in lower case, exactly.
        httpMethod = "get";
        attempts = 0;
        maxRetries = 3;
        timeoutSeconds = 30;
    }

    public static Gson createGson() {
        GsonBuilder s = new GsonBuilder();
        s.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        s.excludeFieldsWithoutExposeAnnotation();
        return s.create();
    }

    /**
     * One client is shared by all requests. It is created lazily under the class lock, with fixed
     * 30 s connect, read and write timeouts.
     */
    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            httpClient = builder.build();
        }
        return httpClient;
    }

    /**
     * Builds the URL for the API request
     * @return the URL builder
     */
    public HttpUrl.Builder buildUrl() {
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();

        // Use the full URL if one is set
        if (fullUrl != null) {
            // A set fullUrl takes precedence over the server configuration. A port is copied only
            // when the URL names one; otherwise the scheme's default applies.
            Uri uri = Uri.parse(fullUrl);
            urlBuilder.scheme(uri.getScheme())
                    .host(uri.getHost())
                    .encodedPath(uri.getEncodedPath())
                    .encodedQuery(uri.getEncodedQuery());

            if (uri.getPort() != -1)
                urlBuilder.port(uri.getPort());

        } else {
            // Build URL using server configuration
            if (configProperties == null) configProperties = AppConfig.loadAssetProperties(context);

            // Get server info
            serverInfo = settings.getServerConfig(context);
            int port = serverInfo.port;
            String scheme = serverInfo.restScheme ? "https" : "http";

            String apiVersion = configProperties.getProperty("apiVersion");
            String endpoint = configProperties.getProperty(endpointKey);
            // Every "$" in the endpoint template is replaced by pathParameter.
            if (pathParameter != null)
                endpoint = endpoint.replace("$", pathParameter);

            endpoint = TypeTable.resolve(apiVersion, endpoint);

            urlBuilder.scheme(scheme)
                    .host(serverInfo.server)
                    .port(port)
                    .addPathSegments(endpoint);
        }
        return urlBuilder;
    }

    /**
     * Delivers the result of the API request to the main thread
     */
    public void deliverResult() {
        // Concurrent first calls create only one main-thread handler.
        synchronized (ApiResponse.class) { // Making sure that mainHandler isn't overwritten.
            if (mainHandler == null)
                mainHandler = new Handler(Looper.getMainLooper());
        }

        // onResultDelivered always runs on the main thread, whatever thread OkHttp used for the
        // callback.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onResultDelivered();
            }
        });
    }

    /**
     * Sets the error code based on the response status code
     * @param sc Status code
     */
    public void setErrorCodeFromStatus(int sc) {
        switch (sc) {
            case HttpURLConnection.HTTP_FORBIDDEN:
                errorCode = -7;
                break;
            case HttpURLConnection.HTTP_UNAVAILABLE:
                errorCode = -2;
                break;
            case HttpURLConnection.HTTP_CONFLICT:
                errorCode = -11;
                break;
            case HttpURLConnection.HTTP_BAD_GATEWAY:
                errorCode = -8;
                break;
            case HttpURLConnection.HTTP_BAD_REQUEST:
                errorCode = -13;
                break;
            default:
                errorCode = -1;
                break;
        }
    }

    /**
     * Returns true if there is an error
     */
    public final boolean hasError() {
        return errorCode != 0;
    }

    /**
     * Returns true if there is no error
     */
    public final boolean isSuccessful() {
        return errorCode == 0;
    }

    /**
     * Returns true if the call got no response: no network (-3) or another failure of the call
     * (-4)
     */
    public final boolean isNetworkError() {
        return errorCode == -3 || errorCode == -4;
    }

    /**
     * Returns true if the network is unavailable
     */
    public final boolean isNetworkUnavailable() {
        return errorCode == -3;
    }

    /**
     * Returns true if the service is unavailable
     */
    public final boolean isServiceUnavailable() {
        return errorCode == -2;
    }

    /**
     * Returns true if there is a conflict
     */
    public boolean isConflict() {
        return errorCode == -11;
    }

    /**
     * Builds the API request and enqueues it
     * @param builder the URL builder
     */
    public void buildRequest(HttpUrl.Builder builder) {
        final Request.Builder requestBuilder = new Request.Builder();
        // Add authorization header
        if (token != null)
            requestBuilder.addHeader("Authorization", "Token ".concat(token));
        // Add handheld signature header
        if (handheldSignature != null)
            requestBuilder.addHeader("x-kuna-handheld-sig", handheldSignature);
        // Add handheld id header
        requestBuilder.addHeader("x-kuna-handheld-id", AppHelper.getAndroidId(context));

        // Storing the URL before the GET parameters are added makes buildUrl reuse it on retry
        // instead of rereading the server configuration.
        fullUrl = builder.build().url().toString();

        // GET values must be Strings. A comma-separated value becomes repeated parameters: ids
        // "1,2" gives ids=1&ids=2.
        if (httpMethod.equals("get")) {
            // For list-type parameters, repeat the name and add the parts as value
            if (!parameters.isEmpty()) {
                for (String key : parameters.keySet()) {
                    String[] parts = ((String) parameters.get(key)).split(",");
                    for (String part : parts) {
                        builder.addQueryParameter(key, part);
                    }
                }
            }
        } else {
            // All non-GET methods
            JSONObject jsonParameters = new JSONObject();
            if (!parameters.isEmpty()) {
                for (String key : parameters.keySet()) {
                    try {
                        Object value = parameters.get(key);
                        // A value JSONObject rejects is recorded, and that key is left out of the
                        // body.
                        jsonParameters.put(key, value);
                    } catch (JSONException e) {
                        GreetingUtils.recordException(e);
                    }
                }
            }
            requestBuilder.addHeader("Content-Type", "application/json");
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParameters.toString());
            // Switch on the type of the request
            if (httpMethod.equals("post")) {
                requestBuilder.post(requestBody);
            } else if (httpMethod.equals("delete")) {
                requestBuilder.delete(requestBody);
            } else if (httpMethod.equals("patch")) {
                requestBuilder.patch(requestBody);
            } else if (httpMethod.equals("put")) {
                requestBuilder.put(requestBody);
            }

        }

        HttpUrl requestUrl = builder.build();
        requestBuilder.url(requestUrl);
        enqueueCall(requestBuilder.build());
    }

    /**
     * Parses the response
     */
    public void parseResponse() {
        try {
            responseJson = new JSONObject(responseBody);
            if (hasError()) {
                // Make sure to find the correct JSONObject (error messages can differ)
                while (responseJson.keys().hasNext()) {
                    String key = responseJson.keys().next();

                    if (key.equals("url")) {
                        break;
                    }

                    Object value = responseJson.get(key);

                    // Error message found!
                    if (value instanceof String) {
                        errorMessage = (String) value;
                        break;
                    }

                    if (value instanceof JSONObject) {
                        // Step into nested JSONObject
                        responseJson = ((JSONObject) value);
                    } else if (value instanceof JSONArray) {
                        // Take the first entry as the error message
                        if (((JSONArray) value).length() > 0) {
                            errorMessage = ((JSONArray) value).getString(0);
                        }
                        break;
                    } else {
                        break;
                    }
                }
            } else {
                // Read the result count if present
                if (responseJson.has("count"))
                    count = responseJson.getInt("count");

            }
        } catch (JSONException e) {
            GreetingUtils.recordException(e);
            // A JSON failure becomes -5 only when no HTTP error code was set first.
            if (errorCode == 0) {
                errorCode = -5;
            }
        }
    }

    /**
     * Sends the API request for the first time
     */
    public void execute() {
        prepare();
        buildRequest(buildUrl());
    }

    /**
     * Retries the API request
     */
    public void retry() {
        // attempts counts retries, not the initial send. prepare runs before the URL is rebuilt.
        attempts++;
        errorCode = 0;
        errorMessage = "";
        prepare();
        buildRequest(buildUrl());
    }

    /**
     * Enqueues the API request
     * @param request the request to enqueue
     */
    public void enqueueCall(Request request) {
        call = getHttpClient().newCall(request);
        // OkHttp calls back on its own thread. Results reach the main thread only through
        // deliverResult.
        call.enqueue(this);
    }

    /**
     * Called when the API request fails
     * @param call the failed call
     * @param error the failure
     */
    @Override
    public void onFailure(Call call, IOException error) {
        // Starts with the generic code and refines it. The connectivity check comes last, so being
        // offline overrides timeout and cancellation.
        errorCode = -4;

        // There are several reasons why the call may have failed
        if (error instanceof SocketTimeoutException) {
            errorCode = -10;
        } else if (error.getMessage() != null && error.getMessage().equals("Canceled")) {
            // Call was canceled!
            errorCode = -12;
        }

        if (!AppHelper.isNetworkConnected(context)) {
            errorCode = -3;
        }

        deliverResult();
    }

    /**
     * Called when the API request gets a response
     * @param call the call
     * @param response the response
     * @throws IOException
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The status is set before parsing, because parseResponse looks for an error message only
        // when hasError is true.
        if (!response.isSuccessful())
            setErrorCodeFromStatus(response.code());

        try {
            responseBody = response.body().string();
            // An empty body is not parsed, so count and errorMessage keep their values.
            if (!responseBody.isEmpty())
                parseResponse();
        } catch (IOException e) {
            GreetingUtils.recordException(e);
            errorCode = -5;
        } finally {
            // Always close the body
            response.body().close();
        }

        // Check for error response
        boolean tokenExpired = errorMessage != null && (errorMessage.equals("Token has expired") || errorMessage.equals("Invalid token"));
        // An expired or invalid token opens LoginActivity and skips deliverResult, so onResultDelivered
        // never runs for this request. NEW_TASK is needed because the context is the application
        // context, and CLEAR_TASK drops the existing back stack.
        if (tokenExpired) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("authenticationNeeded", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } else {
            deliverResult();
        }
    }

    public abstract void prepare();

    public abstract void onResultDelivered();

}
