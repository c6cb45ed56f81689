/*
 * Component factory that picks what to build from the kind given at construction. Kind 0 assembles
 * a HeartBeatController from the container. Kind 1 defers to the messaging registrar, and every
 * other kind defers to the remote config registrar, each with the stored qualifier.
 */
package app.heartbeat;

import components.ComponentContainer;
import components.ComponentFactory;
import components.Qualified;

import firebase.FirebaseApp;

import platforminfo.UserAgentPublisher;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class ComponentRegistrar implements ComponentFactory {

    /**
     * For kind 0 this identifies the executor to use; for the other kinds it is passed unchanged
     * to the registrars.
     */
    public final Qualified qualifier;
    public final int kind;

    public ComponentRegistrar(final Qualified o, final int n) {
        this.kind = n;
        this.qualifier = o;
    }

    @Override
    public final Object create(final ComponentContainer container) {
        switch (this.kind) {
            case 0: {
                final Context context = (Context) container.get(Context.class);
                // All dependencies come from the container: the app's persistence key, the set of
                // LocationServiceRef components, a provider for the user agent publisher, and the
                // executor bound to the qualifier.
                return new HeartBeatController(context, ((FirebaseApp) container.get(FirebaseApp.class)).getPersistenceKey(), container.setOf(Qualified.unqualified(LocationServiceRef.class)), container.getProvider(UserAgentPublisher.class), (Executor) container.getQualified(this.qualifier));
            }
            case 1: {
                return FirebaseMessagingRegistrar.lambda$getComponents$0(this.qualifier, container);
            }
            default: {
                return RemoteConfigRegistrar.lambda$getComponents$0(this.qualifier, container);
            }
        }
    }
}
