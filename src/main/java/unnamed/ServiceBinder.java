/*
 * Groups what is needed to create one API client: a name, a builder that creates the client, and a
 * key that identifies it. The constructor's type parameter C ties the builder and the key to the
 * same client type, though the fields then keep it as a wildcard. ServiceClient lists what a
 * created client must support, and ApiOptions with its nested types describes the options passed
 * into the builder.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;

/**
 * Describes an API by its name, its client builder and its client key.
 *
 * @param <O> the type-specific options for an API.
 */
public final class ServiceBinder<O extends ServiceBinder.ApiOptions> {

    public final AbstractBuilder<?, O> builder;
    public final ClientKey<?> clientKey;
    @NonNull
    public final String name;

    public interface ClientBase {
    }

    /**
     * Connection state, sign-in, service request and diagnostic operations that every client built
     * here must provide.
     */
    public interface ServiceClient extends ClientBase {
        boolean isReady();

        void setConnectionCallbacks(@NonNull ClientSupport.ConnectionCallbacks connectionCallbacks);

        void setConnectionFailedCallbacks(
                @NonNull ClientSupport.ConnectionFailedCallbacks connectionFailedCallbacks);

        boolean isConnected();

        boolean isConnecting();

        boolean requiresSignIn();

        boolean isInProgress();

        void disconnect();

        int getMinApkVersion();


        void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

        void setLogTag(@NonNull String tag);

        void getServiceRequest(
                @NonNull PendingCallback callback, @NonNull Set<Scope> scopes);

        @Nullable
        Intent getSignInIntent();

        Feature[] getFeatures();

        String getEndpointPackageName();

        String getServiceDescriptor();

        Set<Scope> getScopes();
    }

    /**
     * Option types: NoOptions for APIs without options, or options exposing a Google sign-in
     * account or a plain account.
     */
    public interface ApiOptions {
        final class NoOptions implements ApiOptions {
            public NoOptions() {
            }

            public NoOptions(AppUtils appUtils) {
            }
        }

        interface GoogleOptions extends ApiOptions {
            GoogleSignInAccount getGoogleSignInAccount();
        }

        interface AccountOptions extends ApiOptions {
            Account getAccount();
        }

        /**
         * Shared NoOptions instance; the constructor ignores its argument.
         */
        ServiceBinder.ApiOptions.NoOptions NO_OPTIONS = new ServiceBinder.ApiOptions.NoOptions(null);
    }

    public abstract static class ApiBase<T extends ClientBase, O> {
    }

    public static class ClientKeyBase<C extends ClientBase> {
    }

    public <C extends ServiceClient> ServiceBinder(
            @NonNull String name,
            @NonNull AbstractBuilder<C, O> builder,
            @NonNull ClientKey<C> clientKey) {
        this.name = name;
        this.builder = builder;
        this.clientKey = clientKey;
    }

    public abstract static class AbstractBuilder<T extends ServiceClient, O>
            extends ApiBase<T, O> {
        @Deprecated
        public T buildClient(
                @NonNull Context context,
                @NonNull Looper looper,
                @NonNull ClientOptions clientSettings,
                O options,
                @NonNull ApiClientCallbacks.ConnectionCallbacksListener connectionCallbacks,
                @NonNull ApiClientCallbacks.ConnectionFailedListener connectionFailedListener) {
            // Forwards to the newer overload by casting the listeners, so they must also implement
            // ServiceCallbacks and ConnectionFailures or a ClassCastException is thrown.
            return buildClient(context, looper, clientSettings, options, (ServiceCallbacks) connectionCallbacks, (ConnectionFailures) connectionFailedListener);
        }

        public T buildClient(
                @NonNull Context context,
                @NonNull Looper looper,
                @NonNull ClientOptions clientSettings,
                O options,
                @NonNull ServiceCallbacks serviceCallbacks,
                @NonNull ConnectionFailures connectionFailures) {
            // Builders that do not override this overload fail when asked for a client.
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }

    /**
     * Has no fields and does not override equals, so two keys match only when they are the same
     * object.
     */
    public static final class ClientKey<C extends ServiceClient>
            extends ClientKeyBase<C> {
    }
}
