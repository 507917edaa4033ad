package com.welvedor.shell.bean;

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
        // The context is cast to Parcelable when written. A context that does not implement it
        // throws ClassCastException here.
        dest.writeParcelable((Parcelable) reactContext, flags);
    }

    protected AppContextBridge(Parcel in) {
        // ReactContext's class loader is passed so the stored value's class can be resolved while
        // reading.
        this.reactContext = (ReactContext) in.readValue(ReactContext.class.getClassLoader());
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
