/*
 * Binds to the advertising id service and waits for its binder on the calling thread. It then
 * reads the id and the limit-tracking flag with two raw binder transactions and unbinds. A queue
 * of capacity one passes the binder from the connection callback, which runs on the main thread,
 * to the waiting caller.
 */
package com.tornerel.ads.exchange.network.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Reads the advertising id from the Google Play services advertising id service. Blocking: it
 * throws on the main thread, and throws IOException where the service is not installed.
 */
public class GaidClient {
    private static final String SERVICE = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    public static Info getInfo(Context context) throws Exception {
        // Waiting on the main thread would never end, because onServiceConnected is delivered on
        // that same thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        // With capacity one, offer drops any binder delivered after the first instead of blocking
        // the callback.
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                if (service != null) {
                    binders.offer(service);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START")
                .setPackage("com.google.android.gms");
        // The service is addressed by action and package; false here means nothing matched.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IOException("Advertising id service not available");
        }
        try {
            // Waits at most 10 seconds; on a timeout it throws, and the finally block still
            // unbinds.
            IBinder binder = binders.poll(10, TimeUnit.SECONDS);
            if (binder == null) {
                throw new IOException("Advertising id service did not connect");
            }
            // The first reply is read as the id string. The second call sends an extra int and its
            // reply is read as the flag, where non-zero means limited.
            Parcel reply = call(binder, 1, false);
            String id = reply.readString();
            reply.recycle();
            reply = call(binder, 2, true);
            boolean limited = reply.readInt() != 0;
            reply.recycle();
            return new Info(id, limited);
        } finally {
            // Unbinding in finally releases the connection after success, timeout and remote
            // errors alike.
            context.unbindService(connection);
        }
    }

    private static Parcel call(IBinder binder, int code, boolean withArg) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(SERVICE);
            if (withArg) {
                data.writeInt(1);
            }
            binder.transact(code, data, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply. The reply
            // is returned unrecycled, and the caller reads it and then recycles it.
            reply.readException();
            return reply;
        } finally {
            data.recycle();
        }
    }

    public static class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
