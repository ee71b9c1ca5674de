/*
 * Converts between JSON text and objects through one shared Jackson ObjectMapper. The mapper is
 * set up with the Kotlin module, snake_case property names, indented output, null fields left out
 * and unknown properties ignored. When Jackson fails, fromJson and toJson print the stack trace
 * and return null, so callers must treat null as failure.
 */
package com.ixsaren.jcstock.common;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

import java.io.IOException;

public class JsonUtil {

    public static <T> T fromJson(String jsonString, Class<T> clazz) {
        T o = null;
        try {
            o = getMapper().readValue(jsonString, clazz);
        } catch (JsonParseException e1) {
            e1.printStackTrace();
        } catch (JsonMappingException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return o;
    }

    public static String toJson(Object object) {
        String json = null;
        try {
            json = getMapper().writeValueAsString(object);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The mapper is shared and mutable. If any caller has switched its naming strategy away from
     * snake_case, the full setup is applied again before returning, including another Kotlin
     * module registration.
     */
    public static ObjectMapper getMapper() {
        ObjectMapper mapper = MapperHolder.mapper;
        if (mapper.getPropertyNamingStrategy() != PropertyNamingStrategies.SNAKE_CASE) {
            mapper.registerModule(new KotlinModule.Builder().build())
                    .configure(SerializationFeature.INDENT_OUTPUT, true)
                    .setPropertyNamingStrategy(PropertyNamingStrategies.SNAKE_CASE)
                    .setSerializationInclusion(JsonInclude.Include.NON_NULL)
                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        }

        return mapper;
    }

    /**
     * Holder class, so the mapper is built on the first use of getMapper; JVM class initialization
     * makes that build happen once.
     */
    private static class MapperHolder {
        static final ObjectMapper mapper = new ObjectMapper()
                .registerModule(new KotlinModule.Builder().build())
                .configure(SerializationFeature.INDENT_OUTPUT, true)
                .setPropertyNamingStrategy(PropertyNamingStrategies.SNAKE_CASE)
                .setSerializationInclusion(JsonInclude.Include.NON_NULL)
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    }
}
