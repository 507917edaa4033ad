/*
 * Wraps a ReactContext so it can travel inside a Parcel, such as a Bundle or Intent extra.
 * writeToParcel stores the context in a private ContextBinder. Within one process,
 * readStrongBinder returns that same Binder object, and the parcel constructor casts it back to
 * recover the original context. From another process the binder arrives as a proxy, so the cast
 * there throws ClassCastException.
 */
package com.welvedor.shell.bean;

import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.react.bridge.ReactContext;

/**
 * Holds a ReactContext as a Parcelable.
 */
public class AppContextBridge implements Parcelable {

    private ReactContext reactContext;

    public AppContextBridge(ReactContext context) {
        reactContext = context;
    }

    public ReactContext getReactContext() {
        return reactContext;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A context is not Parcelable, so a local binder carries it, to this process only.
        dest.writeStrongBinder(new ContextBinder(reactContext));
    }

    protected AppContextBridge(Parcel in) {
        // The parcel must have been written by writeToParcel, because the first strong binder read
        // is cast to ContextBinder.
        this.reactContext = ((ContextBinder) in.readStrongBinder()).reactContext;
    }

    private static class ContextBinder extends Binder {
        final ReactContext reactContext;

        ContextBinder(ReactContext reactContext) {
            this.reactContext = reactContext;
        }
    }

    public static final Creator<AppContextBridge> CREATOR = new Creator<AppContextBridge>() {
        @Override
        public AppContextBridge createFromParcel(Parcel in) {
            return new AppContextBridge(in);
        }

        @Override
        public AppContextBridge[] newArray(int size) {
            return new AppContextBridge[size];
        }
    };
}
