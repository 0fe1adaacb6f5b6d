/*
 * At startup, installs CrashHandler as the default uncaught-exception handler for every thread,
 * giving it the previous handler and the application context.
 */
package com.evletra.docscanner;

import android.app.Application;
import android.content.Context;

import unnamed.CrashHandler;

public final class ShellApp extends Application{

@Override
public final void onCreate() {
    super.onCreate();
    final Context ctx = getApplicationContext();
    final Thread.UncaughtExceptionHandler prev = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(prev,ctx));
}

}
