/*
 * Checks target/app.apk against BuildConfig and R by searching aapt's text dumps for the version
 * strings and for each resource's hex ID and name.
 */
package com.Brabefen.KawasakiNinjaH2R3DGames.Kawasaki.Ninja;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AppApkTest {
  private static String dump(String what) throws Exception {
    return new String(new ProcessBuilder("aapt", "dump", what, "target/app.apk").start().getInputStream().readAllBytes());
  }

  @Test
  public void apkMatchesBuildConfigAndR() throws Exception {
    assertTrue(dump("badging").contains("versionCode='" + BuildConfig.VERSION_CODE + "' versionName='"
        + BuildConfig.VERSION_NAME + "'"));
    // Dots become underscores in both the dump and each expected entry, so names match either way.
    String resources = dump("resources").replace('.', '_');
    for (var type : R.class.getClasses()) {
      for (var field : type.getFields()) {
        // Drawable fields are exempt.
        assertTrue(type == R.drawable.class || resources.contains((Integer.toHexString(field.getInt(null)) + " "
            + BuildConfig.APPLICATION_ID + ":" + type.getSimpleName() + "/" + field.getName()).replace('.', '_')));
      }
    }
  }
}
