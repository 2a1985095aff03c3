// Stand-in for the GrowthPush SDK, its server and its push service, which can't be had.
package com.growthpush.model;

public class Client {
    private final String token;

    public Client(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
