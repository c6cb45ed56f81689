/*
 * One class implements many unrelated callback and factory interfaces, and the kind chosen at
 * construction selects the behavior of construct and get; the other methods ignore it. It logs
 * profile installer results, answers fixed values for keyframe queries, supplies new empty
 * collections, builds the analytics connector component and reads configuration flags. DEFAULT
 * uses kind 4, which falls to the default branch of both switches.
 */
package app.heartbeat;

import reflect.ObjectConstructor;

import components.ComponentContainer;
import components.ComponentFactory;

import flags.FlagRegistry;
import flags.FlagSupplier;

import android.os.Looper;
import android.util.Log;

import callback.ResultCallback;

import com.google.android.gms.common.api.internal.Shutdownable;
import com.google.android.gms.internal.measurement.AudienceFlags;
import com.google.android.gms.internal.measurement.AudienceFlagsHolder;
import com.google.android.gms.internal.measurement.AudienceFlagsImpl;
import com.google.android.gms.internal.measurement.ClientFlags;
import com.google.android.gms.internal.measurement.ClientFlagsHolder;
import com.google.android.gms.internal.measurement.ClientFlagsImpl;
import com.google.android.gms.internal.measurement.ConfigFlags;
import com.google.android.gms.internal.measurement.ConfigFlagsHolder;
import com.google.android.gms.internal.measurement.ConsentFlags;
import com.google.android.gms.internal.measurement.ConsentFlagsHolder;
import com.google.android.gms.internal.measurement.ConsentFlagsImpl;
import com.google.android.gms.internal.measurement.ServiceFlags;
import com.google.android.gms.internal.measurement.ServiceFlagsHolder;
import com.google.android.gms.internal.measurement.SessionFlags;
import com.google.android.gms.internal.measurement.SessionFlagsHolder;
import com.google.android.gms.internal.measurement.SessionFlagsImpl;
import com.google.android.gms.internal.measurement.UploadFlags;
import com.google.android.gms.internal.measurement.UploadFlagsHolder;
import com.google.android.gms.internal.measurement.UploadFlagsImpl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import feature.FeatureCheck;

import keyframe.KeyframesWrapper;

import profile.DiagnosticsCallback;

import result.Result;

import value.Keyframe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class LocationServiceRef implements KeyframesWrapper, Continuation, Shutdownable, DiagnosticsCallback, ObjectConstructor, ComponentFactory, ResultCallback, FeatureCheck, FlagSupplier {
	
    /**
     * Kind 4 matches no case in construct or get, so DEFAULT produces a LinkedHashMap and reads
     * ServiceFlags.ENABLED.
     */
    public static final LocationServiceRef DEFAULT = new LocationServiceRef(4);
    public final int kind;
    
    public LocationServiceRef(int kind) {
    	this.kind = kind;
    }
    
    /**
     * Completes any continuation with null, whatever the task's outcome.
     */
    @Override
    public Object then(final Task task) {
        return null;
    }
    
    public static final boolean isMainThread() {
        // Compares the calling thread's looper with the main looper. A thread without a looper
        // gets null from myLooper and so reports false.
        return Looper.myLooper() == Looper.getMainLooper();
    }
    
    @Override
    public float getEndProgress() {
        // Together with the start delay of 0 below, this reports the full progress range from 0 to
        // 1.
        return 1.0f;
    }
    
    @Override
    public void onResultReceived(final int i, final Serializable data) {
        // Known codes map to fixed names. Any code without a case, such as 9, leaves the message
        // empty and is still logged at debug level.
        String str = "";
        switch (i) {
            case 1: {
                str = "RESULT_INSTALL_SUCCESS";
                break;
            }
            case 2: {
                str = "RESULT_ALREADY_INSTALLED";
                break;
            }
            case 3: {
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            }
            case 4: {
                str = "RESULT_NOT_WRITABLE";
                break;
            }
            case 5: {
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            }
            case 6: {
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            }
            case 7: {
                str = "RESULT_IO_EXCEPTION";
                break;
            }
            case 8: {
                str = "RESULT_PARSE_EXCEPTION";
                break;
            }
            case 10: {
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            }
            case 11: {
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            }
        }
        // Codes 6, 7 and 8 are failures: data is cast to Throwable and logged as an error. For
        // these codes data must be a Throwable or null, or the cast throws ClassCastException.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable)data);
            return;
        }
        // Every other code, including 1, 2, 10 and 11, goes to the debug log under the same tag.
        Log.d("ProfileInstaller", str);
    }
    
    @Override
    public void onResult(final Result result) {
        // getClass throws NullPointerException when result is null; no other work is done.
        result.getClass();
    }
    
    @Override
    public boolean isCachedValueEnabled(final float n) {
        throw new IllegalStateException("not implemented");
    }
    

    @Override
    public final Object create(final ComponentContainer container) {
        // Delegates to the analytics connector registrar; kind is not consulted.
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }
    
    @Override
    public boolean isSupported() {
        return true;
    }
    
    @Override
    public float getStartDelayProgress() {
        return 0.0f;
    }
    
    @Override
    public Keyframe getCurrentKeyframe() {
        throw new IllegalStateException("not implemented");
    }
    
    @Override
    public void onDiagnosticReceived() {
        // Logged at debug level with the same tag that onResultReceived uses.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }
    
    @Override
    public boolean isEmpty() {
        // Reports no keyframes, and isValueChanged below reports no change for any progress value.
        return true;
    }
    
    @Override
    public boolean isValueChanged(final float n) {
        return false;
    }
    
    @Override
    public Object construct() {
    	// Kind 8 gives an insertion-ordered set, 9 an array list, 10 a concurrent map, and any
    	// other kind an insertion-ordered map. Each call returns a new instance.
    	switch(kind) {
    	
    	case 8 : return new LinkedHashSet();
    	case 9 : return new ArrayList();
    	case 10 : return  new ConcurrentHashMap();
    	default: return new LinkedHashMap();
    	}
	}
    
    @Override
    public void shutdown() {
    }

    // Each case loads the flag registry and the flag group before reading the flag
    @Override
    public Object get() {
    		// Kinds 19 to 28 each read one flag. Any other kind, including DEFAULT's 4, reads
    		// ServiceFlags.ENABLED.
    		switch(kind) {
    	        case 19: {
    	            List registered = FlagRegistry.FLAGS;
    	            ClientFlagsImpl flags = (ClientFlagsImpl) ClientFlagsHolder.INSTANCE.supplier.instance;
    	            // Boolean flags are returned boxed as Boolean.
    	            return (Boolean) ClientFlags.ENABLED.get();
    	        }
    	        case 20: {
    	            List registered = FlagRegistry.FLAGS;
    	            ConfigFlagsHolder.INSTANCE.get();
    	            // The Long flag is narrowed with an int cast, which keeps only the low 32
    	            // bits, so a stored 4294967297 comes back as 1. The result is returned boxed
    	            // as Integer.
    	            return (int) ((Long) ConfigFlags.MAX_QUEUE_SIZE.get()).longValue();
    	        }
    	        case 21: {
    	            List registered = FlagRegistry.FLAGS;
    	            ConsentFlagsImpl flags = (ConsentFlagsImpl) ConsentFlagsHolder.INSTANCE.supplier.instance;
    	            return (Boolean) ConsentFlags.ENABLED.get();
    	        }
    	        case 22: {
    	            List registered = FlagRegistry.FLAGS;
    	            UploadFlagsImpl flags = (UploadFlagsImpl) UploadFlagsHolder.INSTANCE.supplier.instance;
    	            return (Boolean) UploadFlags.ENABLED.get();
    	        }
    	        case 23: {
    	            List registered = FlagRegistry.FLAGS;
    	            AudienceFlagsImpl flags = (AudienceFlagsImpl) AudienceFlagsHolder.INSTANCE.supplier.instance;
    	            return (Boolean) AudienceFlags.ENABLED.get();
    	        }
    	        case 24: {
    	            List registered = FlagRegistry.FLAGS;
    	            SessionFlagsImpl flags = (SessionFlagsImpl) SessionFlagsHolder.INSTANCE.supplier.instance;
    	            return (Boolean) SessionFlags.ENABLED.get();
    	        }
    	        case 25: {
    	            List registered = FlagRegistry.FLAGS;
    	            // Kinds 25, 27, 28 and the default all go through ServiceFlagsHolder and
    	            // differ only in which ServiceFlags entry they read.
    	            ServiceFlagsHolder.INSTANCE.get();
    	            return (Boolean) ServiceFlags.SYNC_ENABLED.get();
    	        }
    	        case 26: {
    	            List registered = FlagRegistry.FLAGS;
    	            ConfigFlagsHolder.INSTANCE.get();
    	            // Same narrowing as kind 20, here applied to the batch size.
    	            return (int) ((Long) ConfigFlags.MAX_BATCH_SIZE.get()).longValue();
    	        }
    	        case 27: {
    	            List registered = FlagRegistry.FLAGS;
    	            ServiceFlagsHolder.INSTANCE.get();
    	            return (Boolean) ServiceFlags.CACHE_ENABLED.get();
    	        }
    	        case 28: {
    	            List registered = FlagRegistry.FLAGS;
    	            ServiceFlagsHolder.INSTANCE.get();
    	            return (Boolean) ServiceFlags.CHECK_ENABLED.get();
    	        }
    	        default: {
    	            List registered = FlagRegistry.FLAGS;
    	            ServiceFlagsHolder.INSTANCE.get();
    	            return (Boolean) ServiceFlags.ENABLED.get();
    	        }
    		}
    }
}
