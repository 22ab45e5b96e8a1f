/*
 * Stand-in for the Freshchat SDK's user (a support-chat service, not rebuilt).
 */
package com.freshchat.consumer.sdk;

public class FreshchatUser {
    String firstName;
    String email;
    String phoneCountryCode;
    String phone;
    String externalId;
    String restoreId;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String countryCode, String phone) {
        this.phoneCountryCode = countryCode;
        this.phone = phone;
    }

    public String getRestoreId() {
        return restoreId;
    }

    @Override
    public String toString() {
        return firstName + ", " + email + ", " + phoneCountryCode + " " + phone + ", id " + externalId
                + ", restore id " + restoreId;
    }
}
