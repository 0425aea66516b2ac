package android.support.v4.app;

/** Compile-time stub for kapt only: arouter-compiler looks this type up (no Jetifier under Maven). */
public class Fragment {}
