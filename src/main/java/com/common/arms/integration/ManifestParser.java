/*
 * Turns the application's manifest meta-data into ConfigModule instances. Every entry whose value
 * equals the marker string has its key taken as a class name and instantiated by reflection. The
 * result follows the Bundle's key order, except that the global configuration class, when present,
 * is moved to the front.
 */
package com.common.arms.integration;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the {@link ConfigModule}s named in the manifest's application meta-data (value
 * "ConfigModule"). The meta-data Bundle keeps no order, so GlobalConfiguration, which starts Koin,
 * is put first.
 */
public final class ManifestParser {
    private static final String MODULE_VALUE = "ConfigModule";
    private static final String GLOBAL_MODULE = "com.common.res.app.GlobalConfiguration";

    private final Context context;

    public ManifestParser(Context context) {
        this.context = context;
    }

    public List<ConfigModule> parse() {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            if (metaData == null) {
                return modules;
            }
            // Keys are unique in a Bundle, so no module is created twice; entries with any other
            // value are skipped.
            for (String key : metaData.keySet()) {
                if (MODULE_VALUE.equals(metaData.get(key))) {
                    if (GLOBAL_MODULE.equals(key)) {
                        modules.add(0, parseModule(key));
                    } else {
                        modules.add(parseModule(key));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to find the app's own package leaves nothing to parse, so it surfaces as an
            // unchecked exception.
            throw new RuntimeException("Unable to find metadata to parse ConfigModule", e);
        }
        return modules;
    }

    private static ConfigModule parseModule(String className) {
        try {
            // Needs an accessible no-argument constructor. A missing class or constructor, or a
            // constructor that throws, lands in the catch below as a RuntimeException that names
            // the class.
            Object module = Class.forName(className).getDeclaredConstructor().newInstance();
            if (!(module instanceof ConfigModule)) {
                throw new RuntimeException("Expected instanceof ConfigModule, but found: " + module);
            }
            return (ConfigModule) module;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate ConfigModule implementation for " + className, e);
        }
    }
}
