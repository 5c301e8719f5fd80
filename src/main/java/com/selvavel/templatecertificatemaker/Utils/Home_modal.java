package com.selvavel.templatecertificatemaker.Utils;

/**
 * The ad-config server's answer. Gson fills the fields by name: "status" and "response".
 */
public class Home_modal {
    boolean status;
    Response response;

    public boolean isStatus() {
        return status;
    }

    public Response getResponse() {
        return response;
    }
}
