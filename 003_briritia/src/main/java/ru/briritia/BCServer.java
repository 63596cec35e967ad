package ru.briritia;

import com.google.gson.JsonObject;

/**
 * What the licence server holds for this server's address: the resources it may use.
 */
public class BCServer {

    private final JsonObject data;

    public BCServer() {
        this(new JsonObject());
    }

    public BCServer(JsonObject data) {
        this.data = data;
    }

    public boolean hasResource(String resource) {
        return data.has(resource);
    }
}
