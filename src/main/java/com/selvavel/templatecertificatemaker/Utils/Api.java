/*
 * Declares the single POST call SplashActivity makes, resolved against Retrofit's base URL.
 */
package com.selvavel.templatecertificatemaker.Utils;

import retrofit2.Call;
import retrofit2.http.POST;

public interface Api {

    @POST("com.selvavel.templatecertificatemaker")
    Call<Home_modal> getcomadsadmin();


}
