/*
 * Holds the ad settings that Gson parses from the endpoint's JSON: network status numbers,
 * frequency and priority, ad unit IDs per network, and the Unity game ID and test flag. With no
 * serialized-name annotations, each JSON key must match a field name exactly, including case and
 * underscores, so renaming a field changes which key it reads. SplashActivity reads the values
 * through the getters and copies them into AllKeyClass.
 */
package com.selvavel.templatecertificatemaker.Utils;

import java.util.ArrayList;

public class Response {
    /**
     * A key that is absent or null in the JSON leaves the int at 0, so 0 and absent cannot be told
     * apart here.
     */
    int ADX_status, FB_status, Unity_status, frequency, priority;
    /**
     * False when the key is absent; SplashActivity hands it to UnityAds.initialize as the
     * test-mode flag.
     */
    boolean Unity_testmode;
    /**
     * Each ID stays null when its key is absent, and SplashActivity copies several of them into
     * AllKeyClass without a null check.
     */
    String ADX_banner, ADX_native_banner, ADX_intesrtial, ADX_native_advanced, ADX_rewarded_video, ADX_app_open;
    String FB_banner, FB_native_banner, FB_intesrtial, FB_native_advanced, FB_rewarded_video, FB_app_open;
    String Unity_banner, Unity_intesrtial, Unity_native_banner, Unity_rewarded_video, Unity_game_id;
    String application;
    String package_name;

    /**
     * A nested list whose entries have this same shape; Gson builds each element as another
     * Response, whose own high_priority can nest further. It stays null, not empty, when the key
     * is absent.
     */
    ArrayList<Response> high_priority;

    /**
     * Gson calls this no-argument constructor and then sets the fields by reflection, so any field
     * without a matching key keeps its Java default.
     */
    public Response() {

    }

    /**
     * Returns the stored list itself, not a copy, so changes made through
     * AllKeyClass.addadsposlist also change this object.
     */
    public ArrayList<Response> getHigh_priority() {
        return high_priority;
    }

    /**
     * Gson writes the fields directly and does not call these setters.
     */
    public void setHigh_priority(ArrayList<Response> high_priority) {
        this.high_priority = high_priority;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getUnity_status() {
        return Unity_status;
    }

    public void setUnity_status(int unity_status) {
        Unity_status = unity_status;
    }

    public int getADX_status() {
        return ADX_status;
    }

    public void setADX_status(int ADX_status) {
        this.ADX_status = ADX_status;
    }

    public int getFB_status() {
        return FB_status;
    }

    public void setFB_status(int FB_status) {
        this.FB_status = FB_status;
    }

    /**
     * Gson matches the JSON key to the field name Unity_testmode, not to this getter's name.
     */
    public boolean isUnity_testmode() {
        return Unity_testmode;
    }

    public void setUnity_testmode(boolean unity_testmode) {
        Unity_testmode = unity_testmode;
    }

    public String getUnity_game_id() {
        return Unity_game_id;
    }

    public void setUnity_game_id(String unity_game_id) {
        Unity_game_id = unity_game_id;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    /**
     * SplashActivity stores this as AllKeyClass.PKG_NEW.
     */
    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getADX_banner() {
        return ADX_banner;
    }

    public void setADX_banner(String ADX_banner) {
        this.ADX_banner = ADX_banner;
    }

    public String getADX_native_banner() {
        return ADX_native_banner;
    }

    public void setADX_native_banner(String ADX_native_banner) {
        this.ADX_native_banner = ADX_native_banner;
    }

    public String getADX_intesrtial() {
        return ADX_intesrtial;
    }

    public void setADX_intesrtial(String ADX_intesrtial) {
        this.ADX_intesrtial = ADX_intesrtial;
    }

    public String getADX_native_advanced() {
        return ADX_native_advanced;
    }

    public void setADX_native_advanced(String ADX_native_advanced) {
        this.ADX_native_advanced = ADX_native_advanced;
    }

    public String getADX_rewarded_video() {
        return ADX_rewarded_video;
    }

    public void setADX_rewarded_video(String ADX_rewarded_video) {
        this.ADX_rewarded_video = ADX_rewarded_video;
    }

    /**
     * SplashActivity logs this value and stores it as AllKeyClass.AM_APP_OPEN.
     */
    public String getADX_app_open() {
        return ADX_app_open;
    }

    public void setADX_app_open(String ADX_app_open) {
        this.ADX_app_open = ADX_app_open;
    }

    public String getFB_banner() {
        return FB_banner;
    }

    public void setFB_banner(String FB_banner) {
        this.FB_banner = FB_banner;
    }

    /**
     * SplashActivity stores this value, not FB_banner, as AllKeyClass.FB_BANNER_50.
     */
    public String getFB_native_banner() {
        return FB_native_banner;
    }

    public void setFB_native_banner(String FB_native_banner) {
        this.FB_native_banner = FB_native_banner;
    }

    /**
     * Stored as AllKeyClass.FB_INTERSTITIAL, which SplashActivity uses as the ID for the second
     * interstitial load in its chain.
     */
    public String getFB_intesrtial() {
        return FB_intesrtial;
    }

    public void setFB_intesrtial(String FB_intesrtial) {
        this.FB_intesrtial = FB_intesrtial;
    }

    public String getFB_native_advanced() {
        return FB_native_advanced;
    }

    public void setFB_native_advanced(String FB_native_advanced) {
        this.FB_native_advanced = FB_native_advanced;
    }

    public String getFB_rewarded_video() {
        return FB_rewarded_video;
    }

    public void setFB_rewarded_video(String FB_rewarded_video) {
        this.FB_rewarded_video = FB_rewarded_video;
    }

    public String getFB_app_open() {
        return FB_app_open;
    }

    public void setFB_app_open(String FB_app_open) {
        this.FB_app_open = FB_app_open;
    }

    /**
     * SplashActivity stores this as AllKeyClass.UbannerID.
     */
    public String getUnity_banner() {
        return Unity_banner;
    }

    public void setUnity_banner(String unity_banner) {
        Unity_banner = unity_banner;
    }

    /**
     * SplashActivity stores this as AllKeyClass.UInterID, before its delayed runnable calls
     * AppIntent.loadunityinterads.
     */
    public String getUnity_intesrtial() {
        return Unity_intesrtial;
    }

    public void setUnity_intesrtial(String unity_intesrtial) {
        Unity_intesrtial = unity_intesrtial;
    }

    public String getUnity_native_banner() {
        return Unity_native_banner;
    }

    public void setUnity_native_banner(String unity_native_banner) {
        Unity_native_banner = unity_native_banner;
    }

    public String getUnity_rewarded_video() {
        return Unity_rewarded_video;
    }

    public void setUnity_rewarded_video(String unity_rewarded_video) {
        Unity_rewarded_video = unity_rewarded_video;
    }
}
