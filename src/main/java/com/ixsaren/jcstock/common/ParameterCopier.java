package com.ixsaren.jcstock.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Deep copies of request parameters and beans, so a request keeps the values it was built with
 * while the screen goes on changing its own object.
 */
public class ParameterCopier {

    /**
     * A deep copy; objects that aren't Serializable are copied through JSON. Null stays null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T copy(T source) {
        if (source == null) {
            return null;
        }
        if (source instanceof Serializable) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                    out.writeObject(source);
                }
                try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                    return (T) in.readObject();
                }
            } catch (IOException | ClassNotFoundException e) {
                // A field that can't be serialized: fall back to JSON.
            }
        }
        return (T) JsonUtil.fromJson(JsonUtil.toJson(source), source.getClass());
    }
}
