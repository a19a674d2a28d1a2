package com.tapfortap.sdk;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the files that ads load (scripts, styles, images as text) under the app's files dir,
 * with the version the ad API gave them.
 */
class AssetManager {
    private static File filesDir;

    static void initialize(Context context) {
        filesDir = context.getApplicationContext().getFilesDir();
    }

    static File getAssetsDir() {
        return new File(filesDir, "tapfortap_assets");
    }

    /**
     * Each asset is written before the version, so a failed write leaves the old version in
     * place and the assets are asked for again.
     */
    static void writeAssets(String version, JSONObject assets) throws IOException, JSONException {
        File dir = getAssetsDir();
        dir.mkdirs();
        Iterator<String> names = assets.keys();
        while (names.hasNext()) {
            String name = names.next();
            write(new File(dir, name), assets.getString(name));
        }
        write(getVersionFile(), version);
    }

    /**
     * Throws IOException while no version is stored.
     */
    static String getVersion() throws IOException {
        return new String(Files.readAllBytes(getVersionFile().toPath()), StandardCharsets.UTF_8);
    }

    private static File getVersionFile() {
        return new File(filesDir, "tapfortap_asset_version");
    }

    private static void write(File file, String content) throws IOException {
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }
}
