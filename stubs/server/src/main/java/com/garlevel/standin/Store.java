package com.garlevel.standin;

// Stand-in for the app's platform backend (test and start runs only): the collections it serves.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stand-in's data: one collection per JSON file of a data folder (file name without ".json"), a JSON array
 * (records) or a JSON object (a fixed answer), plus the folder's image.png for image URLs. Held in memory;
 * writes change it until the next load.
 */
final class Store {
    private final Map<String, JsonElement> collections = new LinkedHashMap<>();
    private Path dir;

    /** Replaces every collection with the files of this folder. */
    void load(Path folder) throws IOException {
        Map<String, JsonElement> loaded = new LinkedHashMap<>();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(folder, "*.json")) {
            for (Path file : files) {
                String name = file.getFileName().toString();
                try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    loaded.put(name.substring(0, name.length() - 5), JsonParser.parseReader(in));
                } catch (RuntimeException e) {
                    throw new IOException("bad JSON in " + file + ": " + e.getMessage(), e);
                }
            }
        }
        collections.clear();
        collections.putAll(loaded);
        dir = folder;
    }

    Path dir() {
        return dir;
    }

    /** The records of a collection; an absent or non-array collection becomes an empty one. */
    JsonArray records(String name) {
        JsonElement e = collections.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            collections.put(name, e);
        }
        return e.getAsJsonArray();
    }

    /** A collection as stored (array or object), or null. */
    JsonElement get(String name) {
        return collections.get(name);
    }

    void put(String name, JsonElement value) {
        collections.put(name, value);
    }

    /** The record whose field equals value (compared as text), or null. */
    JsonObject find(String name, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : records(name)) {
            if (e.isJsonObject() && value.equals(Engine.text(e.getAsJsonObject().get(field)))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** One more than the largest numeric value of the field in the collection. */
    long nextId(String name, String field) {
        long max = 0;
        for (JsonElement e : records(name)) {
            String v = e.isJsonObject() ? Engine.text(e.getAsJsonObject().get(field)) : null;
            try {
                if (v != null) max = Math.max(max, (long) Double.parseDouble(v));
            } catch (NumberFormatException ignored) {
                // non-numeric keys take no part in numbering
            }
        }
        return max + 1;
    }
}
