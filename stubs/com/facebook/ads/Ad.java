// Stand-in for the Facebook Audience Network SDK (called members only).
package com.facebook.ads;

public interface Ad {
}
