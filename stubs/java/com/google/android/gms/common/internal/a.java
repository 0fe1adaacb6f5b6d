/*
 * Stand-in for the Play services client base class that the app's R8 build names
 * com.google.android.gms.common.internal.a (BaseGmsClient/GmsClient in play-services-basement/base).
 * No published artifact holds it under this name. It keeps only what ModuleInstallClient and its
 * callers use: it binds the service that answers s() in the Play services package, turns the
 * binder into the service interface with m(), and hands it out through q().
 */
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

import unnamed.ConnectionCallbacks;
import unnamed.ConnectionFailedListener;
import unnamed.SixFieldSource;

public abstract class a implements ServiceConnection {
    public final Context context;
    public final Handler handler;
    public final ConnectionCallbacks connectionCallbacks;
    public final ConnectionFailedListener connectionFailedListener;
    public IInterface service;
    public boolean bound;

    public a(Context context, Looper looper, int serviceId, SixFieldSource settings, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.handler = new Handler(looper);
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    /** The lowest Play services version that has the service. */
    public abstract int e();

    /** The service interface for the bound binder. */
    public abstract IInterface m(IBinder binder);

    /** The features the service offers. */
    public abstract Feature[] o();

    /** The service's interface descriptor. */
    public abstract String r();

    /** The action that starts the service. */
    public abstract String s();

    /** Whether the service is looked up dynamically. */
    public abstract boolean t();

    /** Binds the service; the callbacks hear the outcome on the client's looper. */
    public final void connect() {
        if (GooglePlayServicesUtilLight.getApkVersion(this.context) < e()) {
            fail(ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED);
            return;
        }
        Intent intent = new Intent(s()).setPackage("com.google.android.gms");
        this.bound = this.context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        if (!this.bound) {
            fail(ConnectionResult.SERVICE_MISSING);
        }
    }

    public final void disconnect() {
        if (this.bound) {
            this.bound = false;
            this.service = null;
            this.context.unbindService(this);
        }
    }

    /** The connected service, or null before connecting. */
    public final IInterface q() {
        return this.service;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        this.service = m(binder);
        this.handler.post(() -> this.connectionCallbacks.onConnected(null));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.service = null;
    }

    private void fail(int code) {
        this.handler.post(() -> this.connectionFailedListener.onConnectionFailed(new ConnectionResult(code)));
    }
}
