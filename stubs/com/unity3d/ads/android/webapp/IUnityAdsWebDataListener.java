/*
 * Stand-in for Unity Ads' listener of its web data.
 */
package com.unity3d.ads.android.webapp;

public interface IUnityAdsWebDataListener {
    void onWebDataCompleted();

    void onWebDataFailed();
}
