// Stand-in for the Unity Ads SDK (called members only).
package com.unity3d.services.banners;

public class BannerErrorInfo {
}
