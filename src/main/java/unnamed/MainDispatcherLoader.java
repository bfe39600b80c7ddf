/*
 * Builds a single static yj0 main dispatcher when the class is first loaded. It reads the
 * kotlinx.coroutines.fast.service.loader system property, then iterates a fixed one-element list
 * holding a d8 factory and takes the first factory. With a factory and a main Looper, it wraps
 * zj0.a(mainLooper) in yj0; otherwise it calls c.r with a message, and mainDispatcher stays null
 * if that call returns.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final yj0 mainDispatcher;

    static {
        Object next = null;
        int ignored = s82.a;
        String str = null;
        try {
            // A SecurityException while reading the property is ignored, leaving str null.
            str = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
        }
        if (str != null) {
            Boolean.parseBoolean(str);
        }
        Iterator services;
        try {
            services = Arrays.asList(new d8()).iterator();
        } catch (Throwable e) {
            // Any failure while creating the list surfaces as ServiceConfigurationError, which
            // fails class initialisation.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        services.getClass();
        Iterator factories = t02.V(new xu(new eq(services, (byte) 1))).iterator();
        if (factories.hasNext()) {
            next = factories.next();
            // Any further factories are only iterated; the first one is the one kept.
            if (factories.hasNext()) {
                ((d8) next).getClass();
                do {
                    ((d8) factories.next()).getClass();
                } while (factories.hasNext());
            }
        }
        yj0 dispatcher = null;
        if ((d8) next != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                dispatcher = new yj0(zj0.a(mainLooper));
            } else {
                c.r("The main looper is not available");
            }
        } else {
            c.r("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        mainDispatcher = dispatcher;
    }
}
